package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

// hands back the string it is given (its strings stay hidden)
public class EntityCargoFluidRocket$EntityTier5Rocket
{
	static String 㴫(String s)
	{
		return s;
	}
}
