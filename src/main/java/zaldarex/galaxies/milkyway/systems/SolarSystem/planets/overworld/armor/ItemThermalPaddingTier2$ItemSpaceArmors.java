package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.armor;

// hands back the string it is given (its strings stay hidden)
public class ItemThermalPaddingTier2$ItemSpaceArmors
{
	static String 뗐(String s)
	{
		return s;
	}
}
