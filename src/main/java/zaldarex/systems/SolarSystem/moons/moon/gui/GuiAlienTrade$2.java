package zaldarex.systems.SolarSystem.moons.moon.gui;

// hands back the string it is given (its strings stay hidden)
public class GuiAlienTrade$2
{
	static String 詥(String s)
	{
		return s;
	}
}
