/*
 * Returns the string it is given, unchanged, to its caller.
 */
package zaldarex.SolarSystem.core.world.worldengine.additions;

public class WE_CreateChunkGen_InXZ$WE_CreateChunkGen_InXYZ
{
	static String 絧(String s)
	{
		return s;
	}
}
