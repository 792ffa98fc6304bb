package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

// hands back the string it is given (its strings stay hidden)
public class ConeRecipeHandler$RecyclerRecipeHandler
{
	static String ꈒ(String s)
	{
		return s;
	}
}
