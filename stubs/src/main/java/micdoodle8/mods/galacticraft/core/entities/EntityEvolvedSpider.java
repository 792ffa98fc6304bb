// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider): the spider of the space worlds, which breathes without oxygen.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.world.World;

public class EntityEvolvedSpider extends EntitySpider implements IEntityBreathable
{
    public EntityEvolvedSpider(World world)
    {
        super(world);
    }

    @Override
    public boolean canBreath()
    {
        return true;
    }
}
