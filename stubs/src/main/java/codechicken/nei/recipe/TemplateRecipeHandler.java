// Stand-in for NotEnoughItems (codechicken.nei.recipe.TemplateRecipeHandler): base of the recipe pages; keeps the recipes it loads (drawing does nothing).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.PositionedStack;
import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler
{
    /** The recipes loaded for the current lookup. */
    public ArrayList<CachedRecipe> arecipes = new ArrayList<CachedRecipe>();
    /** Ticks since the page was opened; the ingredient cycles step every 20. */
    public int cycleticks = 0;

    public abstract class CachedRecipe
    {
        public abstract PositionedStack getResult();

        public abstract List<PositionedStack> getIngredients();

        /** Shows, for every ingredient with several choices, the choice for this cycle. */
        public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients)
        {
            for (int i = 0; i < ingredients.size(); i++)
            {
                PositionedStack stack = ingredients.get(i);
                stack.setPermutationToRender((cycle + i) % stack.items.length);
            }
            return ingredients;
        }
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public int recipiesPerPage()
    {
        return 2;
    }

    public void loadTransferRects()
    {
    }

    /** "item" lookups go to loadCraftingRecipes(ItemStack); other ids are the subclasses' own. */
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        if (outputId.equals("item"))
        {
            this.loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(ItemStack result)
    {
    }

    public void loadUsageRecipes(ItemStack ingredient)
    {
    }

    public void onUpdate()
    {
        this.cycleticks++;
    }

    public void drawBackground(int recipe)
    {
    }

    public void drawForeground(int recipe)
    {
    }

    public void drawExtras(int recipe)
    {
    }

    public List<PositionedStack> getIngredientStacks(int recipe)
    {
        return this.arecipes.get(recipe).getIngredients();
    }

    public PositionedStack getResultStack(int recipe)
    {
        return this.arecipes.get(recipe).getResult();
    }
}
