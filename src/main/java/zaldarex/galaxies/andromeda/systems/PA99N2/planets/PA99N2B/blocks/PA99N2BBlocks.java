/*
 * Defines one terraformable block whose variants are indexed by metadata. The decoded metadata
 * array sets how many variants there are. Icon registration fills textures from it, and the icon
 * lookup and creative-tab listing read textures back. Placement copies the stack's value into the
 * block's metadata.
 */
package zaldarex.galaxies.andromeda.systems.PA99N2.planets.PA99N2B.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PA99N2BBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
	/**
	 * Holds exactly one entry, so textures has length one and only metadata 0 gets its own icon
	 * and creative-tab stack.
	 */
	public static String[] metadata = new String[] { PA99N2BBlocksDecoder3.decrypt("") };
	protected IIcon[] textures = new IIcon[metadata.length];

	public PA99N2BBlocks()
	{
		super(Material.field_151576_e);
		this.func_149663_c(PA99N2BBlocksDecoder1.decrypt(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(Block.field_149779_h);
		this.setHarvestLevel(PA99N2BBlocksDecoder1.decrypt(""), 2);
		this.func_149658_d(PA99N2BBlocksDecoder1.decrypt(""));
	}

	@Override
	public int func_149692_a(int par1)
	{
		// Returns its argument unchanged, so the metadata value passes through as is.
		return par1;
	}

	@Override
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase, ItemStack par6ItemStack)
	{
		// Stores the placing stack's func_77960_j value as the block's metadata with flag 3, so
		// the placed block keeps the stack's variant index.
		par1World.func_72921_c(par2, par3, par4, par6ItemStack.func_77960_j(), 3);
	}
	
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
		return true;
	}

	// -----------Textures----------c
	@Override
	public void func_149651_a(IIconRegister par1IconRegister)
	{
		super.func_149651_a(par1IconRegister);

		for (int i = 0; i < PA99N2BBlocks.metadata.length; i++)
		{
			// The path is the asset prefix, a decoded folder string and the variant name.
			// Registering in array order makes index i match metadata i.
			this.textures[i] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + PA99N2BBlocksDecoder0.decrypt("") + metadata[i]);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata)
	{
		// Metadata outside 0 to textures.length - 1 falls back to the first icon; with one
		// texture, metadata 5 returns textures[0].
		if (metadata >= 0 && metadata < this.textures.length)
		{
			return this.textures[metadata];
		}

		return this.textures[0];
	}

	// -----------Blocks Items TABs----------c
	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// Adds one stack per texture with damage i, so the listed variants match the registered
		// icons.
		for (int i = 0; i < this.textures.length; i++)
		{
			par3List.add(new ItemStack(par1, 1, i));
		}
	}
	
	@Override
	public Item func_149650_a(int par1, Random par2Random, int par3) {	    
		// Drops the item form of this block; quantityDropped fixes the count at one for every
		// metadata and fortune.
		return Item.func_150898_a(this);
	}
	
	@Override
	public int quantityDropped(int metadata, int fortune, Random random) {
	    return 1;
	}
	
	@Override
	public boolean isValueable(int metadata) {
	    return false;
	}
}
