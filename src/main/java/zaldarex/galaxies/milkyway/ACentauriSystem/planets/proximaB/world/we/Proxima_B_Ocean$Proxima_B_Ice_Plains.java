/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.galaxies.milkyway.ACentauriSystem.planets.proximaB.world.we;

public class Proxima_B_Ocean$Proxima_B_Ice_Plains
{
	static String 鲕(String s)
	{
		return s;
	}
}
