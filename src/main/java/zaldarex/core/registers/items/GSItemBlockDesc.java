/*
 * Tooltip lines come from the block through IBlockShiftDesc, and each call passes the stack's
 * damage as the meta.
 */
package zaldarex.core.registers.items;

import java.util.List;

import org.lwjgl.input.Keyboard;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** Item block that places its damage as metadata and shows its block's description, and the longer one while shift is held. */
public class GSItemBlockDesc extends ItemBlock
{
	public GSItemBlockDesc(Block block)
	{
		super(block);
		this.func_77627_a(true);
	}

	@Override
	public int func_77647_b(int damage)
	{
		// The damage passes through unchanged: a stack with damage 3 places metadata 3.
		return damage;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List info, boolean advanced)
	{
		// Blocks that do not implement the interface, or that return false for this meta, add no
		// line at all.
		if (this.field_150939_a instanceof IBlockShiftDesc && ((IBlockShiftDesc) this.field_150939_a).showDescription(stack.func_77960_j()))
		{
			IBlockShiftDesc desc = (IBlockShiftDesc) this.field_150939_a;
			// Only the left shift key is checked; with right shift alone, the short description
			// shows.
			if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
			{
				info.add(desc.getShiftDescription(stack.func_77960_j()));
			}
			else
			{
				info.add(desc.getDescription(stack.func_77960_j()));
			}
		}
	}

	public interface IBlockShiftDesc
	{
		String getDescription(int meta);

		String getShiftDescription(int meta);

		boolean showDescription(int meta);
	}
}
