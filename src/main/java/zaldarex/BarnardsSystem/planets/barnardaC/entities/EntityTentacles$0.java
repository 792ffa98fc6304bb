package zaldarex.BarnardsSystem.planets.barnardaC.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityTentacles$0
{
	static String 薺(String s)
	{
		return s;
	}
}
