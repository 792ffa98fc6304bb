package zaldarex.SolarSystem.planets.overworld.recipe;

// hands back the string it is given (its strings stay hidden)
public class SchematicBoosterRecipe$SchematicOxTankRecipe
{
	static String ꪯ(String s)
	{
		return s;
	}
}
