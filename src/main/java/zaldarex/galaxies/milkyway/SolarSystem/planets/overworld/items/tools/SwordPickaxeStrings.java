package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

// hands back the string it is given (its strings stay hidden)
public class SwordPickaxeStrings
{
	static String decrypt(String s)
	{
		return s;
	}
}
