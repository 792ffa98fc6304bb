// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.mars.entities.EntityLandingBalloons): the balloons a player arrives in on Mars-like worlds: they carry the player and sink until they are on the ground.
package micdoodle8.mods.galacticraft.planets.mars.entities;

import micdoodle8.mods.galacticraft.core.entities.EntityLanderBase;
import net.minecraft.entity.player.EntityPlayerMP;

public class EntityLandingBalloons extends EntityLanderBase
{
    /** Balloons where the player is, with the player in them; they sink half a block a tick. */
    public EntityLandingBalloons(EntityPlayerMP player)
    {
        super(player, 2.0F, 2.0F, 0.5D);
    }
}
