// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.ItemBatteryInfinite): a battery that is always full: it gives without running down and takes nothing in.
package micdoodle8.mods.galacticraft.core.items;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import net.minecraft.item.ItemStack;

public class ItemBatteryInfinite extends ItemElectricBase
{
    private static final float CAPACITY = 1000.0F;

    @Override
    public float getMaxElectricityStored(ItemStack itemStack)
    {
        return CAPACITY;
    }

    @Override
    public float getElectricityStored(ItemStack itemStack)
    {
        return CAPACITY;
    }

    @Override
    public float recharge(ItemStack itemStack, float energy, boolean doRecharge)
    {
        return 0.0F;
    }

    @Override
    public float discharge(ItemStack itemStack, float energy, boolean doDischarge)
    {
        return Math.max(Math.min(energy, this.getTransfer(itemStack)), 0.0F);
    }
}
