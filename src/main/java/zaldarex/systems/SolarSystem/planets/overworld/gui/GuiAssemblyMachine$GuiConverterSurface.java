package zaldarex.systems.SolarSystem.planets.overworld.gui;

// Its strings stay hidden: hands back the string it is given.
public class GuiAssemblyMachine$GuiConverterSurface
{
    public static String 岕(String s)
    {
        return s;
    }
}
