package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.blocks;

// Its strings stay hidden: hands back the string it is given.
public class GanymedeBlocks$1
{
	static String 鯸(String s)
	{
		return s;
	}

	static String 콉(String s)
	{
		return s;
	}
}
