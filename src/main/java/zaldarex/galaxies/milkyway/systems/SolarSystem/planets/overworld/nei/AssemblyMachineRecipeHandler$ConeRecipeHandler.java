package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei;

// hands back the string it is given (its strings stay hidden)
public class AssemblyMachineRecipeHandler$ConeRecipeHandler
{
	static String decode(String s)
	{
		return s;
	}

	static String 磶(String s)
	{
		return s;
	}
}
