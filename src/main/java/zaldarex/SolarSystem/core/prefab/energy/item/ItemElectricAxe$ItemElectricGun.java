package zaldarex.SolarSystem.core.prefab.energy.item;

// hands back the string it is given (its strings stay hidden)
public class ItemElectricAxe$ItemElectricGun
{
	static String ᖓ(String s)
	{
		return s;
	}
}
