package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicBooster$GuiSchematicBooster
{
	static String ẉ(String s)
	{
		return s;
	}
}
