package zaldarex.galaxies.milkyway.SolarSystem.moons.miranda.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MirandaBlocks$2
{
	static String 홸(String s)
	{
		return s;
	}
}
