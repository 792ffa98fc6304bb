package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

// hands back the string it is given (its strings stay hidden)
public class EntityCargoFluidRocket$EntityTier4Rocket
{
	static String 䪪(String s)
	{
		return s;
	}
}
