package zaldarex.SolarSystem.core.coremod.gui;

// Its strings stay hidden: hands back the string it is given.
public class GSGuiButton$GSGuiUpdate
{
	static String 䩍(String s)
	{
		return s;
	}
}
