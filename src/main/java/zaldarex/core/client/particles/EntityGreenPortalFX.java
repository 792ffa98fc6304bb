/*
 * Drives a client-side particle that starts offset from a fixed anchor by its motion vector and
 * arcs back onto that anchor. Its drawn size grows from zero to a stored base scale and its
 * brightness climbs toward full as it ages. Render, both brightness methods and the per-tick
 * update each work from the age fraction field_70546_d / field_70547_e. The constructor draws
 * three random values through private helpers. Each helper resolves a call site once via a
 * bootstrap method handle and caches it, or the LinkageError raised while resolving it, in a slot
 * of Linkage.cells.
 */
package zaldarex.core.client.particles;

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

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class EntityGreenPortalFX extends EntityFX {
	/**
	 * Holds the unscaled base size; render overwrites field_70544_f from it every frame, so it
	 * must keep the original value.
	 */
	private float portalParticleScale;
	/**
	 * Fixed anchor that each tick's position is computed from, so the path depends only on age and
	 * never on the previous position.
	 */
	private double portalPosX;
	private double portalPosY;
	private double portalPosZ;
	/**
	 * Allocated on demand and shared by both bootstraps: slot 0 holds virtualBootstrap's call site
	 * and slot 1 laserBootstrap's.
	 */
	private static transient volatile Object[] callSiteCache;

	public EntityGreenPortalFX(World world, Vector3 position, Vector3 motion) {
		// Zero velocity goes to the superclass, and the fields are then set straight from motion
		// so the given vector is used unchanged.
		super(world, position.x, position.y, position.z, 0.0D, 0.0D, 0.0D);
		field_70159_w = motion.x;
		field_70181_x = motion.y;
		field_70179_y = motion.z;
		// The anchor and current position start equal; the first update jumps to anchor plus
		// motion, with one extra unit on y.
		portalPosX = (this.field_70165_t = position.x);
		portalPosY = (this.field_70163_u = position.y);
		portalPosZ = (this.field_70161_v = position.z);
		// A random value r gives r*0.2+0.5, e.g. r=0.5 gives 0.6; the same number becomes the base
		// that render scales from.
		portalParticleScale = (this.field_70544_f = (randomScale(field_70146_Z) * 0.2F + 0.5F));
		field_70552_h = 0;
		field_70553_i = 0.6f;
		field_70551_j = 0.1f;
		// A roll of 0.5 gives (int)5.0 + 40 = 45 ticks.
		field_70547_e = (int) (lifetimeRoll() * 10) + 40;
		field_70145_X = true;
		// The product is truncated, e.g. a roll of 0.9 gives 7.2 and so passes 7.
		func_70536_a((int) (ageRoll() * 8));
	}

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ,
			float rotationZ, float rotationYZ, float rotationXY) {
		// g is the remaining life including the partial tick, and the drawn size is base*(1-g^2):
		// 0 at spawn, full at the end, and 0.75 of the base half way, where g=0.5.
		float f2 = 1.0f - (field_70546_d + partialTicks) / field_70547_e;
		float g = f2;
		field_70544_f = portalParticleScale * (1.0f - g * g);
		super.func_70539_a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ,
				rotationXY);
	}

	@Override
	public int func_70070_b(float partialTicks) {
		// Only the sky component grows, by the fourth power of the age fraction times 240, capped
		// at 240; half way that adds 0.0625*240 = 15. The block component passes through.
		int brightness = super.func_70070_b(partialTicks);
		float progress = (float) field_70546_d / field_70547_e;
		progress *= progress;
		progress *= progress;
		int blockLight = brightness & 0xFF;
		int skyLight = brightness >> 16 & 0xFF;
		skyLight += (int) (progress * 15.0F * 16.0F);
		if (skyLight > 240) {
			skyLight = 240;
		}
		return blockLight | skyLight << 16;
	}

	@Override
	public float func_70013_c(float partialTicks) {
		// Blends the superclass value toward 1 by the fourth power of the age fraction, so it is
		// unchanged at spawn and exactly 1 at the end.
		float brightness = super.func_70013_c(partialTicks);
		float progress = (float) field_70546_d / field_70547_e;
		progress *= progress;
		progress *= progress;
		return brightness * (1.0f - progress) + progress;
	}

	public void func_70071_h_() {
		// The previous position is saved before the new one is written so rendering can
		// interpolate between ticks.
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;

		float f1 = (float) field_70546_d / field_70547_e;
		float f2 = f1;
		// With t the age fraction, the factor becomes 1+t-2t^2: 1 at t=0, a peak of 1.125 at
		// t=0.25, 1 again at t=0.5 and 0 at t=1, so the particle ends on its anchor.
		f1 = (-f1 + f1 * f1 * 2.0F);
		f1 = 1.0F - f1;
		this.field_70165_t = (this.portalPosX + this.field_70159_w * f1);
		// y also gets 1-t, starting one unit above the path and sinking to the anchor height.
		this.field_70163_u = (this.portalPosY + this.field_70181_x * f1 + (1.0F - f2));
		this.field_70161_v = (this.portalPosZ + this.field_70179_y * f1);
		// The post-increment compares the old age, so with field_70547_e=45 removal is requested
		// on the tick where age was 45, after that tick's position is set.
		if (this.field_70546_d++ >= this.field_70547_e) {
			func_70106_y();

		}
	}

	/**
	 * Returns a double from a no-argument call site cached in slot 2, resolved on first use
	 * through the handle from rollBootstrapHandle. A resolution error is cached and rethrown on
	 * every later call.
	 */
	private static double lifetimeRoll() {
		EntityGreenPortalFX.Linkage linkage = EntityGreenPortalFX.Linkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = EntityGreenPortalFX.Linkage.keep(2, EntityGreenPortalFX.Linkage.site(
						EntityGreenPortalFX.rollBootstrapHandle(), MethodHandles.lookup(), "",
						EntityGreenPortalFX.rollType()), null);
			} catch (LinkageError linkageError) {
				linkage = EntityGreenPortalFX.Linkage.keep(2, null, linkageError);
			}
		}
		try {
			// The (double) cast makes invokeExact's type ()double, matching the type Linkage.site
			// verified; throwables from the target are rethrown unchanged through Linkage.pass.
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact();
		} catch (Throwable throwable) {
			throw EntityGreenPortalFX.Linkage.pass(throwable);
		}
	}

	/**
	 * Same scheme as lifetimeRoll but with its own slot 4, so the two rolls resolve and cache
	 * independently.
	 */
	private static double ageRoll() {
		EntityGreenPortalFX.Linkage linkage = EntityGreenPortalFX.Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = EntityGreenPortalFX.Linkage.keep(4, EntityGreenPortalFX.Linkage.site(
						EntityGreenPortalFX.rollBootstrapHandle(), MethodHandles.lookup(), "",
						EntityGreenPortalFX.rollType()), null);
			} catch (LinkageError linkageError) {
				linkage = EntityGreenPortalFX.Linkage.keep(4, null, linkageError);
			}
		}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact();
		} catch (Throwable throwable) {
			throw EntityGreenPortalFX.Linkage.pass(throwable);
		}
	}

	/**
	 * Resolves slot 0 through bootstrapHandle with type (Random)float and invokes the target with
	 * the given Random as its only argument.
	 */
	private static float randomScale(Random random) {
		EntityGreenPortalFX.Linkage linkage = EntityGreenPortalFX.Linkage.cells.get(0);
		if (linkage == null) {
			try {
				linkage = EntityGreenPortalFX.Linkage.keep(0, EntityGreenPortalFX.Linkage.site(
						EntityGreenPortalFX.bootstrapHandle(), MethodHandles.lookup(), "",
						EntityGreenPortalFX.randomFloatType()), null);
			} catch (LinkageError linkageError) {
				linkage = EntityGreenPortalFX.Linkage.keep(0, null, linkageError);
			}
		}
		try {
			return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
		} catch (Throwable throwable) {
			throw EntityGreenPortalFX.Linkage.pass(throwable);
		}
	}

	private static MethodType randomFloatType() {

		return MethodType.methodType(float.class, new Class[] { Random.class });
	}

	private static MethodType rollType() {

		return MethodType.methodType(double.class, (Class[]) new Class[0]);
	}

	/**
	 * Looks up a static method of this class with bootstrapType's signature once and keeps it in
	 * slot 1. Linkage.failure turns a reflective failure into a LinkageError, which is cached and
	 * thrown by get now and on each later call.
	 */
	private static MethodHandle bootstrapHandle() {
		EntityGreenPortalFX.Linkage linkage = (EntityGreenPortalFX.Linkage) EntityGreenPortalFX.Linkage.cells.get(1);
		if (linkage == null) {
			try {
				MethodHandles.Lookup lookup = MethodHandles.lookup();
				linkage = EntityGreenPortalFX.Linkage.keep(1,
						lookup.findStatic(EntityGreenPortalFX.class, "", EntityGreenPortalFX.bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				linkage = EntityGreenPortalFX.Linkage.keep(1, null, EntityGreenPortalFX.Linkage.failure(e));
			} catch (LinkageError linkageError) {
				linkage = EntityGreenPortalFX.Linkage.keep(1, null, linkageError);
			}
		}
		return (MethodHandle) linkage.get();
	}

	/**
	 * Same lookup as bootstrapHandle but cached separately in slot 3; the two roll helpers use
	 * this handle.
	 */
	private static MethodHandle rollBootstrapHandle() {
		EntityGreenPortalFX.Linkage linkage = (EntityGreenPortalFX.Linkage) EntityGreenPortalFX.Linkage.cells.get(3);
		if (linkage == null) {
			try {
				MethodHandles.Lookup lookup = MethodHandles.lookup();
				linkage = EntityGreenPortalFX.Linkage.keep(3,
						lookup.findStatic(EntityGreenPortalFX.class, "", EntityGreenPortalFX.bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				linkage = EntityGreenPortalFX.Linkage.keep(3, null, EntityGreenPortalFX.Linkage.failure(e));
			} catch (LinkageError linkageError) {
				linkage = EntityGreenPortalFX.Linkage.keep(3, null, linkageError);
			}
		}
		return (MethodHandle) linkage.get();
	}

	/**
	 * Builds a ConstantCallSite for a static method whose class and method names come from
	 * JPParticles.EntityPlasmaLaser.朦, adapted to the requested type with asType. It is cached in
	 * callSiteCache slot 1 so the lookup runs once.
	 */
	private static Object laserBootstrap(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {

		if (EntityGreenPortalFX.callSiteCache == null) {
			EntityGreenPortalFX.callSiteCache = new Object[2];
		}

		Object ret = EntityGreenPortalFX.callSiteCache[1];
		if (ret == null) {
			ConstantCallSite cs;

			cs = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(JPParticles.EntityPlasmaLaser.朦("")),
							JPParticles.EntityPlasmaLaser.朦(""), type)
					.asType(type));
			EntityGreenPortalFX.callSiteCache[1] = ret = cs;
		}

		return ret;
	}

	/**
	 * findVirtual supplies the receiver itself, so the first parameter is dropped for the lookup;
	 * asType then restores the full type, making the receiver the first argument. The result is
	 * cached in slot 0.
	 */
	private static Object virtualBootstrap(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {

		if (EntityGreenPortalFX.callSiteCache == null) {
			EntityGreenPortalFX.callSiteCache = new Object[2];
		}

		Object ret = EntityGreenPortalFX.callSiteCache[0];
		if (ret == null) {
			ConstantCallSite cs;

			cs = new ConstantCallSite(
					MethodHandles
							.lookup().findVirtual(
									Class.forName(
											EntityJetpackFlameFX$EntityGreenPortalFX.侶("")),
									EntityJetpackFlameFX$EntityGreenPortalFX.侶(""),
									type.dropParameterTypes(0, 1))
							.asType(type));
			EntityGreenPortalFX.callSiteCache[0] = ret = cs;
		}

		return ret;
	}

	/**
	 * The lookups in both handle helpers need this exact (Object, String, MethodType)Object type,
	 * and site passes its arguments in that order.
	 */
	private static MethodType bootstrapType() {

		return MethodType.methodType(Object.class,
				new Class[] { Object.class, String.class, MethodType.class });
	}

	// Per-slot cache of a resolved call site or handle, or the linkage error raised while resolving it.
	private static final class Linkage {
		/**
		 * Slot use: 0 randomScale, 1 bootstrapHandle, 2 lifetimeRoll, 3 rollBootstrapHandle, 4
		 * ageRoll.
		 */
		static final AtomicReferenceArray<EntityGreenPortalFX.Linkage> cells = new AtomicReferenceArray(5);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet fills only an empty slot, so under a race the first stored entry wins and
		 * every caller gets that entry back, whether it holds a value or an error.
		 */
		static EntityGreenPortalFX.Linkage keep(int key, Object value, LinkageError error) {
			EntityGreenPortalFX.Linkage.cells.compareAndSet(key, null,
					new EntityGreenPortalFX.Linkage(value, error));
			return (EntityGreenPortalFX.Linkage) EntityGreenPortalFX.Linkage.cells.get(key);
		}

		/**
		 * Rethrowing the cached error makes a failed resolution fail the same way on every call
		 * instead of being retried.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Invokes the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
		 * type equals args[2]. Errors propagate as they are, and any other throwable is wrapped in
		 * BootstrapMethodError.
		 */
		static Object site(MethodHandle handle, Object... args) {
			try {
				Object res = handle.invokeWithArguments(args);
				if (!(res instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) res).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return res;
			} catch (final Error h) {
				throw h;
			} catch (final Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		static Object constant(MethodHandle handle, Object... args) {
			try {
				if ((handle.type().parameterCount() < 2)
						|| (handle.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class) args[2]).invoke(handle.invokeWithArguments(args));
			} catch (final Error e2) {
				throw e2;
			} catch (final Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * A cause that is already a LinkageError is returned directly. Otherwise the exception
		 * maps to IllegalAccessError, NoSuchMethodError or NoSuchFieldError, falling back to
		 * IncompatibleClassChangeError, with the original cause, or the exception itself, as
		 * cause.
		 */
		static LinkageError failure(ReflectiveOperationException failure) {
			if ((failure.getCause() instanceof LinkageError)) {
				return (LinkageError) failure.getCause();
			}
			Object err = new IncompatibleClassChangeError(failure.getMessage());
			if ((failure instanceof IllegalAccessException)) {
				err = new IllegalAccessError(failure.getMessage());
			}
			if ((failure instanceof NoSuchMethodException)) {
				err = new NoSuchMethodError(failure.getMessage());
			}
			if ((failure instanceof NoSuchFieldException)) {
				err = new NoSuchFieldError(failure.getMessage());
			}
			((LinkageError) err)
					.initCause(failure.getCause() == null ? failure : failure.getCause());
			return (LinkageError) err;
		}

		/**
		 * The unchecked cast to T lets a checked throwable escape without a throws clause; the
		 * RuntimeException return type only lets callers write throw pass(t).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw ((T) t);
		}
	}
}
