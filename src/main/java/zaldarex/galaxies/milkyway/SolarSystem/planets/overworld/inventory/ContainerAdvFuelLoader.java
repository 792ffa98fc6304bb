/*
 * Lays out the fuel loader's screen: slot 0 takes only electric items, slot 1 takes any stack, and
 * the player's inventory follows from y 89. Shift-clicks are routed through getSlotFor.
 * addPlayerInventory comes last because it counts the slots added before it as machine slots.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerAdvFuelLoader extends ContainerMachine
{
    private TileEntityAdvFuelLoader tileEntity;

    public ContainerAdvFuelLoader(InventoryPlayer playerInventory, TileEntityAdvFuelLoader fuelLoader)
    {
        super(fuelLoader);
        this.tileEntity = fuelLoader;
        // Battery slot, under its info region of the screen
        this.func_75146_a(new SlotSpecific(fuelLoader, 0, 51, 55, new Class[] { IItemElectric.class }));
        // Fuel container slot above the fuel tank
        this.func_75146_a(new Slot(fuelLoader, 1, 7, 12));
        this.addPlayerInventory(playerInventory, 89);
    }

    @Override
    protected int getSlotFor(ItemStack stack)
    {
        if (stack.func_77973_b() instanceof IItemElectric)
        {
            return 0;
        }

        // A non-electric stack goes to slot 1 only where the tile's func_94041_b accepts it for
        // that index. Otherwise -1 falls back to moving it between inventory and hotbar.
        return this.tileEntity.func_94041_b(1, stack) ? 1 : -1;
    }
}
