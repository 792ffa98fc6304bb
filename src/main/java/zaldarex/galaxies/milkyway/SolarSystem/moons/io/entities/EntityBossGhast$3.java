package zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityBossGhast$3
{
	static String 进(String s)
	{
		return s;
	}
}
