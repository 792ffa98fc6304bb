package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemBattery$ItemBattery
{
	static String decryptName(String s)
	{
		return s;
	}
}
