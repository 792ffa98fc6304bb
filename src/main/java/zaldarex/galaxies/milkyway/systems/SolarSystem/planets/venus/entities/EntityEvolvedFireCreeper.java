/*
 * Defines a fire-themed creeper entity that breathes anywhere, swaps in its own AI task lists and
 * base attributes, and hurts anything it touches. A child state is kept as a byte at data-watcher
 * index 12: setChild writes it, func_70631_g_ reads it, NBT saving and loading carry it, and it
 * drives a half-size hitbox, a movement-speed modifier and a larger experience reward. Each living
 * update spawns two particles inside the hitbox before the creeper logic runs. The static helpers
 * below link method-handle call sites on first use and cache either the linked result or its
 * failure in fixed cells, so every later call reuses the same outcome.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.venus.entities;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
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

/**
 * Hostile fire-immune creeper for Venus. It extends the EntityCreeper class.
 */
public class EntityEvolvedFireCreeper extends EntityCreeper implements IEntityBreathable {
    /**
     * Computed once when the class initialises, by passing a string from
     * EntityEvolvedFireSpider$EntityEvolvedBlaze.ᣉ through the UUID call site in cell 0.
     */
    private static final UUID babySpeedBoostUUID = siteUuid(EntityEvolvedFireSpider$EntityEvolvedBlaze.ᣉ(""));
    /**
     * One modifier shared by every instance, with amount 0.5 and operation 1; setChild applies it
     * to the speed attribute and removes it again.
     */
    private static final AttributeModifier babySpeedBoostModifier =
            new AttributeModifier(babySpeedBoostUUID, EntityEvolvedFireSpider$EntityEvolvedBlaze.ᣉ(""), 0.5, 1);
    /**
     * A negative value means no base size has been stored yet; func_70105_a tests this before it
     * resizes.
     */
    private float sizeXBase = -1F;
    private float sizeYBase;

