package zaldarex.core.prefab.items;

import zaldarex.core.util.GSCreativeTabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemSword;

/** A sword of the mod, shown on the tab of its armour and tools. */
public class ItemSwordGS extends ItemSword
{
	public ItemSwordGS(String unlocalizedName, ToolMaterial material)
	{
		super(material);
		this.func_77655_b(unlocalizedName);
	}

	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSArmorTab;
	}
}
