package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.armor;

// hands back the string it is given (its strings stay hidden)
public class ItemJetPack$ItemArmors
{
	static String 抾(String s)
	{
		return s;
	}
}
