package zaldarex.galaxies.milkyway.SolarSystem.moons.triton.blocks;

// Its strings stay hidden: hands back the string it is given.
public class TritonBlocks$3
{
	static String 磖(String s)
	{
		return s;
	}
}
