package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The grass of Barnarda C, laid by the terrain over its dirt (BarnardaCBlockDirt): grass on top, the dirt below, and
 * it drops the dirt when broken.
 */
public class BarnardaCBlockGrass extends Block implements ITerraformableBlock
{
	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconTop;
	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconBottom;

	public BarnardaCBlockGrass()
    {
		super(Material.field_151577_b);
        this.func_149663_c(BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""));
        this.func_149711_c(0.6F);
        this.func_149672_a(field_149779_h);
        this.setHarvestLevel(BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""), 0);
        this.func_149658_d(ZaldaRex.ASSET_PREFIX + BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""));
    }

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister icon)
	{
		super.func_149651_a(icon);
		this.BlockIconTop = icon.func_94245_a(ZaldaRex.ASSET_PREFIX + BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""));
		this.BlockIconBottom = icon.func_94245_a(ZaldaRex.ASSET_PREFIX + BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		if (side == 1)
		{
			return this.BlockIconTop;
		}
		return side == 0 ? this.BlockIconBottom : this.field_149761_L;
	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		return Item.func_150898_a(BRBlocks.BarnardaCDirt);
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) 
	{
		return false;
	}

	@Override
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable)
    {	    	
    	return true;
    }
}
