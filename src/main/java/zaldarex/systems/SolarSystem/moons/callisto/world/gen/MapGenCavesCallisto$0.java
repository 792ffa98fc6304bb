/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.callisto.world.gen;

public class MapGenCavesCallisto$0
{
	static String 䬯(String s)
	{
		return s;
	}
}
