package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class SlotSchematicEngine$ContainerSchematicEngine
{
	static String 寞(String s)
	{
		return s;
	}
}
