package zaldarex.systems.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicPortNuclearReactor$GuiSchematicOxTank
{
	static String 웜(String s)
	{
		return s;
	}
}
