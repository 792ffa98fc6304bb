package zaldarex.systems.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlockDualStone$IoBlocks
{
	static String 젥(String s)
	{
		return s;
	}
}
