/*
 * Defines one block with three sub-types whose names, tool-class strings and texture paths come
 * from the string decoders in this package. A meta value indexes the decoded name array, the icon
 * array and the list of sub-item stacks, and icon lookups fall back to index 0 when meta is out of
 * range. Sub-type 2 differs throughout: it needs harvest level 2, returns Items.field_151044_h
 * from func_149650_a with a fortune-raised count, reports itself valuable and maps to 0 in
 * func_149692_a.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.blocks;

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
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class EnceladusBlocks extends Block implements ITerraformableBlock, IDetectableResource {

	/**
	 * Decoded once at class load; its length sizes textures and bounds the icon loop.
	 */
	public static String[] metadata = new String[] { EnceladusBlocksStrings
			.decode(""), EnceladusBlocksStrings.decode(""), EnceladusBlocksStrings.decode("") };

	
	protected IIcon[] textures = new IIcon[metadata.length];
	
	public EnceladusBlocks() {
		super(Material.field_151578_c);
		this.func_149663_c(BlockStrings
				.decode(""));
		this.func_149711_c(0.5F);

		// Sub-types 0 and 1 need harvest level 1 and sub-type 2 needs level 2.
		this.setHarvestLevel(BlockStrings.decode(""), 1, 0);
		this.setHarvestLevel(BlockStrings.decode(""), 1, 1);
		this.setHarvestLevel(BlockStrings.decode(""), 2, 2);
		this.func_149658_d(BlockStrings
				.decode(""));
	}

	@Override
	public Block func_149672_a(SoundType sound) {
		// The sound argument is ignored; with the three names declared above, the second branch
		// stores field_149769_e.
		this.field_149762_H = metadata.length == 1 ? this.field_149773_n : this.field_149769_e;
		return this;
	} 
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return false;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
    {
        // Passes the stack's func_77960_j value to func_72921_c at the given position.
        world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
    }

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		super.func_149651_a(iconRegister);
		
			// Each icon name joins ZaldaRex.ASSET_PREFIX, a decoded prefix and the lower-cased
			// name at the same index; textures entries stay null until this runs.
			for (int i = 0; i <  metadata.length; ++i) 
			this.textures[i] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + CrystalStrings
			.decode("") + metadata[i].toLowerCase());
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Meta outside 0 to 2, such as 5 or -1, gets the icon at index 0.
		if (meta >= 0 && meta < textures.length) return textures[meta];
		
		return textures[0];
	}
	
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tabs, List subItems) 
	{
		// Adds three stacks, one for each texture, with 0, 1 and 2 as the third constructor
		// argument.
		for (int i = 0; i < textures.length; i++)
			subItems.add(new ItemStack(item, 1, i));
	}
	
	@Override
	public Item func_149650_a(int meta, Random fortune, int unused) {
		return meta == 2 ? Items.field_151044_h : Item.func_150898_a(this);
    }

	 @Override
	public int quantityDropped(int meta, int fortune, Random random)
	    {
	        switch (meta)
	        {
	        case 2:
	            // With fortune 3, nextInt(3) adds 0 to 2 for a count of 1 to 3; a fortune of 0 or
	            // less skips nextInt, which throws for a bound that is not positive.
	            return 1 + (fortune > 0 ? random.nextInt(fortune) : 0);
	        default:
	            return 1;
	        }
	    }
	 
	 @Override
	public boolean isValueable(int meta)
	    {
	        switch (meta)
	        {
	        case 2:
	            return true;
	        default:
	            return false;
	        }
	    }
	 
	@Override
	public int func_149692_a(int meta) {
		// Meta 2 maps to 0, matching its different item from func_149650_a; 0 and 1 pass through
		// unchanged.
		return meta == 2 ? 0 : meta; 
	}
	
}
