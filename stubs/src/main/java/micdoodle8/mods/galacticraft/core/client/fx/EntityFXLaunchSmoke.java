// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.fx.EntityFXLaunchSmoke): a smoke particle of a rocket.
package micdoodle8.mods.galacticraft.core.client.fx;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

public class EntityFXLaunchSmoke extends EntityFX
{
    public EntityFXLaunchSmoke(World world, Vector3 position, Vector3 motion, float size, boolean launched)
    {
        // This stub ignores size and launched, though Galacticraft's smoke particle uses both.
        super(world, position.x, position.y, position.z, motion.x, motion.y, motion.z);
    }
}
