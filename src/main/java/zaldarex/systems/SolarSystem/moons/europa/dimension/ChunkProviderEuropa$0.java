/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.europa.dimension;

public class ChunkProviderEuropa$0
{
	static String 뽵(String s)
	{
		return s;
	}
}
