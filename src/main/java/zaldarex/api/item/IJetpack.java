package zaldarex.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * An item that lets its wearer fly while it holds fuel.
 */
public interface IJetpack
{
	/** Whether the stack can lift the player now. */
	boolean canFly(ItemStack stack, EntityPlayer player);
}
