package zaldarex.systems.SolarSystem.planets.overworld.items.armor;

// hands back the string it is given (its strings stay hidden)
public class ItemArmors$ItemJetPack
{
	static String 넕(String s)
	{
		return s;
	}
}
