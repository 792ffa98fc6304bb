/*
 * Holds one rocket-assembly recipe for the NEI page: a fixed output stack and a list of input
 * stacks. The inputs are returned cycled through their alternatives as the owning handler's
 * counter advances.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class RocketAssemblyRecipeHandler$RocketAssemblyRecipe extends TemplateRecipeHandler.CachedRecipe
{
	public PositionedStack output;
	public ArrayList<PositionedStack> input;
	final RocketAssemblyRecipeHandler owner;

	@Override
	public ArrayList<PositionedStack> getIngredients() {
		// cycleticks / 20 moves to the next permutation once every 20 ticks; for example, 45 ticks
		// gives index 2.
		return (ArrayList<PositionedStack>) getCycledIngredients(owner.cycleticks / 20, input);
	}

	@Override
	public PositionedStack getResult() {
		return output;
	}

	public RocketAssemblyRecipeHandler$RocketAssemblyRecipe(RocketAssemblyRecipeHandler owner, ArrayList<PositionedStack> inputs, PositionedStack output) {

		owner.super();
		this.owner = owner;
		this.input = (ArrayList<PositionedStack>) inputs;
		this.output =  output;
	}

	public RocketAssemblyRecipeHandler$RocketAssemblyRecipe(RocketAssemblyRecipeHandler owner, Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipeEntry) {
		// The input list is a new ArrayList holding the same stack objects, while the output is
		// copied, so changes to this recipe's output leave the entry untouched.
		this(owner, new ArrayList(recipeEntry.getKey()), recipeEntry.getValue().copy());
	}
}
