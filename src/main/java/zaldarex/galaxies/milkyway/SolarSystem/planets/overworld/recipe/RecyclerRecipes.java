/*
 * Keeps one shared registry of recycling recipes, each keyed by an input ItemStack and stored
 * across five parallel HashMaps: output, count, fluid, a boolean flag and a chance value. Every
 * addRecipe overload funnels into the six-argument form, which writes all five maps under the same
 * key. Lookups walk a map's entries and stop at the first key that func_151397_a accepts, because
 * a registered key with damage 32767 must match stacks of any damage. When several keys match one
 * stack, which one wins depends on HashMap iteration order.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

public class RecyclerRecipes
{
  /**
   * Eager singleton; callers reach it through recycling(), so every registration and lookup shares
   * these maps.
   */
  private static final RecyclerRecipes recyclerBase = new RecyclerRecipes();
  private Map recyclingList = new HashMap();
  private Map countList = new HashMap();
  private Map liquidList = new HashMap();
  private Map recyclingRand = new HashMap();
  private Map recyclingRandCount = new HashMap();

  public static RecyclerRecipes recycling()
  {
    return recyclerBase;
  }

  /**
   * The two-stack form stores count 0, a null fluid, flag false and chance 0.
   */
  public void addRecipe(ItemStack input, ItemStack output)
  {
    addRecipe(input, output, false, 0, 0, null);
  }

  /**
   * Registers under the Item that Item.func_150898_a gives for the block.
   */
  public void addRecipe(Block input, ItemStack output, int count, Fluid fluid)
  {
    addRecipe(Item.func_150898_a(input), output, count, fluid);
  }

  public void addRecipe(Item input, ItemStack output, int count, Fluid fluid)
  {
    // Damage 32767 makes the key match the item at any damage in func_151397_a.
    addRecipe(new ItemStack(input, 1, 32767), output, count, fluid);
  }

  public void addRecipe(ItemStack input, ItemStack minput, int count, Fluid fluid)
  {
    addRecipe(input, minput, false, 0, count, fluid);
  }

  public void addRecipe(ItemStack input, ItemStack minput, boolean ddd, int os, int count, Fluid f)
  {
    // Putting the same input stack object again replaces all five values, since each map is
    // written with that key.
    this.recyclingList.put(input, minput);
    this.countList.put(input, Integer.valueOf(count));
    this.liquidList.put(input, f);
    this.recyclingRand.put(input, Boolean.valueOf(ddd));
    this.recyclingRandCount.put(input, Integer.valueOf(os));
  }

  public ItemStack getRecyclingResult(ItemStack stack)
  {
    Iterator iterator = this.recyclingList.entrySet().iterator();
    Map.Entry entry;
    do
    {
      // hasNext is checked before each next, so an empty registry returns null at once.
      if (!iterator.hasNext())
        return null;
      entry = (Map.Entry)iterator.next();
    }while (!func_151397_a(stack, (ItemStack)entry.getKey()));

    return (ItemStack)entry.getValue();
  }

  /**
   * Returns the registered key rather than the output, e.g. the 32767-damage stack that matched a
   * damage-5 input.
   */
  public ItemStack getRecyclingSlot(ItemStack stack)
  {
    Iterator iterator = this.recyclingList.entrySet().iterator();
    Map.Entry entry;
    do
    {
      if (!iterator.hasNext())
        return null;
      entry = (Map.Entry)iterator.next();
    }while (!func_151397_a(stack, (ItemStack)entry.getKey()));

    return (ItemStack)entry.getKey();
  }

  public boolean getRecyclingRand(ItemStack stack)
  {
    Iterator iterator = this.recyclingRand.entrySet().iterator();
    Map.Entry entry;
    do
    {
      // No matching key gives false, the same as a recipe registered without the flag.
      if (!iterator.hasNext())
        return false;
      entry = (Map.Entry)iterator.next();
    }while (!func_151397_a(stack, (ItemStack)entry.getKey()));

    return ((Boolean)entry.getValue()).booleanValue();
  }

  public int getRecyclingRandChance(ItemStack stack)
  {
    Iterator iterator = this.recyclingRandCount.entrySet().iterator();
    Map.Entry entry;
    do
    {
      // No matching key gives 0.
      if (!iterator.hasNext())
        return 0;
      entry = (Map.Entry)iterator.next();
    }while (!func_151397_a(stack, (ItemStack)entry.getKey()));

    return ((Integer)entry.getValue()).intValue();
  }

  private boolean func_151397_a(ItemStack stack, ItemStack besid)
  {
    // Matches when both report the same item and the key's damage is either 32767 or equal to the
    // stack's. Key damage 32767 with stack damage 5 matches; key damage 3 with stack damage 5 does
    // not. A null stack throws NullPointerException.
    return (besid.func_77973_b() == stack.func_77973_b()) && ((besid.func_77960_j() == 32767) || 
      (besid.func_77960_j() == stack.func_77960_j()));
  }

  public Map getRecyclingList()
  {
    // Hands out the live map, so changes made through it change the registry.
    return this.recyclingList;
  }

  public Fluid getRecyclingFluid(ItemStack s)
  {
    for (Object o : this.liquidList.entrySet()) 
    {
      Map.Entry e = (Map.Entry)o;
      // A null result means either no match or a recipe stored with a null fluid.
      if (func_151397_a(s, (ItemStack)e.getKey())) return (Fluid)e.getValue();
    }
    return null;
  }

  public int getRecyclingCount(ItemStack s) {
    for (Object o : this.countList.entrySet())
    {
      Map.Entry e = (Map.Entry)o;
      // Returns 0 when nothing matches.
      if (func_151397_a(s, (ItemStack)e.getKey())) return ((Integer)e.getValue()).intValue();
    }
    return 0;
  }
}
