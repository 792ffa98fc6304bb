package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockFutureLamp$BlockMetals
{
	static String 㭼(String s)
	{
		return s;
	}

	static String decode(String s)
	{
		return s;
	}
}
