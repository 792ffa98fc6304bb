package zaldarex.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemGSOxygenTank$ItemBlockDuraluminumWire
{
	static String ﮧ(String s)
	{
		return s;
	}
}
