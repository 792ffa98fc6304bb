package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiStorageModule$GuiRecycler
{
    public static String 씪(String s)
    {
        return s;
    }
}
