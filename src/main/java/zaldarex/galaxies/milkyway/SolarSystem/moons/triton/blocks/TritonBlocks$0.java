package zaldarex.galaxies.milkyway.SolarSystem.moons.triton.blocks;

// Its strings stay hidden: hands back the string it is given.
public class TritonBlocks$0
{
	static String 쇪(String s)
	{
		return s;
	}
}