    /**
     * The body clears and refills both AI lists and then sets the base hitbox, so any tasks the
     * superclass registered are thrown away.
     */
    public EntityEvolvedFireCreeper(World world) {
        super(world);
        {
            // Clearing field_75782_a first means only the tasks added below run, with priorities 1
            // to 6; the watch and idle-look tasks both use priority 6.
            field_70714_bg.field_75782_a.clear();

            field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
            field_70714_bg.func_75776_a(2, new EntityAICreeperSwell(this));
            field_70714_bg.func_75776_a(
                    3, new EntityAIAvoidEntity(this, EntityOcelot.class, 6.0F, 0.25D, 0.3F));
            field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, 0.25D, false));
            field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2F));
            field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
            field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));

            // The second list holds target selection: the nearest player first, then whatever last
            // hurt this entity.
            field_70715_bh.func_75776_a(
                    1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
            field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, false));
        }
        // This is the first call with a positive base, so it stores 0.6 by 1.8 and applies scale
        // 1.0, giving an adult hitbox of 0.6 by 1.8.
        this.func_70105_a(0.6F, 1.8F);
        this.field_70178_ae = true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Index 12 must be registered here, before func_70631_g_ or setChild touch it; it starts
        // at the value siteByte yields for 0.
        this.func_70096_w().func_75682_a(12, siteByte((byte) 0));
    }

    @Override
    protected void func_82167_n(Entity entity) {
        // On contact the other entity reacts to this one first, then takes 0.1 damage from
        // DamageSource.field_76372_a.
        entity.func_70108_f(this);
        entity.func_70097_a(DamageSource.field_76372_a, 0.1f);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Base values of 25, 1.0 and 5 replace what the superclass set for these three attributes.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5D);
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);

        // The flag is written only for children, so an adult adds no extra key to its saved data.
        if (this.func_70631_g_()) {
            nbt.func_74757_a(EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.ڻ(""), true);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);

        // A stored true restores the child state through setChild, which also reapplies the speed
        // modifier and the half-size hitbox.
        if (nbt.func_74767_n(EntityEvolvedBlaze$EntityEvolvedFireSpider.뫄(""))) {
            this.setChild(true);
        }
    }

    @Override
    public boolean canBreath() {
        // Returns true without any condition, so the entity never needs an air supply.
        return true;
    }

    public void setChildSize(boolean flag) {
        // Children use scale 0.5, so the 0.6 by 1.8 base becomes 0.3 by 0.9; adults go back to
        // scale 1.0.
        float f = flag ? 0.5F : 1.0F;
        this.setCreeperScale(f);
    }

    @Override
    protected final void func_70105_a(float sizeX, float sizeY) {
        // The flag is true only when both base values are already positive. The first call
        // therefore stores the base and applies it at scale 1.0. A later call only records the new
        // base and leaves the current size alone until setCreeperScale runs again.
        boolean flag = this.sizeXBase > 0.0F && this.sizeYBase > 0.0F;
        this.sizeXBase = sizeX;
        this.sizeYBase = sizeY;

        if (!flag) {
            this.setCreeperScale(1.0F);
        }
    }

    protected final void setCreeperScale(float f) {
        // Always scales from the stored base and never from the current size, so repeated child or
        // adult switches do not compound.
        super.func_70105_a(this.sizeXBase * f, this.sizeYBase * f);
    }

    @Override
    public boolean func_70631_g_() {
        // Only an exact byte value of 1 counts as a child; any other value reads as adult.
        return this.func_70096_w().func_75683_a(12) == 1;
    }

    @Override
    protected int func_70693_a(EntityPlayer p_70693_1_) {
        if (this.func_70631_g_()) {
            // Raises the reward by a factor of 2.5 with integer division before the superclass
            // reads it, so 5 becomes 12 (25 / 2, truncated).
            this.field_70728_aV = (this.field_70728_aV * 5) / 2;
        }

        return super.func_70693_a(p_70693_1_);
    }

    public void setChild(boolean flag) {
        // The flag is stored as 1 or 0, matching the test in func_70631_g_.
        this.func_70096_w().func_75692_b(12, siteByteFlag((byte) (flag ? 1 : 0)));

        // Attribute changes happen only when field_70170_p is present and field_72995_K is false;
        // the hitbox update below still runs in every case.
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            IAttributeInstance iattributeinstance =
                    this.func_110148_a(SharedMonsterAttributes.field_111263_d);
            // Removing before adding keeps at most one copy of the modifier applied, and lets
            // setChild(false) simply drop it.
            iattributeinstance.func_111124_b(babySpeedBoostModifier);

            if (flag) {
                iattributeinstance.func_111121_a(babySpeedBoostModifier);
            }
        }

        this.setChildSize(flag);
    }

    /** Called to update the entity's position/logic. */
    @Override
    public void func_70636_d() {
        // Two particles are spawned on each call at random points in the hitbox. The y offset is a
        // random value times field_70131_O. The z offset is centred by subtracting 0.5 before
        // multiplying by field_70130_N.
        this.field_70170_p.func_72869_a(
                EntityEvolvedBlaze$EntityEvolvedFireSpider.뫄(""),
                this.field_70165_t + siteRandomA(this.field_70146_Z) - 0.5D * this.field_70130_N,
                this.field_70163_u + siteRandomB(this.field_70146_Z) * this.field_70131_O,
                this.field_70161_v + (siteRandomC(this.field_70146_Z) - 0.5D) * this.field_70130_N,
                0.0D,
                0.0D,
                0.0D);
        this.field_70170_p.func_72869_a(
                EntityEvolvedBlaze$EntityEvolvedFireSpider.뫄(""),
                this.field_70165_t + siteRandomD(this.field_70146_Z) - 0.5D * this.field_70130_N,
                this.field_70163_u + siteRandomE(this.field_70146_Z) * this.field_70131_O,
                this.field_70161_v + (siteRandomF(this.field_70146_Z) - 0.5D) * this.field_70130_N,
                0.0D,
                0.0D,
                0.0D);
        // The superclass update runs after the particles, so the creeper logic still runs on every
        // call.
        super.func_70636_d();
    }

    /**
     * Bootstrap-shaped method that links slot 2 of callSites once and hands back the same call
     * site on every later call, whatever name is passed.
     */
    private static Object creeperCallSite(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created lazily and shared with the two sibling methods: slot 0 for the
        // spider handle, slot 1 for the blaze handle and slot 2 for this one.
        if (callSites == null) {
            callSites = new Object[3];
        }

        if (callSites[2] == null) {
            // The class and the method name both come from
            // EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.ڻ. The handle is a static method
            // adapted to the requested type and fixed for good in a ConstantCallSite.
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(
                            Class.forName(
                                    EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.ڻ("")),
                            EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.ڻ(""),
                            type)
                    .asType(type));
        }

        return callSites[2];
    }

    /**
     * Like creeperCallSite, but it links an instance method into slot 0, so the receiver travels
     * as the first argument of the call.
     */
    private static Object spiderVirtualCallSite(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }

        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(
                            Class.forName(EntityEvolvedFireSpider$EntityEvolvedBlaze.ᣉ("")),
                            EntityEvolvedFireSpider$EntityEvolvedBlaze.ᣉ(""),
                            type.dropParameterTypes(0, 1))
                    .asType(type));
        }

        return callSites[0];
    }

    /**
     * Like creeperCallSite for slot 1, with the class and method name taken from
     * EntityEvolvedBlaze$EntityEvolvedFireSpider.뫄.
     */
    private static Object blazeCallSite(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }

        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(
                            Class.forName(
                                    EntityEvolvedBlaze$EntityEvolvedFireSpider.뫄("")),
                            EntityEvolvedBlaze$EntityEvolvedFireSpider.뫄(""),
                            type)
                    .asType(type));
        }

        return callSites[1];
    }

    /** Lazily linked call sites and bootstrap handles, cached once per cell. */
    private static final class Linkage {
        /**
         * Twelve cells, one for each site or handle helper below. compareAndSet gives each cell a
         * single outcome that is never replaced.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(12);
        /**
         * Holds the linked call site or method handle when linking succeeded.
         */
        final Object value;
        /**
         * Holds the failure when linking failed, so get rethrows the same error instead of trying
         * again.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * When two threads race, only the first Linkage is stored, and both return whatever the
         * cell holds, so all callers share one outcome.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A stored failure takes precedence over the value and is rethrown on every access.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with the usual lookup, name and type arguments and checks the
         * result before it is cached.
         */
        static Object site(
                java.lang.invoke.MethodHandle bootstrap, java.lang.Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // Anything that is not a CallSite is rejected with ClassCastException, which is
                // then wrapped below.
                if (!(made instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // The target's type must equal the requested type in arguments[2], because callers
                // use invokeExact, which needs an exact type match.
                if (!((java.lang.invoke.CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return made;
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        /**
         * Resolves a constant through a bootstrap and converts it to the class given in
         * arguments[2].
         */
        static Object constant(
                java.lang.invoke.MethodHandle bootstrap, java.lang.Object... arguments) {
            try {
                // The bootstrap must take at least two parameters, the first being a Lookup;
                // otherwise it fails at once.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0)
                                != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new java.lang.BootstrapMethodError();
                }
                // Passing the result through identity for the requested class performs a checked
                // conversion to that class.
                return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        /**
         * Converts a reflective exception into the matching LinkageError so it can be cached like
         * any other linking failure.
         */
        static LinkageError failure(java.lang.ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as it is, with no extra wrapping.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // The default is IncompatibleClassChangeError; the checks below replace it with a more
            // specific error for access, method and field failures.
            LinkageError error = new java.lang.IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof java.lang.IllegalAccessException) {
                error = new java.lang.IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof java.lang.NoSuchMethodException) {
                error = new java.lang.NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof java.lang.NoSuchFieldException) {
                error = new java.lang.NoSuchFieldError(thrown.getMessage());
            }
            // The cause chain keeps the original cause if there is one, and otherwise the
            // reflective exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Throws any throwable without declaring it: the unchecked cast to T hides checked types.
         * The RuntimeException return type lets callers write throw Linkage.pass(...).
         */
        static <T extends java.lang.Throwable> RuntimeException pass(java.lang.Throwable thrown)
                throws T {
            throw (T) thrown;
        }
    }

    /**
     * Shared slots for the three bootstrap-shaped methods above, filled lazily.
     */
    private static transient volatile Object[] callSites;

    /**
     * Links the call site in cell 0 on first use and calls its target exactly as (String) to UUID.
     */
    private static java.util.UUID siteUuid(java.lang.String name) {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                // A site that links but is rejected by Linkage.site throws a LinkageError, which
                // the catch below caches in the same cell.
                cached = Linkage.keep(
                        0, Linkage.site(handleUuid(), MethodHandles.lookup(), "", uuidType()), null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(0, null, error);
            }
        }
        try {
            // The casts must match uuidType exactly, because invokeExact checks the full
            // signature.
            return (java.util.UUID)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.lang.String) name);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds a static bootstrap method on this class with bootstrapType and caches it in cell 1, or
     * caches the converted failure.
     */
    private static java.lang.invoke.MethodHandle handleUuid() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        1,
                        MethodHandles.lookup()
                                .findStatic(
                                        EntityEvolvedFireCreeper.class, "", bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException error) {
                cached = Linkage.keep(1, null, Linkage.failure(error));
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) cached.get();
    }

    /**
     * The bootstrap signature used by every handle helper: (Object, String, MethodType) returning
     * Object.
     */
    private static java.lang.invoke.MethodType bootstrapType() {
        return java.lang.invoke.MethodType.methodType(
                java.lang.Object.class,
                new Class<?>[] {
                    java.lang.Object.class, java.lang.String.class, java.lang.invoke.MethodType.class
                });
    }

    /**
     * The exact call type for siteUuid, String to UUID.
     */
    private static java.lang.invoke.MethodType uuidType() {
        return java.lang.invoke.MethodType.methodType(
                java.util.UUID.class, new Class<?>[] {java.lang.String.class});
    }

    /**
     * Same pattern as siteUuid using cell 2, with call type byte to Byte.
     */
    private static java.lang.Byte siteByte(byte p0) {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        2, Linkage.site(handleByte(), MethodHandles.lookup(), "", byteType()), null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(2, null, error);
            }
        }
        try {
            return (java.lang.Byte)
                    ((CallSite) cached.get()).getTarget().invokeExact((byte) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same lookup as handleUuid, cached separately in cell 3; siteByte and siteByteFlag both use
     * it.
     */
    private static java.lang.invoke.MethodHandle handleByte() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        3,
                        MethodHandles.lookup()
                                .findStatic(
                                        EntityEvolvedFireCreeper.class, "", bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException error) {
                cached = Linkage.keep(3, null, Linkage.failure(error));
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(3, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) cached.get();
    }

    /**
     * The call type shared by siteByte and siteByteFlag.
     */
    private static java.lang.invoke.MethodType byteType() {
        return java.lang.invoke.MethodType.methodType(
                java.lang.Byte.class, new Class<?>[] {byte.class});
    }

    /**
     * Uses its own cell 4, so its site is linked apart from siteByte even though both share one
     * bootstrap handle and one type.
     */
    private static java.lang.Byte siteByteFlag(byte p0) {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        4, Linkage.site(handleByte(), MethodHandles.lookup(), "", byteType()), null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(4, null, error);
            }
        }
        try {
            return (java.lang.Byte)
                    ((CallSite) cached.get()).getTarget().invokeExact((byte) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5 site with call type Random to double. It supplies the first x offset in func_70636_d.
     */
    private static double siteRandomA(java.util.Random p0) {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        5,
                        Linkage.site(handleRandom(), MethodHandles.lookup(), "", randomDoubleType()),
                        null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(5, null, error);
            }
        }
        try {
            return (double)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.util.Random) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle cached in cell 6 and shared by all six random-offset sites.
     */
    private static java.lang.invoke.MethodHandle handleRandom() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        6,
                        MethodHandles.lookup()
                                .findStatic(
                                        EntityEvolvedFireCreeper.class, "", bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException error) {
                cached = Linkage.keep(6, null, Linkage.failure(error));
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(6, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) cached.get();
    }

    /**
     * The call type shared by siteRandomA to siteRandomF.
     */
    private static java.lang.invoke.MethodType randomDoubleType() {
        return java.lang.invoke.MethodType.methodType(
                double.class, new Class<?>[] {java.util.Random.class});
    }

    /**
     * Cell 7; supplies the first particle's y factor.
     */
    private static double siteRandomB(java.util.Random p0) {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        7,
                        Linkage.site(handleRandom(), MethodHandles.lookup(), "", randomDoubleType()),
                        null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(7, null, error);
            }
        }
        try {
            return (double)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.util.Random) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 8; supplies the first particle's z factor.
     */
    private static double siteRandomC(java.util.Random p0) {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        8,
                        Linkage.site(handleRandom(), MethodHandles.lookup(), "", randomDoubleType()),
                        null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(8, null, error);
            }
        }
        try {
            return (double)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.util.Random) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 9; supplies the second particle's x offset.
     */
    private static double siteRandomD(java.util.Random p0) {
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        9,
                        Linkage.site(handleRandom(), MethodHandles.lookup(), "", randomDoubleType()),
                        null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(9, null, error);
            }
        }
        try {
            return (double)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.util.Random) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 10; supplies the second particle's y factor.
     */
    private static double siteRandomE(java.util.Random p0) {
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        10,
                        Linkage.site(handleRandom(), MethodHandles.lookup(), "", randomDoubleType()),
                        null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(10, null, error);
            }
        }
        try {
            return (double)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.util.Random) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 11, the last of the twelve; supplies the second particle's z factor.
     */
    private static double siteRandomF(java.util.Random p0) {
        Linkage cached = Linkage.cells.get(11);
        if (cached == null) {
            try {
                cached = Linkage.keep(
                        11,
                        Linkage.site(handleRandom(), MethodHandles.lookup(), "", randomDoubleType()),
                        null);
            } catch (java.lang.LinkageError error) {
                cached = Linkage.keep(11, null, error);
            }
        }
        try {
            return (double)
                    ((CallSite) cached.get()).getTarget().invokeExact((java.util.Random) p0);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
}
