/*
 * Tests the lookups of the shared alien trade recipe list. Before each test two trades are added:
 * 12 ingots of damage 2 plus 3 plates give a tier key, and 8 glowstone dust with no second input
 * give the plates. Lookups by an offered stack match item and damage but not count, and getInputs
 * goes the other way, from a result to its two inputs.
 */
package zaldarex.systems.SolarSystem.moons.moon.recipe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.ItemStack;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;

public class AlienRecipesTest
{
	private ItemStack ingots;
	private ItemStack plates;
	private ItemStack dust;
	private ItemStack key;

	@Before
	public void start()
	{
		TestStart.start();
		this.ingots = new ItemStack(GSItems.Ingots, 12, 2);
		this.plates = new ItemStack(GSItems.HeavyDutyPlates, 3, 1);
		this.dust = new ItemStack(GSItems.GlowstoneDusts, 8, 0);
		this.key = new ItemStack(GSItems.TierKeys, 1, 0);
		AlienRecipes.alienTrade().getRecipes().add(new AlienRecipes.TradeRecipe(this.ingots, this.plates, this.key));
		AlienRecipes.alienTrade().getRecipes().add(new AlienRecipes.TradeRecipe(this.dust, null, this.plates));
	}

	@After
	public void forgetTheTrades()
	{
		// Each getRecipes() call reaches the same list, so without this clear every test would
		// leave two more trades behind for the next.
		AlienRecipes.alienTrade().getRecipes().clear();
	}

	@Test
	public void aTradeIsFoundByItsFirstStackWhateverItsCount()
	{
		ItemStack offered = new ItemStack(GSItems.Ingots, 1, 2);
		assertSame(this.key, AlienRecipes.alienTrade().getResult(offered));
		assertSame(this.ingots, AlienRecipes.alienTrade().getInput(offered));
		assertSame(this.plates, AlienRecipes.alienTrade().getSecondInput(offered));

		ItemStack dustOffered = new ItemStack(GSItems.GlowstoneDusts, 64, 0);
		assertSame(this.plates, AlienRecipes.alienTrade().getResult(dustOffered));
		assertNull(AlienRecipes.alienTrade().getSecondInput(dustOffered));

		// The same item with damage 3 instead of 2 finds nothing, so the damage is part of the
		// match while the count is not.
		assertNull(AlienRecipes.alienTrade().getResult(new ItemStack(GSItems.Ingots, 12, 3)));
		assertNull(AlienRecipes.alienTrade().getResult(null));
	}

	@Test
	public void theTradesPageShowsTheInputsOfAResult()
	{
		assertArrayEquals(new ItemStack[] { this.ingots, this.plates }, AlienRecipes.alienTrade().getInputs(new ItemStack(GSItems.TierKeys, 1, 0)));
		assertArrayEquals(new ItemStack[] { this.dust, null }, AlienRecipes.alienTrade().getInputs(new ItemStack(GSItems.HeavyDutyPlates, 1, 1)));
		// A tier key of damage 1 is no recipe's result, so a wrong damage gives null rather than
		// the damage 0 recipe.
		assertNull(AlienRecipes.alienTrade().getInputs(new ItemStack(GSItems.TierKeys, 1, 1)));
	}
}
