/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension;

public class ChunkProviderVenusSS$WorldProviderVenusSS
{
	static String decryptString(String s)
	{
		return s;
	}
}
