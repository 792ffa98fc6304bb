package zaldarex.core.prefab.items;

import zaldarex.core.util.GSCreativeTabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A pickaxe of the mod. One made with a drill can be switched into drill mode (sneak and use it); the stack keeps the
 * mode in its tag under {@link #drill}.
 */
public class ItemPickaxeGS extends ItemPickaxe
{
	public static final String drill = "drill";

	private final boolean hasDrill;

	public ItemPickaxeGS(String unlocalizedName, ToolMaterial material, boolean hasDrill)
	{
		super(material);
		this.hasDrill = hasDrill;
		this.func_77655_b(unlocalizedName);
	}

	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSArmorTab;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (this.hasDrill && !world.field_72995_K && player.func_70093_af())
		{
			if (!stack.func_77942_o())
			{
				stack.func_77982_d(new NBTTagCompound());
			}

			stack.func_77978_p().func_74757_a(drill, !stack.func_77978_p().func_74767_n(drill));
		}

		return super.func_77659_a(stack, world, player);
	}
}
