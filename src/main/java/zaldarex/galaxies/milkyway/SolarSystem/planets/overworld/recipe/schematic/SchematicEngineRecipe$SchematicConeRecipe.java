package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe.schematic;

// hands back the string it is given (its strings stay hidden)
public class SchematicEngineRecipe$SchematicConeRecipe
{
	static String 빺(String s)
	{
		return s;
	}
}
