/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.callisto.world.gen;

public class MapGenCavesCallisto$BiomeDecoratorCallisto
{
	static String 芛(String s)
	{
		return s;
	}
}
