/*
 * Holds one static helper that returns the string it is given, unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

public class WorldChunkManagerCallisto$WorldProviderCallisto
{
	static String 䇱(String s)
	{
		return s;
	}
}
