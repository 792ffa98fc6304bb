package zaldarex.api;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;

/**
 * The properties of the bodies the mod adds, kept side by side: the world providers look a body up
 * by its index in {@link #bodies} and read its gravity, pressure, temperature, wind, day length,
 * breathable air and solar radiation from the lists at the same index.
 */
public class BodiesHelper
{
	public static enum Galaxies
	{
		MILKYWAY("milky_way");

		private final String name;

		Galaxies(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return this.name;
		}
	}

	public static List<CelestialBody> bodies = new ArrayList<CelestialBody>();

	public static List<Float> gravityPlanet = new ArrayList<Float>();
	public static List<Integer> pressurePlanet = new ArrayList<Integer>();
	public static List<Float> tempPlanet = new ArrayList<Float>();
	public static List<Float> windPlanet = new ArrayList<Float>();
	public static List<Long> dayPlanet = new ArrayList<Long>();
	public static List<Boolean> breathablePlanet = new ArrayList<Boolean>();
	public static List<Boolean> solarPlanet = new ArrayList<Boolean>();

	/** Registers the body with Galacticraft's registry when toBase is set, then keeps its properties. */
	public static void registerBody(CelestialBody body, float gravity, int pressure, float temp, float wind, long day, boolean breathable, boolean solar, boolean toBase)
	{
		if (toBase)
		{
			if (body instanceof Planet) GalaxyRegistry.registerPlanet((Planet) body);
			if (body instanceof Moon) GalaxyRegistry.registerMoon((Moon) body);
		}

		registerBody(body, gravity, pressure, temp, wind, day, breathable, solar);
	}

	public static void registerBody(CelestialBody body, float gravity, int pressure, float temp, float wind, long day, boolean breathable, boolean solar)
	{
		bodies.add(body);
		gravityPlanet.add(gravity);
		pressurePlanet.add(pressure);
		tempPlanet.add(temp);
		windPlanet.add(wind);
		dayPlanet.add(day);
		breathablePlanet.add(breathable);
		solarPlanet.add(solar);
	}

	/** The gravity modifier of a world (0 = the overworld's) for a surface gravity in m/s^2, to three places. */
	public static float calculateGravity(float base)
	{
		return (float) Math.round(((9.81f - base) * 0.008664628f) * 1000f) / 1000.0f;
	}
}
