/*
 * Container of the assembly machine: slot 0 holds a battery, slot 1 is an output slot and slots 2
 * to 10 are the nine cells of the tile's testCraftMatrix, followed by the player's inventory at y
 * 118. func_75130_a passes each change on to tileEntity.updateInput.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerAssemblyMachine extends ContainerMachine
{
    private TileEntityAssemblyMachine tileEntity;

    public ContainerAssemblyMachine(InventoryPlayer playerInventory, TileEntityAssemblyMachine tileEntity)
    {
        super(tileEntity);
        this.tileEntity = tileEntity;
        // Makes this container the grid's eventHandler; func_75130_a below serves it by calling
        // updateInput after super.
        tileEntity.testCraftMatrix.eventHandler = this;

        // Battery slot under the screen's battery info region
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 78, 94, new Class[] { IItemElectric.class }));
        // Output at the end of the progress arrow
        this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, tileEntity, 1, 138, 38));

        // The 3x3 assembling grid
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 3; ++j)
            {
                // Cells are indexed row by row: row 1, column 2 is cell 5, drawn at x 55, y 36.
                this.func_75146_a(new Slot(tileEntity.testCraftMatrix, j + i * 3, 19 + j * 18, 18 + i * 18));
            }
        }

        // Called after the eleven machine slots, so shift-clicking a grid cell or the output sends
        // the stack to the player.
        this.addPlayerInventory(playerInventory, 118);
    }

    @Override
    public void func_75130_a(IInventory inventory)
    {
        super.func_75130_a(inventory);
        this.tileEntity.updateInput();
    }

    @Override
    protected int getSlotFor(ItemStack stack)
    {
        // Only electric items go into the machine by shift-click; every other stack moves between
        // inventory and hotbar.
        return stack.func_77973_b() instanceof IItemElectric ? 0 : -1;
    }
}
