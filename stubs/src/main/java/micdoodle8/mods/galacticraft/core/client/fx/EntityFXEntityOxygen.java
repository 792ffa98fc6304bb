// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.fx.EntityFXEntityOxygen): an oxygen particle (drawing does nothing, so its goal is not kept).
package micdoodle8.mods.galacticraft.core.client.fx;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

public class EntityFXEntityOxygen extends EntityFX
{
    public EntityFXEntityOxygen(World world, Vector3 position, Vector3 motion, Vector3 goal)
    {
        super(world, position.x, position.y, position.z, motion.x, motion.y, motion.z);
    }
}
