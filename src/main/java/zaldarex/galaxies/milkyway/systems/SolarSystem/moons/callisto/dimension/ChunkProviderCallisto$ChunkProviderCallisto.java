/*
 * Holds one static helper that returns the string it is given, unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

public class ChunkProviderCallisto$ChunkProviderCallisto
{
	static String 윮(String s)
	{
		return s;
	}
}
