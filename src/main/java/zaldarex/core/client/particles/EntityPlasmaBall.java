package zaldarex.core.client.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPlasmaBall extends EntityThrowable {

    public EntityPlasmaBall(World par1World)
    {
        super(par1World);
    }

    public EntityPlasmaBall(World par1World, double par2, double par4, double par6)
    {
    	super(par1World, par2, par4, par6);
    }

    public EntityPlasmaBall(World par1World, EntityLivingBase par2EntityLivingBase)
    {
    	super(par1World, par2EntityLivingBase);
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
