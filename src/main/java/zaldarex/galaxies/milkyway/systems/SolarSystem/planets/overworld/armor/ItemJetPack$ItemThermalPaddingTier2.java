package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.armor;

// hands back the string it is given (its strings stay hidden)
public class ItemJetPack$ItemThermalPaddingTier2
{
	static String 펳(String s)
	{
		return s;
	}
}
