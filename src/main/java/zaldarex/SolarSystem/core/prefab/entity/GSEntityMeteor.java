/*
 * Each tick the entity takes 0.04 from field_70181_x and passes its three motion fields to
 * func_70091_d. It then traces that step for a block hit and for the nearest entity in its path.
 * onImpact damages a hit entity and calls func_72885_a with a strength taken from size, both only
 * when field_72995_K is false, and then calls func_70106_y on either side. Size is kept both in
 * the size field and in slot 16 of field_70180_af: the field drives impact strength and the slot
 * is what getSize reads. Nothing is written to or read from NBT.
 */
package zaldarex.SolarSystem.core.prefab.entity;

import java.util.Iterator;
import java.util.List;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class GSEntityMeteor extends Entity
{
    /**
     * Set only by the eight-argument constructor; the one-argument constructor leaves it 0, and
     * onImpact reads this field rather than slot 16.
     */
    public int size;
    /**
     * Excluded from the entity-hit search and passed to causeMeteorDamage as the indirect source;
     * if it is null, the player branch there is skipped.
     */
    public EntityLiving shootingEntity;

    public GSEntityMeteor(World world)
    {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
    }

    /**
     * The current field_70177_z and field_70125_A pass unchanged into func_70012_b. setSize writes
     * the same size into slot 16, so the field and the slot match.
     */
    public GSEntityMeteor(World world, double x, double y, double z, double motionX, double motionY, double motionZ, int size)
    {
        this(world);
        this.size = size;
        this.func_70105_a(1.0F, 1.0F);
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
        this.func_70107_b(x, y, z);
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
        this.setSize(size);
    }

    public void func_70071_h_()
    {
        // Adds 2 to both field_70177_z and field_70125_A on every tick.
        this.func_70101_b(this.field_70177_z + 2F, this.field_70125_A + 2F);

        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        // The reduced value is the one passed to func_70091_d this tick, so over ten ticks
        // field_70181_x drops by 0.4.
        this.field_70181_x -= 0.04F;

        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        

        if (this.field_70170_p.field_72995_K)
        {
            this.spawnParticles();
        }

        Vec3 vec3 = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3 vec31 = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        // Block test along the segment from the current position values to those plus one tick of
        // motion.
        MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(vec3, vec31, true, true, false);
        vec3 = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        vec31 = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

        // When a block is hit, the end point moves to the hit point, so the entity test below only
        // counts entities in front of that block.
        if (movingobjectposition != null)
        {
            vec31 = Vec3.func_72443_a(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
        }

        Entity entity = null;
        // Candidates come from the bounding box swept by this tick's motion and grown by 2 on each
        // axis.
        List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(2.0D, 2.0D, 2.0D));
        double d0 = 0.0D;
        Iterator iterator = list.iterator();

        while (iterator.hasNext())
        {
            Entity entity1 = (Entity)iterator.next();

            if (entity1.func_70067_L() && !entity1.func_70028_i(this.shootingEntity))
            {
                float f = 0.01F;
                AxisAlignedBB axisalignedbb = entity1.field_70121_D.func_72314_b((double)f, (double)f, (double)f);
                MovingObjectPosition movingobjectposition1 = axisalignedbb.func_72327_a(vec3, vec31);

                if (movingobjectposition1 != null)
                {
                    double d1 = vec3.func_72438_d(movingobjectposition1.field_72307_f);

                    // d0 == 0 means nothing has been found yet, and otherwise the closest hit
                    // wins: hits at 1.5 and 0.8 keep the one at 0.8.
                    if (d1 < d0 || d0 == 0.0D)
                    {
                        entity = entity1;
                        d0 = d1;
                    }
                }
            }
        }

        // An entity hit replaces any block hit as the thing passed to onImpact.
        if (entity != null)
        {
            movingobjectposition = new MovingObjectPosition(entity);
        }

        if (movingobjectposition != null)
        {
            this.onImpact(movingobjectposition);
        }

        // When field_70163_u leaves the range -20 to 400, func_70106_y is called.
        if (this.field_70163_u <= -20 || this.field_70163_u >= 400)
        {
            this.func_70106_y();
        }
    }

    /**
     * Makes five calls with the same first argument and zero velocity, each at a different random
     * offset above the position.
     */
    protected void spawnParticles()
    {
        GalacticraftCore.proxy.spawnParticle(GSEntityTieredRocket$GSEntityTieredRocket.终(""), new Vector3(this.field_70165_t, this.field_70163_u + 1.0D + Math.random(), this.field_70161_v), new Vector3(0.0D, 0.0D, 0.0D), new Object[0]);
        GalacticraftCore.proxy.spawnParticle(GSEntityTieredRocket$GSEntityTieredRocket.终(""), new Vector3(this.field_70165_t + Math.random() / 2.0D, this.field_70163_u + 1.0D + Math.random() / 2.0D, this.field_70161_v), new Vector3(0.0D, 0.0D, 0.0D), new Object[0]);
        GalacticraftCore.proxy.spawnParticle(GSEntityTieredRocket$GSEntityTieredRocket.终(""), new Vector3(this.field_70165_t, this.field_70163_u + 1.0D + Math.random(), this.field_70161_v + Math.random()), new Vector3(0.0D, 0.0D, 0.0D), new Object[0]);
        GalacticraftCore.proxy.spawnParticle(GSEntityTieredRocket$GSEntityTieredRocket.终(""), new Vector3(this.field_70165_t - Math.random() / 2.0D, this.field_70163_u + 1.0D + Math.random() / 2.0D, this.field_70161_v), new Vector3(0.0D, 0.0D, 0.0D), new Object[0]);
        GalacticraftCore.proxy.spawnParticle(GSEntityTieredRocket$GSEntityTieredRocket.终(""), new Vector3(this.field_70165_t, this.field_70163_u + 1.0D + Math.random(), this.field_70161_v - Math.random()), new Vector3(0.0D, 0.0D, 0.0D), new Object[0]);
    }

    protected void onImpact(MovingObjectPosition movingObject)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            if (movingObject != null)
            {
            	
                Block block = this.field_70170_p.func_147439_a((int)movingObject.field_72311_b, (int)movingObject.field_72312_c + 1, (int)movingObject.field_72309_d);
                  if (block != null && block.isAir(this.field_70170_p, movingObject.field_72311_b, movingObject.field_72312_c + 1, movingObject.field_72309_d))
                  {
                  }

                if (movingObject.field_72308_g != null)
                {
                    // Deals 12 in hard mode and 6 otherwise, through the source built by
                    // causeMeteorDamage.
                    movingObject.field_72308_g.func_70097_a(causeMeteorDamage(this, (Entity)this.shootingEntity), ConfigManagerCore.hardMode ? 12 : 6);
                }
            }

            // The strength argument uses integer division, so size 7 gives 7/3 + 2 = 4 and sizes 0
            // to 2 give 2.
            this.field_70170_p.func_72885_a(this, (double)this.field_70165_t, (double)this.field_70163_u, (double)this.field_70161_v, this.size/3 + 2, false, true);
        }
        // Runs on both sides after any hit, even when field_72995_K is true and nothing above has
        // run.
        this.func_70106_y();
    }
    
    /**
     * Returns the config flag on every call, whatever the explosion, position or block.
     */
    public boolean func_145774_a(Explosion p_145774_1_, World p_145774_2_, int p_145774_3_, int p_145774_4_, int p_145774_5_, Block p_145774_6_, float p_145774_7_)
    {
        return ConfigManagerCore.meteorBlockDamageEnabled;
    }
    
    public static DamageSource causeMeteorDamage(GSEntityMeteor entity, Entity p_76365_1_)
    {
    	if(p_76365_1_ != null && p_76365_1_ instanceof EntityPlayer)
    	StatCollector.func_74837_a(GSEntityTieredRocket$0.㫄(""), new Object[] { ((EntityPlayer)p_76365_1_).func_146103_bH().getName() + GSEntityTieredRocket$0.㫄("") });
    	
        // The meteor is the direct entity and p_76365_1_ the indirect one, and func_76349_b is
        // applied before the source is returned.
        return (new EntityDamageSourceIndirect(GSEntityTieredRocket$0.㫄(""), entity, p_76365_1_)).func_76349_b();
    }

    protected void func_70088_a()
    {
        // Slot 16 is registered with the size field as it stands at this point; later values reach
        // the slot only through setSize.
        this.field_70180_af.func_75682_a(16, this.size);
        this.field_70145_X = true;
    }

    /**
     * Reads slot 16, not the size field, so the two can differ if the field is changed directly.
     */
    public int getSize()
    {
        return this.field_70180_af.func_75679_c(16);
    }

    public void setSize(int size)
    {
        this.field_70180_af.func_75692_b(16, size);
    }

	@Override
	protected void func_70037_a(NBTTagCompound p_70037_1_) {}

	@Override
	protected void func_70014_b(NBTTagCompound p_70014_1_) {}
}
