package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

// Its strings stay hidden: hands back the string it is given.
public class ContainerAssemblyMachine$ContainerLiquidExtractor
{
    public static String 씀(String s)
    {
        return s;
    }
}
