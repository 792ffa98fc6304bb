package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerOxStorageModule extends Container
{
    private TileEntityOxStorageModule tileEntity;

    public ContainerOxStorageModule(InventoryPlayer playerInventory, TileEntityOxStorageModule storageModule)
    {
        this.tileEntity = storageModule;
        // The oxygen supply that fills the module, under the screen's info region
        this.func_75146_a(new SlotSpecific(storageModule, 0, 17, 22, new Class[] { IItemOxygenSupply.class }));

        int i;

        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));
        }

        storageModule.playersUsing.add(playerInventory.field_70458_d);
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        this.tileEntity.playersUsing.remove(player);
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

            if (index == 0)
            {
                if (!this.func_75135_a(slotStack, 1, size, true))
                {
                    return null;
                }
            }
            else if (slotStack.func_77973_b() instanceof IItemOxygenSupply)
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
            else if (!this.func_75135_a(slotStack, 1, size - 9, false))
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
