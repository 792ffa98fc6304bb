// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton): the skeleton of the space worlds, which breathes without oxygen.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.world.World;

public class EntityEvolvedSkeleton extends EntitySkeleton implements IEntityBreathable
{
    public EntityEvolvedSkeleton(World world)
    {
        super(world);
    }

    @Override
    public boolean canBreath()
    {
        return true;
    }
}
