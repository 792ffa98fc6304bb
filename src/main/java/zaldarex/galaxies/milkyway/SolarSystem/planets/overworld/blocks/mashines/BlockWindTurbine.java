/*
 * A directional machine block: before placement it checks for free space above it, and on
 * placement it stores a facing from 0 to 3 in metadata based on where the placer looks, then tells
 * the TileEntityWindTurbine. Each wrench use moves that facing one step through a fixed four-step
 * cycle. Using the block opens a GUI, and breaking it calls onDestroy on the tile before the
 * superclass breaks it. Textures follow the facing. The block reports itself sealed on every side,
 * and its tooltip shows a translated text followed by a configured coefficient.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;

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

public class BlockWindTurbine extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc, IPartialSealableBlock
{
    /**
     * Offset added to every facing value; at 0 the stored metadata is just the facing, 0 to 3.
     */
    public static final int BASE_METADATA = 0;
    public static String[] names = { BlockSolarPanel$BlockCargoFluidLoader.뺵(""), BlockSolarPanel$BlockCargoFluidLoader.뺵("") };
    /**
     * Indexed like ForgeDirection ordinals; func_149691_a only reads slots 0, 1, 4 and 5, which
     * are the only ones filled at registration.
     */
    private IIcon[] icons = new IIcon[6];

    public BlockWindTurbine(String assetName)
    {
        super(Material.field_151573_f);
        func_149711_c(1.0F);
        func_149672_a(Block.field_149777_j);
        func_149663_c(assetName);
    }

    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
    	// Only metadata 0 is listed, since the other facings come from placement and wrenching
    	// rather than from separate items.
    	list.add(new ItemStack(item, 1, 0));
    }

    public void func_149651_a(IIconRegister iconRegister)
    {
        this.icons[0] = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockStorageModuleT3$BlockRecycler.貇(""));
        this.icons[1] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockStorageModuleT3$BlockRecycler.貇(""));
        this.icons[4] = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockStorageModuleT3$BlockRecycler.貇(""));
        this.icons[5] = iconRegister.func_94245_a(GalacticraftCore.ASSET_PREFIX + BlockStorageModuleT3$BlockRecycler.貇(""));
        // Also serves as the fallback icon that func_149691_a returns for negative metadata.
        this.field_149761_L = this.icons[0];
    }

    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    @SideOnly(Side.CLIENT)
	@Override
    public IIcon func_149691_a(int side, int meta)
    {
        if (meta >= 0)
        {
            // Facing 0 to 3 plus 2 gives NORTH, SOUTH, WEST or EAST; the side opposite it gets the
            // front icon. Example: meta 0 gives NORTH, whose opposite is SOUTH (ordinal 3), so
            // side 3 draws icons[5].
            if (side == ForgeDirection.getOrientation(meta + BASE_METADATA + 2).getOpposite().ordinal())
            {
                return this.icons[5];
            }
            else if (side == ForgeDirection.UP.ordinal())
            {
                return this.icons[0];
            }
            else if (side == ForgeDirection.DOWN.ordinal())
            {
                return this.icons[4];
            }
            else
            {
                return this.icons[1];
            }
        }

        return this.field_149761_L;
    }

    public boolean func_149707_d(World worldIn, int x, int y, int z, int side)
    {
        // Rows 1 and 2 above only test the centre column, checking the same block nine times each.
        // Row 3 tests a full 3x3 layer. Any block that is not air and not replaceable stops
        // placement.
        for (int i = 1; i <= 3; i++)
        {
            for (int j = -1; j <= 1; j++)
            {
                for (int k = -1; k <= 1; k++)
                {
                    Block b = worldIn.func_147439_a(x + (i == 3 ? j : 0), y + i, z + (i == 3 ? k : 0));

                    if (b.func_149688_o() != Material.field_151579_a && !b.isReplaceable(worldIn, x + j, y + i, z + k))
                    {
                        return false;
                    }
                }
            }
        }

        BlockVec3 blockVec = new BlockVec3(x, y, z);
        // side ^ 1 flips to the opposite side index (1 becomes 0, 4 becomes 5), so placement is
        // also refused when the block on that side is GCBlocks.fakeBlock.
        return blockVec.newVecSide(side ^ 1).getBlock(worldIn) != GCBlocks.fakeBlock;
    }

    public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase player, ItemStack itemStack)
    {
        int metadata = worldIn.func_72805_g(x, y, z);
        // Turns yaw into a quadrant from 0 to 3. Example: yaw 90 gives floor(1.5) = 1; yaw -90
        // gives floor(-0.5) = -1, and -1 & 3 is 3.
        int change = MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int angle = 0;

        // Maps the placer's facing quadrant to the block's facing metadata
        switch (change)
        {
        case 0:
        	angle = 1;
        	break;
        case 1:
        	angle = 2;
        	break;
        case 2:
        	angle = 0;
        	break;
        case 3:
        	angle = 3;
        	break;
        }

        // Flag 3 both notifies neighbours and sends the change to clients.
        worldIn.func_72921_c(x, y, z, BASE_METADATA + angle, 3);
        TileEntity tile = worldIn.func_147438_o(x, y, z);
        
        // The instanceof test also covers a missing tile, which is then skipped.
        if (tile instanceof TileEntityWindTurbine)
        {
        	((TileEntityWindTurbine) tile).onCreate(new BlockVec3(x,y,z));
        }
    }

    public void func_149749_a(World worldIn, int x, int y, int z, Block b, int meta)
    {
    	TileEntity tile = worldIn.func_147438_o(x, y, z);
    	// The tile is looked up and notified before the superclass call runs.
    	if (tile instanceof TileEntityWindTurbine)
    	{
    		((TileEntityWindTurbine) tile).onDestroy(tile);
    	}
        
        super.func_149749_a(worldIn, x, y, z, b, meta);
    }

    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer playerIn, int side, float hitX, float hitY, float hitZ)
    {
        int change = world.func_72805_g(x, y, z);
        int angle = 0;

        // The mapping walks the facing through 0, 3, 1, 2 and back to 0, so four wrench uses
        // restore the start. Any other metadata resets to 0.
        switch (change)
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
        }

        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof TileBaseUniversalElectrical)
        {
            TileBaseUniversalElectrical generator = (TileBaseUniversalElectrical) tile;
            generator.updateFacing();
        }

        world.func_72921_c(x, y, z, BASE_METADATA + angle, 3);
        return true;
    }

    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        // Opens GUI id -1 of the ZaldaRex mod instance at this position.
        entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
        return true;
    }

    public int func_149692_a(int meta)
    {
        // Drops always carry damage 0, whatever the facing.
        return 0;
    }

    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // The picked stack takes the block's damage value lookup rather than the raw facing
        // metadata.
        int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		return new TileEntityWindTurbine(1);
	}


	@Override
    public boolean func_149686_d()
	{
        return false;
    }

	@Override
	public String getShiftDescription(int meta)
	{
		// Only metadata 0 has shift text; every other value gives an empty string.
		switch (meta)
        {
        case 0:
            return GCCoreUtil.translate(BlockHydroponicBase$BlockLiquidExtractor.㤰(""));
        default:
            return "";
        }
	}

    @Override
    public boolean showDescription(int meta)
    {
        return true;
    }

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction)
	{
        // Reports sealed for every direction and position.
        return true;
    }

    @Override
    public String getDescription(int meta)
    {
    	// Appends the configured wind turbine coefficient to the translated text and separator.
    	return GCCoreUtil.translate(BlockStorageModuleT3$BlockRecycler.貇("")) + BlockStorageModuleT3$BlockRecycler.貇("") + GSConfigEnergy.coefficientWindTurbine;
    }
}
