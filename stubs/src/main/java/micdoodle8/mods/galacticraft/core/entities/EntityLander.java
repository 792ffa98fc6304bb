// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.EntityLander): the lander a player arrives in: it carries the player and sinks until it is on the ground.
package micdoodle8.mods.galacticraft.core.entities;

import net.minecraft.entity.player.EntityPlayerMP;

public class EntityLander extends EntityLanderBase
{
    /** A lander where the player is, with the player in it; it sinks a block a tick. */
    public EntityLander(EntityPlayerMP player)
    {
        super(player, 3.0F, 4.25F, 1.0D);
    }
}
