package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerMachine;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityRecycler;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerRecycler extends ContainerMachine
{
    public ContainerRecycler(InventoryPlayer playerInventory, TileEntityRecycler recycler)
    {
        super(recycler);
        // Battery slot under the screen's battery info region
        this.func_75146_a(new SlotSpecific(recycler, 0, 78, 94, new Class[] { IItemElectric.class }));
        // What gets recycled, left of the process frame
        this.func_75146_a(new Slot(recycler, 1, 32, 40));
        // The recovered item, right of the progress arrow
        this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, recycler, 2, 108, 44));
        // The container that the recovered fluid fills, under the tank
        this.func_75146_a(new Slot(recycler, 3, 148, 84));
        this.addPlayerInventory(playerInventory, 127);
    }

    @Override
    protected int getSlotFor(ItemStack stack)
    {
        if (stack.func_77973_b() instanceof IItemElectric)
        {
            return 0;
        }

        return TileEntityRecycler.canRecycle(stack) ? 1 : -1;
    }
}
