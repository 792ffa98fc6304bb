/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.satellites.mars.dimension;

public class WorldProviderMarsSS$ChunkProviderMarsSS
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 됛(String s)
	{
		return s;
	}
}
