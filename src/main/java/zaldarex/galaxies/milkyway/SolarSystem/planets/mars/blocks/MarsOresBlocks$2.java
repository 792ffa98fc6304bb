package zaldarex.galaxies.milkyway.SolarSystem.planets.mars.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MarsOresBlocks$2
{
	static String 턭(String s)
	{
		return s;
	}
}
