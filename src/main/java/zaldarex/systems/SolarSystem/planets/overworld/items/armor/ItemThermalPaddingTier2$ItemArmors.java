package zaldarex.systems.SolarSystem.planets.overworld.items.armor;

// hands back the string it is given (its strings stay hidden)
public class ItemThermalPaddingTier2$ItemArmors
{
	static String ⶻ(String s)
	{
		return s;
	}
}
