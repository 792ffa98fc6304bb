/*
 * A Galacticraft breathable creeper variant that is flagged immune to fire, swaps the inherited AI
 * for its own slower task list, pushes and damages whatever it touches, and spawns two particles
 * every living tick. Baby state is one byte in data watcher slot 12. setChild writes that byte,
 * swaps a speed modifier on the server, and rescales the hitbox through setCreeperScale, which
 * multiplies the base size last stored by func_70105_a. The flag is written to NBT only while set,
 * and on load a true tag triggers setChild(true).
 */
package zaldarex.systems.SolarSystem.planets.venus.entities;

import java.util.UUID;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAICreeperSwell;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityEvolvedFireCreeper extends EntityCreeper implements IEntityBreathable {

	/**
	 * Field initializers run after the super constructor, so this is still -1 when the constructor
	 * reaches func_70105_a, which makes that first call apply the size.
	 */
	private float sizeXBase = -1.0F;
    private float sizeYBase;

    private static final UUID babySpeedBoostUUID = UUID.fromString(EntityEvolvedFireSkeletonStrings.decrypt(""));
    /**
     * Operation 1 adds base times amount, so the base speed of 1.0 becomes 1.0 + 1.0 * 0.5 = 1.5
     * for a child. All instances share this one modifier object, which lets setChild remove it by
     * identity.
     */
    private static final AttributeModifier babySpeedBoostModifier = new AttributeModifier(babySpeedBoostUUID, EntityEvolvedFireSkeletonStrings.decrypt(""), 0.5D, 1);

    public EntityEvolvedFireCreeper(World world) {
        super(world);
        
        // Clearing the inherited entries leaves only the tasks below. A lower number means a
        // higher priority, and the two tasks at 6 share a priority.
        this.field_70714_bg.field_75782_a.clear();
        this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAICreeperSwell(this));
        this.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity(this, EntityOcelot.class, 6.0F, 0.25D, 0.30000001192092896D));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, 0.25D, false));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.20000000298023224D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false));
        
        // This goes through the final override below and records 0.6 by 1.8 as the base size.
        this.func_70105_a(0.6F, 1.8F);
        this.field_70178_ae = true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Slot 12 has to be registered here, with 0 meaning adult, before func_70631_g_ reads it
        // or setChild updates it.
        this.func_70096_w().func_75682_a(12, Byte.valueOf((byte) 0));
    }

    protected void func_82167_n(Entity entity) {
        entity.func_70108_f(this);
        // Each collision costs the other entity 0.1 health, after the push.
        entity.func_70097_a(DamageSource.field_76372_a, 0.1F);
    }

    @Override
    protected void func_110147_ax() {
       super.func_110147_ax();
       this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25.0D);
       this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0D);
       // Sets maximum health 25, speed 1.0 and attack damage 5 as base values, which the child
       // modifier then scales.
       this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
   }
    
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Adults write no tag, so a reload leaves them at the default 0 without calling setChild.
        if (this.func_70631_g_()) compound.func_74757_a(EntityEvolvedFireSpiderStrings.decrypt(""), true);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_74767_n(EntityEvolvedFireCreeperStrings.decrypt(""))) {
            this.setChild(true);
        }
    }

    public boolean canBreath() {
        return true;
    }

    public void setChildSize(boolean wasChild) {
        this.setCreeperScale(wasChild ? 0.5F : 1.0F);
    }

    @Override
    final protected void func_70105_a(float sizeX, float sizeY) {
        boolean larger = this.sizeXBase > 0.0F && this.sizeYBase > 0.0F;
        this.sizeXBase = sizeX;
        this.sizeYBase = sizeY;

        if (!larger) {
            this.setCreeperScale(1.0F);
        }
    }

    final protected void setCreeperScale(float s) {
        // With a base of 0.6 by 1.8, a scale of 0.5 gives 0.3 by 0.9.
        super.func_70105_a(this.sizeXBase * s, this.sizeYBase * s);
    }

    @Override
    public boolean func_70631_g_() {
        return this.func_70096_w().func_75683_a(12) == 1;
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        if (this.func_70631_g_()) {
            // Integer math on the stored experience value, for example 5 * 5 / 2 = 12, applied
            // before super computes the drop.
            this.field_70728_aV = this.field_70728_aV * 5 / 2;
        }
        return super.func_70693_a(player);
    }

    public void setChild(boolean isChild) {
        this.func_70096_w().func_75692_b(12, Byte.valueOf((byte)(isChild ? 1 : 0)));
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            IAttributeInstance speed = func_110148_a(SharedMonsterAttributes.field_111263_d);
            // Removing the modifier first means re-adding it never stacks it twice. Attributes
            // change only in a server-side world, but the resize below runs on both sides.
            speed.func_111124_b(babySpeedBoostModifier);
            if (isChild) {
                speed.func_111121_a(babySpeedBoostModifier);
            }
        }
        this.setChildSize(isChild);
    }

	@Override
	public void func_70636_d() 
	{
		// Each particle lands at a random point in the box: x and z are offset by up to half the
		// width each way, and y lies from the feet up to the full height.
		this.field_70170_p.func_72869_a(EntityEvolvedFireSkeletonStrings.decrypt(""), this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O,
				this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		this.field_70170_p.func_72869_a(EntityEvolvedFireSkeletonStrings.decrypt(""), this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O,
				this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		
		super.func_70636_d();
	}
	

}
