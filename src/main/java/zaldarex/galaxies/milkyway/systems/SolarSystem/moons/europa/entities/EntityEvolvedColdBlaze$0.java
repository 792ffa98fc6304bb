package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedColdBlaze$0
{
	static String 밍(String s)
	{
		return s;
	}
}
