package zaldarex.core.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Ice spike shot by the cold blaze of Europa (EntityEvolvedColdBlaze) where the blaze would throw a fireball: it flies
 * nearly straight, hurts the entity it hits as a thrown projectile of its shooter and breaks on what it hits.
 */
public class EntityIceSpike extends EntityThrowable {

    public EntityIceSpike(World world)
    {
        super(world);
    }

    public EntityIceSpike(World world, EntityLivingBase thrower)
    {
    	super(world, thrower);
    }

    @Override
    protected float func_70185_h()
    {
        return 0.01F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop)
    {
    	if (mop.field_72313_a.equals(MovingObjectPosition.MovingObjectType.ENTITY))
        {
        	mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 5.0F);
        }

    	if (!this.field_70170_p.field_72995_K)
    	{
    		this.func_70106_y();
    	}
    }
}
