/*
 * Container of the oxygen sealer screen, with three machine slots above the player's inventory at
 * y 127: a battery (0), an oxygen supply (1) and basicItem with damage 20 (2). getSlotFor picks a
 * shift-clicked stack's slot by the same filters.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityAdvOxygenSealer;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerAdvOxygenSealer extends ContainerMachine
{
    public ContainerAdvOxygenSealer(InventoryPlayer playerInventory, TileEntityAdvOxygenSealer sealer)
    {
        super(sealer);
        // Battery, oxygen supply and thermal controller slots, as the screen's info regions lay them out
        this.func_75146_a(new SlotSpecific(sealer, 0, 33, 27, new Class[] { IItemElectric.class }));
        this.func_75146_a(new SlotSpecific(sealer, 1, 10, 27, new Class[] { IItemOxygenSupply.class }));
        this.func_75146_a(new SlotSpecific(sealer, 2, 56, 27, new ItemStack[] { new ItemStack(GCItems.basicItem, 1, 20) }));
        // Must follow the machine slots, since it counts them as the machine's share for
        // shift-clicks.
        this.addPlayerInventory(playerInventory, 127);
    }

    @Override
    protected int getSlotFor(ItemStack stack)
    {
        // Tested first, so an item that is both electric and an oxygen supply goes to slot 0.
        if (stack.func_77973_b() instanceof IItemElectric)
        {
            return 0;
        }
        else if (stack.func_77973_b() instanceof IItemOxygenSupply)
        {
            return 1;
        }

        // Matches slot 2's filter on both item and damage, so basicItem with any other damage
        // value gets -1.
        return stack.func_77973_b() == GCItems.basicItem && stack.func_77960_j() == 20 ? 2 : -1;
    }
}
