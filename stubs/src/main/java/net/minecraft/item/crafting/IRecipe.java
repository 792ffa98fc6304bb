// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.IRecipe): a crafting recipe (the mod only asks which kind
// a recipe is).
package net.minecraft.item.crafting;

public interface IRecipe {
}
