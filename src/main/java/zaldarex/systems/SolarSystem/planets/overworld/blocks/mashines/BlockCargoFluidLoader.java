/*
 * Defines one block that acts as two machines, a fluid loader and a fluid unloader, told apart by
 * metadata. Values below 4 are the loader and 4 and up the unloader, and the offset from the base
 * (0 or 4) holds one of four horizontal facings. Placement turns the placer's yaw into a facing
 * and adds it to the base already in the metadata, and the wrench cycles the facing while keeping
 * the base. createTileEntity picks the tile class from the same split, and icons are chosen per
 * side from the facing. Placement and removal both revisit full landing pads in a 5x5 area around
 * the block.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityCargoFluidLoader;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityCargoFluidUnloader;

import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.items.ItemBlockDesc;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockCargoFluidLoader extends BlockAdvancedTile implements ItemBlockDesc.IBlockShiftDesc
{
    /**
     * Icons filled in by func_149651_a and picked per side and variant in func_149691_a.
     */
    private IIcon iconMachineSide;
    private IIcon iconInput;
    private IIcon iconFrontLoader;
    private IIcon iconFrontUnloader;
    private IIcon iconItemInput;
    private IIcon iconItemOutput;
	
    /**
     * Base metadata of each variant; the facing offset 0–3 is added on top, so loader metadata
     * runs 0–3 and unloader 4–7.
     */
    public static final int METADATA_CARGO_LOADER = 0;
    public static final int METADATA_CARGO_UNLOADER = 4;

	public BlockCargoFluidLoader(String assetName)
	{
		// assetName goes to func_149658_d with the core texture prefix and to func_149663_c
		// unprefixed.
		super(Material.field_151576_e);
       this.func_149711_c(1.0F);
       this.func_149672_a(Block.field_149777_j);
       this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + assetName);
       this.func_149663_c(assetName);

	}
	
	@Override
    public int func_149645_b()
    {
        // The render type comes from the mod proxy rather than a fixed value.
        return ZaldaRex.proxy.getRender(this);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_149666_a(Item item, CreativeTabs tabs, List list)
    {
		// One stack per variant, with damage 0 for the loader and 4 for the unloader, matching the
		// base metadata values.
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 4));
    }

	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
	public void func_149726_b(World world, int x, int y, int z)
    {
		super.func_149726_b(world, x, y, z);
		 // Once the block is in place, the tile made for its metadata is told to update its
		 // facing; each tile type is cast separately, since either may be present.
		 TileEntity tile = world.func_147438_o(x, y, z);

	        if (tile != null)
	        {
	            if (tile instanceof TileEntityCargoFluidLoader)
	            {
	                ((TileEntityCargoFluidLoader) tile).updateFacing();
	            } else if (tile instanceof TileEntityCargoFluidUnloader)
	            {
	                ((TileEntityCargoFluidUnloader) tile).updateFacing();
	            }
	        }
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.iconInput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler.BlockGravitationModule.걮(""));
        this.iconMachineSide = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler.BlockGravitationModule.걮(""));
        this.iconFrontLoader = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler.BlockGravitationModule.걮(""));
        this.iconFrontUnloader = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler.BlockGravitationModule.걮(""));
        this.iconItemInput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler.BlockGravitationModule.걮(""));
        this.iconItemOutput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler.BlockGravitationModule.걮(""));
    }
	
	@Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        // Opens GUI id -1 through the core mod instance and always reports the click as handled.
        entityPlayer.openGui(GalacticraftCore.instance, -1, world, x, y, z);
        return true;
    }

	@Override
    public IIcon func_149691_a(int side, int metadata)
    {
        int change = 0;
       
        
        // Top and bottom always show the plain side icon, whatever the metadata.
        if (side == 0 || side == 1) return iconMachineSide;
        
        // Example: metadata 5 gives facing 1, so side 3 shows iconInput, side 2 (the
        // ForgeDirection opposite of SOUTH, which is NORTH) shows iconItemOutput, and sides 4 and
        // 5 show the unloader front.
        if (metadata >= 4)
        {
            change = metadata - METADATA_CARGO_UNLOADER;
            if (side == change + 2) {
            	return iconInput;
            } else if (side == ForgeDirection.getOrientation(change+2).getOpposite().ordinal()) {
            	return metadata < METADATA_CARGO_UNLOADER ? iconItemInput : iconItemOutput;
            }
            return metadata < METADATA_CARGO_UNLOADER ? this.iconFrontLoader : this.iconFrontUnloader;
        } else if (metadata >= 0)
        {
            change = metadata - METADATA_CARGO_LOADER;
            if (side == change + 2) {
            	return iconInput;
            } else if (side == ForgeDirection.getOrientation(change+2).getOpposite().ordinal()) {
            	return metadata < METADATA_CARGO_UNLOADER  ? iconItemInput : iconItemOutput;
            }
            return metadata < METADATA_CARGO_UNLOADER ? this.iconFrontLoader : this.iconFrontUnloader;
        }
        
        // Reached only for negative metadata.
        return this.iconMachineSide;
    }
	
	@Override
	public TileEntity createTileEntity(World world, int meta) {
        // The split matches the variant bases: 0–3 get a loader tile, and anything else gets an
        // unloader.
        if (meta < 4)
        {
            return new TileEntityCargoFluidLoader();
        }
        else
        {
            return new TileEntityCargoFluidUnloader();
        }   
	}

	@Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);
        int change = 0;
        int originalMetadata = metadata;

        // Strip the variant base so originalMetadata is the facing alone, then add the base back
        // when writing, so wrenching never turns a loader into an unloader.
        if (metadata >= METADATA_CARGO_UNLOADER)
        {
            change = METADATA_CARGO_UNLOADER;
        } else if (metadata >= METADATA_CARGO_LOADER)
        {
            change = METADATA_CARGO_LOADER;
        }

        originalMetadata -= change;
        int angle = 0;
        

        // Facing steps 0→3→1→2→0, so four uses return to the start; for example, metadata 6 has
        // facing 2, becomes angle 0 and is written as 4. Any other value leaves angle at 0.
        switch (originalMetadata)
        {
        case 0:
            angle = 3;
            break;
        case 1:
            angle = 2;
            break;
        case 2:
            angle = 0;
            break;
        case 3:
            angle = 1;
            break;
        default:
        	break;
        }

        TileEntity entity = world.func_147438_o(x, y, z);

        // Only a TileBaseUniversalElectrical tile gets its facing refreshed here, and this happens
        // before the new metadata is written.
        if (entity instanceof TileBaseUniversalElectrical)
        {
            ((TileBaseUniversalElectrical) entity).updateFacing();
        }

        // Writes facing plus base back and returns the result of that write as the wrench outcome.
        return world.func_72921_c(x, y, z, angle + change, 3);
    }
	
	@Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        // Yaw in degrees becomes a quadrant 0–3, rounded to the nearest quarter turn; the & 3
        // keeps negative yaw in range, e.g. -90 gives floor(-0.5) = -1, and -1 & 3 = 3.
        int angle = MathHelper.func_76128_c(entityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        // The metadata already on the block at this point carries the variant base, which is kept
        // and combined with the new facing.
        final int metadata = world.func_72805_g(x, y, z);
        int change = 0;
       
        if (metadata >= METADATA_CARGO_UNLOADER)
        {
            change = METADATA_CARGO_UNLOADER;
        } else if (metadata >= METADATA_CARGO_LOADER)
        {
            change = METADATA_CARGO_LOADER;
        }

        // Quadrant to facing: yaw 0 gives 3, 90 gives 1, 180 gives 2 and 270 gives 0.
        switch (angle)
        {
        case 0:
            angle = 3;
            break;
        case 1:
            angle = 1;
            break;
        case 2:
            angle = 2;
            break;
        case 3:
            angle = 0;
            break;
        default:
        	break;
        }

        // Stores facing plus the preserved base before the landing pads are revisited.
        world.func_72921_c(x, y, z, angle + change, 3);
        
        // Refresh full landing pads within two blocks so they pick up this loader
    	for (int dx = -2; dx < 3; ++dx) {
    		for (int dz = -2; dz < 3; ++dz) {
    			if (world.func_147439_a(x + dx, y, z + dz) == GCBlocks.landingPadFull) {
    				world.func_147471_g(x + dx, y, z + dz);
    			}
    		}
    	}
    }
	
	@Override
	public void func_149664_b(World world, int x, int y, int z,
			int meta) {
		super.func_149664_b(world, x, y, z, meta);
		
    	// Same 5x5 scan at the block's own height as on placement, run after the base removal
    	// handling.
    	for (int dx = -2; dx < 3; ++dx) {
    		for (int dz = -2; dz < 3; ++dz) {
    			if (world.func_147439_a(x + dx, y, z + dz) == GCBlocks.landingPadFull) {
    				world.func_147471_g(x + dx, y, z + dz);
    			}
    		}
    	}
	}
	
    /**
     * Reduces any metadata to its variant base so the dropped stack carries 0 or 4, e.g. 6 gives
     * 4; negative values fall through to 0.
     */
    public int func_149692_a(int meta)
    {
        if (meta >= METADATA_CARGO_UNLOADER)
        {
            return METADATA_CARGO_UNLOADER;
        } else if (meta >= METADATA_CARGO_LOADER) 
        {
            return METADATA_CARGO_LOADER;
        }

        return 0;
    }
    
	@Override
	public String getShiftDescription(int meta) {
        // Only the exact base values have text; a metadata carrying a facing, such as 5, gets an
        // empty string.
        switch (meta)
        {
        case METADATA_CARGO_LOADER:
            return GCCoreUtil.translate(BlockRecycler.BlockGravitationModule.걮(""));
        case METADATA_CARGO_UNLOADER:
            return GCCoreUtil.translate(BlockRecycler.BlockGravitationModule.걮(""));
        default:
            return "";
        }
	}

	@Override
	public boolean showDescription(int meta) {
		// Descriptions are enabled for every metadata, including those whose text is empty.
		return true;
	}
}
