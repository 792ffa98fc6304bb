/*
 * Canister item built on ItemCanisterGeneric whose allowed fluid, texture names, translation keys
 * and tooltip text all come from decode calls. It picks one of seven icons by scaling the damage
 * value against func_77612_l. When func_77958_k minus func_77960_j is positive, it adds that
 * amount to the tooltip. Its creative tab lists one stack. icons is filled only in func_94581_a,
 * so func_77617_a returns null entries if called before that has run.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemHeliumHydrogenCanister extends ItemCanisterGeneric
{
	/**
	 * Slot 0 uses the Galacticraft texture prefix, and slots 1 to 6 use this item's own icon path
	 * plus the slot number.
	 */
	protected IIcon[] icons = new IIcon[7];

	public ItemHeliumHydrogenCanister(String assetName)
	{
		super(assetName);
		this.setAllowedFluid(ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.decode(""));
		this.func_77642_a(this);
		this.func_111206_d(ZaldaRex.ASSET_PREFIX + ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.decode("") + assetName);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.common;
	}
	
	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		this.icons[0] = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + ItemBlocksHydroponicFarm$ItemHeliumCanister.decode("")); 
		for (int i = 1; i < icons.length; ++i)
		{
			icons[i] = par1IconRegister.func_94245_a(this.func_111208_A() + ItemBlocksHydroponicFarm$ItemHeliumCanister.decode("") + i); 
		}
	}
	
	@Override
    public String func_77667_c(ItemStack itemStack)
    {
    	// Equal values take this branch first, before the check for damage 1.
    	if (itemStack.func_77958_k() - itemStack.func_77960_j() == 0)
    	{
    		return ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.decode(""); 
    	}
    	else if (itemStack.func_77960_j() == 1)
    	{
    		return ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.decode("");
    	}
    	return ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.decode("");
    }
	
//*Determines what icon to use depending on damage value)
	@Override
    public IIcon func_77617_a(int itemDamage)
    {
		// Multiplying before dividing keeps the fraction: with func_77612_l 1000 and damage 500,
		// index is 3000 / 1000 = 3, and 7 - 3 - 1 picks icons[3]; damage 0 picks icons[6].
		int index = 6 * itemDamage / this.func_77612_l();
    	if (icons.length > index)
    		return icons[icons.length - index - 1];
    	// Reached only when index is above 6, and the scaled index, not the damage, is passed up.
    	return super.func_77617_a(index);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() > 0)
		{
			par3List.add(GCCoreUtil.translate(ItemBlocksHydroponicFarm$ItemHeliumCanister.decode("")) + ItemBlocksHydroponicFarm$ItemHeliumCanister.decode("") + (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j()));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// The one creative stack has count 1 and damage value 1.
		par3List.add(new ItemStack(par1, 1, 1));
	}
}
