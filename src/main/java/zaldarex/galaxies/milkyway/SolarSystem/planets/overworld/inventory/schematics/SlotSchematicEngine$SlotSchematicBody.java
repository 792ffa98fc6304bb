package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class SlotSchematicEngine$SlotSchematicBody
{
	static String 쵨(String s)
	{
		return s;
	}
}
