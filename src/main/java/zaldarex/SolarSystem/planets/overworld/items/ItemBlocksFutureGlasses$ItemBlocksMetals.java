package zaldarex.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemBlocksFutureGlasses$ItemBlocksMetals
{
	static String 랮(String s)
	{
		return s;
	}
}
