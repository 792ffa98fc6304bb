package zaldarex.galaxies.milkyway.SolarSystem.moons.io.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityIoTreasureChestRenderer$2
{
	static String Ӕ(String s)
	{
		return s;
	}
}
