/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension;

public class WorldChunkManagerVenusSS$WorldProviderVenusSS
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 騼(String s)
	{
		return s;
	}
}
