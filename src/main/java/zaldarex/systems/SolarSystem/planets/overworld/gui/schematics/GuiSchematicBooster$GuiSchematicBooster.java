package zaldarex.systems.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicBooster$GuiSchematicBooster
{
	static String 풋(String s)
	{
		return s;
	}
}
