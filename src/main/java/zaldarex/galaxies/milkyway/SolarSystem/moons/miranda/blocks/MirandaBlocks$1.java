package zaldarex.galaxies.milkyway.SolarSystem.moons.miranda.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MirandaBlocks$1
{
	static String 酆(String s)
	{
		return s;
	}
}
