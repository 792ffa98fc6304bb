package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityLiquidExtractor$TileEntityCargoFluidLoader
{
    public static String ℍ(String s)
    {
        return s;
    }
}
