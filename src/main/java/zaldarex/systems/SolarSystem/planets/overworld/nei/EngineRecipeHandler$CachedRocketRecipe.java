/*
 * Pairs a list of positioned ingredient stacks with one positioned output stack, the form
 * EngineRecipeHandler hands to NEI for each recipe page.
 */
package zaldarex.systems.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class EngineRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe {

	public ArrayList<PositionedStack> input;
	public PositionedStack output;
	final EngineRecipeHandler recipeHandler;

	@Override
	public PositionedStack getResult() {
		return output;
	}

	@Override
	public ArrayList<PositionedStack> getIngredients() {
		return input;
	}

	public EngineRecipeHandler$CachedRocketRecipe(EngineRecipeHandler recipeHandler,ArrayList<PositionedStack> engineMaterialStacks, PositionedStack outputStack) {
		// CachedRecipe is an inner class of TemplateRecipeHandler, so this qualified super call
		// supplies the handler as its enclosing instance.
		recipeHandler.super();
		this.recipeHandler = recipeHandler;
		this.input = engineMaterialStacks;
		this.output = outputStack;
	}

	public EngineRecipeHandler$CachedRocketRecipe(EngineRecipeHandler recipeHandler,Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry) {
		// The entry's key becomes the ingredients and its value the output.
		this(recipeHandler,entry.getKey(), entry.getValue());
	}
}
