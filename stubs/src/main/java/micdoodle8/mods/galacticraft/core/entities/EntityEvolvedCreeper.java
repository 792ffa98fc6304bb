// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper): the creeper of the space worlds, which breathes without oxygen.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

public class EntityEvolvedCreeper extends EntityCreeper implements IEntityBreathable
{
    public EntityEvolvedCreeper(World world)
    {
        super(world);
    }

    @Override
    public boolean canBreath()
    {
        return true;
    }
}
