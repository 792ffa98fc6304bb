/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.satellites.mars.dimension;

public class WorldChunkManagerMarsSS$WorldProviderMarsSS
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 뮘(String s)
	{
		return s;
	}
}
