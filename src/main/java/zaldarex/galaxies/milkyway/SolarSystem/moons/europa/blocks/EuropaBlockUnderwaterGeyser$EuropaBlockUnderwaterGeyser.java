package zaldarex.galaxies.milkyway.SolarSystem.moons.europa.blocks;

// Its strings stay hidden: hands back the string it is given.
public class EuropaBlockUnderwaterGeyser$EuropaBlockUnderwaterGeyser
{
	static String 茝(String s)
	{
		return s;
	}
}
