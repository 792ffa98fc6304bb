package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedColdBlaze$2
{
	static String Ƅ(String s)
	{
		return s;
	}
}
