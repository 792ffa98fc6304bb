package zaldarex.systems.SolarSystem.planets.venus.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityEvolvedFireSkeletonStrings
{
	static String decrypt(String s)
	{
		return s;
	}
}
