package zaldarex.galaxies.milkyway.SolarSystem.moons.io.render.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityIoTreasureChestRenderer$1
{
	static String 뇋(String s)
	{
		return s;
	}
}
