/*
 * Holds one recipe for the engine NEI handler: an ingredient list and one output stack, returned
 * as stored by getIngredients and getResult. The Map.Entry constructor reads the key as the
 * ingredients and the value as the output.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class EngineRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
    public ArrayList<PositionedStack> input;
    public PositionedStack output;
    final EngineRecipeHandler owner;
    
    public ArrayList<PositionedStack> getIngredients() {
        return this.input;
    }
    
    public PositionedStack getResult() {
        final PositionedStack result = this.output;
        return result;
    }
    
    public EngineRecipeHandler$CachedRocketRecipe(final EngineRecipeHandler handler, final ArrayList input, final PositionedStack output) {
        // CachedRecipe is an inner class of TemplateRecipeHandler, so its constructor needs the
        // handler as its enclosing instance.
        handler.super();
        this.owner = handler;
        this.input = (ArrayList<PositionedStack>)input;
        this.output = output;
    }
    
    public EngineRecipeHandler$CachedRocketRecipe(final EngineRecipeHandler handler, final Map.Entry entry) {
        this(handler, (ArrayList)entry.getKey(), (PositionedStack)entry.getValue());
    }
}
