package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerAssemblyMachine extends Container
{
    private TileEntityAssemblyMachine tileEntity;

    public ContainerAssemblyMachine(InventoryPlayer playerInventory, TileEntityAssemblyMachine tileEntity)
    {
        this.tileEntity = tileEntity;
        tileEntity.testCraftMatrix.eventHandler = this;

        // Battery slot under the screen's battery info region
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 78, 94, new Class[] { IItemElectric.class }));
        // Output at the end of the progress arrow
        this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, tileEntity, 1, 138, 38));

        int i;
        int j;

        // The 3x3 assembling grid
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 3; ++j)
            {
                this.func_75146_a(new Slot(tileEntity.testCraftMatrix, j + i * 3, 19 + j * 18, 18 + i * 18));
            }
        }

        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 118 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 176));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.tileEntity.func_70300_a(player);
    }

    @Override
    public void func_75130_a(IInventory inventory)
    {
        super.func_75130_a(inventory);
        this.tileEntity.updateInput();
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

            if (index <= 10)
            {
                if (!this.func_75135_a(slotStack, 11, size, true))
                {
                    return null;
                }

                if (index == 1)
                {
                    slot.func_75220_a(slotStack, stack);
                }
            }
            else if (slotStack.func_77973_b() instanceof IItemElectric)
            {
                if (!this.func_75135_a(slotStack, 0, 1, false))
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
            else if (!this.func_75135_a(slotStack, 11, size - 9, false))
            {
                return null;
            }

            if (slotStack.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack) null);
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
