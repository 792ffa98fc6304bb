package zaldarex.systems.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class HydroponicFarmStrings
{
    public static String decrypt(String s)
    {
        return s;
    }
}
