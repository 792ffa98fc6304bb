package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicCone$GuiSchematicEngine
{
	static String unscramble(String s)
	{
		return s;
	}

	static String 軝(String s)
	{
		return s;
	}
}
