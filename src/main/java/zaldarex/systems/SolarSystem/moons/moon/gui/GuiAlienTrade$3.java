package zaldarex.systems.SolarSystem.moons.moon.gui;

// hands back the string it is given (its strings stay hidden)
public class GuiAlienTrade$3
{
	static String 齾(String s)
	{
		return s;
	}
}
