/*
 * Defines a machine block for a solar-wind panel that sits at the base of a multiblock, holds a
 * TileEntitySolarWind and stores its horizontal facing in metadata values 0 to 3. Placement first
 * checks for free space above, then placement sets the facing from the placer's yaw and hands the
 * position to the tile to build the multiblock. Breaking lets the tile tear the structure down
 * before the normal removal runs. Icons, the wrench and the item descriptions all read that same
 * facing metadata.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc.IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntitySolarWind;

import java.util.List;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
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
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockSolarWindPanel extends BlockTileGC implements IBlockShiftDesc, IPartialSealableBlock {

    public static final int BASIC_METADATA = 0;
    
    public static String[] names = new String[] {BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")};
    
    /**
     * Six slots sized like block sides, but only slots 0, 1, 4 and 5 are filled and read by the
     * icon lookup.
     */
    private IIcon[] icons = new IIcon[6];

    public BlockSolarWindPanel() {
		super(Material.field_151573_f);
		this.func_149711_c(1.0F);
		this.func_149672_a(Block.field_149777_j);
	    this.func_149663_c(BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
	}
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs creativeTabs, List list) {
        list.add(new ItemStack(item, 1, BASIC_METADATA));
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.icons[0] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.icons[1] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));        
        this.icons[4] = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.icons[5] = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.field_149761_L = this.icons[0];
    }
        
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J() {
    	return GSCreativeTabs.GSBlocksTab;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        if (meta >= 0) {
            // The front is the opposite of orientation meta + 2; for meta 0 that is NORTH, whose
            // opposite is SOUTH (ordinal 3), so side 3 gets icons[5].
            if (side == ForgeDirection.getOrientation(meta + 2).getOpposite().ordinal()) {
                return this.icons[BASIC_METADATA + 5];
            } else if (side == ForgeDirection.UP.ordinal()) {
                return this.icons[BASIC_METADATA];
            } else if (side == ForgeDirection.DOWN.ordinal()) {
                return this.icons[BASIC_METADATA + 4];
            }
            return this.icons[BASIC_METADATA + 1];
        }
        return this.field_149761_L;
    }

    @Override
    public boolean func_149707_d(World world, int x, int y, int z, int side) {
        // The multiblock needs free space in the two layers above
        for (int yy = 1; yy <= 2; ++yy) {
            for (int xx = -1; xx <= 1; ++xx) {
                for (int zz = -1; zz <= 1; ++zz) {
                    // In the first layer up, only the block straight above is fetched; in the
                    // second layer, all nine blocks of the 3x3 around the column are fetched.
                    Block block = world.func_147439_a(x + (yy == 2 ? xx : 0), y + yy, z + (yy == 2 ? zz : 0));

                    // Placement fails as soon as a fetched block is neither air nor replaceable.
                    if (block.func_149688_o() != Material.field_151579_a && !block.isReplaceable(world, x + xx, y + yy, z + zz)) {
                        return false;
                    }
                }
            }
        }

        // XOR with 1 flips a side index to its opposite face (2 and 3, 4 and 5), so placement is
        // refused when the neighbour on the far side is a Galacticraft fake block.
        return (new BlockVec3(x, y, z)).newVecSide(side ^ 1).getBlock(world) != GCBlocks.fakeBlock;
    }

    /**
     * Sets the facing from the placer's rotation and sets up the multiblock.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {
    	int metadata = world.func_72805_g(x, y, z);
  
        
        // Yaw is turned into a quarter-turn index; for yaw 90, 90*4/360 + 0.5 = 1.5 floors to 1,
        // and for yaw -90 the floor is -1, which & 3 turns into 3.
        int change = MathHelper.func_76128_c((double)(entityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        
        // The switch maps those indices to the stored facing: 0 to 1, 1 to 2, 2 to 0 and 3 to 1's
        // neighbour 3.
        byte direction = 0;
        switch (change) {
        case 0:
        	direction = 1;
        	break;
        case 1:
        	direction = 2;
        	break;
        case 2:
        	direction = 0;
        	break;
        case 3:
        	direction = 3;
        	break;
        }
        metadata = direction + BlockSolarWindPanel.BASIC_METADATA;
        
        // Flag 3 makes the change notify neighbours and be sent to clients.
        world.func_72921_c(x, y, z, metadata, 3);

        // The tile is only told its position if it really is a TileEntitySolarWind, and this
        // happens after the facing has been written.
        TileEntity tile = world.func_147438_o(x, y, z);
        if(tile instanceof TileEntitySolarWind){
        	 ((TileEntitySolarWind) tile).onCreate(new BlockVec3(x, y, z));
        }
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block oldBlock, int oldMetadata)
    {
        // The tile is read and asked to tear down the structure before super runs, since super is
        // called last.
        TileEntity tile = world.func_147438_o(x, y, z);
        
        if (tile instanceof TileEntitySolarWind)
        {
            ((TileEntitySolarWind) tile).onDestroy(tile);
        }

        super.func_149749_a(world, x, y, z, oldBlock, oldMetadata);
    }

    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
        int metadata = world.func_72805_g(x, y, z);

        // Each wrench use steps the facing through 0, 3, 1, 2 and back to 0; any other metadata
        // value becomes 0.
        byte change = 0;
        switch (metadata) {
        case 0:
        	change = 3;
        	break;
        case 1:
        	change = 2;
        	break;
        case 2:
        	change = 0;
        	break;
        case 3:
        	change = 1;
        	break;
        }
        
        TileEntity tile = world.func_147438_o(x, y, z);
        // updateFacing runs before the new metadata is written.
        if(tile instanceof TileBaseUniversalElectrical)
        	((TileBaseUniversalElectrical)tile).updateFacing();
        
        world.func_72921_c(x, y, z, change, 3);
        return true;
    }
    
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entity, int side, float hitX, float hitY, float hitZ) {
		// GUI id -1 is passed with the block's position; returning true marks the click as
		// handled.
		entity.openGui(ZaldaRex.instance, -1, world, x, y, z);
    	return true;
    }

    @Override
    public int func_149692_a(int meta) {
        // Drops are always the basic variant, whatever facing is stored.
        return BlockSolarWindPanel.BASIC_METADATA;
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        // The picked stack uses the metadata this block reports for the position, not the raw
        // facing.
        int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new TileEntitySolarWind(1);
    }
    
    @Override
    public boolean func_149686_d(){
    	return false;
    	
    }

	@Override
	public String getDescription(int meta) {
		// The translated text is joined with a second string and the configured solar-wind
		// coefficient.
		String desc = GCCoreUtil.translate(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")) + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("") + GSConfigEnergy.coefficientSolarWindPanel;
		return desc;
	}

	@Override
	public String getShiftDescription(int meta) {
        // Only metadata 0 has a shift description; any other value gives an empty string.
        switch (meta)
        {
            case 0:
                return GCCoreUtil.translate(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));
            default:
                return "";
        }
	}

	@Override
	public boolean showDescription(int meta) {
		return true;
	}
	
    @Override
    public boolean func_149662_c() {
        return false;
    }

	
	@Override
	public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction) {
		// Counts as sealed on every face, whatever the direction.
		return true;
	}

}
