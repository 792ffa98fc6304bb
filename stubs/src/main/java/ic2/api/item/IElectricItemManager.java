// Stand-in for the IndustrialCraft 2 API (ic2.api.item.IElectricItemManager): what an electric item hands IndustrialCraft 2 to charge and drain it (the mod only names the type: the stand-in host runs no IndustrialCraft 2).
package ic2.api.item;

public interface IElectricItemManager
{
}
