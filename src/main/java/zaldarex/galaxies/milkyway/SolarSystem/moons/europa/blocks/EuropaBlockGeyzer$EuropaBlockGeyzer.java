package zaldarex.galaxies.milkyway.SolarSystem.moons.europa.blocks;

// Its strings stay hidden: hands back the string it is given.
public class EuropaBlockGeyzer$EuropaBlockGeyzer
{
	static String 㠔(String s)
	{
		return s;
	}
}
