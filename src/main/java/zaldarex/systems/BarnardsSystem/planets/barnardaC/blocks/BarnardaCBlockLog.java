/*
 * Defines a block with two item variants, numbered 0 and 1, that gives its top and bottom faces
 * one icon and its four sides another, and that reports the render type from GlowingBlockRender.
 * Through IGlowBlock it always reports glow at a fixed value, but it supplies an overlay icon only
 * for side faces when metadata is nonzero. When the block is placed, the stack's value is written
 * into the world at its position, and func_149692_a hands metadata back unchanged.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.api.block.IGlowBlock;
import zaldarex.core.client.render.block.GlowingBlockRender;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BarnardaCBlockLog extends Block implements IGlowBlock{

	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconSide;

	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconTop;

	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconGlowLayer;


	public BarnardaCBlockLog() {
		super(Material.field_151575_d);
		this.func_149663_c(BarnardaCBlockDirt$BarnardaCBlockGrass.decode(""));
		this.func_149711_c(1.0F);

		this.func_149672_a(field_149766_f);

		setHarvestLevel(BarnardaCBlockDirt$BarnardaCBlockGrass.decode(""), 0);
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		// The stack's value goes in as the world value at this position with flag 3, so the placed
		// block matches the variant in hand.
		worldIn.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	@Override
	public int func_149692_a(int meta) {
		return meta;
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// The bound of 2 lists variants 0 and 1; raising it would add variants that the glow
		// methods treat like 1, since they only compare meta with 0.
		for (int i = 0; i < 2; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister icon) {
		BlockIconSide = icon.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(BarnardaCBlockDirt$BarnardaCBlockGrass.decode("")).toString());
		BlockIconTop = icon.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(BarnardaCBlockDirt$BarnardaCBlockGrass.decode("")).toString());
		BlockIconGlowLayer = icon.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(BarnardaCBlockDirt$BarnardaCBlockGrass.decode("")).toString());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {

		// Sides 0 and 1 are the bottom and top faces and share BlockIconTop, and every other side
		// gets BlockIconSide whatever the metadata.
		if (side != 0 && side != 1) {
			return BlockIconSide;
		}

		return BlockIconTop;
	}

	public boolean canSustainLeaves(IBlockAccess world, int x, int y, int z) {
		return true;
	}
	
	@Override
	public int func_149645_b() {
		return GlowingBlockRender.glowBlockID;
	}
	
	@Override
	public IIcon getGlowOverlayForSide(int side, int meta) {
		// A null return means no overlay: with meta 1, side 3 gets BlockIconGlowLayer while sides
		// 0 and 1 get null.
		if (meta == 0 ) {
			return null;
		}

		if (side == 0 || side == 1) {
			return null;
		} else {
			return BlockIconGlowLayer;
		}
	}

	@Override
	public boolean enableGlow(int meta) {

		// The result is true for every metadata, including 0, where getGlowOverlayForSide still
		// returns null.
		return true;
	}

	@Override
	public int alphaGlow(int meta) {

		// The same value is returned whatever the metadata.
		return 240;
	}
}
