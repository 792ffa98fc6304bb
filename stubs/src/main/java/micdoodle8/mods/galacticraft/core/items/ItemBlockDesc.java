// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.ItemBlockDesc): an item block whose tooltip shows its block's description while shift is held.
package micdoodle8.mods.galacticraft.core.items;

import java.util.List;

import org.lwjgl.input.Keyboard;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockDesc extends ItemBlock
{
    public ItemBlockDesc(Block block)
    {
        super(block);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List info, boolean advanced)
    {
        if (this.field_150939_a instanceof IBlockShiftDesc && ((IBlockShiftDesc) this.field_150939_a).showDescription(stack.func_77960_j()))
        {
            if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
            {
                info.add(((IBlockShiftDesc) this.field_150939_a).getShiftDescription(stack.func_77960_j()));
            }
            else
            {
                info.add(GCCoreUtil.translate("itemDesc.shift.name"));
            }
        }
    }

    /** Blocks with a longer description shown while shift is held. */
    public interface IBlockShiftDesc
    {
        String getShiftDescription(int meta);

        boolean showDescription(int meta);
    }
}
