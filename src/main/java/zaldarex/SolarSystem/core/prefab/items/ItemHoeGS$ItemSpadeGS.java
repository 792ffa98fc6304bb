package zaldarex.SolarSystem.core.prefab.items;

// hands back the string it is given (its strings stay hidden)
public class ItemHoeGS$ItemSpadeGS
{
	static String ᥟ(String s)
	{
		return s;
	}
}
