package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemSchematics$ItemCanisterGeneric
{
	static String decryptString(String s)
	{
		return s;
	}
}
