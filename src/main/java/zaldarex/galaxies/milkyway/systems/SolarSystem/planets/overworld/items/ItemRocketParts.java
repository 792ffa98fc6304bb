/*
 * Defines one item whose metadata value, from 0 to 24, selects one of the 25 variants listed in
 * names. Client icon registration fills icons in the same order as names, so a stack's metadata
 * indexes straight into that array, and the creative-tab listing emits one stack per name. The
 * display-name and tooltip methods pick their text by testing the metadata against groups of five.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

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

public class ItemRocketParts extends Item {

	/**
	 * Its length of 25 fixes both the size of the icons array and the metadata range listed in the
	 * creative tab.
	 */
	public static String[] names = new String[] { ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""), ItemBattery$ItemRocketParts.㺤("") };

	/**
	 * Sized from names when the item is built; slots stay null until icon registration runs on the
	 * client.
	 */
	protected IIcon[] icons = new IIcon[names.length];

	public ItemRocketParts() {
		this.func_77656_e(0);
		this.func_77627_a(true);
		func_77625_d(1);
		func_77655_b(ItemGuideBook$ItemElectricArmor.봺(""));
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister reg) {
		// The counter advances once per name, so icons[i] is always registered from names[i].
		int i = 0;

		for (String name : this.names) {

			String n = name;
			this.icons[i++] = reg.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemBattery$ItemRocketParts.㺤("") + n);
		}
	}

	@Override
	public IIcon func_77617_a(int meta) {
		// Metadata past the last icon falls back to the inherited icon lookup.
		if (this.icons.length > meta)
			return this.icons[meta];
		return super.func_77617_a(meta);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void func_150895_a(Item item, CreativeTabs tabs, List list) {
		// Emits metadata 0 through 24, one stack of size one each.
		for (int i = 0; i < this.names.length; i++)
			list.add(new ItemStack(item, 1, i));
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		// Each pass tests five consecutive values, so metadata 0 to 24 picks its branch by its
		// position within a group of five; for 13, the pass i = 2 matches 2*5+3, the fourth
		// branch.
		for (int i = 0; i <= 4; i++) {

			if (stack.func_77960_j() == i * 5)
				return ItemBattery$ItemRocketParts.㺤("");
			else if (stack.func_77960_j() == i * 5 + 1)
				return ItemBattery$ItemRocketParts.㺤("");
			else if (stack.func_77960_j() == i * 5 + 2)
				return ItemBattery$ItemRocketParts.㺤("");
			else if (stack.func_77960_j() == i * 5 + 3)
				return ItemBattery$ItemRocketParts.㺤("");
			else if (stack.func_77960_j() == i * 5 + 4)
				return ItemBattery$ItemRocketParts.㺤("");

		}
		// Reached for any metadata outside 0 to 24.
		return ItemBattery$ItemRocketParts.㺤("");
	}

	@Override
	public int func_77647_b(int meta) {
		// The metadata passes through unchanged.
		return meta;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean b) {
		// Metadata 0 to 19 adds exactly one tooltip line, chosen by which block of five it falls
		// in; 12 matches i = 2 against i + 10, the third line. Values of 20 and above add nothing.
		for (int i = 0; i < 5; i++) {
			if (stack.func_77960_j() == i) {
				list.add(GCCoreUtil.translate(ItemGuideBook$ItemElectricArmor.봺("")));
			} else if (stack.func_77960_j() == i + 5) {
				list.add(GCCoreUtil.translate(ItemGuideBook$ItemElectricArmor.봺("")));
			} else if (stack.func_77960_j() == i + 10) {
				list.add(GCCoreUtil.translate(ItemGuideBook$ItemElectricArmor.봺("")));
			} else if (stack.func_77960_j() == i + 15) {
				list.add(GCCoreUtil.translate(ItemGuideBook$ItemElectricArmor.봺("")));
			}
		}
	}

}
