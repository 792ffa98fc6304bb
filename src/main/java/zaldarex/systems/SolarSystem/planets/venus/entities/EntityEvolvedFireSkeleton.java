package zaldarex.systems.SolarSystem.planets.venus.entities;

import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;

import net.minecraft.world.World;

/**
 * Skeleton of Venus: the evolved skeleton, immune to fire and trailing flames like the fire creeper
 * (EntityEvolvedFireCreeper).
 */
public class EntityEvolvedFireSkeleton extends EntityEvolvedSkeleton {

    public EntityEvolvedFireSkeleton(World world) {
        super(world);
        this.field_70178_ae = true;
    }

	@Override
	public void func_70636_d() 
	{
		this.field_70170_p.func_72869_a(EntityEvolvedFireSkeletonStrings.decrypt(""), this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O,
				this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);

		super.func_70636_d();
	}
}
