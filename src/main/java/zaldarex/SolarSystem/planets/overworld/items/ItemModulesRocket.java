/*
 * Defines one item whose damage value picks one of four subtypes listed in names. On the client,
 * an icon is registered for each name into a parallel icons array. Icon and display-name lookups
 * both index these arrays by damage, and fall back when damage is past the end. The creative
 * listing adds one stack for each name, with damages 0 to 3.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemModulesRocket extends Item
{
	 public static String[] names = new String[] { ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("") };
	 /**
	  * Sized from names so that index k in both arrays refers to the same subtype, which the
	  * damage lookups below rely on.
	  */
	 protected IIcon[] icons = new IIcon[ItemModulesRocket.names.length];
	
	 public ItemModulesRocket() 
	 {
	     this.func_77655_b(ItemBlocksFutureGlasses$ItemBlocksMetals.랮(""));
	     this.func_77625_d(1);
	     this.func_77656_e(0);
	 }
	
	 @SideOnly(Side.CLIENT)
	 public CreativeTabs func_77640_w() {
	     return GSCreativeTabs.GSItemsTab;
	 }
	
	 @SideOnly(Side.CLIENT)
	 public void func_94581_a(final IIconRegister icon) {
	     int i = 0;
	     String[] names;
	     // i and j advance together, so icons[k] always receives the icon built from names[k].
	     for (int length = (names = ItemModulesRocket.names).length, j = 0; j < length; ++j) {
	         final String name = names[j];
	         this.icons[i++] = icon.func_94245_a(new StringBuilder().append(ItemBlocksFutureGlasses$ItemBlocksMetals.랮("")).append(name).toString());
	     }
	 }
	
	 @Override
	 public IIcon func_77617_a(final int damage) {
	     // With four entries, damage 4 or more goes to the superclass; negative damage is not
	     // guarded here.
	     if (this.icons.length > damage) {
	         return this.icons[damage];
	     }
	     return super.func_77617_a(damage);
	 }
	
	 public void func_150895_a(final Item item, final CreativeTabs creativeTabs, final List list) {
	     for (int i = 0; i < ItemModulesRocket.names.length; ++i) {
	         // Each stack has count 1 and damage i, so damage 2 maps to names[2].
	         list.add(new ItemStack(item, 1, i));
	     }
	 }
	
	 @Override
	 public String func_77667_c(final ItemStack stack) {
	     // icons.length equals names.length, so any damage that passes this check is a valid index
	     // into names.
	     if (this.icons.length > stack.func_77960_j()) {
	         return new StringBuilder().append(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")).append(ItemModulesRocket.names[stack.func_77960_j()]).toString();
	     }
	     return ItemBlocksFutureGlasses$ItemElectricArmor.굿("");
	 }
	
	 public int func_77647_b(final int damage) {
	     // Passes damage through unchanged as the metadata value.
	     return damage;
	 }
	
	 @SideOnly(Side.CLIENT)
	 public void func_77624_a(final ItemStack stack, final EntityPlayer player, final List list, final boolean advanced) {
	     // Adds the same translated line for every stack, whatever its damage.
	     list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
	 }
}
