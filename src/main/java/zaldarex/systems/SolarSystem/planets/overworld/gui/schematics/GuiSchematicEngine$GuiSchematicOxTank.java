package zaldarex.systems.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicEngine$GuiSchematicOxTank
{
	static String 㮗(String s)
	{
		return s;
	}
}
