package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe.schematic;

// hands back the string it is given (its strings stay hidden)
public class SchematicOxTankRecipe$SchematicPortableNuclearRecipe
{
	static String 㠇(String s)
	{
		return s;
	}
}
