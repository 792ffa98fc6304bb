package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class ContainerSchematicEngine$ContainerSchematicBooster
{
	static String 鰮(String s)
	{
		return s;
	}
}
