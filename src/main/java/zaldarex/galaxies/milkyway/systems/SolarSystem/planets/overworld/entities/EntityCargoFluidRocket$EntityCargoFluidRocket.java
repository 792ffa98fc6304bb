package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

// hands back the string it is given (its strings stay hidden)
public class EntityCargoFluidRocket$EntityCargoFluidRocket
{
	static String 蘻(String s)
	{
		return s;
	}
}
