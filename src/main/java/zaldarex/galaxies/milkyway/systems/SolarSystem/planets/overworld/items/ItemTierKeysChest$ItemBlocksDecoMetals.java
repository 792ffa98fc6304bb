package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemTierKeysChest$ItemBlocksDecoMetals
{
	static String 诊(String s)
	{
		return s;
	}
}
