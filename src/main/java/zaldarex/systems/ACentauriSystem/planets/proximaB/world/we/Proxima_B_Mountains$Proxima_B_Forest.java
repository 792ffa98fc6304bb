/*
 * Both methods hand back the string they are given, unchanged.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.world.we;

public class Proxima_B_Mountains$Proxima_B_Forest
{
	static String 䋉(String s)
	{
		return s;
	}

	static String decrypt(String s)
	{
		return s;
	}
}
