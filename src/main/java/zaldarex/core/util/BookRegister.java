package zaldarex.core.util;

public class BookRegister
{
	// Its strings stay hidden: hands back the string it is given.
	public static class GSUtils
	{
		public static String 䅾(String s)
		{
			return s;
		}
	}
}
