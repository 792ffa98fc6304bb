/*
 * Defines a mob that hovers, gives off sounds and particles, and switches between melee hits and
 * bursts of small fireballs; it implements IEntityBreathable. Its sound strings come from static
 * decrypt calls on helper classes. Random numbers, the angle calculation and byte boxing go
 * through private static helpers. Each helper links a CallSite on its first use, keeps it in a
 * Linkage cell, and then calls the site's target. Bit 0 of slot 16 in field_70180_af holds a flag:
 * func_70844_e writes it, and func_70845_n and func_70027_ad read it. func_70785_a uses
 * field_70846_g to step through its attack cycle.
 */
package zaldarex.systems.SolarSystem.planets.venus.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityEvolvedFireBlaze extends EntityMob implements IEntityBreathable 
{

	/** Random offset used in floating behaviour */
    private float heightOffset = 0.5F;
    /** ticks until heightOffset is randomized */
    private int heightOffsetUpdateTime;
    /**
     * Attack step counter for func_70785_a. It counts 1 to 5 and then returns to 0.
     */
    private int field_70846_g;
	
    private static final String __OBFID = EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.怢("");
    
    public EntityEvolvedFireBlaze(World world)
    {
        super(world);
        field_70178_ae = true;
        field_70728_aV = 10;
        func_70105_a(0.6F, 1.8F);
    }
    
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8);
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.5);
    }
    
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registers slot 16 with the byte 0. func_70845_n and func_70844_e read and write bit 0 of
        // this slot, so the slot must exist before either of them is called.
        field_70180_af.func_75682_a(16, new Byte((byte)0));
    }
    
    protected String func_70639_aQ()
    {
        return EntityEvolvedFireCreeper$EntityEvolvedFireCreeper.跇("");
    }

    protected String func_70621_aR()
    {
        return EntityEvolvedFireSpider$EntityEvolvedFireSkeleton.퍇("");
    }

    protected String func_70673_aS()
    {
        return EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.怢("");
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public int func_70070_b(float partialTicks)
    {
        return 15728880;
    }

    public float func_70013_c(float partialTicks)
    {
        return 1.0F;
    }
    
    @Override
    public void func_70636_d()
    {
    	// Only runs when field_72995_K is false. Every 100 calls, heightOffset is set again to 0.5
    	// plus three times a randomRoll value. Example: a roll of 0.5 gives 2.0.
    	if (!field_70170_p.field_72995_K) {
            heightOffsetUpdateTime--;
            if (heightOffsetUpdateTime <= 0) {
                heightOffsetUpdateTime = 100;
                heightOffset = 0.5F + (float)randomRoll(field_70146_Z) * 3.0F;
            }

            // While func_70777_m() returns an entity whose height sum is greater than this
            // entity's height sum plus heightOffset, field_70181_x moves 30% of the way toward 0.3
            // on each call. Trace from 0: 0.09, then 0.153.
            if (func_70777_m() != null && func_70777_m().field_70163_u + func_70777_m().func_70047_e() > field_70163_u + func_70047_e() + (double)heightOffset) {
                 field_70181_x += (0.30000001192092896D - field_70181_x) * 0.30000001192092896D;
            }
        }

        // The sound plays only when randomInt returns 0 for bound 24.
        if (randomInt(field_70146_Z, 24) == 0) {
             field_70170_p.func_72908_a(field_70165_t + 0.5D, field_70163_u + 0.5D, field_70161_v + 0.5D, EntityEvolvedFireBlaze$EntityEvolvedFireSpider.decrypt(""), 1.0F + randomFloat(field_70146_Z), randomFloat2(field_70146_Z) * 0.7F + 0.3F);
        }

        // When field_70122_E is false, a negative field_70181_x is multiplied by 0.6 on each call.
        // Trace: -1 becomes -0.6, then -0.36.
        if (!field_70122_E && field_70181_x < 0.0D) {
             field_70181_x *= 0.6D;
        }

        // Spawns two particles per call at random points around the entity, both with zero
        // velocity. Each coordinate comes from its own linked random call site.
        field_70170_p.func_72869_a(EntityEvolvedFireBlaze$EntityEvolvedFireSpider.decrypt(""), field_70165_t + randomUnit(field_70146_Z) - 0.5D * (double)field_70130_N, field_70163_u + randomUnit2(field_70146_Z) * (double)field_70131_O, field_70161_v + (randomUnit3(field_70146_Z) - 0.5D) * (double)field_70130_N, 0.0D, 0.0D, 0.0D);
        field_70170_p.func_72869_a(EntityEvolvedFireBlaze$EntityEvolvedFireSpider.decrypt(""), field_70165_t + randomUnit4(field_70146_Z) - 0.5D * (double)field_70130_N, field_70163_u + randomUnit5(field_70146_Z) * (double)field_70131_O, field_70161_v + (randomUnit6(field_70146_Z) - 0.5D) * (double)field_70130_N, 0.0D, 0.0D, 0.0D);

        // The superclass update runs after this entity's own motion changes.
        super.func_70636_d();
    }
    
    /**
     * Attacks in melee when close to the target, otherwise shoots fireballs at it.
     */
    protected void func_70785_a(Entity entity, float distance)
    {
        // Melee branch. It needs field_70724_aR to be at most 0, a distance under 2, and the two
        // field_70121_D boxes to overlap in height. A hit resets field_70724_aR to 20 before
        // func_70652_k runs.
        if (field_70724_aR <= 0 && distance < 2.0F && entity.field_70121_D.field_72337_e > field_70121_D.field_72338_b && entity.field_70121_D.field_72338_b < field_70121_D.field_72337_e)
        {
             field_70724_aR = 20;
             func_70652_k(entity);
        }
        else if (distance < 30.0F)
        {
            double dx = entity.field_70165_t - field_70165_t;
            // dy is measured from this entity's middle height to the middle height of the target's
            // field_70121_D box.
            double dy = entity.field_70121_D.field_72338_b + (double)(entity.field_70131_O / 2.0F) - (field_70163_u + (double)(field_70131_O / 2.0F));
            double dz = entity.field_70161_v - field_70161_v;

            // One cycle runs like this: at step 1, wait 60 and set the flag; at steps 2, 3 and 4,
            // wait 6 each; at step 5, wait 100, reset to 0 and clear the flag. Only steps 2 to 4
            // get past the check below, so each cycle fires three fireballs.
            if (field_70724_aR == 0)
            {
                 field_70846_g++;

                if (field_70846_g == 1)
                {
                     field_70724_aR = 60;
                     func_70844_e(true);
                }
                else if (field_70846_g <= 4)
                {
                     field_70724_aR = 6;
                }
                else
                {
                     field_70724_aR = 100;
                     field_70846_g = 0;
                     func_70844_e(false);
                }

                if (field_70846_g > 1)
                {
                    // The random offsets added to dx and dz are scaled by spread, which grows with
                    // distance through func_76129_c(distance) * 0.5.
                    float spread = MathHelper.func_76129_c(distance) * 0.5F;
                     field_70170_p.func_72889_a((EntityPlayer)null, 1009, (int)field_70165_t, (int)field_70163_u, (int)field_70161_v, 0);

                    // The loop runs exactly once, so each step fires one fireball.
                    for (int i = 0; i < 1; ++i)
                    {
                        EntitySmallFireball fireball = new EntitySmallFireball(field_70170_p, this, dx + randomSpread(field_70146_Z) * (double)spread, dy, dz + randomSpread2(field_70146_Z) * (double)spread);
                        // The fireball starts 0.5 above this entity's middle height.
                        fireball.field_70163_u =  field_70163_u + (double)(field_70131_O / 2.0F) + 0.5D;
                         field_70170_p.func_72838_d(fireball);
                    }
                }
            }

             // field_70177_z is set from atan2Angle(dz, dx), converted from radians to degrees and
             // then reduced by 90.
             field_70177_z = (float)(atan2Angle(dz, dx) * 180.0D / Math.PI) - 90.0F;
             field_70787_b = true;
        }
    }
    
    protected void func_70069_a(float fallDistance) {}

    protected Item func_146068_u()
    {
        return Items.field_151072_bj;
    }

    public boolean func_70027_ad()
    {
        return this.func_70845_n();
    }

    /**
     * Drops items only when recentlyHit is true. The count is randomInt2(field_70146_Z, 2 +
     * lootingLevel), and each item is dropped by its own func_145779_a call.
     */
    protected void func_70628_a(boolean recentlyHit, int lootingLevel)
    {
        if (recentlyHit)
        {
            int count = randomInt2(field_70146_Z, 2 + lootingLevel);

            for (int i = 0; i < count; ++i)
            {
                this.func_145779_a(Items.field_151072_bj, 1);
            }
        }
    }

    public boolean func_70845_n()
    {
        // True exactly when bit 0 of slot 16 is set.
        return (this.field_70180_af.func_75683_a(16) & 1) != 0;
    }

    public void func_70844_e(boolean onFire)
    {
        byte flags = this.field_70180_af.func_75683_a(16);

        if (onFire)
        {
            flags = (byte)(flags | 1);
        }
        else
        {
            // -2 has every bit set except bit 0, so this clears only bit 0. Example: flags 3
            // becomes 2.
            flags &= -2;
        }

        // The new byte is boxed through boxByte before it is written back to slot 16.
        this.field_70180_af.func_75692_b(16, boxByte(flags));
    }

    protected boolean func_70814_o()
    {
        return true;
    }

	public boolean canBreath() {
		return true;
	}

    /**
     * Every linked helper works like this. It reads its own Linkage cell, here cell 0. If the cell
     * is empty, it builds the CallSite once through Linkage.site and the bootstrap handle from
     * cell 1, and stores either the site or the LinkageError. invokeExact needs the argument and
     * return types to match bootstrapDoubleType exactly. Any throwable is rethrown unchanged
     * through Linkage.pass.
     */
    private static double randomRoll(Random random) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds a static method of this class with the signature (Object, String, MethodType)
     * returning Object and caches the handle in cell 1. A reflective failure is turned into a
     * LinkageError by Linkage.failure, and that error is stored so later calls throw it again.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(EntityEvolvedFireBlaze.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType bootstrapDoubleType() {
        Class<?>[] parameters = {Random.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Same pattern as randomRoll, with cell 2 and the handle from bootstrapHandle2. The (int) cast
     * and the (Random, int) arguments must match bootstrapIntType for invokeExact.
     */
    private static int randomInt(Random random, int bound) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(EntityEvolvedFireBlaze.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapIntType() {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Uses cell 4. randomFloat2 uses cell 6 but shares the handle in cell 5 with this method; each
     * helper keeps its own call site.
     */
    private static float randomFloat(Random random) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapFloatType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(EntityEvolvedFireBlaze.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapFloatType() {
        Class<?>[] parameters = {Random.class};
        return MethodType.methodType(float.class, parameters);
    }

    private static float randomFloat2(Random random) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapFloatType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * randomUnit to randomUnit6 use cells 7 and 9 to 13, each with its own call site. All of them
     * share the handle that bootstrapHandle4 keeps in cell 8.
     */
    private static double randomUnit(Random random) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findStatic(EntityEvolvedFireBlaze.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static double randomUnit2(Random random) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double randomUnit3(Random random) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double randomUnit4(Random random) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double randomUnit5(Random random) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double randomUnit6(Random random) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * randomSpread and randomSpread2 link through the same handle as randomRoll (cell 1), but each
     * keeps its own site, in cells 14 and 15.
     */
    private static double randomSpread(Random random) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double randomSpread2(Random random) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bootstrapDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 16 holds this site and cell 17 holds its handle. The (double, double) argument order
     * must match atan2Type.
     */
    private static double atan2Angle(double y, double x) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", atan2Type()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(y, x);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(EntityEvolvedFireBlaze.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(17, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType atan2Type() {
        Class<?>[] parameters = {double.class, double.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Uses cell 18 and shares bootstrapHandle2 with randomInt, so both int helpers link through
     * the same handle.
     */
    private static int randomInt2(Random random, int bound) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cells 19 and 20. invokeExact needs a byte argument and a Byte result.
     */
    private static Byte boxByte(byte value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", boxByteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Byte) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, MethodHandles.lookup().findStatic(EntityEvolvedFireBlaze.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(20, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType boxByteType() {
        Class<?>[] parameters = {byte.class};
        return MethodType.methodType(Byte.class, parameters);
    }

    /**
     * On first call, creates a ConstantCallSite that points at a static method. The class name and
     * method name both come from decrypt calls, and the method is looked up with the requested
     * type. The site is stored in slot 1 and returned from then on. The object and string
     * parameters are ignored.
     */
    private static Object bootstrapStatic1(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[1] == null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.怢("")), EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.怢(""), methodType).asType(methodType));
        }
        return bootstrapCache[1];
    }

    private static Object bootstrapStatic2(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[2] == null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityEvolvedFireBlaze$EntityEvolvedFireSpider.decrypt("")), EntityEvolvedFireBlaze$EntityEvolvedFireSpider.decrypt(""), methodType).asType(methodType));
        }
        return bootstrapCache[2];
    }

    /**
     * findVirtual takes the type without the receiver, so the first parameter is dropped for the
     * lookup. asType then restores the full type, with the receiver first, so the site's type
     * equals the requested one, which Linkage.site checks.
     */
    private static Object bootstrapVirtual0(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[0] == null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityEvolvedFireCreeper$EntityEvolvedFireCreeper.跇("")), EntityEvolvedFireCreeper$EntityEvolvedFireCreeper.跇(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return bootstrapCache[0];
    }

    private static Object bootstrapVirtual3(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[3] == null) {
            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityEvolvedFireSpider$EntityEvolvedFireSkeleton.퍇("")), EntityEvolvedFireSpider$EntityEvolvedFireSkeleton.퍇(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return bootstrapCache[3];
    }

    private static Object bootstrapVirtual4(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[4] == null) {
            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.怢("")), EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.怢(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return bootstrapCache[4];
    }

    private static Object bootstrapVirtual5(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[5] == null) {
            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityEvolvedFireSpider$EntityEvolvedFireSkeleton.퍇("")), EntityEvolvedFireSpider$EntityEvolvedFireSkeleton.퍇(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return bootstrapCache[5];
    }

    /** Call sites made by the bootstrap methods, one slot each */
    private static transient volatile Object[] bootstrapCache;

    /**
     * Lazily links the call sites used above and keeps each result, or the linkage error, in its cell.
     */
    private static final class Linkage {
        /**
         * Holds 21 cells, indexes 0 to 20, and each helper above owns a fixed index. A new helper
         * needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(21);
        final Object value;
        final LinkageError error;

        Linkage(Object object, LinkageError error) {
            this.value = object;
            this.error = error;
        }

        /**
         * compareAndSet keeps only the first result stored for index n. Threads that lose the race
         * get back the winner's Linkage, so every caller uses the same site or the same error.
         */
        static Linkage keep(int n, Object object, LinkageError error) {
            cells.compareAndSet(n, null, new Linkage(object, error));
            return cells.get(n);
        }

        /**
         * Throws the stored error instead of returning, so a failed link fails the same way on
         * every later call.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Invokes the bootstrap handle with (lookup, name, type). The result must be a CallSite
         * whose target type equals objectArray[2], the requested type; otherwise it throws. Errors
         * pass through unchanged, and any other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle methodHandle, Object ... objectArray) {
            Object object;
            try {
                object = methodHandle.invokeWithArguments(objectArray);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)object).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
            return object;
        }

        static Object constant(MethodHandle methodHandle, Object ... objectArray) {
            Object object;
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                object = MethodHandles.identity((Class<?>)objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
            return object;
        }

        /**
         * A LinkageError cause is returned as it is. Otherwise IllegalAccessException maps to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError, and anything else to IncompatibleClassChangeError. The new error's
         * cause is the original cause, or the exception itself if it has none.
         */
        static LinkageError failure(ReflectiveOperationException th) {
            if (th.getCause() instanceof LinkageError) {
                return (LinkageError)th.getCause();
            }
            LinkageError theFailure = new IncompatibleClassChangeError(th.getMessage());
            if (th instanceof IllegalAccessException) {
                theFailure = new IllegalAccessError(th.getMessage());
            }
            if (th instanceof NoSuchMethodException) {
                theFailure = new NoSuchMethodError(th.getMessage());
            }
            if (th instanceof NoSuchFieldException) {
                theFailure = new NoSuchFieldError(th.getMessage());
            }
            theFailure.initCause(th.getCause() == null ? th : th.getCause());
            return theFailure;
        }

        /** Rethrows any throwable without declaring it. */
        static <T extends Throwable> RuntimeException pass(Throwable th) throws T {
            // The cast to T is unchecked and erased, so it never throws ClassCastException. The
            // RuntimeException return type only lets callers write throw Linkage.pass(...) so the
            // compiler sees the method end.
            throw (T) th;
        }
    }

}
