package zaldarex.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemBlocksFutureGlasses$ItemElectricArmor
{
	static String 굿(String s)
	{
		return s;
	}
}
