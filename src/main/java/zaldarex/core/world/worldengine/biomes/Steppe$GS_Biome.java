/*
 * Holds one static helper that returns its string argument unchanged.
 */
package zaldarex.core.world.worldengine.biomes;

public class Steppe$GS_Biome
{
	static final String decrypt(String s)
	{
		return s;
	}
}
