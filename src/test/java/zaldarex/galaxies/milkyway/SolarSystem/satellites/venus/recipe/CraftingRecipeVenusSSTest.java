/*
 * Checks that TestStart.start() leaves the Venus orbit space station in Galacticraft's registry
 * with its recipe. It also checks that calling CraftingRecipeVenusSS.loadRecipes() again while
 * enableVenusSS is false adds no further station.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites.venus.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigDimensions;

public class CraftingRecipeVenusSSTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	/**
	 * Counts registered stations whose station and planet IDs both match Venus' configured
	 * dimensions, and asserts each match's materials as it counts.
	 */
	private int venusStations()
	{
		int stations = 0;
		for (SpaceStationType type : GalacticraftRegistry.spaceStations)
		{
			if (type.spaceStationID == GSConfigDimensions.dimensionIDVenusOrbit && type.planetID == GSConfigDimensions.dimensionIDVenus)
			{
				// the four materials' names are hidden (all empty): they fall on one key, which keeps the last amount
				assertEquals(Collections.singletonMap("", 12), type.recipe.materials);
				stations++;
			}
		}
		return stations;
	}

	@Test
	public void theStartRegistersTheVenusSpaceStationWithItsRecipe()
	{
		assertTrue(GSConfigDimensions.enableVenusSS);
		assertTrue(this.venusStations() >= 1);
	}

	@Test
	public void aSwitchedOffStationGetsNoRecipe()
	{
		int before = this.venusStations();
		// The flag is put back in finally, so a failing load cannot leave it off for the other
		// test, which asserts that it is true.
		GSConfigDimensions.enableVenusSS = false;
		try
		{
			CraftingRecipeVenusSS.loadRecipes();
		}
		finally
		{
			GSConfigDimensions.enableVenusSS = true;
		}
		assertEquals(before, this.venusStations());
	}
}
