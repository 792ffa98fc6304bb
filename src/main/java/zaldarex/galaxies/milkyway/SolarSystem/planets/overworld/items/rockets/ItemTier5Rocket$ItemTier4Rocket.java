package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

// hands back the string it is given (its strings stay hidden)
public class ItemTier5Rocket$ItemTier4Rocket
{
	static String 儹(String s)
	{
		return s;
	}
}
