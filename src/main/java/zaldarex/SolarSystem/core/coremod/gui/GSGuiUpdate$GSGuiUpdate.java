package zaldarex.SolarSystem.core.coremod.gui;

// Its strings stay hidden: hands back the string it is given.
public class GSGuiUpdate$GSGuiUpdate
{
	static String 닕(String s)
	{
		return s;
	}
}
