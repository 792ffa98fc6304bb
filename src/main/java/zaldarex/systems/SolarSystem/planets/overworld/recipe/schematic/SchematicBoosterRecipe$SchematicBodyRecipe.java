package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

// hands back the string it is given (its strings stay hidden)
public class SchematicBoosterRecipe$SchematicBodyRecipe
{
	static String 猬(String s)
	{
		return s;
	}
}
