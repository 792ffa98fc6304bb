package zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityBossGhast$1
{
	static String 㴜(String s)
	{
		return s;
	}
}
