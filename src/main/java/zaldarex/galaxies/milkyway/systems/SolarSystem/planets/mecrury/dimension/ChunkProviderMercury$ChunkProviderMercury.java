/*
 * Holds one static helper that returns the string it is given, unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

public class ChunkProviderMercury$ChunkProviderMercury
{
	static String 悞(String s)
	{
		return s;
	}
}
