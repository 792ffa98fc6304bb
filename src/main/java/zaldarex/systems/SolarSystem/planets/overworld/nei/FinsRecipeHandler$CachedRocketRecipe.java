/*
 * Holds one recipe for display: a list of positioned input stacks and one positioned output, which
 * NEI reads back through getIngredients and getResult. The second constructor unpacks a
 * list-to-output pair of the kind FinsRecipeHandler.getRecipes returns.
 */
package zaldarex.systems.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class FinsRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe {

	/**
	 * The handler is passed to the superclass and also kept here for direct access.
	 */
	final FinsRecipeHandler owner;
	public PositionedStack output;
	public ArrayList<PositionedStack> input;

	@Override
	public ArrayList<PositionedStack> getIngredients() {
		return input;
	}

	@Override
	public PositionedStack getResult() {
		return output;
	}


	public FinsRecipeHandler$CachedRocketRecipe(FinsRecipeHandler owner, ArrayList<PositionedStack> input, PositionedStack output) {
		super(owner);
		this.owner = owner;
		// Stores the given list and stack references, so later changes to that list show through
		// getIngredients.
		this.input = input;
		this.output = output;
	}

	public FinsRecipeHandler$CachedRocketRecipe(FinsRecipeHandler owner, Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry) {
		// The entry's key becomes the ingredient list and its value the result.
		this(owner, entry.getKey(), entry.getValue());
	}

}
