package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class SlotSchematicBooster$ContainerSchematicBooster
{
	static String আ(String s)
	{
		return s;
	}
}
