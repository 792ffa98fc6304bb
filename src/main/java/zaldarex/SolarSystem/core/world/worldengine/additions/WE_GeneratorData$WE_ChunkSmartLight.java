/*
 * Returns the string it is given, unchanged, to its caller.
 */
package zaldarex.SolarSystem.core.world.worldengine.additions;

public class WE_GeneratorData$WE_ChunkSmartLight
{
	static String 쀈(String s)
	{
		return s;
	}
}
