// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.fx.EntityFXLaunchFlame): a flame particle of a rocket.
package micdoodle8.mods.galacticraft.core.client.fx;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityFXLaunchFlame extends EntityFX
{
    public EntityFXLaunchFlame(World world, Vector3 position, Vector3 motion, boolean launched, EntityLivingBase rider)
    {
        // This stub ignores launched and rider, though Galacticraft's flame particle uses both.
        super(world, position.x, position.y, position.z, motion.x, motion.y, motion.z);
    }
}
