package zaldarex.systems.SolarSystem.planets.overworld.inventory;

// Its strings stay hidden: hands back the string it is given.
public class ContainerRadiationStabiliser$ContainerRocketAssemblyMachine
{
    public static String 钪(String s)
    {
        return s;
    }
}
