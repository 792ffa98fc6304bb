package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

// Its strings stay hidden: hands back the string it is given.
public class ContainerWindTurbine$ContainerGravitationModule
{
    public static String 씷(String s)
    {
        return s;
    }
}
