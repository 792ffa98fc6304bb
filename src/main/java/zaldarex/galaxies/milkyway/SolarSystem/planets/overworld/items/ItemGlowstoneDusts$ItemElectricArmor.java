package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemGlowstoneDusts$ItemElectricArmor
{
	static String decrypt(String s)
	{
		return s;
	}

	static String 밙(String s)
	{
		return s;
	}
}
