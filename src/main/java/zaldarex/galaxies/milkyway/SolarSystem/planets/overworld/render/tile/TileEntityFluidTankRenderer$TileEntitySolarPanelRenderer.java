package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityFluidTankRenderer$TileEntitySolarPanelRenderer
{
    public static String ꉎ(String s)
    {
        return s;
    }
}
