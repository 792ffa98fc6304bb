package zaldarex.systems.SolarSystem.planets.venus.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedFireSpider$EntityEvolvedFireSkeleton
{
	static String 퍇(String s)
	{
		return s;
	}
}
