package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

// hands back the string it is given (its strings stay hidden)
public class ItemAncientPickaxe$ItemAncientPickaxe
{
	static String 䯹(String s)
	{
		return s;
	}
}
