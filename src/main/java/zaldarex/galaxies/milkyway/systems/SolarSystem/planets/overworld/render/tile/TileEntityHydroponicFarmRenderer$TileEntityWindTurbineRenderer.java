package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityHydroponicFarmRenderer$TileEntityWindTurbineRenderer
{
    public static String 庣(String s)
    {
        return s;
    }
}
