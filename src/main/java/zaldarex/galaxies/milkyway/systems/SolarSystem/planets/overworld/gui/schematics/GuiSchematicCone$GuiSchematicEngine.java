package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.schematics;

// hands back the string it is given (its strings stay hidden)
public class GuiSchematicCone$GuiSchematicEngine
{
	static String 剅(String s)
	{
		return s;
	}
}
