package zaldarex.galaxies.milkyway.SolarSystem.moons.io.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityIoTreasureChestRenderer$0
{
	static String 첓(String s)
	{
		return s;
	}
}
