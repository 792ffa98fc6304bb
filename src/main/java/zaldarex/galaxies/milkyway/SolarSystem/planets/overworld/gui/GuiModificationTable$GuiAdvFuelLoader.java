package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiModificationTable$GuiAdvFuelLoader
{
    public static String 辌(String s)
    {
        return s;
    }
}
