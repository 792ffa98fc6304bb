package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityAdvLandingPad$TileEntityStorageModule
{
    public static String 䋸(String s)
    {
        return s;
    }
}
