/*
 * Sets up the wind turbine's container: one tile slot, index 0 at 152,83, that accepts only
 * IItemElectric items, then the player's inventory added with the value 119. getSlotFor routes
 * stacks by the same test.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerWindTurbine extends ContainerMachine
{
    public ContainerWindTurbine(InventoryPlayer playerInventory, TileEntityWindTurbine tileEntity)
    {
        super(tileEntity);
        // The item charged by the turbine
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 152, 83, new Class[] { IItemElectric.class }));
        this.addPlayerInventory(playerInventory, 119);
    }

    @Override
    protected int getSlotFor(ItemStack stack)
    {
        // Electric items go to slot 0; any other item gets -1.
        return stack.func_77973_b() instanceof IItemElectric ? 0 : -1;
    }
}
