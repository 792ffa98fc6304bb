/*
 * Holds one static helper that returns its string argument unchanged.
 */
package zaldarex.core.world.worldengine.additions;

public class WE_CreateChunkGen$WE_GeneratorData
{
	static final String decipher(String s)
	{
		return s;
	}
}
