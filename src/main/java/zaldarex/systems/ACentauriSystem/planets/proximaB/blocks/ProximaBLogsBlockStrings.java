package zaldarex.systems.ACentauriSystem.planets.proximaB.blocks;

// Its strings stay hidden: hands back the string it is given.
public class ProximaBLogsBlockStrings
{
	static String decode(String s)
	{
		return s;
	}
}
