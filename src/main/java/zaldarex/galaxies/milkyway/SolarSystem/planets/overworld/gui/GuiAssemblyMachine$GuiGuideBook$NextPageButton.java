package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiAssemblyMachine$GuiGuideBook$NextPageButton
{
    public static String 옿(String s)
    {
        return s;
    }
}
