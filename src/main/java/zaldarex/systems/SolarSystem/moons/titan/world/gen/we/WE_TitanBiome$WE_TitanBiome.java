/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

public class WE_TitanBiome$WE_TitanBiome
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String decrypt(String s)
	{
		return s;
	}
}
