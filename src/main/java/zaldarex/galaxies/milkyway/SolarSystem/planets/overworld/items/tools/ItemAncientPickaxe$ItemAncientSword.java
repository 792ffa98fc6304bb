package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

// hands back the string it is given (its strings stay hidden)
public class ItemAncientPickaxe$ItemAncientSword
{
	static String 㑌(String s)
	{
		return s;
	}
}
