/*
 * Defines a Galacticraft schematic item whose subtypes are indexed by metadata, one per entry in
 * names. The metadata value picks the tooltip line, the icon slot and the creative-menu stacks.
 * func_94581_a fills icons on the client and func_77617_a reads them, so both rely on icons having
 * the same length as names.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemSchematics extends Item implements ISchematicItem
{
   
  /**
   * The length of names, here seven, sets the number of subtypes, icon slots and creative stacks.
   */
  public static String[] names = new String[] { ItemIngots$ItemGuideBook.䥱(""), ItemIngots$ItemGuideBook.䥱(""),  ItemIngots$ItemGuideBook.䥱(""),  ItemIngots$ItemGuideBook.䥱(""),  ItemIngots$ItemGuideBook.䥱(""),  ItemIngots$ItemGuideBook.䥱(""),  ItemIngots$ItemGuideBook.䥱("")};
  protected IIcon[] icons = new IIcon[names.length];

  public ItemSchematics()
  {
    // Sets the unlocalized name, a stack size of one, subtypes on and max damage zero, so the
    // damage value serves only as the subtype index.
    func_77655_b(ItemSchematics$ItemGSCanisterGeneric.decode(""));
    func_77625_d(1);
    func_77627_a(true);
    func_77656_e(0);
  }

  @SideOnly(Side.CLIENT)
  public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
  {
    int meta = stack.func_77960_j();

    // Metadata outside 0 to 6 adds no tooltip line.
    if (meta == 0)
    {
      list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
    }
    if (meta == 1 )
    {
      list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
    }
    if (meta == 2 )
    {
      list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
    }
    if (meta == 3 )
    {
      list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
    }
    if (meta == 4 )
    {
      list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
    }
    if (meta == 5 )
    {
      list.add(GCCoreUtil.translate(ItemIngots$ItemGuideBook.䥱("")));
    }
    if (meta == 6 )
    {
      // Prefixes the block's unlocalized name before translating.
      list.add(GCCoreUtil.translate( GSBlocks.PortableNuclearReactor.func_149739_a() + ItemIngots$ItemGuideBook.䥱("")));
    }
  }

  @SideOnly(Side.CLIENT)
  public CreativeTabs func_77640_w()
  {
    return GSCreativeTabs.GSItemsTab;
  }

  @SideOnly(Side.CLIENT)
  public void func_94581_a(IIconRegister iconRegister)
  {
    // meta and index advance together, so each names entry fills the icon slot of the same index.
    int meta = 0;
    String[] allNames = names;
    int count = allNames.length;

    for (int index = 0; index < count; index++)
    {
      // texture names are numbered from 1
      this.icons[meta] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemIngots$ItemGuideBook.䥱("") + (meta + 1));
      ++meta;
    }
  }

  public IIcon func_77617_a(int i)
  {
    // Damage values at or beyond the icon count fall back to the superclass icon.
    return this.icons.length > i ? this.icons[i] : super.func_77617_a(i);
  }

  public void func_150895_a(Item item, CreativeTabs tabs, List list)
  {
    // Adds one stack of size one for each names entry, with metadata 0 to 6.
    for (int i = 0; i < names.length; ++i)
    {
      list.add(new ItemStack(item, 1, i));
    }
  }

  public String func_77667_c(ItemStack itemStack)
  {
    // Returns the same name for every stack, whatever its metadata.
    return ItemGlowstoneDusts$ItemElectricArmor.밙(""); 
  }

  public int func_77647_b(int damage)
  {
    // The metadata equals the damage value, so each stack keeps its subtype.
    return damage;
  }
  
}
