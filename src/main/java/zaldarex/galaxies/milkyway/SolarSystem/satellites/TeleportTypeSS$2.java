/*
 * A static method that returns its string argument unchanged.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites;

public class TeleportTypeSS$2
{
	static String ᄯ(String s)
	{
		return s;
	}
}
