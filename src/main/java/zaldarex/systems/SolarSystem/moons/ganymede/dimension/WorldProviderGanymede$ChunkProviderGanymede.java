/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.ganymede.dimension;

public class WorldProviderGanymede$ChunkProviderGanymede
{
	static String unscramble(String s)
	{
		return s;
	}
}
