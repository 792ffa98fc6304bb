package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockDecoMetals$BlockFutureLamp
{
	static String 窍(String s)
	{
		return s;
	}
}
