package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

// Holds a decoder whose strings stay hidden: the nested class hands back the string it is given.
public class BarnardaCBlockReed
{
	public static class BarnardaCBlockCrystal
	{
		static String Ꞡ(String s)
		{
			return s;
		}
	}
}
