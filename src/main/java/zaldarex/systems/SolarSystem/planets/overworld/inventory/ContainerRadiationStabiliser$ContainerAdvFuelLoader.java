package zaldarex.systems.SolarSystem.planets.overworld.inventory;

// Its strings stay hidden: hands back the string it is given.
public class ContainerRadiationStabiliser$ContainerAdvFuelLoader
{
    public static String 컇(String s)
    {
        return s;
    }
}
