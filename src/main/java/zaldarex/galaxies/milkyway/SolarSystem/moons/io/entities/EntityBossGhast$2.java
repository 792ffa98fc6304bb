package zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityBossGhast$2
{
	static String ᒏ(String s)
	{
		return s;
	}
}
