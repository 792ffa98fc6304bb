/*
 * Holds one static helper that returns the string it is given, unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

public class WorldChunkManagerMercury$WorldChunkManagerMercury
{
	static String 깼(String s)
	{
		return s;
	}
}
