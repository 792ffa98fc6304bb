package zaldarex.galaxies.milkyway.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlockDualStone$IoBlocks
{
	static String 휪(String s)
	{
		return s;
	}
}
