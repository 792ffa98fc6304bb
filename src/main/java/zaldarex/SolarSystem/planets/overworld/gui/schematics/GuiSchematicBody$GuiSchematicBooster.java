package zaldarex.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicBody$GuiSchematicBooster
{
	static String 㒏(String s)
	{
		return s;
	}
}
