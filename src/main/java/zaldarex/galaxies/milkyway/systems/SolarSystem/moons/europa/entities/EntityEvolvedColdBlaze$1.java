package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedColdBlaze$1
{
	static String 䈴(String s)
	{
		return s;
	}
}
