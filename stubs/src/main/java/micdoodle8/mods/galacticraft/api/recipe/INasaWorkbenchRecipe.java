// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe): a rocket workbench recipe: its result and its ingredients by slot.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.HashMap;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface INasaWorkbenchRecipe
{
    boolean matches(IInventory inventory);

    ItemStack getRecipeOutput();

    HashMap<Integer, ItemStack> getRecipeInput();
}
