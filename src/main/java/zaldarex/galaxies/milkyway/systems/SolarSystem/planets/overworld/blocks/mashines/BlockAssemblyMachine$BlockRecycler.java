package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockAssemblyMachine$BlockRecycler
{
    public static String 㧘(String s)
    {
        return s;
    }
}
