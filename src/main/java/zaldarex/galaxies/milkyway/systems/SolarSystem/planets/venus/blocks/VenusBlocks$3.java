package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.venus.blocks;

// Its strings stay hidden: hands back the string it is given.
public class VenusBlocks$3
{
	static String 批(String s)
	{
		return s;
	}
}
