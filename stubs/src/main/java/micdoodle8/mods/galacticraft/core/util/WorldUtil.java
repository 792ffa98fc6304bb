// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.WorldUtil): the world of a dimension on the server, and moving an entity into another dimension.
package micdoodle8.mods.galacticraft.core.util;

import micdoodle8.mods.galacticraft.api.entity.IWorldTransferCallback;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityAutoRocket;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class WorldUtil
{
    /** The provider of the dimension's server world, loading the world when it is not yet; null for an unknown dimension. */
    public static WorldProvider getProviderForDimensionServer(int id)
    {
        World world = DimensionManager.getWorld(id);
        if (world == null && DimensionManager.isDimensionRegistered(id))
        {
            DimensionManager.initDimension(id);
            world = DimensionManager.getWorld(id);
        }
        return world == null ? null : world.field_73011_w;
    }

    /** Takes the entity out of its world and puts it, as it is, into the given world of the dimension; the entity is told if it wants to know. */
    public static Entity transferEntityToDimension(Entity entity, int dimensionID, WorldServer world, boolean transferInv, EntityAutoRocket ridingRocket)
    {
        if (entity.field_70170_p != world)
        {
            if (entity.field_70170_p != null)
            {
                entity.field_70170_p.func_72900_e(entity);
            }
            entity.field_70128_L = false;
            entity.field_70170_p = world;
            entity.field_71093_bK = dimensionID;
            world.func_72838_d(entity);
        }
        if (entity instanceof IWorldTransferCallback)
        {
            ((IWorldTransferCallback) entity).onWorldTransferred(world);
        }
        return entity;
    }
}
