/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen;

public class BiomeDecoratorIo$MapGenCavesIo
{
	static String 㭭(String s)
	{
		return s;
	}
}
