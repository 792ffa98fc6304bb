/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.satellites.mars.dimension;

public class WorldChunkManagerMarsSS$ChunkProviderMarsSS
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 튾(String s)
	{
		return s;
	}
}
