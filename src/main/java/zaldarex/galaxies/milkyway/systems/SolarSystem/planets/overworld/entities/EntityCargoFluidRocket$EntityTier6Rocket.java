package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

// hands back the string it is given (its strings stay hidden)
public class EntityCargoFluidRocket$EntityTier6Rocket
{
	static String ꌗ(String s)
	{
		return s;
	}
}
