/*
 * A single static method that returns the given string as is.
 */
package zaldarex.core.world.gen;

public class WorldGenPeak$GSBiomeGenBase
{
	static final String 쯋(String s)
	{
		return s;
	}
}
