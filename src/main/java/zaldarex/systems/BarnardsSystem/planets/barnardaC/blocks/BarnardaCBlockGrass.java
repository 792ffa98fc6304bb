package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

import java.util.Random;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;

/**
 * The grass of Barnarda C, laid by the terrain over its dirt (BarnardaCBlockDirt): the dirt, a little harder, with
 * grass on top, and it drops the dirt when broken.
 */
public class BarnardaCBlockGrass extends BarnardaCBlockDirt
{
	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconTop;
	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconBottom;

	public BarnardaCBlockGrass()
    {
		super();
        this.func_149711_c(0.6F);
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
}
