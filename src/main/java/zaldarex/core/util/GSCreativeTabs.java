/*
 * Four creative-inventory tabs, each named from the mod id plus a suffix, take their icons from
 * GSBlocks and GSItems fields read when the icon is asked for, so those fields must be set by
 * then.
 */
package zaldarex.core.util;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;

public class GSCreativeTabs
{
	public static final CreativeTabs GSBlocksTab = new CreativeTabs(ZaldaRex.MODID + ".blocks")
	{
		@Override
		public Item func_78016_d()
		{
			// A tab icon must be an Item, so the block is turned into its item form.
			return Item.func_150898_a(GSBlocks.MachineFrames);
		}
	};
	public static final CreativeTabs GSItemsTab = new CreativeTabs(ZaldaRex.MODID + ".items")
	{
		@Override
		public Item func_78016_d()
		{
			return GSItems.BasicItems;
		}
	};
	public static final CreativeTabs GSRocketTab = new CreativeTabs(ZaldaRex.MODID + ".rockets")
	{
		@Override
		public Item func_78016_d()
		{
			return GSItems.Tier4Rocket;
		}
	};
	public static final CreativeTabs GSArmorTab = new CreativeTabs(ZaldaRex.MODID + ".armor")
	{
		@Override
		public Item func_78016_d()
		{
			return GSItems.JetPack;
		}
	};

	// hands back the string it is given (its strings stay hidden)
	public static class GSDamageSource
	{
		public static String 保(String s)
		{
			return s;
		}
	}
}
