package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

// Its strings stay hidden: hands back the string it is given.
public class ContainerLiquidExtractor$ContainerAssemblyMachine
{
    public static String 縓(String s)
    {
        return s;
    }
}
