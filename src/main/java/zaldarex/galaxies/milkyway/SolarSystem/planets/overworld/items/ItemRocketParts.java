/*
 * Defines one item type whose metadata values 0 to 24 each stand for a variant in the names array.
 * The icon array, the sub-item list and the icon lookup all index by the same position, so a
 * variant's metadata equals its place in names. Display names pick a branch from the metadata's
 * position within a group of five, while tooltips pick one from which group of five it falls in.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemRocketParts extends Item
{
	public ItemRocketParts()
	{
	   super();
	   this.func_77627_a(true);
	   this.func_77656_e(0);
	   this.func_77625_d(1);
	   this.func_77655_b(ItemGlowstoneDusts$ItemElectricArmor.밙(""));
	}
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
	
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconReg)
	{
		int i = 0;
		for (String item : names)
		{
			// Filling icons in names order keeps each icon at the index its metadata later looks
			// up.
			this.icons[i++] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemIngots$ItemGuideBook.䥱("") + item);
		}

	}

	@Override
	public IIcon func_77617_a(int meta)
	{
		// Metadata at or beyond icons.length falls back to the superclass icon.
		return this.icons.length > meta ? this.icons[meta] : super.func_77617_a(meta);
	}

	/**
	 * Sized from the static names array, which is set up at class load before any instance exists,
	 * so the two always match in length.
	 */
	protected IIcon[] icons = new IIcon[ItemRocketParts.names.length];
	
	@SuppressWarnings("unchecked")
    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
    	// One stack per name, with metadata 0 up to names.length minus one.
    	for (int i = 0; i < names.length; i++)
    	{
    		list.add(new ItemStack(item, 1, i));
    	}
    }

	// Metadata comes in groups of five, one value per part type
	@Override
	public String func_77667_c(ItemStack itemstack)
    {
		// Each pass covers one group of five, so metadata 13 matches in pass i = 2 as 2*5+3 and
		// takes the fourth branch; values outside 0 to 24 reach the final return.
		for (int i = 0; i <= 4; i++)
		{
			if (itemstack.func_77960_j() == i * 5) return ItemIngots$ItemGuideBook.䥱("");
			if (itemstack.func_77960_j() == i * 5 + 1) return ItemIngots$ItemGuideBook.䥱("");
			if (itemstack.func_77960_j() == i * 5 + 2) return ItemIngots$ItemGuideBook.䥱("");
			if (itemstack.func_77960_j() == i * 5 + 3) return ItemIngots$ItemGuideBook.䥱("");
			if (itemstack.func_77960_j() == i * 5 + 4) return ItemIngots$ItemGuideBook.䥱("");
		}
        return ItemIngots$ItemGuideBook.䥱("");
    }

	@Override
    public int func_77647_b(int i)
    {
        return i;
    }
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean b)
	{
		// Here the group decides the branch: metadata 13 matches when i = 3 as 3+10, the third
		// branch, and values outside 0 to 24 add no line.
		for(int i = 0; i < 5; i ++ )
	     {               
	    	 if (item.func_77960_j() == i) list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
	    	 else if(item.func_77960_j() == i + 5)list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
	    	 else if(item.func_77960_j() == i + 10) list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
	    	 else if(item.func_77960_j() == i + 15) list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
	    	 else if(item.func_77960_j() == i + 20) list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
	    }
	}

	public static String names[] = {ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""),
			ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""),
			ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""),
			ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""),
			ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱("")};
}
