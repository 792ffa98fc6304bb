// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.ShapelessRecipes): a recipe of ingredients in any places
// (damage 32767 matches any damage).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack field_77580_a;
    /** recipeItems */
    public final List field_77579_b;

    public ShapelessRecipes(ItemStack output, List items) {
        this.field_77580_a = output;
        this.field_77579_b = items;
    }

    /** getRecipeOutput */
    public ItemStack func_77571_b() {
        return this.field_77580_a;
    }

    /** matches: every stack in the grid uses up one ingredient and none is left over. */
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List left = new ArrayList(this.field_77579_b);
        for (int i = 0; i < grid.func_70302_i_(); ++i) {
            ItemStack there = grid.func_70301_a(i);
            if (there == null) {
                continue;
            }
            boolean found = false;
            for (Object o : left) {
                ItemStack wanted = (ItemStack) o;
                if (there.func_77973_b() == wanted.func_77973_b() && (wanted.func_77960_j() == 32767 || there.func_77960_j() == wanted.func_77960_j())) {
                    found = true;
                    left.remove(o);
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return left.isEmpty();
    }

    /** getCraftingResult */
    public ItemStack func_77572_b(InventoryCrafting grid) {
        return this.field_77580_a.func_77946_l();
    }

    /** getRecipeSize */
    public int func_77570_a() {
        return this.field_77579_b.size();
    }
}
