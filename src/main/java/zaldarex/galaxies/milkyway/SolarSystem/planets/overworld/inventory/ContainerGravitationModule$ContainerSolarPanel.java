package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

// Its strings stay hidden: hands back the string it is given.
public class ContainerGravitationModule$ContainerSolarPanel
{
    public static String 㵁(String s)
    {
        return s;
    }
}
