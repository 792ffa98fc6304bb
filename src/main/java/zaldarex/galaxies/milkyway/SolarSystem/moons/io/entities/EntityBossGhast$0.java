package zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityBossGhast$0
{
	static String 雫(String s)
	{
		return s;
	}
}
