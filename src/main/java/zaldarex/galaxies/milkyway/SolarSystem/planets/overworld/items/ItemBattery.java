/*
 * An electric item whose maximum charge is set per instance by the constructor and reported by
 * getMaxElectricityStored. The constructor also sets the item's name and icon path, and the item
 * shows in the mod's item creative tab.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ItemBattery extends ItemElectricBase 
{
	/**
	 * Stays 0 until the constructor assigns the given capacity.
	 */
	private float energyMax = 0.0F;
	
    public ItemBattery(String name, float max) 
    {
        super();
        this.func_77655_b(name);
        this.func_111206_d(ZaldaRex.ASSET_PREFIX + ItemIngots$ItemGuideBook.䥱("") + name);
        this.energyMax = max;
    }

	@SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w() 
    {
        return GSCreativeTabs.GSItemsTab;
    }	
	
	public float getMaxElectricityStored(ItemStack theItem){
        return this.energyMax;
    }
}
