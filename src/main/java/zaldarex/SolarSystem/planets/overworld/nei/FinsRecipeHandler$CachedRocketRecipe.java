package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds one recipe for NEI to show: a list of positioned input stacks and one positioned output,
 * which getIngredients and getResult return as stored.
 */
public class FinsRecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
	public ArrayList<PositionedStack> input;
	public PositionedStack output;
	final FinsRecipeHandler handler;

	public FinsRecipeHandler$CachedRocketRecipe(final FinsRecipeHandler handler, final ArrayList input, final PositionedStack output) {
		// CachedRecipe is an inner class of TemplateRecipeHandler, so its constructor needs an
		// enclosing instance; the call is qualified with the passed handler.
		handler.super();
		this.handler = handler;
		this.input = input;
		this.output = output;
	}

	/**
	 * Unpacks a map entry whose key is the input list and whose value is the output stack; both
	 * casts are unchecked.
	 */
	public FinsRecipeHandler$CachedRocketRecipe(final FinsRecipeHandler handler, final Map.Entry entry) {
		this(handler, (ArrayList)entry.getKey(), (PositionedStack)entry.getValue());
	}

	@Override
	public PositionedStack getResult() {
		return this.output;
	}

	@Override
	public ArrayList<PositionedStack> getIngredients() {
		return this.input;
	}
}
