package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

// hands back the string it is given (its strings stay hidden)
public class ItemIngots$ItemGuideBook
{
	static String decrypt(String s)
	{
		return s;
	}

	static String 䥱(String s)
	{
		return s;
	}
}
