/*
 * Defines one block type with six metadata variants; the variant names come from the decoded
 * strings in metadata and name the icons registered in func_149651_a. Icons are stored by variant
 * index and looked up by meta, with a fallback to index 0. Variants 2 and 3 have their own dropped
 * item, drop count and value flag, while the rest drop the block itself.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class CeresBlocks extends Block implements ITerraformableBlock, IDetectableResource{

	/**
	 * Six entries; their order fixes each variant's meta and icon index, and the length sets the
	 * size of textures.
	 */
	public static String[] metadata = {CeresBlockT4TreasureChestDecoderA.decode(""),
			CeresBlockT4TreasureChestDecoderA.decode(""),
			CeresBlockT4TreasureChestDecoderA.decode(""),
			CeresBlockT4TreasureChestDecoderA.decode(""),
			CeresBlockT4TreasureChestDecoderA.decode(""),
			CeresBlockT4TreasureChestDecoderA.decode("")};
	protected IIcon[] textures = new IIcon[metadata.length];
	
	public CeresBlocks() 
	{
		super(Material.field_151576_e);
		this.func_149663_c(CeresBlockDecoderA.decode(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(CeresBlockDecoderA.decode(""), 2);
		this.func_149658_d(CeresBlockDecoderA.decode(""));
	}
	
	@Override
	public int func_149692_a(int meta)
	{
		// Meta 2 gives 4 and meta 3 gives 0, the metas for which func_149650_a returns BasicItems
		// and meteoricIronRaw; any other meta is returned unchanged.
		return meta == 2 ? 4 : meta == 3 ? 0 : meta;
	}
	
	@Override
	public void func_149689_a(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        w.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}
	
	@Override
	public void func_149651_a(IIconRegister iconRegister){
		super.func_149651_a(iconRegister);
		// Entries in textures stay null until this loop fills them.
		for (int i = 0; i < metadata.length; i++) {
			textures[i] = iconRegister.func_94245_a((ZaldaRex.ASSET_PREFIX + CeresBlockWebDecoderB.decode("") + metadata[i].toLowerCase()));
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta){
		// Metas outside 0 to 5, e.g. 7 or -1, get the first variant's icon.
		if (meta >= 0 && meta < textures.length) {
			return textures[meta];
		}
		return textures[0];
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tabs, List list){
		// Lists one stack for each variant, metas 0 to 5, sized by textures.
		for (int i = 0; i < textures.length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
    {
		return meta == 3 ? GCItems.meteoricIronRaw : meta == 2 ? GSItems.BasicItems : Item.func_150898_a(this);	
    }
	
	@Override
	public int quantityDropped(int meta, int fortune, Random random)
    {
        // nextInt(2) returns 0 or 1, so metas 2 and 3 drop one or two, and every other meta drops
        // exactly one.
        return meta == 3 ? 1 + random.nextInt(2) : meta == 2 ? 1 + random.nextInt(2) : 1;
    }

	@Override
	public boolean isValueable(int meta) {
		return (meta == 2) || (meta == 3);
	}

}
