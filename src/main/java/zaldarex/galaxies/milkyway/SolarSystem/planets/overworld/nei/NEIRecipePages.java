/*
 * Registers six recipe pages with NotEnoughItems through register(), which calls the private
 * overload once per handler.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.SolarSystem.planets.overworld.nei.OxTankRecipeHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei.BodyRecipeHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei.BoosterRecipeHandler;
import zaldarex.systems.SolarSystem.planets.overworld.nei.EngineRecipeHandler;

/** Hands the mod's recipe pages to NotEnoughItems: the rocket parts of the workbench and the rocket assembly machine. */
public class NEIRecipePages
{
	public static void register()
	{
		register(new BodyRecipeHandler());
		register(new BoosterRecipeHandler());
		register(new EngineRecipeHandler());
		register(new FinsRecipeHandler());
		register(new OxTankRecipeHandler());
		register(new RocketAssemblyRecipeHandler());
	}

	private static void register(TemplateRecipeHandler handler)
	{
		// Each handler is added both as a recipe handler and as a usage handler, so its page shows
		// both for how an item is made and for what it is used in; dropping either line hides it
		// from that lookup.
		API.registerRecipeHandler(handler);
		API.registerUsageHandler(handler);
	}
}
