package zaldarex.SolarSystem.planets.overworld.recipe;

// hands back the string it is given (its strings stay hidden)
public class CraftingRecipesOverworld$SchematicEngineRecipe
{
	static String 뤕(String s)
	{
		return s;
	}
}
