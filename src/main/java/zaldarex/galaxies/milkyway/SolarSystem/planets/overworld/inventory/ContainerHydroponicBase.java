/*
 * Builds the slot layout for a hydroponic machine and keeps client views in step with it, so that
 * changing the item in certain slots restarts the machine's progress. The constructor lays out a
 * fixed energy slot, a general slot, one group of three slots per module level, one more machine
 * slot, and the 36 player slots, in that order. The change scan compares each slot with a cached
 * copy, resets tileEntity.processTicks when specific slots switch item type, and pushes each
 * change to every listener. Shift-click routing relies on the player slots always being the last
 * 36.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerHydroponicBase extends Container
{
    private TileEntityHydroponicBase tileEntity;

    public ContainerHydroponicBase(InventoryPlayer playerInventory, TileEntityHydroponicBase tileEntity)
    {
        this.tileEntity = tileEntity;
        // Container index 0 accepts only ItemElectricBase items; container index 1 takes anything.
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 78, 102, ItemElectricBase.class));
        this.func_75146_a(new Slot(tileEntity, 1, 7, 23));
        // Each level adds, in container order, a slot limited to three listed stacks, then two
        // SlotFurnace slots, one row 22 pixels higher per level; for i = 0, 1, 2 these map to
        // inventory indices (2,3,9), (4,5,10), (6,7,11) at y = 57, 35, 13.
        int level = tileEntity.moduleLevel;

        for(int i = 0; i < level && level > 0; ++i) {
            this.func_75146_a(new SlotSpecific(tileEntity, 2 + i*2, 41, 57 - 22*i, new ItemStack[]{new ItemStack(Items.field_151014_N), new ItemStack(Items.field_151172_bF), new ItemStack(Items.field_151174_bG)}));
            this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, tileEntity, 3 + i*2, 108, 57 - 22*i));
            this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, tileEntity, 9 + i, 129, 57 - 22*i));
        }

        // This slot is added after the level groups, so its container index is 2 + 3 * level.
        this.func_75146_a(new Slot(tileEntity, 8, 7, 1));

        // Player main inventory occupies inventory indices 9 to 35 in three rows at y = 127, 145,
        // 163.
        for(int i = 0; i < 3; ++i) {
            for(int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(playerInventory, column + i * 9 + 9, 8 + column * 18, 127 + i * 18));
            }
        }

        // The hotbar comes last, so the final 36 container slots are always the player's whatever
        // the module level.
        for(int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 185));
        }
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        // An inventory change triggers the same slot scan as func_75142_b.
        func_75142_b();
    }

    /**
     * Looks for changes made in the container, sends them to every listener.
     */
    
    @Override
    public void func_75142_b()
    {
        for(int slotIndex = 0; slotIndex < this.field_75151_b.size(); ++slotIndex) {
            ItemStack current = ((Slot)this.field_75151_b.get(slotIndex)).func_75211_c();
            ItemStack previous = (ItemStack)this.field_75153_a.get(slotIndex);

            if (!ItemStack.func_77989_b(previous, current)) {
                // With three levels, container indices 2, 5 and 8 are each group's restricted
                // slot; progress resets only when both old and new stacks exist and their items
                // differ, not when a slot is emptied or filled.
                if ((slotIndex == 2 || slotIndex == 5 || slotIndex == 8) && current != null && previous != null && !current.func_77973_b().equals(previous.func_77973_b()))
                	tileEntity.processTicks = 0;

                // A copy is cached so that later in-place edits to the slot's stack still differ
                // from the cache and are detected.
                previous = current == null ? null : current.func_77946_l();
                this.field_75153_a.set(slotIndex, previous);

                for(int listener = 0; listener < field_75149_d.size(); ++listener) 
                	((ICrafting)this.field_75149_d.get(listener)).func_71111_a(this, slotIndex, previous);
            }
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileEntity.func_70300_a(player);
    }

    // Shift-click transfer between the machine slots and the player inventory
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack original = null;
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            original = stack.func_77946_l();
            boolean result = false;

            // Every index below size - 36 is a machine slot, so this test holds for any module
            // level; such stacks merge into the player slots, filling from the end.
            if (slotIndex < this.field_75151_b.size() - 36) {
                result = this.func_75135_a(stack, this.field_75151_b.size() - 36, this.field_75151_b.size(), true);

                if (!result)
                    return null;
                // Only the general slot at index 1 gets func_75220_a with the stack and its
                // pre-merge copy.
                if (slotIndex == 1) {
                    slot.func_75220_a(stack, original);
                }
            } else if (stack.func_77973_b() instanceof IItemElectric) {
                result = this.func_75135_a(stack, 0, 1, false);

                if (!result)
                    return null;
            } else if (stack.func_77973_b() == Items.field_151131_as) {
                result = this.func_75135_a(stack, 1, 2, false);
                if (!result)
                    return null;
            }

            // A fully moved stack leaves an empty slot rather than a zero-size stack.
            if (stack.field_77994_a == 0) {
                slot.func_75215_d((ItemStack)null);
            } else
                slot.func_75218_e();

            // Returning null when nothing moved tells the caller to stop.
            if (stack.field_77994_a == original.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, stack);
        }

        return original;
    }
}
