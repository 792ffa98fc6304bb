package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockSolarPanel$BlockCargoFluidLoader
{
    public static String decode(String s)
    {
        return s;
    }

    public static String 뺵(String s)
    {
        return s;
    }
}
