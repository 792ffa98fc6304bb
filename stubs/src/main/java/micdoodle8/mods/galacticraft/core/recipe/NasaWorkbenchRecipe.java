// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe): a rocket workbench recipe: the stack each slot must hold, and the result.
package micdoodle8.mods.galacticraft.core.recipe;

import java.util.HashMap;
import java.util.Map;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class NasaWorkbenchRecipe implements INasaWorkbenchRecipe
{
    /** Damage value that matches any damage. */
    private static final int WILDCARD = 32767;

    private final ItemStack output;
    private final HashMap<Integer, ItemStack> input;

    public NasaWorkbenchRecipe(ItemStack output, HashMap<Integer, ItemStack> input)
    {
        this.output = output;
        this.input = input;
    }

    /** Every slot the recipe names holds its item (any damage where the recipe's is the wildcard). */
    @Override
    public boolean matches(IInventory inventory)
    {
        for (Map.Entry<Integer, ItemStack> entry : this.input.entrySet())
        {
            ItemStack wanted = entry.getValue();
            ItemStack present = inventory.func_70301_a(entry.getKey());
            if (wanted == null || present == null)
            {
                if (wanted != present)
                {
                    return false;
                }
                continue;
            }
            if (wanted.func_77973_b() != present.func_77973_b())
            {
                return false;
            }
            if (wanted.func_77960_j() != WILDCARD && wanted.func_77960_j() != present.func_77960_j())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getRecipeOutput()
    {
        return this.output;
    }

    @Override
    public HashMap<Integer, ItemStack> getRecipeInput()
    {
        return this.input;
    }
}
