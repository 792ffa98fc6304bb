package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class BlockStorageModuleT3$BlockSolarWindPanel
{
    public static String ﺕ(String s)
    {
        return s;
    }
}
