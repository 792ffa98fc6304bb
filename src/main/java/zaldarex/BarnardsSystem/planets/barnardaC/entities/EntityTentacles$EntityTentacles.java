package zaldarex.BarnardsSystem.planets.barnardaC.entities;

// Its strings stay hidden: hands back the string it is given.
public class EntityTentacles$EntityTentacles
{
	static String ቄ(String s)
	{
		return s;
	}
}
