/*
 * Lays out the oxygen storage module's screen: one slot that takes only oxygen supply items, then
 * the player's inventory. Opening the screen adds the player to the module's playersUsing list and
 * closing it removes them, so the two calls must stay paired.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerOxStorageModule extends ContainerMachine
{
    private TileEntityOxStorageModule tileEntity;

    public ContainerOxStorageModule(InventoryPlayer playerInventory, TileEntityOxStorageModule storageModule)
    {
        super(storageModule);
        this.tileEntity = storageModule;
        // The oxygen supply that fills the module, under the screen's info region
        this.func_75146_a(new SlotSpecific(storageModule, 0, 17, 22, new Class[] { IItemOxygenSupply.class }));
        this.addPlayerInventory(playerInventory, 84);
        storageModule.playersUsing.add(playerInventory.field_70458_d);
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        // Runs after the base close handling; without it the player would stay in playersUsing
        // after the screen is gone.
        this.tileEntity.playersUsing.remove(player);
    }

    @Override
    protected int getSlotFor(ItemStack stack)
    {
        // Sends oxygen supply items to slot 0 and gives -1 for everything else.
        return stack.func_77973_b() instanceof IItemOxygenSupply ? 0 : -1;
    }
}
