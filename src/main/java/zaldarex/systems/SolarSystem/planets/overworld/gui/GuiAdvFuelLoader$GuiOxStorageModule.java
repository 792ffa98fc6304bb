package zaldarex.systems.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiAdvFuelLoader$GuiOxStorageModule
{
    public static String 닮(String s)
    {
        return s;
    }
}
