package zaldarex.SolarSystem.planets.overworld.recipe;

// hands back the string it is given (its strings stay hidden)
public class SchematicOxTankRecipe$SchematicBodyRecipe
{
	static String נּ(String s)
	{
		return s;
	}
}
