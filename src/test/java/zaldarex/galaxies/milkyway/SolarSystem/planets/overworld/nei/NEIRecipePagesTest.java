/*
 * Checks that the start registers six rocket part recipe pages with NEI, each in both the crafting
 * handler list and the usage handler list.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.TestStart;
import zaldarex.SolarSystem.planets.overworld.nei.OxTankRecipeHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei.BodyRecipeHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei.BoosterRecipeHandler;
import zaldarex.systems.SolarSystem.planets.overworld.nei.EngineRecipeHandler;

public class NEIRecipePagesTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	/**
	 * A linear scan; isInstance also matches subclasses of the page class, and an empty list gives
	 * false.
	 */
	private static boolean holds(List<TemplateRecipeHandler> handlers, Class<?> page)
	{
		for (TemplateRecipeHandler handler : handlers)
		{
			if (page.isInstance(handler))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void theClientStartHandsEveryRocketPartPageToNEIForRecipesAndUses()
	{
		Class<?>[] pages = { BodyRecipeHandler.class, BoosterRecipeHandler.class, EngineRecipeHandler.class, FinsRecipeHandler.class,
				OxTankRecipeHandler.class, RocketAssemblyRecipeHandler.class };
		for (Class<?> page : pages)
		{
			// The class name is the failure message, so a failing run names the page that is
			// absent.
			assertTrue(page.getName(), holds(API.craftingHandlers, page));
			assertTrue(page.getName(), holds(API.usageHandlers, page));
		}
	}
}
