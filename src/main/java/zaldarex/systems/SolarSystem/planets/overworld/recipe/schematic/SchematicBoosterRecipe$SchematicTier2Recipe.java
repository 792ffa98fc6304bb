package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

// hands back the string it is given (its strings stay hidden)
public class SchematicBoosterRecipe$SchematicTier2Recipe
{
	static String decode(String s)
	{
		return s;
	}

	static String 漷(String s)
	{
		return s;
	}
}
