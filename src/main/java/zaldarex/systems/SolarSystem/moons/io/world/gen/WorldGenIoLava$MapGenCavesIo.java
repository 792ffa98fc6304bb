/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen;

public class WorldGenIoLava$MapGenCavesIo
{
	static String 嘼(String s)
	{
		return s;
	}
}
