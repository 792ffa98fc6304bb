package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.armor;

// hands back the string it is given (its strings stay hidden)
public class ItemJetPack$ItemSpaceArmors
{
	static String 锶(String s)
	{
		return s;
	}
}
