package zaldarex.galaxies.milkyway.SolarSystem.moons.miranda.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MirandaBlocks$3
{
	static String ग(String s)
	{
		return s;
	}
}
