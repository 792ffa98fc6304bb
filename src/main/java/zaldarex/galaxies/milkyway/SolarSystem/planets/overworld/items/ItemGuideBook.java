/*
 * Defines a guide-book item that is listed in the mod's items creative tab and, when used in a
 * client world, opens the guide-book screen before falling back to the base item's use behaviour.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiGuideBook;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGuideBook extends Item  
{
	public ItemGuideBook() 
	{
		 super();
		 this.func_77655_b(ItemSchematics$ItemGSCanisterGeneric.军(""));
		// Both the name and the texture come from the same helper call; the texture adds the mod's
		// asset prefix.
		this.func_111206_d(ZaldaRex.ASSET_PREFIX + ItemSchematics$ItemGSCanisterGeneric.军(""));
	}
	
	@SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {
		// The screen opens only when the world is client-side.
		if (worldIn.field_72995_K)
			Minecraft.func_71410_x().func_147108_a(new GuiGuideBook());
		return super.func_77659_a(stack, worldIn, playerIn);
    }
}
