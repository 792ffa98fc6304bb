package zaldarex.BarnardsSystem.planets.barnardaC.items;

// Holds a decoder whose strings stay hidden: the nested class hands back the string it is given.
public class ItemBlockPlanks
{
	public static class ItemBlockReeds
	{
		static String 嗾(String s)
		{
			return s;
		}
	}
}
