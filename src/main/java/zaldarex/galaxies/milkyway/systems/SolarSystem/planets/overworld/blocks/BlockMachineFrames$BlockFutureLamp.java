package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockMachineFrames$BlockFutureLamp
{
	static String 띑(String s)
	{
		return s;
	}
}
