package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

// hands back the string it is given (its strings stay hidden)
public class SchematicFins$SchematicBooster
{
	static String decrypt(String s)
	{
		return s;
	}
}
