// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.CraftingManager): keeps the crafting recipes; shaped
// recipes are read from pattern rows and the char -> item/block/stack pairs that follow them, as Minecraft does.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    /** recipes */
    public final List field_77597_b = new ArrayList();

    /** getInstance */
    public static final CraftingManager func_77594_a() {
        return field_77598_a;
    }

    /** addRecipe: rows of the pattern (strings, or one String[]), then pairs of a char and an item, block or stack. */
    public ShapedRecipes func_92103_a(ItemStack output, Object... params) {
        String pattern = "";
        int i = 0;
        int width = 0;
        int height = 0;
        if (params[i] instanceof String[]) {
            String[] rows = (String[]) params[i++];
            for (String row : rows) {
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        } else {
            while (params[i] instanceof String) {
                String row = (String) params[i++];
                ++height;
                width = row.length();
                pattern = pattern + row;
            }
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i < params.length; i += 2) {
            Character key = (Character) params[i];
            ItemStack stack = null;
            if (params[i + 1] instanceof Item) {
                stack = new ItemStack((Item) params[i + 1]);
            } else if (params[i + 1] instanceof Block) {
                stack = new ItemStack((Block) params[i + 1], 1, 32767);
            } else if (params[i + 1] instanceof ItemStack) {
                stack = (ItemStack) params[i + 1];
            }
            keys.put(key, stack);
        }
        ItemStack[] items = new ItemStack[width * height];
        for (int k = 0; k < width * height; ++k) {
            char c = pattern.charAt(k);
            items[k] = keys.containsKey(c) ? keys.get(c).func_77946_l() : null;
        }
        ShapedRecipes recipe = new ShapedRecipes(width, height, items, output);
        this.field_77597_b.add(recipe);
        return recipe;
    }

    /** addShapelessRecipe: the ingredients are items, blocks (any damage) or stacks. */
    public void func_77596_b(ItemStack output, Object... params) {
        List items = new ArrayList();
        for (Object param : params) {
            if (param instanceof ItemStack) {
                items.add(((ItemStack) param).func_77946_l());
            } else if (param instanceof Item) {
                items.add(new ItemStack((Item) param));
            } else if (param instanceof Block) {
                items.add(new ItemStack((Block) param));
            } else {
                throw new IllegalArgumentException("Invalid shapeless recipe: unknown type " + param.getClass().getName() + "!");
            }
        }
        this.field_77597_b.add(new ShapelessRecipes(output, items));
    }

    /** getRecipeList */
    public List func_77592_b() {
        return this.field_77597_b;
    }
}
