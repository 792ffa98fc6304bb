package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.phobos.blocks;

// Its strings stay hidden: hands back the string it is given.
public class PhobosBlocks$0
{
	static String ꀺ(String s)
	{
		return s;
	}
}
