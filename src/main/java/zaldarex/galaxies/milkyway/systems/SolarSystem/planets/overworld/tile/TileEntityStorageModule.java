/*
 * Keeps up to 2,500,000 units of energy, taking in and giving out at most 2,500 a tick. On the
 * server, each tick it charges the electric item in slot 0 from the store and drains the item in
 * slot 1 into it. It then asks for a block update when the level in sixteenths moves. After that,
 * on both sides, it calls produce. Energy comes in only on the side facing away from the main
 * output.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Stores energy: it takes it in at its back and gives it out at its front. The first slot charges an electric item
 * from the store, the second empties one into it.
 */
public class TileEntityStorageModule extends TileBaseElectricalSourceWithInventory implements ISidedInventory
{
    public static final float CAPACITY = 2500000.0F;
    public static final float MAX_TRANSFER = 2500.0F;

    /**
     * Slot 0 holds the item being charged and slot 1 the item being drained; getContainingItems
     * hands out this array, and loading from NBT replaces it.
     */
    private ItemStack[] containingItems = new ItemStack[2];
    public final Set<EntityPlayer> playersUsing = new HashSet<EntityPlayer>();
    /** The stored energy in sixteenths, as last shown: the block is redrawn when it changes. */
    private int lastScaledEnergyLevel;

    public TileEntityStorageModule()
    {
        this.storage.setCapacity(CAPACITY);
        this.storage.setMaxExtract(MAX_TRANSFER);
        this.storage.setMaxReceive(MAX_TRANSFER);
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            this.recharge(this.containingItems[0]);
            this.discharge(this.containingItems[1]);

            // Rounds the store to a step from 0 to 16: with capacity 2,500,000 and 1,250,000
            // stored, (1,250,049 × 16) / 2,500,000 = 8.0003, floored to 8; the +49 only lifts a
            // level lying within 49 units below a step.
            final int scaledEnergyLevel = (int) Math.floor((this.getEnergyStoredGC() + 49) * 16 / this.getMaxEnergyStoredGC());

            // Only a change of step asks for an update, so one is not sent every tick.
            if (scaledEnergyLevel != this.lastScaledEnergyLevel)
            {
                this.lastScaledEnergyLevel = scaledEnergyLevel;
                this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
            }
        }

        this.produce();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        this.writeStandardItemsToNBT(nbt);
    }

    @Override
    protected ItemStack[] getContainingItems()
    {
        return this.containingItems;
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        return EnumSet.of(this.getElectricalOutputDirectionMain().getOpposite());
    }

    @Override
    public String func_145825_b()
    {
        return this.func_145838_q().func_149732_F();
    }

    @Override
    public boolean func_145818_k_()
    {
        return true;
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Only electric items, and only in slots 0 and 1; both automation checks below start from
        // this.
        return stack != null && stack.func_77973_b() instanceof IItemElectric && (slot == 0 || slot == 1);
    }

    @Override
    public int[] func_94128_d(int side)
    {
        return new int[] { 0, 1 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        if (!this.func_94041_b(slot, stack))
        {
            return false;
        }

        final IItemElectric item = (IItemElectric) stack.func_77973_b();
        // Automation may insert into slot 0 only an item not yet full, and into slot 1 only one
        // still holding energy.
        return slot == 0 ? item.getElectricityStored(stack) < item.getMaxElectricityStored(stack) : item.getElectricityStored(stack) > 0;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        if (!this.func_94041_b(slot, stack))
        {
            return false;
        }

        final IItemElectric item = (IItemElectric) stack.func_77973_b();
        // Extraction mirrors insertion: slot 0 gives up a full item and slot 1 an empty one, so
        // each leaves once its transfer is done.
        return slot == 0 ? item.getElectricityStored(stack) >= item.getMaxElectricityStored(stack) : item.getElectricityStored(stack) <= 0;
    }
}
