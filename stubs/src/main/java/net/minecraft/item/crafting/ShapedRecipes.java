// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.ShapedRecipes): a recipe of a width x height pattern of
// ingredients (damage 32767 matches any damage); it matches anywhere in the grid, mirrored too.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe {
    /** recipeWidth */
    public final int field_77576_b;
    /** recipeHeight */
    public final int field_77577_c;
    /** recipeItems */
    public final ItemStack[] field_77574_d;
    private ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.field_77575_e = output;
    }

    /** getRecipeOutput */
    public ItemStack func_77571_b() {
        return this.field_77575_e;
    }

    /** matches */
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int x = 0; x <= 3 - this.field_77576_b; ++x) {
            for (int y = 0; y <= 3 - this.field_77577_c; ++y) {
                if (this.func_77573_a(grid, x, y, true) || this.func_77573_a(grid, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** checkMatch: the pattern placed at x, y (mirrored or not) against the 3x3 grid. */
    private boolean func_77573_a(InventoryCrafting grid, int offsetX, int offsetY, boolean mirrored) {
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                int px = i - offsetX;
                int py = j - offsetY;
                ItemStack wanted = null;
                if (px >= 0 && py >= 0 && px < this.field_77576_b && py < this.field_77577_c) {
                    wanted = mirrored ? this.field_77574_d[this.field_77576_b - px - 1 + py * this.field_77576_b] : this.field_77574_d[px + py * this.field_77576_b];
                }
                ItemStack there = grid.func_70463_b(i, j);
                if (there != null || wanted != null) {
                    if (there == null || wanted == null) {
                        return false;
                    }
                    if (wanted.func_77973_b() != there.func_77973_b()) {
                        return false;
                    }
                    if (wanted.func_77960_j() != 32767 && wanted.func_77960_j() != there.func_77960_j()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** getCraftingResult */
    public ItemStack func_77572_b(InventoryCrafting grid) {
        return this.func_77571_b().func_77946_l();
    }

    /** getRecipeSize */
    public int func_77570_a() {
        return this.field_77576_b * this.field_77577_c;
    }
}
