package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockStorageModuleT3$BlockRecycler
{
    public static String decode(String s)
    {
        return s;
    }

    public static String 貇(String s)
    {
        return s;
    }
}
