/*
 * Both methods hand back the string they are given, unchanged.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.world.we;

public class Proxima_B_Ice_Plains$Proxima_B_Beach
{
	static String 衣(String s)
	{
		return s;
	}

	static String decrypt(String s)
	{
		return s;
	}
}
