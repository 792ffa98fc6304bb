package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

// hands back the string it is given (its strings stay hidden)
public class InventorySchematicFins$ContainerSchematicOxTank
{
	static String 梗(String s)
	{
		return s;
	}
}
