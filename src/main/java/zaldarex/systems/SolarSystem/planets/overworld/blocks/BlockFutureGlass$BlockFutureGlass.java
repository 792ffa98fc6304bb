package zaldarex.systems.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockFutureGlass$BlockFutureGlass
{
	static String 뺑(String s)
	{
		return s;
	}
}
