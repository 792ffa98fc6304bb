/*
 * Defines an electric item whose maximum charge is set per instance by its constructor argument.
 * It appears in the mod's items tab.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ItemBattery extends ItemElectricBase
{
	/**
	 * Stays zero until the constructor sets it. Every stack of one instance reports this same
	 * maximum.
	 */
	private float energyMax = 0;

    public ItemBattery(String name, float max)
    {
        this.func_77655_b(name);
        // Appends the same name to a shared prefix.
        this.func_111206_d(ItemBlocksFutureGlasses$ItemBlocksMetals.랮("") + name);
        this.energyMax = max;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
    
    @Override
    public float getMaxElectricityStored(ItemStack theItem)
    {
    	return this.energyMax;
    }
}
