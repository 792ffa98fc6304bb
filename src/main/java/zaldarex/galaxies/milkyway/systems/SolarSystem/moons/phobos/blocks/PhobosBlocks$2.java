package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.phobos.blocks;

// Its strings stay hidden: hands back the string it is given.
public class PhobosBlocks$2
{
	static String 췖(String s)
	{
		return s;
	}
}
