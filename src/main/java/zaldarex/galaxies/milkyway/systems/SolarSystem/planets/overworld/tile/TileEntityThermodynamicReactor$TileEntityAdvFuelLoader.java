package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityThermodynamicReactor$TileEntityAdvFuelLoader
{
    public static String 鐡(String s)
    {
        return s;
    }
}
