package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntitySolarPanelRenderer$TileEntitySolarWindPanelRenderer
{
    public static String ग(String s)
    {
        return s;
    }
}
