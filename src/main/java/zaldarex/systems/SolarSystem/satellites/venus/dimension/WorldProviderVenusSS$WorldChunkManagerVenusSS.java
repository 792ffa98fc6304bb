/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension;

public class WorldProviderVenusSS$WorldChunkManagerVenusSS
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 櫸(String s)
	{
		return s;
	}
}
