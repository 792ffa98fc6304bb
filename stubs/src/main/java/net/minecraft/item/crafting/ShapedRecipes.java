// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.ShapedRecipes): a recipe of a pattern of ingredients (the
// mod reads its ingredients; nothing on the stand-in host makes one).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe {
    /** recipeItems */
    public ItemStack[] field_77574_d;
}
