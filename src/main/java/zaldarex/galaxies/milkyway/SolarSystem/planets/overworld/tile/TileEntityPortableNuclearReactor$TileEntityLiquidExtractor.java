package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityPortableNuclearReactor$TileEntityLiquidExtractor
{
    public static String ഓ(String s)
    {
        return s;
    }
}
