package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiGuideBook$GuiFuelGenerator
{
    public static String 湮(String s)
    {
        return s;
    }
}
