package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockHydroponicFarm$BlockAdvFuelLoader
{
    public static String decodeString(String s)
    {
        return s;
    }

    public static String 㑄(String s)
    {
        return s;
    }
}
