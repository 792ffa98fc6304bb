/*
 * Defines one item with seven variants, chosen by the damage value of a stack. The names array
 * drives everything: it sizes the icon array, sets which icon each variant gets, lists one stack
 * per variant and builds each variant's unlocalized name. Icons are filled only on the client.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemBasicGS extends Item {

	/**
	 * The position of each name is the damage value that selects it. Adding a name here adds a
	 * variant with its own icon, list entry and unlocalized name.
	 */
	public static String[] names = new String[] {ItemBlocksFutureGlasses$ItemElectricArmor.굿(""),
			ItemBlocksFutureGlasses$ItemElectricArmor.굿(""),
			ItemBlocksFutureGlasses$ItemElectricArmor.굿(""),
			ItemBlocksFutureGlasses$ItemElectricArmor.굿(""),
			ItemBlocksFutureGlasses$ItemElectricArmor.굿(""),
			ItemBlocksFutureGlasses$ItemElectricArmor.굿(""),
			ItemBlocksFutureGlasses$ItemElectricArmor.굿("")};
	protected IIcon[] icons = new IIcon[names.length];


	public ItemBasicGS() {
		this.func_77655_b(ItemBlocksFutureGlasses$ItemElectricArmor.굿(""));
		this.func_77627_a(true);
		this.func_77625_d(64);
		this.func_77656_e(0);
	}

	@Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}

	@Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconReg)
    {
		int i = 0;
		// Fills icons in the same order as names, so icons[i] belongs to names[i].
		for (String name : names) {
			icons[i++] = iconReg.func_94245_a(ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("") + name);
		}
    }

    @Override
	public IIcon func_77617_a(int damage)
    {
    	// A damage value of seven or more gets the superclass icon instead of going past the
    	// array.
    	if (icons.length > damage) {
    		return icons[damage];
    	}
    	else {
    		return super.func_77617_a(damage);
    	}
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTab, List list)
    {
        // Adds one stack per variant, with damage 0 to 6.
        for (int i = 0; i < names.length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
    	// icons.length equals names.length, so this check keeps the names index in range. Larger
    	// damage values get only the shared prefix with no variant name.
    	if (icons.length > stack.func_77960_j())
       		return ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("") + names[stack.func_77960_j()];
    	else
    		return ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("");
    }

    @Override
    public int func_77647_b(int damageValue)
    {
        // Maps each damage value to itself.
        return damageValue;
    }
}
