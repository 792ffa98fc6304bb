// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.ICrafting): a watcher of a container (a player's client)
// that is told what changed.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ICrafting {
    /** sendSlotContents */
    void func_71111_a(Container container, int slot, ItemStack stack);
}
