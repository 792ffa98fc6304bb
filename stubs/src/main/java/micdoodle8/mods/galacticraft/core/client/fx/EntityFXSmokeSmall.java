// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.fx.EntityFXSmokeSmall): a small smoke particle.
package micdoodle8.mods.galacticraft.core.client.fx;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

public class EntityFXSmokeSmall extends EntityFX
{
    public EntityFXSmokeSmall(World world, Vector3 position, Vector3 motion)
    {
        super(world, position.x, position.y, position.z, motion.x, motion.y, motion.z);
    }
}
