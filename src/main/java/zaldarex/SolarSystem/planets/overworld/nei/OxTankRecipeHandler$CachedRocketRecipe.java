/*
 * Holds one recipe shown by OxTankRecipeHandler: a list of positioned input stacks and one
 * positioned output. getIngredients and getResult return these fields as they are. The second
 * constructor takes a map entry from the handler's getRecipes: the key is the input list and the
 * value is the output.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class OxTankRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
    public ArrayList<PositionedStack> input;
    public PositionedStack output;
    final OxTankRecipeHandler handler;

    public ArrayList<PositionedStack> getIngredients()
    {
        return this.input;
    }

    public PositionedStack getResult()
    {
        return this.output;
    }

    public OxTankRecipeHandler$CachedRocketRecipe(OxTankRecipeHandler handler, ArrayList<PositionedStack> input, PositionedStack output)
    {
        // CachedRecipe is an inner class of TemplateRecipeHandler, so the qualified super call
        // makes the given handler its enclosing instance.
        handler.super();
        this.handler = handler;
        this.input = input;
        this.output = output;
    }

    public OxTankRecipeHandler$CachedRocketRecipe(OxTankRecipeHandler handler, Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry)
    {
        // Delegates to the first constructor, so the handler is bound the same way for both
        // constructors.
        this(handler, entry.getKey(), (PositionedStack)entry.getValue());
    }
}
