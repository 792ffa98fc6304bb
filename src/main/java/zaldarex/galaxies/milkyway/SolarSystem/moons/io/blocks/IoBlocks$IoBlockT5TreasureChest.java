package zaldarex.galaxies.milkyway.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlocks$IoBlockT5TreasureChest
{
	static String ㆺ(String s)
	{
		return s;
	}
}
