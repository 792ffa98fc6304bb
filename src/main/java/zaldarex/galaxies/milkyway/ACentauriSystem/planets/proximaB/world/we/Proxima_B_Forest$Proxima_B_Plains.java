/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.galaxies.milkyway.ACentauriSystem.planets.proximaB.world.we;

public class Proxima_B_Forest$Proxima_B_Plains
{
	static String 䴖(String s)
	{
		return s;
	}
}
