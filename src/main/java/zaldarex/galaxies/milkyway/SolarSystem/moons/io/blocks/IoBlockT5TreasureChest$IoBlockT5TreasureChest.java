package zaldarex.galaxies.milkyway.SolarSystem.moons.io.blocks;

// Its strings stay hidden: hands back the string it is given.
public class IoBlockT5TreasureChest$IoBlockT5TreasureChest
{
	static String 덀(String s)
	{
		return s;
	}
}
