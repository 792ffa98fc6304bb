/*
 * Returns the string passed to in, exactly as it was given.
 */
package zaldarex.SolarSystem.core.coremod.bodies;

public class HiddenString
{
	static String in(String s)
	{
		return s;
	}
}
