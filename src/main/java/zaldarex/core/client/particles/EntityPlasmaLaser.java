package zaldarex.core.client.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPlasmaLaser extends EntityThrowable {

    public EntityPlasmaLaser(World world)
    {
        super(world);
    }

    public EntityPlasmaLaser(World world, double x, double y, double z)
    {
    	super(world, x, y, z);
    }

    public EntityPlasmaLaser(World world, EntityLivingBase thrower)
    {
    	super(world, thrower);
    }
    
    @Override
    public void func_70071_h_()
    {
        // The parent tick runs first; the scaling after it uses getVelocity, which returns 1.0F
        // here, so motion is unchanged unless a subclass returns another factor.
        super.func_70071_h_();

        this.field_70159_w *= (double)this.getVelocity();
        this.field_70181_x *= (double)this.getVelocity();
        this.field_70179_y *= (double)this.getVelocity();
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
    
    protected float getVelocity()
    {
        return 1.0F;
    }
    
    @Override
    protected float func_70185_h()
    {
        return 0.001F;
    }

 
    @Override
    protected void func_70184_a(MovingObjectPosition mop)
    {	
    	if (mop.field_72313_a.equals(MovingObjectPosition.MovingObjectType.ENTITY))
        {	
        	// Entity hits deal 8, less than the ball's 10, and run on either side since no
        	// field_72995_K check guards this branch.
        	mop.field_72308_g.func_70097_a(DamageSource.func_76358_a(this.func_85052_h()), 8);  
        	this.func_70106_y();    	
        		
        }
        else if(mop.field_72313_a.equals(MovingObjectPosition.MovingObjectType.BLOCK) && !field_70170_p.field_72995_K)
        {
        	float size = 1.0F;
        	
        	this.func_70106_y();
        }
    }
}
