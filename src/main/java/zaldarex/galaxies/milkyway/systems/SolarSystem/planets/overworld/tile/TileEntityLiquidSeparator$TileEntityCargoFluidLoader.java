package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityLiquidSeparator$TileEntityCargoFluidLoader
{
    public static String ᔓ(String s)
    {
        return s;
    }
}
