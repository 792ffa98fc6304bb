package zaldarex.galaxies.milkyway.SolarSystem.moons.europa.blocks;

// Its strings stay hidden: hands back the string it is given.
public class EuropaBlockGeyzer$EuropaBlockUnderwaterGeyser
{
	static String ꕛ(String s)
	{
		return s;
	}
}
