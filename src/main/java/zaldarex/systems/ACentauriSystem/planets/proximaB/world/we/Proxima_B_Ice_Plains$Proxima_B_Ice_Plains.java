/*
 * Both methods hand back the string they are given, unchanged.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.world.we;

public class Proxima_B_Ice_Plains$Proxima_B_Ice_Plains
{
	static String 㒍(String s)
	{
		return s;
	}

	static String decrypt(String s)
	{
		return s;
	}
}
