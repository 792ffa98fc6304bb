package zaldarex.galaxies.milkyway.SolarSystem.planets.mars.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MarsOresBlocks$3
{
	static String 骕(String s)
	{
		return s;
	}
}
