package zaldarex.SolarSystem.core.prefab.entity;

// hands back the string it is given (its strings stay hidden)
public class GSEntityTieredRocket$0
{
	static String 㫄(String s)
	{
		return s;
	}
}
