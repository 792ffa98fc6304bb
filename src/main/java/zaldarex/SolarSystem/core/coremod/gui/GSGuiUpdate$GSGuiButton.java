package zaldarex.SolarSystem.core.coremod.gui;

// Its strings stay hidden: hands back the string it is given.
public class GSGuiUpdate$GSGuiButton
{
	static String 寗(String s)
	{
		return s;
	}
}
