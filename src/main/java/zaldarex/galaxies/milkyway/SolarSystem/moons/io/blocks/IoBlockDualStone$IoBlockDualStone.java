package zaldarex.galaxies.milkyway.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlockDualStone$IoBlockDualStone
{
	static String 䌲(String s)
	{
		return s;
	}
}
