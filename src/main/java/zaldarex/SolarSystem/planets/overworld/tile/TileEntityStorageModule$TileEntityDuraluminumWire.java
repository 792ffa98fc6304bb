package zaldarex.SolarSystem.planets.overworld.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityStorageModule$TileEntityDuraluminumWire
{
    public static String 蛀(String s)
    {
        return s;
    }
}
