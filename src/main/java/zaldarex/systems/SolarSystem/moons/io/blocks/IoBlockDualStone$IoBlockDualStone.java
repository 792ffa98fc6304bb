package zaldarex.systems.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlockDualStone$IoBlockDualStone
{
	static String 荤(String s)
	{
		return s;
	}
}
