package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.phobos.blocks;

// Its strings stay hidden: hands back the string it is given.
public class PhobosBlocks$1
{
	static String ᅭ(String s)
	{
		return s;
	}
}
