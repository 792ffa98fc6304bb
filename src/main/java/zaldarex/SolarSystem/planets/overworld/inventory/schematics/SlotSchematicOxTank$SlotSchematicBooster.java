package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class SlotSchematicOxTank$SlotSchematicBooster
{
	static String 䀾(String s)
	{
		return s;
	}
}
