/*
 * Defines a canister item on ItemGSCanisterGeneric that picks its icon, name key and tooltip count
 * from a stack's func_77960_j value, compared against func_77958_k or scaled by func_77612_l. The
 * constructor sets the allowed fluid and the name prefix, which func_94581_a reads back through
 * func_111208_A to register seven icons. func_94581_a must fill the icons array before
 * func_77617_a reads from it. func_77663_a keeps the value in range by clearing field_77990_d at
 * ItemCanisterGeneric.EMPTY and raising values at or below zero to 1.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.systems.SolarSystem.planets.overworld.items.ItemGSCanisterGeneric;

import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemHeliumCanister extends ItemGSCanisterGeneric
{
	/**
	 * Index 0 holds the Galacticraft texture and indexes 1 to 6 the numbered ones; func_77617_a
	 * reads them in reverse order.
	 */
	protected IIcon[] icons = new IIcon[7];
	
    public ItemHeliumCanister(String assetName)
    {
        super(assetName);
        this.setAllowedFluid(ItemGuideBook$ItemElectricArmor.봺(""));
        this.func_77642_a(this);
        this.func_111206_d(ZaldaRex.ASSET_PREFIX + ItemGuideBook$ItemElectricArmor.봺("") + assetName);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.icons[0] = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + ItemGuideBook$ItemElectricArmor.봺(""));

        // The loop starts at 1 because slot 0 is filled above; each name ends with the loop index.
        for (int i = 1; i < this.icons.length; ++i)
        {
            this.icons[i] = iconRegister.func_94245_a(this.func_111208_A() + ItemGuideBook$ItemElectricArmor.봺("") + i);
        }
    	
    }
    
    @Override
    public String func_77667_c(ItemStack stack)
    {
        // This check runs first, so a zero difference takes the first key even when func_77960_j
        // is also 1.
        if (stack.func_77958_k() - stack.func_77960_j() == 0)
        {
            return ItemGuideBook$ItemElectricArmor.봺("");
        }
        else if (stack.func_77960_j() == 1)
        {
            return ItemGuideBook$ItemElectricArmor.봺("");
        }

        return ItemGuideBook$ItemElectricArmor.봺("");
    }
    
    @Override
    public IIcon func_77617_a(int meta)
    {
        // Integer division scales meta into 0 to 6: meta 0 gives k 0 and icons[6], and meta equal
        // to func_77612_l() gives k 6 and icons[0].
        int k = 6 * meta / this.func_77612_l();

        if(this.icons.length > k)
        {
        	return this.icons[this.icons.length - k - 1];
        }
        
        // This is reached only when k is 7 or more.
        return super.func_77617_a(k);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        final int useCount = stack.func_77958_k() - stack.func_77960_j();

        // No line is added once the difference is zero or below.
        if (useCount > 0)
        {
            list.add(GCCoreUtil.translate(ItemGuideBook$ItemElectricArmor.봺("")) + ItemGuideBook$ItemElectricArmor.봺("") + useCount);
        }
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) 
    {
       // Only the meta 1 stack is listed, not one for each fill level.
       list.add(new ItemStack(item, 1, 1));
    }
    
	@Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, final int slot, final boolean isCurrentItem)
    {
        // Damage 1001 drops the stack's tag; non-positive damage is reset to 1
        if (ItemCanisterGeneric.EMPTY == stack.func_77960_j())
        {
            stack.field_77990_d = null;
        }
        else
        {
        	// This check sits in the else branch, so the EMPTY value itself is left unchanged
        	// here.
        	if(stack.func_77960_j() <= 0)
        	stack.func_77964_b(1);
        }
    }
}
