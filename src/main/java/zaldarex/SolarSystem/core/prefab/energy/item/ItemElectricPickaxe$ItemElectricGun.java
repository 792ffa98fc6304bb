package zaldarex.SolarSystem.core.prefab.energy.item;

// hands back the string it is given (its strings stay hidden)
public class ItemElectricPickaxe$ItemElectricGun
{
	static String 쵾(String s)
	{
		return s;
	}
}
