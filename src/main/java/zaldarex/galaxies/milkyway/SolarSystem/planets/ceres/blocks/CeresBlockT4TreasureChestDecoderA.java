package zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.blocks;

// Its strings stay hidden: hands back the string it is given.
public class CeresBlockT4TreasureChestDecoderA
{
	static String decode(String s)
	{
		return s;
	}
}
