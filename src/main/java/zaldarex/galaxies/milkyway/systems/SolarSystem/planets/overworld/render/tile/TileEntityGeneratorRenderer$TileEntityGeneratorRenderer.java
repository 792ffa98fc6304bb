package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityGeneratorRenderer$TileEntityGeneratorRenderer
{
    public static String 韵(String s)
    {
        return s;
    }
}
