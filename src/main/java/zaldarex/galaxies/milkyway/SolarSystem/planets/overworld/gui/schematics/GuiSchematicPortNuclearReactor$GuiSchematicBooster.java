package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicPortNuclearReactor$GuiSchematicBooster
{
	static String ꖍ(String s)
	{
		return s;
	}
}
