/*
 * Holds one booster recipe for the recipe viewer: a list of positioned ingredient stacks and one
 * positioned result, which getIngredients and getResult return unchanged. BoosterRecipeHandler
 * builds instances, either from the two values directly or from one entry of its recipe set.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class BoosterRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
  public ArrayList<PositionedStack> input;
  public PositionedStack output;
  final BoosterRecipeHandler handler;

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

  public BoosterRecipeHandler$CachedRocketRecipe(BoosterRecipeHandler handler, ArrayList input, PositionedStack output)
  {
    // CachedRecipe is an inner class of TemplateRecipeHandler, so the handler must be given as its
    // enclosing instance before the fields are set.
    handler.super();
    this.handler = handler;
    this.input = input;
    this.output = output;
  }

  public BoosterRecipeHandler$CachedRocketRecipe(BoosterRecipeHandler handler, Map.Entry entry)
  {
    // The key must be an ArrayList of ingredient stacks and the value a PositionedStack, as
    // BoosterRecipeHandler.getRecipes builds them; any other types fail here with
    // ClassCastException.
    this(handler, (ArrayList)entry.getKey(), (PositionedStack)entry.getValue());
  }
}
