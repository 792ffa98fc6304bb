package zaldarex.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityGeothermalGenerator$TileEntityAdvFuelLoader
{
    public static String 鶳(String s)
    {
        return s;
    }
}
