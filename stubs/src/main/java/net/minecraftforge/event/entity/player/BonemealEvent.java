// Stand-in for Forge 1.7.10 (net.minecraftforge.event.entity.player.BonemealEvent): a player uses bone meal on a
// block; a listener may cancel it or set the result ALLOW (the bone meal is used up). The block and its place are not
// kept: no listener reads them.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BonemealEvent extends PlayerEvent {
    public BonemealEvent(EntityPlayer player, World world, Block block, int x, int y, int z) {
        super(player);
    }
}
