package zaldarex.galaxies.milkyway.SolarSystem.moons.moon.inventory;

// hands back the string it is given (its strings stay hidden)
public class ContainerAlienTrade$ContainerAlienTrade
{
	static String decryptContainer(String s)
	{
		return s;
	}
}
