package zaldarex.galaxies.milkyway.SolarSystem.planets.mars.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MarsOresBlocks$0
{
	static String 쭝(String s)
	{
		return s;
	}
}
