package zaldarex.galaxies.milkyway.SolarSystem.moons.europa.blocks;

// Its strings stay hidden: hands back the string it is given.
public class EuropaBlockUnderwaterGeyser$EuropaBlocks
{
	static String 群(String s)
	{
		return s;
	}
}
