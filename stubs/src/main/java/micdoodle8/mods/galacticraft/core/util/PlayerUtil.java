// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.PlayerUtil): player helpers.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerUtil
{
    /** The server-side player behind the given one (on the stand-in host the server player is the player itself); null for a client player. */
    public static EntityPlayerMP getPlayerBaseServerFromPlayer(EntityPlayer player, boolean ignoreCase)
    {
        return player instanceof EntityPlayerMP ? (EntityPlayerMP) player : null;
    }
}
