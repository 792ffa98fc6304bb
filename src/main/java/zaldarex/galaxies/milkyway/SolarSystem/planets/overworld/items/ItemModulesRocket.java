/*
 * Defines an item with one variant per entry in names, four in all, each selected by its damage
 * value and given its own icon and name suffix. Icons are registered client-side in names order,
 * so the icon slot, the damage value and the names index line up. Two static bootstrap helpers
 * build and memoize constant call sites that bind a virtual method found by reflection.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemModulesRocket extends Item {
   public static String[] names = new String[]{
      ItemGlowstoneDusts$ItemElectricArmor.decrypt(""),
      ItemGlowstoneDusts$ItemElectricArmor.decrypt(""),
      ItemGlowstoneDusts$ItemElectricArmor.decrypt(""),
      ItemGlowstoneDusts$ItemElectricArmor.decrypt("")
   };
   /**
    * Sized from names, so any damage that passes the length checks below has both an icon and a
    * name.
    */
   protected IIcon[] icons = new IIcon[names.length];
   // Call sites resolved by the bootstrap methods below
   private static transient volatile Object[] cache;

   public ItemModulesRocket() {
      this.func_77655_b(ItemSchematics$ItemGSCanisterGeneric.decrypt(""));
      this.func_77625_d(1);
      this.func_77656_e(0);
   }

   @SideOnly(Side.CLIENT)
   public CreativeTabs func_77640_w() {
      return GSCreativeTabs.GSItemsTab;
   }

   @SideOnly(Side.CLIENT)
   public void func_94581_a(IIconRegister iconRegister) {
      // i advances once per loop pass, so names[k] lands in icons[k].
      int i = 0;

      for (String name : names) {
         this.icons[i++] = iconRegister.func_94245_a(
            ZaldaRex.ASSET_PREFIX + ItemIngots$ItemGuideBook.decrypt("") + name
         );
      }
   }

   @Override
   public IIcon func_77617_a(int damage) {
      // A damage of 4 or more falls back to the inherited icon lookup instead of indexing past the
      // array.
      return this.icons.length > damage ? this.icons[damage] : super.func_77617_a(damage);
   }

   public void func_150895_a(Item item, CreativeTabs creativeTab, List list) {
      // Adds one stack per name, with damage 0 to 3.
      for (int i = 0; i < this.names.length; i++) {
         list.add(new ItemStack(item, 1, i));
      }
   }

   @Override
   public String func_77667_c(ItemStack stack) {
      // Damage is checked against icons.length, which equals names.length, so the names index
      // stays in range.
      return this.icons.length > stack.func_77960_j()
         ? ItemIngots$ItemGuideBook.decrypt("") + this.names[stack.func_77960_j()]
         : ItemIngots$ItemGuideBook.decrypt("");
   }

   public int func_77647_b(int damage) {
      // Passes damage through unchanged, with no clamping.
      return damage;
   }

   @SideOnly(Side.CLIENT)
   public void func_77624_a(ItemStack item, EntityPlayer player, List list, boolean boolean1) {
      list.add(GCCoreUtil.translate(ItemGlowstoneDusts$ItemElectricArmor.decrypt("")));
   }

   private static Object callSite1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (cache == null) {
         cache = new Object[2];
      }

      if (cache[1] == null) {
         // The first parameter of type is the receiver, so it is dropped for findVirtual and put
         // back by asType, which adapts the handle to the full call site type.
         MethodHandle mh = MethodHandles.lookup()
            .findVirtual(
               Class.forName(ItemSchematics$ItemGSCanisterGeneric.decrypt("")),
               ItemSchematics$ItemGSCanisterGeneric.decrypt(""),
               type.dropParameterTypes(0, 1)
            )
            .asType(type);
         // Stored so later bootstrap calls return this same site instead of looking the method up
         // again.
         cache[1] = new ConstantCallSite(mh);
      }

      return cache[1];
   }

   private static Object callSite0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // Uses the same lazily created two-slot cache as callSite1, keeping its site in slot 0
      // instead of slot 1.
      if (cache == null) {
         cache = new Object[2];
      }

      if (cache[0] == null) {
         MethodHandle mh = MethodHandles.lookup()
            .findVirtual(
               Class.forName(ItemSchematics$ItemGSCanisterGeneric.decrypt("")),
               ItemSchematics$ItemGSCanisterGeneric.decrypt(""),
               type.dropParameterTypes(0, 1)
            )
            .asType(type);
         cache[0] = new ConstantCallSite(mh);
      }

      return cache[0];
   }
}
