package zaldarex.systems.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemBlocksHydroponicFarm$ItemHeliumCanister
{
	static String decode(String s)
	{
		return s;
	}

	static String ῡ(String s)
	{
		return s;
	}
}
