package zaldarex.systems.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiGuideBook$GuiRecycler
{
    public static String ꍥ(String s)
    {
        return s;
    }
}
