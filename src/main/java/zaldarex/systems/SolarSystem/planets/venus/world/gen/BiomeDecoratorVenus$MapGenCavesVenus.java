/*
 * Holds one static method that returns its argument unchanged.
 */
package zaldarex.systems.SolarSystem.planets.venus.world.gen;

public class BiomeDecoratorVenus$MapGenCavesVenus
{
	/**
	 * Returns the given string as is, with no change.
	 */
	static String 쐓(String s)
	{
		return s;
	}
}
