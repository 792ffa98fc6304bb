package zaldarex.systems.SolarSystem.planets.venus.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedFireCreeper$EntityEvolvedFireCreeper
{
	static String 跇(String s)
	{
		return s;
	}
}
