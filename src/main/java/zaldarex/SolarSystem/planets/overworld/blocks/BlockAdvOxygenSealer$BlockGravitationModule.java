package zaldarex.SolarSystem.planets.overworld.blocks;

// Its strings stay hidden: hands back the string it is given.
public class BlockAdvOxygenSealer$BlockGravitationModule
{
	static String 嶹(String s)
	{
		return s;
	}
}
