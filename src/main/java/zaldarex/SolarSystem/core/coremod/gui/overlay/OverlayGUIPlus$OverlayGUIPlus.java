package zaldarex.SolarSystem.core.coremod.gui.overlay;

// Its strings stay hidden: hands back the string it is given.
public class OverlayGUIPlus$OverlayGUIPlus
{
	static String 歕(String s)
	{
		return s;
	}
}
