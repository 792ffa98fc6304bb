package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockRocketAssembly$BlockAdvFuelLoader
{
    public static String 㜠(String s)
    {
        return s;
    }
}
