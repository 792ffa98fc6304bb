package zaldarex.systems.SolarSystem.planets.overworld.items.tools;

// hands back the string it is given (its strings stay hidden)
public class ItemAncientSword$ItemAncientSword
{
	static String decrypt(String s)
	{
		return s;
	}
}
