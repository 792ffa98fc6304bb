// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.ItemOxygenTank): an oxygen tank; the oxygen it holds is its maximum damage less its damage.
package micdoodle8.mods.galacticraft.core.items;

import micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemOxygenTank extends Item implements IItemOxygenSupply
{
    /** Oxygen per tier of tank. */
    private static final int OXYGEN_PER_TIER = 900;

    public ItemOxygenTank(int tier, String assetName)
    {
        this.func_77625_d(1);
        this.func_77656_e(tier * OXYGEN_PER_TIER);
        this.func_77655_b(assetName);
    }

    @Override
    public float discharge(ItemStack itemStack, float amount)
    {
        int available = itemStack.func_77958_k() - itemStack.func_77960_j();
        float taken = Math.max(Math.min(amount, available), 0.0F);
        itemStack.func_77964_b(itemStack.func_77960_j() + (int) taken);
        return taken;
    }
}
