package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.blocks;

// Its strings stay hidden: hands back the string it is given.
public class GanymedeBlocks$3
{
	static String 僿(String s)
	{
		return s;
	}
}
