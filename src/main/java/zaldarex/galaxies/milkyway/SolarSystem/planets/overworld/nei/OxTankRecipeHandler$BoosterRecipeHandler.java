package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

// hands back the string it is given (its strings stay hidden)
public class OxTankRecipeHandler$BoosterRecipeHandler
{
	static String 嬔(String s)
	{
		return s;
	}
}
