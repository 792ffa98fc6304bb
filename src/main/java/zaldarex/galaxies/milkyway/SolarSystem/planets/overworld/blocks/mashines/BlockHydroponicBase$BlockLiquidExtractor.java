package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockHydroponicBase$BlockLiquidExtractor
{
    public static String 㤰(String s)
    {
        return s;
    }
}
