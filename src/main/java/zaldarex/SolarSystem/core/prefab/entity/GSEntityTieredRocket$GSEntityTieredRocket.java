package zaldarex.SolarSystem.core.prefab.entity;

// hands back the string it is given (its strings stay hidden)
public class GSEntityTieredRocket$GSEntityTieredRocket
{
	static String 终(String s)
	{
		return s;
	}
}
