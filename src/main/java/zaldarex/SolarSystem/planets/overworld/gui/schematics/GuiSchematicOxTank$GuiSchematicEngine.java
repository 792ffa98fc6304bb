package zaldarex.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicOxTank$GuiSchematicEngine
{
	static String decode(String s)
	{
		return s;
	}
}
