/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.planets.kuiperbelt.world.gen;

public class MapGenSpaceship$3
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 읽(String s)
	{
		return s;
	}
}
