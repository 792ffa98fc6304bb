package zaldarex.galaxies.milkyway.SolarSystem.moons.triton.blocks;

// Its strings stay hidden: hands back the string it is given.
public class TritonBlocks$2
{
	static String 뜩(String s)
	{
		return s;
	}
}
