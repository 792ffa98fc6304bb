/*
 * One static helper that hands back the string it receives, untouched.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites;

public class TeleportTypeSS$3
{
	static String ꜱ(String s)
	{
		return s;
	}
}
