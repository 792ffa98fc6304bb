package zaldarex.systems.SolarSystem.moons.moon.gui;

// hands back the string it is given (its strings stay hidden)
public class GuiAlienTrade$0
{
	static String 떘(String s)
	{
		return s;
	}
}
