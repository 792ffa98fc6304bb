// Stand-in for Forge 1.7.10 (net.minecraftforge.event.entity.player.ArrowNockEvent): a player starts drawing a bow;
// a listener that cancels it gives the stack to use instead (result).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ArrowNockEvent extends PlayerEvent {
    public ItemStack result;

    public ArrowNockEvent(EntityPlayer player, ItemStack result) {
        super(player);
        this.result = result;
    }
}
