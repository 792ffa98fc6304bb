package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The container of a machine screen: the machine's slots come first, then the player's inventory and hotbar. A
 * shift-click moves a stack of the machine to the player, a stack of the player into the machine slot that takes it
 * (getSlotFor), or else between the inventory and the hotbar.
 */
public abstract class ContainerMachine extends Container
{
    private final IInventory machine;
    /** The machine's slots: those added before the player's. */
    private int machineSlots;

    protected ContainerMachine(IInventory machine)
    {
        this.machine = machine;
    }

    /** Adds the player's inventory with its top row at y and the hotbar under it. */
    protected void addPlayerInventory(InventoryPlayer playerInventory, int y)
    {
        this.machineSlots = this.field_75151_b.size();
        int i;

        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, y + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, y + 58));
        }
    }

    /** The machine slot that a stack shift-clicked in the player's inventory goes to, or -1 where none takes it. */
    protected abstract int getSlotFor(ItemStack stack);

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.machine.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        ItemStack stack = null;
        final Slot slot = (Slot) this.field_75151_b.get(index);
        final int size = this.field_75151_b.size();

        if (slot != null && slot.func_75216_d())
        {
            final ItemStack slotStack = slot.func_75211_c();
            stack = slotStack.func_77946_l();
            final int target = this.getSlotFor(slotStack);

            if (index < this.machineSlots)
            {
                if (!this.func_75135_a(slotStack, this.machineSlots, size, true))
                {
                    return null;
                }

                // an output slot counts what was taken out of it
                slot.func_75220_a(slotStack, stack);
            }
            else if (target >= 0)
            {
                if (!this.func_75135_a(slotStack, target, target + 1, false))
                {
                    return null;
                }
            }
            else if (index < size - 9)
            {
                if (!this.func_75135_a(slotStack, size - 9, size, false))
                {
                    return null;
                }
            }
            else if (!this.func_75135_a(slotStack, this.machineSlots, size - 9, false))
            {
                return null;
            }

            if (slotStack.field_77994_a == 0)
            {
                slot.func_75215_d(null);
            }
            else
            {
                slot.func_75218_e();
            }

            if (slotStack.field_77994_a == stack.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(player, slotStack);
        }

        return stack;
    }
}
