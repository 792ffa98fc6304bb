package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

// hands back the string it is given (its strings stay hidden)
public class StringPoolD
{
	static String decode(String s)
	{
		return s;
	}
}
