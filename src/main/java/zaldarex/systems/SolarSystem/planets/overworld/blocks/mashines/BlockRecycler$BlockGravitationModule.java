package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockRecycler$BlockGravitationModule
{
    public static String 걮(String s)
    {
        return s;
    }
}
