package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiStorageModule$GuiGravitationModule
{
    public static String 氩(String s)
    {
        return s;
    }
}
