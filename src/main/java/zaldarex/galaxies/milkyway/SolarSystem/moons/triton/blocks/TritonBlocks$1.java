package zaldarex.galaxies.milkyway.SolarSystem.moons.triton.blocks;

// Its strings stay hidden: hands back the string it is given.
public class TritonBlocks$1
{
	static String 爿(String s)
	{
		return s;
	}
}
