// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.IItemElectric): items that store electricity.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public interface IItemElectric
{
    /** Adds up to energy; returns what was (or would be) taken in. */
    float recharge(ItemStack itemStack, float energy, boolean doRecharge);

    /** Takes out up to energy; returns what was (or would be) given. */
    float discharge(ItemStack itemStack, float energy, boolean doDischarge);

    float getElectricityStored(ItemStack itemStack);

    float getMaxElectricityStored(ItemStack itemStack);

    void setElectricity(ItemStack itemStack, float joules);

    float getTransfer(ItemStack itemStack);

    int getTierGC(ItemStack itemStack);
}
