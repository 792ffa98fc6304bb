package zaldarex.systems.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockMetals$BlockMachineFrames
{
	static String 訟(String s)
	{
		return s;
	}
}
