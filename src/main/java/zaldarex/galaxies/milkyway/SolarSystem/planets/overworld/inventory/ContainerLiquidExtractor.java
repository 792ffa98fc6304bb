/*
 * Lays out and manages the slots of a liquid extractor's inventory screen: three machine slots
 * followed by the player's 36 inventory slots. The constructor fixes slot 0 for electric items,
 * slot 1 for canisters or buckets, and slot 2 for two specific GSItems.BasicItems damage values.
 * Shift-click moves stacks out of the machine into the player slots, and routes player stacks into
 * slot 0 or slot 1 depending on the item.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityLiquidExtractor;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemOilCanister;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;

public class ContainerLiquidExtractor extends Container
{
    private TileEntityLiquidExtractor tileEntity;

    public ContainerLiquidExtractor(InventoryPlayer playerInventory, TileEntityLiquidExtractor tileEntity)
    {
        this.tileEntity = tileEntity;
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 79, 101, ItemElectricBase.class));
        // Slot 1 accepts ItemOilCanister or ItemBucket items.
        this.func_75146_a(new SlotSpecific(tileEntity, 1, 80, 19, ItemOilCanister.class, ItemBucket.class));
        
        // Slot 2 accepts only GSItems.BasicItems with damage 3 or 12.
        this.func_75146_a(new SlotSpecific(tileEntity, 2, 10, 40, new ItemStack( GSItems.BasicItems, 1, 3 ), new ItemStack( GSItems.BasicItems, 1, 12 ) ));


        // The player slots take container indices 3 to 38, which the fixed range 3 to 39 in the
        // shift-click code depends on.
        for(int i = 0; i < 3; ++i) {
            for(int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(playerInventory, column + i * 9 + 9, 8 + column * 18, 127 + i * 18));
            }
        }

        for(int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 185));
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

            // Indices 0 to 2 are the machine slots; their stacks merge into the player range,
            // filling from the end.
            if (slotIndex <= 2) {
                result = this.func_75135_a(stack, 3, 39, true);

                if (!result)
                    return null;
                // Only slot 1 receives func_75220_a with the stack and its pre-merge copy.
                if (slotIndex == 1) {
                    slot.func_75220_a(stack, original);
                }
            } else if (stack.func_77973_b() instanceof IItemElectric) {
                result = this.func_75135_a(stack, 0, 1, false);

                if (!result)
                    return null;
            } else if (stack.func_77973_b() == Item.func_150898_a(GCBlocks.blockMoon) && stack.func_77960_j() == 5) {
                result = this.func_75135_a(stack, 1, 2, false);
                if (!result)
                    return null;
            } else if (stack.func_77973_b() ==  GCItems.oilCanister && stack.func_77960_j() == GCItems.oilCanister.func_77612_l()) {
                result = this.func_75135_a(stack, 1, 2, false);
                if (!result)
                    return null;
            }

            // An emptied slot is cleared instead of holding a zero-size stack.
            if (stack.field_77994_a == 0) {
                slot.func_75215_d((ItemStack)null);
            } else
                slot.func_75218_e();

            // If no items moved, including a stack matching no branch, null is returned so the
            // caller stops.
            if (stack.field_77994_a == original.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, stack);
        }

        return original;
    }

}
