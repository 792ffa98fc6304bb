package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class SlotSchematicOxTank$InventorySchematicPortNuclearReactor
{
	static String 劇(String s)
	{
		return s;
	}
}
