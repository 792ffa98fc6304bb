/*
 * Returns the string it is given, unchanged, to its caller.
 */
package zaldarex.SolarSystem.core.world.worldengine.additions;

public class WE_ChunkSmartLight$WE_GeneratorData
{
	static String 虚(String s)
	{
		return s;
	}
}
