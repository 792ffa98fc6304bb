package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityPortableNuclearReactorRenderer$TileEntityWindTurbineRenderer
{
    public static String 猶(String s)
    {
        return s;
    }
}
