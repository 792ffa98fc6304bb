package zaldarex.systems.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemSchematics$ItemBattery
{
	static String 橞(String s)
	{
		return s;
	}
}
