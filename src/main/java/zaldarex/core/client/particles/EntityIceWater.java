/*
 * Drives a client-side particle that keeps the given motion, gains a small upward push each tick
 * and is damped, with extra damping on two axes while field_70122_E is set. Over its life the
 * drawn size shrinks to half, block light rises, and brightness falls from 1 to the superclass
 * value. The lifetime comes from one random roll, resolved once through bootstrapHandle and
 * staticBootstrap and cached in Linkage.cells. Render and both brightness methods derive the age
 * fraction from field_70546_d over field_70547_e, which the update advances each tick.
 */
package zaldarex.core.client.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class EntityIceWater extends EntityFX {
	private static final ResourceLocation texture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
			EntityJetpackFlameFX$EntityGreenPortalFX.侶(""));

	private float flameScale;

	public EntityIceWater(World world, Vector3 position, Vector3 motion) {
		super(world, position.x, position.y, position.z, 0.0D, 0.0D, 0.0D);

		// Keeps 1% of whatever the superclass constructor left in each field and adds the matching
		// component of motion.
		field_70159_w = field_70159_w * 0.01F + motion.x;
		field_70181_x = field_70181_x * 0.01F + motion.y;
		field_70179_y = field_70179_y * 0.01F + motion.z;
		// Multiplied by 5 and saved, because render rewrites field_70544_f from flameScale every
		// frame.
		field_70544_f *= 5.0;
		flameScale = field_70544_f;

		field_70551_j = 1.0F;
		field_70553_i = 1.0F;
		field_70552_h = 1.0F;

		// A roll r gives 8/(0.8r+0.2)+4: r=0 gives 44, r=0.5 gives (int)13.33+4 = 17, and r=1
		// gives 12.
		field_70547_e = (int) (8.0D / (jitterRoll() * 0.8D + 0.2D)) + 4;

		func_70536_a(5);
	}

	/**
	 * Builds a ConstantCallSite for a static method whose class and method names come from
	 * EntityJetpackFlameFX$EntityGreenPortalFX.侶, adapted to the requested type. It is cached in
	 * callSiteCache slot 0 so the reflective lookup runs once.
	 */
	private static Object staticBootstrap(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {

		if (EntityIceWater.callSiteCache == null) {
			EntityIceWater.callSiteCache = new Object[1];
		}

		Object ret = EntityIceWater.callSiteCache[0];
		if (ret == null) {
			ConstantCallSite cs;

			cs = new ConstantCallSite(MethodHandles
					.lookup().findStatic(Class.forName(
							EntityJetpackFlameFX$EntityGreenPortalFX.侶("")),

							EntityJetpackFlameFX$EntityGreenPortalFX.侶(""), type)
					.asType(type));
			EntityIceWater.callSiteCache[0] = ret = cs;
		}

		return ret;
	}

	/**
	 * Resolves slot 0 through bootstrapHandle with type ()double on first use; a LinkageError is
	 * cached there and rethrown on every later call.
	 */
	private static double jitterRoll() {
		EntityIceWater.Linkage linkage = EntityIceWater.Linkage.cells.get(0);
		if (linkage == null) {
			try {
				linkage = EntityIceWater.Linkage.keep(0, EntityIceWater.Linkage.site(EntityIceWater.bootstrapHandle(),
						MethodHandles.lookup(), "", EntityIceWater.jitterType()), null);
			} catch (LinkageError linkageError) {
				linkage = EntityIceWater.Linkage.keep(0, null, linkageError);
			}
		}
		try {
			// The (double) cast gives invokeExact the type ()double, matching what Linkage.site
			// checked.
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact();
		} catch (Throwable throwable) {
			throw EntityIceWater.Linkage.pass(throwable);
		}
	}

	private static MethodType jitterType() {

		return MethodType.methodType(double.class, (Class[]) new Class[0]);
	}

	/**
	 * Caches the static bootstrap handle in slot 1, or the LinkageError built from a failed
	 * lookup.
	 */
	private static MethodHandle bootstrapHandle() {
		EntityIceWater.Linkage linkage = (EntityIceWater.Linkage) EntityIceWater.Linkage.cells.get(1);
		if (linkage == null) {
			try {
				MethodHandles.Lookup lookup = MethodHandles.lookup();
				linkage = EntityIceWater.Linkage.keep(1,
						lookup.findStatic(EntityIceWater.class, "", EntityIceWater.bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				linkage = EntityIceWater.Linkage.keep(1, null, EntityIceWater.Linkage.failure(e));
			} catch (LinkageError linkageError) {
				linkage = EntityIceWater.Linkage.keep(1, null, linkageError);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType bootstrapType() {

		return MethodType.methodType(Object.class,
				new Class[] { Object.class, String.class, MethodType.class });
	}

	// Per-slot cache of a resolved call site or handle, or the linkage error raised while resolving it.
	private static final class Linkage {
		/**
		 * Slot 0 holds jitterRoll's call site and slot 1 the bootstrap handle.
		 */
		static final AtomicReferenceArray<EntityIceWater.Linkage> cells = new AtomicReferenceArray(
				2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * The first entry stored wins under a race, and every caller returns that stored entry.
		 */
		static EntityIceWater.Linkage keep(int key, Object value, LinkageError error) {
			EntityIceWater.Linkage.cells.compareAndSet(key, null,
					new EntityIceWater.Linkage(value, error));
			return (EntityIceWater.Linkage) EntityIceWater.Linkage.cells.get(key);
		}

		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Only a CallSite whose target type equals the requested type is accepted; non-Error
		 * throwables become BootstrapMethodError.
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
		 * Maps a reflective failure to the matching LinkageError subtype, or reuses a cause that
		 * already is one.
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
		 * Throws any throwable unchecked; the return type only allows throw pass(t) at call sites.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw ((T) t);
		}
	}

	/**
	 * Allocated lazily by staticBootstrap with a single slot.
	 */
	private static transient volatile Object[] callSiteCache;

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ,
			float rotationZ, float rotationYZ, float rotationXY) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;

		// Size factor 1 - p^2/2 runs from 1 at spawn to 0.5 at the end, e.g. 0.875 half way.
		progress = 1.0F - progress * progress * 0.5F;
		this.field_70544_f = (this.flameScale * progress);
		super.func_70539_a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
	}

	@Override
	public int func_70070_b(float partialTicks) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;
		// Age plus the partial tick can pass field_70547_e on the last tick, since age is
		// incremented past it, so the fraction is clamped to 0..1.
		if (progress < 0.0F) {
			progress = 0.0F;
		}
		if (progress > 1.0F) {
			progress = 1.0F;
		}
		int brightness = super.func_70070_b(partialTicks);
		int blockLight = brightness & 0xFF;
		int skyLight = brightness >> 16 & 0xFF;
		// Block light gains p*240, capped at 240, so half way adds 120; sky light passes through
		// unchanged.
		blockLight += (int) (progress * 15.0F * 16.0F);
		if (blockLight > 240) {
			blockLight = 240;
		}
		return blockLight | skyLight << 16;
	}

	@Override
	public float func_70013_c(float partialTicks) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;
		if (progress < 0.0F) {
			progress = 0.0F;
		}
		if (progress > 1.0F) {
			progress = 1.0F;
		}
		float brightness = super.func_70013_c(partialTicks);
		// Returns 1 at spawn and fades linearly to the superclass value at the end.
		return brightness * progress + (1.0F - progress);
	}

	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Removal is requested before the rest runs, so the last tick still moves and damps the
		// particle.
		if (this.field_70546_d++ >= this.field_70547_e) {
			func_70106_y();
		}

		// A constant 0.004 is added each tick before the move.
		this.field_70181_x += 0.004D;

		func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

		// Each field keeps 96% per tick; while field_70122_E is true, the fields set from motion.x
		// and motion.z also keep only 70%, giving 0.672 overall.
		this.field_70159_w *= 0.96F;
		this.field_70181_x *= 0.96F;
		this.field_70179_y *= 0.96F;
		if (this.field_70122_E) {
			this.field_70159_w *= 0.7F;
			this.field_70179_y *= 0.7F;
		}
	}
}
