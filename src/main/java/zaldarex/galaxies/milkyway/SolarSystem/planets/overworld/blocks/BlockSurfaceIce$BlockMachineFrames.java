package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockSurfaceIce$BlockMachineFrames
{
	static String ಳ(String s)
	{
		return s;
	}
}
