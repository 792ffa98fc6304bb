/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.europa.dimension;

public class ChunkProviderEuropa$ChunkProviderEuropa
{
	static String 峎(String s)
	{
		return s;
	}
}
