/*
 * Holds one static helper that returns the string it is given, unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mars.dimension.sky;

public class SkyProviderMars$1
{
	static String 铲(String s)
	{
		return s;
	}
}
