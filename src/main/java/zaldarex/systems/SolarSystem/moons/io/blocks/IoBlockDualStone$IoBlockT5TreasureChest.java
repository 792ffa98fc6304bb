package zaldarex.systems.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlockDualStone$IoBlockT5TreasureChest
{
	static String 픽(String s)
	{
		return s;
	}
}
