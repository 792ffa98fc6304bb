package zaldarex.systems.SolarSystem.planets.venus.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedFireSkeleton$EntityEvolvedFireSpider
{
	static String 怢(String s)
	{
		return s;
	}
}
