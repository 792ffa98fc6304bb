/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.miranda.world.gen;

public class MapGenCavesMiranda$MapGenCavesMiranda
{
	static String 䩽(String s)
	{
		return s;
	}
}
