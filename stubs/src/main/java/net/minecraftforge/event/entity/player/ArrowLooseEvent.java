// Stand-in for Forge 1.7.10 (net.minecraftforge.event.entity.player.ArrowLooseEvent): a player lets go of a drawn bow;
// listeners may change the charge or cancel the shot.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ArrowLooseEvent extends PlayerEvent {
    public int charge;

    public ArrowLooseEvent(EntityPlayer player, ItemStack bow, int charge) {
        super(player);
        this.charge = charge;
    }
}
