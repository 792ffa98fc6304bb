// Stand-in for Forge 1.7.10 (net.minecraftforge.oredict.ShapelessOreRecipe): a shapeless recipe whose ingredients are
// stacks or ore names (any stack registered under the name).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapelessOreRecipe implements IRecipe {
    private ItemStack output = null;
    private ArrayList<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(Block result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(Item result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(ItemStack result, Object... recipe) {
        this.output = result.func_77946_l();
        for (Object in : recipe) {
            if (in instanceof ItemStack) {
                this.input.add(((ItemStack) in).func_77946_l());
            } else if (in instanceof Item) {
                this.input.add(new ItemStack((Item) in));
            } else if (in instanceof Block) {
                this.input.add(new ItemStack((Block) in));
            } else if (in instanceof String) {
                this.input.add(OreDictionary.getOres((String) in));
            } else {
                throw new RuntimeException("Invalid shapeless ore recipe: " + in);
            }
        }
    }

    /** getRecipeSize */
    public int func_77570_a() {
        return this.input.size();
    }

    /** getRecipeOutput */
    public ItemStack func_77571_b() {
        return this.output;
    }

    /** getCraftingResult */
    public ItemStack func_77572_b(InventoryCrafting grid) {
        return this.output.func_77946_l();
    }

    /** matches: every stack in the grid uses up one ingredient and none is left over. */
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        ArrayList<Object> required = new ArrayList<Object>(this.input);
        for (int i = 0; i < grid.func_70302_i_(); ++i) {
            ItemStack slot = grid.func_70301_a(i);
            if (slot == null) {
                continue;
            }
            boolean inRecipe = false;
            Iterator<Object> it = required.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                boolean match = false;
                if (next instanceof ItemStack) {
                    match = OreDictionary.itemMatches((ItemStack) next, slot, false);
                } else if (next instanceof ArrayList) {
                    for (Object option : (ArrayList) next) {
                        match = match || OreDictionary.itemMatches((ItemStack) option, slot, false);
                    }
                }
                if (match) {
                    inRecipe = true;
                    required.remove(next);
                    break;
                }
            }
            if (!inRecipe) {
                return false;
            }
        }
        return required.isEmpty();
    }

    /** The ingredients: stacks, or lists of the stacks of an ore name. */
    public ArrayList<Object> getInput() {
        return this.input;
    }
}
