package zaldarex.SolarSystem.planets.overworld.nei;

// hands back the string it is given (its strings stay hidden)
public class BodyRecipeHandler$FinsRecipeHandler
{
	static String 랸(String s)
	{
		return s;
	}
}
