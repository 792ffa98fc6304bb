/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension;

public class WorldProviderVenusSS$ChunkProviderVenusSS
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 㱒(String s)
	{
		return s;
	}
}
