package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

// hands back the string it is given (its strings stay hidden)
public class BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe
{
	static String 뽆(String s)
	{
		return s;
	}
}
