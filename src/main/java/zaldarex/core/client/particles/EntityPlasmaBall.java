package zaldarex.core.client.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPlasmaBall extends EntityThrowable {

    public EntityPlasmaBall(World world)
    {
        super(world);
    }

    public EntityPlasmaBall(World world, double x, double y, double z)
    {
    	super(world, x, y, z);
    }

    public EntityPlasmaBall(World world, EntityLivingBase thrower)
    {
    	super(world, thrower);
    }
    
    protected float getVelocity()
    {
        return 1.0F;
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
        	mop.field_72308_g.func_70097_a(DamageSource.func_76358_a(this.func_85052_h()), 10);  
        	this.func_70106_y();    	
        		
        }
        else if(mop.field_72313_a.equals(MovingObjectPosition.MovingObjectType.BLOCK) && !field_70170_p.field_72995_K)
        {
        	// The fifth argument works out to 2.0F; the ball is removed only after this call
        	// returns.
        	this.field_70170_p.func_72885_a(this, mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c, (float)1 + 1.0F, false, false);
        	
        	this.func_70106_y();
        }
    }
}
