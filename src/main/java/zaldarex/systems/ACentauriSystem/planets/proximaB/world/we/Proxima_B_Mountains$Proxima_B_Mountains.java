/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.world.we;

public class Proxima_B_Mountains$Proxima_B_Mountains
{
	static String decrypt(String s)
	{
		return s;
	}
}
