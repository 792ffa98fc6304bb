// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase): an item that keeps its charge in the stack's NBT; the damage shows how empty it is.
package micdoodle8.mods.galacticraft.core.energy.item;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class ItemElectricBase extends Item implements IItemElectric
{
    private static final String CHARGE_TAG = "electricity";
    /** The damage of an empty item; a full one has none. */
    private static final int DAMAGE_EMPTY = 100;

    /** The most energy that moves in or out per call. */
    public float transferMax = 200.0F;

    public ItemElectricBase()
    {
        this.func_77625_d(1);
        this.func_77656_e(DAMAGE_EMPTY);
    }

    @Override
    public float recharge(ItemStack itemStack, float energy, boolean doRecharge)
    {
        float stored = this.getElectricityStored(itemStack);
        float received = Math.min(this.getMaxElectricityStored(itemStack) - stored, Math.min(energy, this.getTransfer(itemStack)));
        received = Math.max(received, 0.0F);
        if (doRecharge)
        {
            this.setElectricity(itemStack, stored + received);
        }
        return received;
    }

    @Override
    public float discharge(ItemStack itemStack, float energy, boolean doDischarge)
    {
        float stored = this.getElectricityStored(itemStack);
        float given = Math.min(stored, Math.min(energy, this.getTransfer(itemStack)));
        given = Math.max(given, 0.0F);
        if (doDischarge)
        {
            this.setElectricity(itemStack, stored - given);
        }
        return given;
    }

    @Override
    public float getElectricityStored(ItemStack itemStack)
    {
        if (itemStack.func_77978_p() == null)
        {
            return 0.0F;
        }
        return Math.min(itemStack.func_77978_p().func_74760_g(CHARGE_TAG), this.getMaxElectricityStored(itemStack));
    }

    /** Stores the charge (kept between none and the maximum) and shows it in the damage. */
    @Override
    public void setElectricity(ItemStack itemStack, float joules)
    {
        if (itemStack.func_77978_p() == null)
        {
            itemStack.func_77982_d(new NBTTagCompound());
        }
        float max = this.getMaxElectricityStored(itemStack);
        float charge = Math.max(Math.min(joules, max), 0.0F);
        itemStack.func_77978_p().func_74776_a(CHARGE_TAG, charge);
        itemStack.func_77964_b(max <= 0 ? DAMAGE_EMPTY : (int) (DAMAGE_EMPTY - charge / max * DAMAGE_EMPTY));
    }

    @Override
    public float getTransfer(ItemStack itemStack)
    {
        return this.transferMax;
    }

    @Override
    public int getTierGC(ItemStack itemStack)
    {
        return 1;
    }

    public static boolean isElectricItem(Item item)
    {
        return item instanceof IItemElectric;
    }
}
