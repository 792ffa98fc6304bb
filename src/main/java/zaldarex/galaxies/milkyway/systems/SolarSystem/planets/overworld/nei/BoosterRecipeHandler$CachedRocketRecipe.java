/*
 * Holds one recipe as a list of positioned ingredient stacks and a single positioned result, which
 * the recipe viewer reads back through getIngredients and getResult.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler.CachedRecipe;

import java.util.ArrayList;
import java.util.Map;

public class BoosterRecipeHandler$CachedRocketRecipe extends CachedRecipe {
    public ArrayList<PositionedStack> input;
    public PositionedStack output;

    public ArrayList<PositionedStack> getIngredients() {
        return this.input;
    }

    public codechicken.nei.PositionedStack getResult() {
        return this.output;
    }

    public BoosterRecipeHandler$CachedRocketRecipe(BoosterRecipeHandler handler, ArrayList<PositionedStack> ingredients, PositionedStack result) {
        // The superclass is an inner class of TemplateRecipeHandler, so the handler instance must
        // be passed as the enclosing object.
        handler.super();
        this.input = ingredients;
        this.output = result;
    }

    public BoosterRecipeHandler$CachedRocketRecipe(BoosterRecipeHandler handler, Map.Entry recipe) {
        // The key must be the ingredient list and the value the result stack, as getRecipes builds
        // them; other types fail with ClassCastException.
        this(handler, (ArrayList)recipe.getKey(), (PositionedStack)recipe.getValue());
    }
}
