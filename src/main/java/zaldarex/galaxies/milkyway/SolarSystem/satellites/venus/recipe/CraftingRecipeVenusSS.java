/*
 * Registers one space station recipe for the Venus orbit dimension, tied to the Venus dimension,
 * whose ingredient keys come from StringCipher3.decrypt with counts of 64, 16, 2 and 12.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites.venus.recipe;

import zaldarex.core.configs.GSConfigDimensions;

import java.util.HashMap;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;

public class CraftingRecipeVenusSS {

	public static void loadRecipes()
	{
		// The config flag is read at call time, and nothing is registered when it is off.
		if (GSConfigDimensions.enableVenusSS)
			addUniversalRecipes();
	}

	private static void addUniversalRecipes() 
	{
		// A later put with a key equal to an earlier one replaces that entry's count.
		HashMap<Object, Integer> universalSpaceStationTypes = new HashMap<Object, Integer>();
		
		universalSpaceStationTypes.put(StringCipher3.decrypt(""), 64);

		universalSpaceStationTypes.put(StringCipher3.decrypt(""), 16);

		universalSpaceStationTypes.put(StringCipher3.decrypt(""), 2);

		universalSpaceStationTypes.put(StringCipher3.decrypt(""), 12);

		GalacticraftRegistry.registerSpaceStation(
				new SpaceStationType(GSConfigDimensions.dimensionIDVenusOrbit,
						GSConfigDimensions.dimensionIDVenus,
						new SpaceStationRecipe(universalSpaceStationTypes)));
	}
}
