package zaldarex.SolarSystem.core.prefab.items;

// hands back the string it is given (its strings stay hidden)
public class ItemSpadeGS$ItemHoeGS
{
	static String 藁(String s)
	{
		return s;
	}
}
