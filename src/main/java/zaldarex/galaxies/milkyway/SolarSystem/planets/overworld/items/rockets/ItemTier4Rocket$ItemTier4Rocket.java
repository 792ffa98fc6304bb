package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

// hands back the string it is given (its strings stay hidden)
public class ItemTier4Rocket$ItemTier4Rocket
{
	static String 㪑(String s)
	{
		return s;
	}
}
