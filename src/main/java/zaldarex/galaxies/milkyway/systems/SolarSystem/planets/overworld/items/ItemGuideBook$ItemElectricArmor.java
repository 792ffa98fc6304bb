package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemGuideBook$ItemElectricArmor
{
	static String 봺(String s)
	{
		return s;
	}
}
