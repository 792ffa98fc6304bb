package zaldarex.SolarSystem.core.prefab.energy.item;

// hands back the string it is given (its strings stay hidden)
public class ItemElectricAxe$ItemElectricPickaxe
{
	static String 㻰(String s)
	{
		return s;
	}
}
