package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityCargoFluidLoader$TileEntityConverterSurface
{
    public static String 啥(String s)
    {
        return s;
    }
}
