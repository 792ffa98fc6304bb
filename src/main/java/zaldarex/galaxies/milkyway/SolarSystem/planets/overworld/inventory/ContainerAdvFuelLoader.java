package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerAdvFuelLoader extends Container
{
    private TileEntityAdvFuelLoader tileEntity;

    public ContainerAdvFuelLoader(InventoryPlayer playerInventory, TileEntityAdvFuelLoader fuelLoader)
    {
        this.tileEntity = fuelLoader;
        // Battery slot, under its info region of the screen
        this.func_75146_a(new SlotSpecific(fuelLoader, 0, 51, 55, new Class[] { IItemElectric.class }));
        // Fuel container slot above the fuel tank
        this.func_75146_a(new Slot(fuelLoader, 1, 7, 12));

        int i;

        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 89 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 147));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.tileEntity.func_70300_a(player);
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

            if (index < 2)
            {
                if (!this.func_75135_a(slotStack, 2, size, true))
                {
                    return null;
                }
            }
            else if (slotStack.func_77973_b() instanceof IItemElectric)
            {
                if (!this.func_75135_a(slotStack, 0, 1, false))
                {
                    return null;
                }
            }
            else if (this.tileEntity.func_94041_b(1, slotStack))
            {
                if (!this.func_75135_a(slotStack, 1, 2, false))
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
            else if (!this.func_75135_a(slotStack, 2, size - 9, false))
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
