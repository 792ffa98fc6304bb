package zaldarex.SolarSystem.core.prefab.energy.item;

// hands back the string it is given (its strings stay hidden)
public class ItemElectricSword$ItemElectricGun
{
	static String ꊏ(String s)
	{
		return s;
	}
}
