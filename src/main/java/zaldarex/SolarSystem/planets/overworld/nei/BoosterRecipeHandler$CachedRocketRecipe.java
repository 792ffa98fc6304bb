/*
 * Holds one recipe for BoosterRecipeHandler as a list of positioned ingredient stacks and one
 * positioned result, and hands both back unchanged through getIngredients and getResult.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class BoosterRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
    public ArrayList<PositionedStack> input;
    public PositionedStack output;

    @Override
    public ArrayList<PositionedStack> getIngredients() {
        return input;
    }

    @Override
    public PositionedStack getResult() {
        return output;
    }

    public BoosterRecipeHandler$CachedRocketRecipe(final BoosterRecipeHandler recipeHandler, final ArrayList<PositionedStack> input, final PositionedStack output) {
        super(recipeHandler);
        this.input = input;
        this.output = output;
    }

    /**
     * Expects an entry whose key is the ingredient list and whose value is the result stack, the
     * shape that BoosterRecipeHandler.getRecipes returns; any other key or value type fails the
     * casts with ClassCastException.
     */
    public BoosterRecipeHandler$CachedRocketRecipe(final BoosterRecipeHandler recipeHandler, final Map.Entry recipe) {
        this(recipeHandler, (ArrayList) recipe.getKey(), (PositionedStack) recipe.getValue());
    }
}
