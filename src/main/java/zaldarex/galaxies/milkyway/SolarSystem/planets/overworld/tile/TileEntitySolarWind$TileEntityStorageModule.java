package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntitySolarWind$TileEntityStorageModule
{
    public static String 鬙(String s)
    {
        return s;
    }
}
