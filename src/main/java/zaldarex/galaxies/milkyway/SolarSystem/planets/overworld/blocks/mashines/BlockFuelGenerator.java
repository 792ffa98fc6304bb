/*
 * Defines a machine block whose metadata packs a facing in the low two bits and a type in the bits
 * masked by 12, where type 0 is the only one that gets a tile entity (a TileEntityFuelGenerator).
 * Placement sets the facing from the placer's yaw, a wrench turns it one step at a time, and the
 * icon lookup reads the facing to choose output, opposite-face and side textures. Drops,
 * pick-block and the creative list all use the type bits only, so facing never reaches an item
 * stack. A server-side right-click opens the mod's GUI, and the description methods supply tooltip
 * text that includes the configured fuel generator energy coefficient.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockFuelGenerator extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
    /**
     * Type value kept in the bits masked by 12; both createTileEntity and the item stacks rely on
     * it being 0.
     */
    public static final int FUEL_GENERATOR_METADATA = 0;

    private IIcon iconMachineSide;
    private IIcon iconOutput;
    private IIcon iconFuelOutput;
    
    /**
     * Two variants for the side faces, filled by index in the icon registration loop and chosen by
     * facing in the icon lookup.
     */
    private IIcon[] iconFuelGenerator = new IIcon[2];

    public BlockFuelGenerator(String assetName)
    {
        super(GCBlocks.machine);
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + assetName);
        this.func_149663_c(assetName);
    }
 
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {    	
        // The tile is looked up before the superclass call so a multiblock tile can run its
        // onDestroy hook while it is still at this position.
        final TileEntity tileEntity = world.func_147438_o(x, y, z);

        if (tileEntity instanceof IMultiBlock)
        {
            ((IMultiBlock) tileEntity).onDestroy(tileEntity);
        }

        super.func_149749_a(world, x, y, z, block, meta);
    }
    
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
 
    @Override
    public int func_149645_b()
    {
        return ZaldaRex.proxy.getRenderId(this);
    }
    
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.뺵(""));
        this.iconOutput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.뺵(""));
        this.iconMachineSide = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.뺵(""));
        this.iconFuelOutput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.뺵(""));
        
        for (int i = 0; i < this.iconFuelGenerator.length; i++)
        {
            this.iconFuelGenerator[i] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.뺵("") + i);
        }
    }
    
    @Override
    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
        world.func_147438_o(x, y, z);
    }
       
    @Override
    public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        // The world version passes the stored metadata, facing bits included, to the side-and-meta
        // lookup below.
        int meta = blockAccess.func_72805_g(x, y, z);
        return this.func_149691_a(side, meta);
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Sides 0 and 1 are bottom and top, which share the base icon whatever the facing.
        if (side == 0 || side == 1)
        {
            return this.field_149761_L;
        }
        if (meta >= 0)
        {
            // Worked example: meta 0 gives side 2 the output icon; ForgeDirection 2 is NORTH,
            // whose opposite SOUTH has ordinal 3, so side 3 gets the fuel output icon.
            if (side == meta + 2)
            {
                return this.iconOutput;
            }
            if (side == ForgeDirection.getOrientation(meta + 2).getOpposite().ordinal())
            {
                return this.iconFuelOutput;
            }
            // With meta 0, side 4 falls here and gets variant 0, while side 5 falls through to
            // variant 1.
            if ((meta == 0 && side == 4 || (meta == 1 && side == 5 || (meta == 2 && side == 3 || (meta == 3 && side == 2)))))
                return this.iconFuelGenerator[0];
            return this.iconFuelGenerator[1];
        }
        return this.iconMachineSide;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemstack)
    {
        int metadata = world.func_72805_g(x, y, z);
        // Yaw is turned into a quarter-turn index: yaw 0 gives floor(0.5) & 3 = 0, so facing 3;
        // yaw 90 gives floor(1.5) & 3 = 1, so facing 1.
        int angle = MathHelper.func_76128_c((double) (placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int change = 0;

        switch (angle)
        {
            case 0:
                change = 3;
                break;
            case 1:
                change = 1;
                break;
            case 2:
                change = 2;
                break;
            case 3:
                change = 0;
                break;
        }

        // The type bits (metadata & 12) are kept and only the facing is replaced; flag 3 both
        // notifies neighbours and sends the change to clients.
        world.func_72921_c(x, y, z, change + (metadata & 12), 3);
    }
    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = world.func_72805_g(x, y, z);
        int change = 0;

        // Each use steps the facing through the cycle 0, 3, 1, 2 and back to 0, leaving the type
        // bits unchanged.
        switch (metadata & 3)
        {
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

        world.func_72921_c(x, y, z, change + (metadata & 12), 3);
        return true;
    }
    
    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        world.func_72805_g(x, y, z);

        // The GUI is opened only on the server, with id -1 and the block coordinates.
        if (!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }

        // Returning true on the client as well consumes the click on both sides.
        return true;
    }
    
    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        // Only the type bits are checked, so any facing still creates the generator tile; any
        // other type gets no tile entity.
        switch (metadata & 12)
        {
            case FUEL_GENERATOR_METADATA:
                return new TileEntityFuelGenerator();
            default:
                return null;
        }
    }
    
    public ItemStack getFuelGenerator()
    {
        return new ItemStack(this, 1, FUEL_GENERATOR_METADATA);
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tabs, List list)
    {
        list.add(this.getFuelGenerator());
    }
    
    @Override
    public int func_149692_a(int meta)
    {
        // Masking with 12 strips the facing, so a broken block drops the same stack whichever way
        // it faced.
        return meta & 12;
    }
    
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // Pick-block builds its stack from the damage value for this position rather than from the
        // raw metadata.
        int meta = func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, meta);
    }

	@Override
	public String getDescription(int meta) {
		// Tooltip text is the translated entry, then a separator string, then the configured
		// energy coefficient.
		return GCCoreUtil.translate(BlockStorageModuleT3$BlockRecycler.貇("")) + BlockStorageModuleT3$BlockRecycler.貇("") + GSConfigEnergy.coefficientFuelGenerator;
	}

	@Override
	public String getShiftDescription(int meta) {
		return GCCoreUtil.translate(BlockStorageModuleT3$BlockRecycler.貇(""));
	}

	@Override
	public boolean showDescription(int meta) {
		// The description is shown for every metadata value.
		return true;
	}
}
