// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult): the result slot of a rocket workbench: nothing goes in, and taking the result uses up one of each ingredient.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotRocketBenchResult extends Slot
{
    private final IInventory craftMatrix;

    public SlotRocketBenchResult(EntityPlayer player, IInventory craftMatrix, IInventory craftResult, int index, int x, int y)
    {
        super(craftResult, index, x, y);
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack)
    {
        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++)
        {
            if (this.craftMatrix.func_70301_a(i) != null)
            {
                this.craftMatrix.func_70298_a(i, 1);
            }
        }
        super.func_82870_a(player, stack);
    }
}
