package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.venus.blocks;

// Its strings stay hidden: hands back the string it is given.
public class VenusBlocks$0
{
	static String 靴(String s)
	{
		return s;
	}
}
