package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicBooster$GuiSchematicCone
{
	static String unscramble(String s)
	{
		return s;
	}
}
