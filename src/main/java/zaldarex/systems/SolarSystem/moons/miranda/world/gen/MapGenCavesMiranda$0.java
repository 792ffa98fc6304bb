/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.miranda.world.gen;

public class MapGenCavesMiranda$0
{
	static String ꆢ(String s)
	{
		return s;
	}
}
