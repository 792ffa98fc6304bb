package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.tile;

// Its strings stay hidden: hands back the string it is given.
public class TileEntityBlockCrystallTEDecoder
{
	static String decrypt(String s)
	{
		return s;
	}
}
