package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

// Holds a decoder whose strings stay hidden: the nested class hands back the string it is given.
public class BarnardaCBlockLamp
{
	public static class BarnardaCBlockStalactite
	{
		static String 话(String s)
		{
			return s;
		}
	}
}
