package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class SlotSchematicBooster$SlotSchematicTier2Rocket
{
	static String 㖹(String s)
	{
		return s;
	}
}
