// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats): the state Galacticraft keeps per player.
package micdoodle8.mods.galacticraft.core.entities.player;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GCPlayerStats
{
    private static final Map<EntityPlayerMP, GCPlayerStats> STATS = new WeakHashMap<EntityPlayerMP, GCPlayerStats>();

    /** What the player's rocket carried, for the rocket item handed back on arrival. */
    public ItemStack[] rocketStacks = new ItemStack[2];
    public int rocketType;
    public int fuelLevel;
    public Item rocketItem;
    public ItemStack launchpadStack;

    public double coordsTeleportedFromX;
    public double coordsTeleportedFromZ;

    public int teleportCooldown;

    /** The player's stats, made on first use. */
    public static GCPlayerStats get(EntityPlayerMP player)
    {
        GCPlayerStats stats = STATS.get(player);
        if (stats == null)
        {
            stats = new GCPlayerStats();
            STATS.put(player, stats);
        }
        return stats;
    }
}
