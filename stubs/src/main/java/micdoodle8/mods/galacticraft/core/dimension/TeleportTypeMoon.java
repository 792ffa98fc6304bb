// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.dimension.TeleportTypeMoon): players arrive above where they left, in a lander (or by parachute when landers are off).
package micdoodle8.mods.galacticraft.core.dimension;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.entities.EntityLander;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class TeleportTypeMoon implements ITeleportType
{
    @Override
    public boolean useParachute()
    {
        return ConfigManagerCore.disableLander;
    }

    @Override
    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
    {
        if (player != null)
        {
            GCPlayerStats stats = GCPlayerStats.get(player);
            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250.0 : 900.0, stats.coordsTeleportedFromZ);
        }
        return null;
    }

    @Override
    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {
        return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250.0 : 900.0, entity.field_70161_v);
    }

    /** With landers off, a chest of the rocket's cargo falls near the player; with landers the cargo stays in the lander. */
    @Override
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
        if (ConfigManagerCore.disableLander)
        {
            double x = rand.nextDouble() * 2 - 1;
            double z = rand.nextDouble() * 2 - 1;
            return new Vector3(player.field_70165_t + x * 5, 220, player.field_70161_v + z * 5);
        }
        return null;
    }

    /** Puts the arriving player into a lander (unless landers are off or the player has just arrived). */
    @Override
    public void onSpaceDimensionChanged(World newWorld, EntityPlayerMP player, boolean ridingAutoRocket)
    {
        if (player == null || ConfigManagerCore.disableLander)
        {
            return;
        }
        GCPlayerStats stats = GCPlayerStats.get(player);
        if (stats.teleportCooldown <= 0)
        {
            if (player.field_71075_bZ.field_75100_b)
            {
                player.field_71075_bZ.field_75100_b = false;
            }
            EntityLander lander = new EntityLander(player);
            if (!newWorld.field_72995_K)
            {
                newWorld.func_72838_d(lander);
            }
            stats.teleportCooldown = 10;
        }
    }

    @Override
    public void setupAdventureSpawn(EntityPlayerMP player)
    {
    }
}
