/*
 * Wraps one recipe for NEI as a list of positioned ingredient stacks and one positioned result,
 * which getIngredients and getResult return as stored. The second constructor builds it from a map
 * entry whose key is that list and whose value is the result, the entry shape
 * EngineRecipeHandler.getRecipes returns.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class EngineRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
    final EngineRecipeHandler handler;
    public ArrayList<PositionedStack> input;
    public PositionedStack output;

    @Override
    public ArrayList<PositionedStack> getIngredients()
    {
        return this.input;
    }

    @Override
    public PositionedStack getResult()
    {
        return this.output;
    }

    public EngineRecipeHandler$CachedRocketRecipe(final EngineRecipeHandler handler, final ArrayList input, final PositionedStack output)
    {
        // CachedRecipe is an inner class of TemplateRecipeHandler, so it must be created on a
        // handler instance; handler.super() binds it to the handler passed in.
        handler.super();  /* CachedRecipe */
        this.handler = handler;
        this.input = input;
        this.output = output;
    }
    
    public EngineRecipeHandler$CachedRocketRecipe(final EngineRecipeHandler handler, final Map.Entry entry)
    {
        // The key cast to ArrayList is checked here, but its element type is not, so a list
        // holding other objects only fails when NEI reads the stacks.
        this(handler, (ArrayList<PositionedStack>)entry.getKey(), (PositionedStack)entry.getValue());
    }
}
