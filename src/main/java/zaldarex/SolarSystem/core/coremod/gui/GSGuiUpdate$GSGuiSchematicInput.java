package zaldarex.SolarSystem.core.coremod.gui;

// Its strings stay hidden: hands back the string it is given.
public class GSGuiUpdate$GSGuiSchematicInput
{
	static String 蔠(String s)
	{
		return s;
	}
}
