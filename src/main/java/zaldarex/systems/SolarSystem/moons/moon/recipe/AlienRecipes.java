package zaldarex.systems.SolarSystem.moons.moon.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * The trades the aliens of the Moon offer: each takes a stack (and, for some, a second stack) and gives a result.
 */
public class AlienRecipes
{
	private static final AlienRecipes alienTradeBase = new AlienRecipes();

	private final List<TradeRecipe> recipes = new ArrayList<TradeRecipe>();

	public static AlienRecipes alienTrade()
	{
		return alienTradeBase;
	}

	/** The trades; the second input of one may be null. */
	public List<TradeRecipe> getRecipes()
	{
		return this.recipes;
	}

	/** The trade whose first input is the item of the given stack, or null. */
	private TradeRecipe getRecipe(ItemStack input)
	{
		if (input != null)
		{
			for (TradeRecipe recipe : this.recipes)
			{
				if (recipe.input.func_77969_a(input))
				{
					return recipe;
				}
			}
		}

		return null;
	}

	/** The result of the trade that takes the given stack first, or null. */
	public ItemStack getResult(ItemStack input)
	{
		TradeRecipe recipe = this.getRecipe(input);
		return recipe == null ? null : recipe.result;
	}

	/** The first input, with the count the trade asks for, of the trade that takes the given stack, or null. */
	public ItemStack getInput(ItemStack input)
	{
		TradeRecipe recipe = this.getRecipe(input);
		return recipe == null ? null : recipe.input;
	}

	/** The second input of the trade that takes the given stack first; null when it asks for none. */
	public ItemStack getSecondInput(ItemStack input)
	{
		TradeRecipe recipe = this.getRecipe(input);
		return recipe == null ? null : recipe.secondInput;
	}

	/** The two inputs of the trade that gives the given result: {first, second or null}; null when none gives it. */
	public ItemStack[] getInputs(ItemStack result)
	{
		if (result != null)
		{
			for (TradeRecipe recipe : this.recipes)
			{
				if (recipe.result.func_77969_a(result))
				{
					return new ItemStack[] { recipe.input, recipe.secondInput };
				}
			}
		}

		return null;
	}

	public static class TradeRecipe
	{
		private final ItemStack input;
		private final ItemStack secondInput;
		private final ItemStack result;

		public TradeRecipe(ItemStack input, ItemStack secondInput, ItemStack result)
		{
			this.input = input;
			this.secondInput = secondInput;
			this.result = result;
		}

		public ItemStack getResult()
		{
			return this.result;
		}
	}
}
