package zaldarex.SolarSystem.core.prefab.items;

// hands back the string it is given (its strings stay hidden)
public class ItemSpadeGS$ItemSwordGS
{
	static String 㴰(String s)
	{
		return s;
	}
}
