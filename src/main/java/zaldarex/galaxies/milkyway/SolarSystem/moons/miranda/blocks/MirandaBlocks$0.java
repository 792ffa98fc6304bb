package zaldarex.galaxies.milkyway.SolarSystem.moons.miranda.blocks;

// Its strings stay hidden: hands back the string it is given.
public class MirandaBlocks$0
{
	static String 뚃(String s)
	{
		return s;
	}
}
