/*
 * Defines a hostile mob whose per-tick update, damage handling and drops drive an animation
 * handler, and which rolls its rare drop through dynamically linked calls. Each private static
 * helper (idle, moving, hurt, rider-hurt, invulnerable and unhurt animation calls, and the two
 * drop rolls) links a call site on first use and caches it in its own slot of Linkage.cells. The
 * bootstrap handle for that site is itself cached in a separate slot, and it points at one of the
 * four bootstrap methods, which build ConstantCallSites into the shared callSites array. Linking
 * failures are cached as well, so every later call rethrows the same LinkageError instead of
 * trying to link again.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities;

import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor.AnimationHandlerVolneskor;
import zaldarex.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.core.animations.MCACommonLibrary.animation.AnimationHandler;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityVolneskor extends EntityMob implements IMCAnimatedEntity
{
	/**
	 * One handler per entity instance; every animation helper below receives it as the receiver of
	 * the linked call.
	 */
	protected AnimationHandler animHandler = new AnimationHandlerVolneskor(this);
	// call sites created by the bootstrap methods below
	private static transient volatile Object[] callSites;

	/**
	 * Passes 1.5F and 2.8F to the inherited func_70105_a; nothing else is set up here, because
	 * attributes come from func_110147_ax.
	 */
	public EntityVolneskor(World world) {
		super(world);
		this.func_70105_a(1.5F, 2.8F);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
	}

	@Override
	public AnimationHandler getAnimationHandler() 
	{
		return this.animHandler;
	}

	/**
	 * Sets base values 75.0, 2.0, 3.0 and 3.0 on four shared monster attributes after the
	 * superclass has registered them, so the superclass call has to come first.
	 */
	@Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(75.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(2.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(3.0D);
    }
	
    /**
     * Picks an animation before the inherited update runs: the idle animation when field_70159_w
     * and field_70179_y are both zero and field_70703_bu is false, otherwise the moving animation,
     * which is started at frame 0 only if the query reports it is not already running.
     */
    @Override
    public void func_70636_d()
    {
		if (this.field_70159_w == 0.0D && this.field_70179_y == 0.0D && !this.field_70703_bu) 
		{
			// Re-issued on every tick while the entity stands still; only the moving branch guards
			// against restarting an animation that is already playing.
			idleAnimationCall(this.getAnimationHandler(), EntityTentacles$EntityTentacles.ቄ(""));
		}
        else if (!movingAnimationQuery(this.getAnimationHandler(), EntityTentacles$EntityTentacles.ቄ("")))
        {
		    movingAnimationFrameCall(this.getAnimationHandler(), EntityTentacles$EntityTentacles.ቄ(""), 0.0F);
        }
        
        // The inherited update runs after the animation choice, so values read above are those
        // left from the previous tick.
        super.func_70636_d();
    }
    
    /**
     * Returns the player that field_70170_p's func_72856_b yields within 16.0 of this entity, but
     * only if func_70685_l accepts it; otherwise returns null.
     */
    protected Entity func_70782_k()
    {
        EntityPlayer entityplayer = this.field_70170_p.func_72856_b(this, 16.0D);
        return entityplayer != null && this.func_70685_l(entityplayer) ? entityplayer : null;
    }
    
    /**
     * Plays a different animation for each outcome of a hit and returns whether the hit was taken.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // When func_85032_ar is true the hit is refused before the superclass sees it, so no
        // damage logic runs and only the invulnerable animation plays.
        if (this.func_85032_ar())
        {
        	invulnerableAnimationCall(this.getAnimationHandler(), EntityTentacles$0.薺(""));
            return false;
        }
        
        // The superclass decides whether damage applies; everything inside this branch runs only
        // after it has accepted the hit.
        if (super.func_70097_a(source, amount))
        {
            Entity entity = source.func_76346_g();
            
            // An attacker equal to field_70153_n or field_70154_o is not stored as a target; that
            // case plays the rider-hurt animation instead.
            if (this.field_70153_n != entity && this.field_70154_o != entity)
            {
                // Keeps the entity from storing itself in field_70789_a when the damage source
                // reports it as its own cause.
                if (entity != this)
                {
                    this.field_70789_a = entity;
                }
                
    			// The query guard keeps a hurt animation that is already running from being
    			// restarted at frame 0 by repeated hits.
    			if (!hurtAnimationQuery(this.getAnimationHandler(), EntityTentacles$0.薺("")))
            	{
    	            hurtAnimationFrameCall(this.getAnimationHandler(), EntityTentacles$0.薺(""), 0.0F);
            	}
                return true;
            }
            else
            {
    			if (!riderHurtAnimationQuery(this.getAnimationHandler(), EntityTentacles$0.薺("")))
            	{
    	            riderHurtAnimationFrameCall(this.getAnimationHandler(), EntityTentacles$0.薺(""), 0.0F);
            	}
                return true;
            }
        }
        else
        {
            // Reached when the superclass rejects the hit; the method still returns false, as in
            // the invulnerable branch.
            unhurtAnimationCall(this.getAnimationHandler(), EntityTentacles$0.薺(""));
            return false;
        }
    }
	
    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_()
    {		
        super.func_70071_h_();
    }
    
    @Override
    public void func_70014_b(NBTTagCompound tag) 
    {		
        super.func_70014_b(tag);
    }
    
    @Override
    public void func_70037_a(NBTTagCompound tag) 
    {		
        super.func_70037_a(tag);
    }
    
    /**
     * Adds drops on top of those from the superclass: one BarnardaFood with damage value 1 every
     * time, and one BRBasicItems with damage value 0 only when recentlyHit is true and either roll
     * passes.
     */
    @Override
    protected void func_70628_a(boolean recentlyHit, int looting)
    {
    	super.func_70628_a(recentlyHit, looting);
    	this.func_70099_a(new ItemStack(BRItems.BarnardaFood, 1, 1), 1.0F);
        // The second roll's bound grows with looting: looting 0 passes 1, looting 2 passes 3; when
        // the first roll returns 0 the second is not made.
        if (recentlyHit && (rareDropRoll(this.field_70146_Z, 6) == 0 || lootingDropRoll(this.field_70146_Z, 1 + looting) > 0) ) {        	
        	this.func_70099_a(new ItemStack(BRItems.BRBasicItems, 1, 0), 1.0F);
        }
    }

	/*
	 * Bootstrap methods, found by name through the handles below. Each one links a
	 * virtual method whose class and name are kept as encrypted strings.
	 */
	private static Object 鑞(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException
	{
		// The array is created lazily by whichever bootstrap runs first; each bootstrap owns one
		// fixed slot (this one slot 3) and fills it only once.
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[3] == null)
		{
			// The call type's first parameter is the receiver, so it is dropped before
			// findVirtual, which adds the receiver back; asType then adapts the handle to the
			// exact call type, e.g. (AnimationHandler, String)void is looked up as (String)void.
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(EntityTentacles$0.薺("")),
					EntityTentacles$0.薺(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	/**
	 * Same as the bootstrap above but caches in slot 0 and takes the class and method names from
	 * VolneskorStrings.decrypt.
	 */
	private static Object 턫(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[0] == null)
		{
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(VolneskorStrings.decrypt("")),
					VolneskorStrings.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object 傞(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[1] == null)
		{
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(EntityTentacles$0.薺("")),
					EntityTentacles$0.薺(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[1];
	}

	private static Object ա(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[4];
		}
		if (callSites[2] == null)
		{
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(EntityTentacles$EntityTentacles.ቄ("")),
					EntityTentacles$EntityTentacles.ቄ(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Links on first call through animationCallBootstrap and the (AnimationHandler, String)void
	 * type, then invokes the cached site's target with exactly those argument types.
	 */
	private static void idleAnimationCall(AnimationHandler handler, String name)
	{
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				// A LinkageError from either the bootstrap lookup or linking itself is cached in
				// cell 0, so later calls rethrow it from linked.get().
				linked = Linkage.keep(0, Linkage.site(animationCallBootstrap(), MethodHandles.lookup(), "", animationCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(0, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(handler, name);
		}
		catch (Throwable thrown)
		{
			// Rethrows the target's exception unchanged, including checked ones, without declaring
			// them.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Shared by cells 0, 6 and 11: the handle is looked up once and cached in cell 1, and a
	 * reflective failure is stored as the matching LinkageError.
	 */
	private static MethodHandle animationCallBootstrap()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(EntityVolneskor.class, "", bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Matches the three parameters of the bootstrap methods above: a lookup object, a name and the
	 * requested call type.
	 */
	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType animationCallType()
	{
		Class<?>[] parameters = { AnimationHandler.class, String.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Same linking pattern as the idle call, but the target returns a boolean, and it uses cells 2
	 * and 3.
	 */
	private static boolean movingAnimationQuery(AnimationHandler handler, String name)
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(animationQueryBootstrap(), MethodHandles.lookup(), "", animationQueryType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		try
		{
			// invokeExact needs the cast to boolean so that the call's return type matches the
			// site's (AnimationHandler, String)boolean type exactly.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(handler, name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle animationQueryBootstrap()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(EntityVolneskor.class, "", bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType animationQueryType()
	{
		Class<?>[] parameters = { AnimationHandler.class, String.class };
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Like the other animation helpers but passes a float frame, using cells 4 and 5; callers
	 * always pass 0.0F.
	 */
	private static void movingAnimationFrameCall(AnimationHandler handler, String name, float frame)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(4, Linkage.site(animationFrameCallBootstrap(), MethodHandles.lookup(), "", animationFrameCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(handler, name, frame);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle animationFrameCallBootstrap()
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(EntityVolneskor.class, "", bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(5, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType animationFrameCallType()
	{
		Class<?>[] parameters = { AnimationHandler.class, String.class, float.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Reuses the call bootstrap from cell 1 but links its own site in cell 6, so each helper keeps
	 * a site of its own even when the type is the same.
	 */
	private static void invulnerableAnimationCall(AnimationHandler handler, String name)
	{
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(6, Linkage.site(animationCallBootstrap(), MethodHandles.lookup(), "", animationCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(6, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(handler, name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Query helper for the hurt animation; its site is kept in cell 7.
	 */
	private static boolean hurtAnimationQuery(AnimationHandler handler, String name)
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(7, Linkage.site(animationQueryBootstrap(), MethodHandles.lookup(), "", animationQueryType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(7, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(handler, name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static void hurtAnimationFrameCall(AnimationHandler handler, String name, float frame)
	{
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(8, Linkage.site(animationFrameCallBootstrap(), MethodHandles.lookup(), "", animationFrameCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(handler, name, frame);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Query helper for the rider-hurt animation; its site is kept in cell 9.
	 */
	private static boolean riderHurtAnimationQuery(AnimationHandler handler, String name)
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(9, Linkage.site(animationQueryBootstrap(), MethodHandles.lookup(), "", animationQueryType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(9, null, error);
			}
		}
		try
		{
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(handler, name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static void riderHurtAnimationFrameCall(AnimationHandler handler, String name, float frame)
	{
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(10, Linkage.site(animationFrameCallBootstrap(), MethodHandles.lookup(), "", animationFrameCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(10, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(handler, name, frame);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Void call helper for a rejected hit; its site is kept in cell 11.
	 */
	private static void unhurtAnimationCall(AnimationHandler handler, String name)
	{
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(11, Linkage.site(animationCallBootstrap(), MethodHandles.lookup(), "", animationCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(11, null, error);
			}
		}
		try
		{
			((CallSite) linked.get()).getTarget().invokeExact(handler, name);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Invokes a linked (Random, int)int target with the entity's random source and a bound; its
	 * site is kept in cell 12.
	 */
	private static int rareDropRoll(Random random, int bound)
	{
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(12, Linkage.site(randomCallBootstrap(), MethodHandles.lookup(), "", randomCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(12, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The handle for both drop rolls is cached in cell 13 and shared by cells 12 and 14.
	 */
	private static MethodHandle randomCallBootstrap()
	{
		Linkage linked = Linkage.cells.get(13);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(EntityVolneskor.class, "", bootstrapType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(13, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(13, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType randomCallType()
	{
		Class<?>[] parameters = { Random.class, int.class };
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Same linked type as rareDropRoll, but with a separate site in cell 14.
	 */
	private static int lootingDropRoll(Random random, int bound)
	{
		Linkage linked = Linkage.cells.get(14);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(14, Linkage.site(randomCallBootstrap(), MethodHandles.lookup(), "", randomCallType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(14, null, error);
			}
		}
		try
		{
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/*
	 * Links the dynamic calls above once and remembers, per cell, either the
	 * linked value or the linkage error.
	 */
	private static final class Linkage
	{
		/**
		 * Fifteen slots, one per helper site or bootstrap handle, indexed 0 to 14 as used above.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet lets only the first stored result win; a thread that loses the race gets
		 * the winner's entry back from the re-read, so every caller sees one cached outcome per
		 * cell.
		 */
		static Linkage keep(int cell, Object value, LinkageError error)
		{
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A cached error is thrown again on every read, so a cell that failed to link never
		 * retries.
		 */
		Object get()
		{
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		/**
		 * arguments must be (lookup, name, MethodType); the made site is rejected unless it is a
		 * CallSite whose target type equals arguments[2], which is what lets the helpers use
		 * invokeExact safely.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}
				return made;
			}
			catch (Error error)
			{
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap whose first parameter is MethodHandles.Lookup and that takes at
		 * least two parameters, then passes its result through an identity handle on the Class in
		 * arguments[2], which casts or converts the value to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error error)
			{
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective exception to the LinkageError subtype with the same meaning; the
		 * checks run in order and a later match overrides the default
		 * IncompatibleClassChangeError, while an existing LinkageError cause is returned as is.
		 */
		static LinkageError failure(ReflectiveOperationException thrown)
		{
			if (thrown.getCause() instanceof LinkageError)
			{
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the exception's own cause when it has one, otherwise the exception
			// itself, so the original stack stays reachable.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Throws the given Throwable unchecked through an inferred type parameter; the
		 * RuntimeException return type only lets callers write "throw Linkage.pass(...)" so that
		 * the compiler sees the method end.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}

}
