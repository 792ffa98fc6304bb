/*
 * A cached NEI recipe that pairs a list of positioned ingredient stacks with one positioned output
 * and hands them back through getIngredients and getResult. It is built either from the two parts
 * or from one entry of BodyRecipeHandler.getRecipes.
 */
package zaldarex.systems.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class BodyRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
	final BodyRecipeHandler handler;
	@Override
	public ArrayList<PositionedStack> getIngredients() {
		return this.input;
	}
	
	@Override
	public PositionedStack getResult() {
		return this.output;
	}
	

	public ArrayList<PositionedStack> input;
	public PositionedStack output;
	
	public BodyRecipeHandler$CachedRocketRecipe(final BodyRecipeHandler handler, final ArrayList<PositionedStack> input, final PositionedStack out) {
		// CachedRecipe is an inner class of TemplateRecipeHandler, so its constructor needs an
		// enclosing handler, which this qualified super call supplies.
		handler.super();
		this.handler = handler;
		this.input = input;
		this.output = out;
	}
	
	public BodyRecipeHandler$CachedRocketRecipe(final BodyRecipeHandler handler, final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe) {
		this(handler, recipe.getKey(), recipe.getValue());
	}
}
