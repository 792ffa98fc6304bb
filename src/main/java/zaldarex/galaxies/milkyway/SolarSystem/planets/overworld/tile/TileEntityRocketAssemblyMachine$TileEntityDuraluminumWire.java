package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityRocketAssemblyMachine$TileEntityDuraluminumWire
{
    public static String 㕙(String s)
    {
        return s;
    }
}
