/*
 * Defines a river biome for the world engine and builds its block layers. The constructor sets the
 * noise band, octaves, scales, surface height and interpolation, then clears the inherited
 * generator lists and registers one configured WE_BiomeLayer. Both layer-filling calls go through
 * method handles that are resolved on first use and cached in Linkage.cells, whose four slots pair
 * each call site with its bootstrap handle. A resolution failure is stored as a LinkageError and
 * thrown again on every later call, so a failed lookup is never retried.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.world.gen.we;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class WE_River extends WE_Biome
{
	public WE_River()
	{
		
		super(0, false);
		this.biomeMinValueOnMap = 0.09d;
		this.biomeMaxValueOnMap = 0.12d;
		this.biomePersistence = 0.8d;
		this.biomeNumberOfOctaves = 6;
		this.biomeScaleX = 240d;
		this.biomeScaleY = 0.2D;
		this.biomeSurfaceHeight = 59;
		this.biomeInterpolateQuality = 15;
		// Both inherited lists are emptied, so this biome runs no decorators and only the layer
		// added below generates in XZ.
		this.decorateChunkGen_List.clear();
		this.createChunkGen_InXZ_List.clear();

		WE_BiomeLayer biomeLayer = new WE_BiomeLayer();
		this.addFirstLayer(biomeLayer, BRBlocks.BarnardaCDirt, (byte) 0, Blocks.field_150348_b, (byte) 0, -256, 0, -4, -2,  true);
		this.addSecondLayer(biomeLayer, Blocks.field_150357_h, (byte) 0, 0, 2, 0, 0, true);
		// The layer is registered only after both fill calls have configured it.
		this.createChunkGen_InXZ_List.add(biomeLayer);
	}
	
	/**
	 * Lazily creates the shared two-slot array and caches, in slot 1, a ConstantCallSite around a
	 * virtual method whose class and name come from WE_Ocean$WE_River; the receiver type is
	 * dropped from factoryType for the lookup, and asType restores the full shape.
	 */
	private static Object findVirtualOcean(Object lookup, String callerClassName, MethodType factoryType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		return (callSites[1] == null) ? callSites[1] = new ConstantCallSite(
			MethodHandles.lookup().findVirtual(
					Class.forName(
						WE_Ocean$WE_River.瀿("")
					),
					WE_Ocean$WE_River.瀿(""),
					factoryType.dropParameterTypes(0, 1)
				).asType(factoryType)
		)
		: callSites[1];
	}

	/**
	 * Same scheme as findVirtualOcean, but cached in slot 0, with names from WE_Plains$WE_River.
	 */
	private static Object findVirtualPlains(Object lookup, String callerClassName, MethodType factoryType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		return (callSites[0] == null) ? callSites[0] = new ConstantCallSite(
			MethodHandles.lookup().findVirtual(
					Class.forName(
						WE_Plains$WE_River.岘("")
					),
					WE_Plains$WE_River.岘(""),
					factoryType.dropParameterTypes(0, 1)
				).asType(factoryType)
		)
		: callSites[0];
	}

	// Invokes the target through a lazily bootstrapped call site cached in slot 0.
	private static void addFirstLayer(WE_BiomeLayer arg0, Block arg1, byte arg2, Block arg3, byte arg4, int arg5, int arg6, int arg7, int arg8, boolean arg9) {
		MethodHandles.Lookup lookup0 = MethodHandles.lookup();
		MethodHandle mh0 = null;
		Object result0 = null;
		// Slot 0 holds the bootstrapped call site; when it is empty the site is built from the
		// slot 1 bootstrap handle, this lookup, a name and firstLayerType.
		Linkage linkage0 = Linkage.cells.get(0);
		if (linkage0 == null) {
			try {
				result0 = Linkage.site(
					WE_River.firstLayerHandle(),
					lookup0,
					"",
					WE_River.firstLayerType()
				);
				linkage0 = Linkage.keep(0, result0, null);
			} catch(LinkageError e) {
				// A linkage failure is cached rather than thrown here; linkage0.get() below throws
				// it now and on every later call.
				linkage0 = Linkage.keep(0, null, e);
			}
		}
		try {
			mh0 = ((CallSite)linkage0.get()).getTarget();
			// invokeExact needs the static types to match firstLayerType exactly, which the
			// declared parameter types here do.
			mh0.invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
		} catch (Throwable throwable) {
			// pass rethrows the original throwable unchanged, including checked ones, without
			// wrapping it.
			throw Linkage.pass(throwable);
		}
	}
	
	/**
	 * Caches in slot 1 a static method of this class with the handleType shape; a reflective
	 * failure is turned into a LinkageError and cached too.
	 */
	private static MethodHandle firstLayerHandle() {
		Linkage linkage  = Linkage.cells.get(1);
		if (linkage != null) {
			return (MethodHandle)linkage.get();
		}
		try {
			MethodHandle mh0 = MethodHandles.lookup().findStatic(WE_River.class, "", WE_River.handleType());
			Linkage result0 = Linkage.keep(1, mh0, null);
			return (MethodHandle)result0.get();
		} catch (ReflectiveOperationException e) {
			Linkage result0e = Linkage.keep(1, null, Linkage.failure(e));
			return (MethodHandle)result0e.get();
		} catch (LinkageError e) {
			return (MethodHandle)Linkage.keep(1, null, e).get();
		}
	}
	/**
	 * (Object, String, MethodType) returning Object, the same shape as findVirtualOcean and
	 * findVirtualPlains.
	 */
	private static MethodType handleType() {
		return MethodType.methodType(
			Object.class,
			new Class[] { Object.class, String.class, MethodType.class }
		);
	}
	/**
	 * Must equal addFirstLayer's parameter list with a void return, since Linkage.site compares
	 * the target type against it.
	 */
	private static MethodType firstLayerType() {
		return MethodType.methodType(
			Void.TYPE,
			new Class[] {WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class}
		);
	}

	// Invokes the target through a lazily bootstrapped call site cached in slot 2.
	private static void addSecondLayer(WE_BiomeLayer arg0, Block arg1, byte arg2, int arg3, int arg4, int arg5, int arg6, boolean arg7) {
		MethodHandles.Lookup lookup1 = MethodHandles.lookup();
		MethodHandle mh1 = null;
		Object result1 = null;
		// Slot 2 holds this call site and slot 3 its bootstrap handle, following the same pattern
		// as addFirstLayer.
		Linkage linkage1 = Linkage.cells.get(2);
		if (linkage1 == null) {
			try {
				result1 = Linkage.site(
					WE_River.secondLayerHandle(),
					lookup1,
					"",
					WE_River.secondLayerType()
				);
				linkage1 = Linkage.keep(2, result1, null);
			} catch(LinkageError e) {
				linkage1 = Linkage.keep(2, null, e);
			}
		}
		try {
			mh1 = ((CallSite)linkage1.get()).getTarget();
			mh1.invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static MethodHandle secondLayerHandle() {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage != null) {
			return (MethodHandle) linkage.get();
		}
		try {
			MethodHandle mh2 = MethodHandles.lookup().findStatic(WE_River.class, "", WE_River.handleType());
			Linkage result2 = Linkage.keep(3, mh2, null);
			return (MethodHandle) result2.get();
		} catch (ReflectiveOperationException e) {
			Linkage result2e = Linkage.keep(3, null, Linkage.failure(e));
			return (MethodHandle) result2e.get();
		} catch (LinkageError e) {
			return (MethodHandle) Linkage.keep(3, null, e).get();
		}
	}
	private static MethodType secondLayerType() {
		return MethodType.methodType(
			Void.TYPE,
			new Class[] {WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class}
		);
	}

	/**
	 * Two slots, filled by findVirtualPlains (0) and findVirtualOcean (1).
	 */
	private static transient volatile Object[] callSites;

	// Holds a resolved linkage value or the error raised while resolving it, one slot per call site.
	private static final class Linkage {

		/**
		 * Slots: 0 first call site, 1 its bootstrap handle, 2 second call site, 3 its bootstrap
		 * handle.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);

		final Object value;

		final LinkageError error;

		Linkage(Object value0, LinkageError error0) {
			this.value = value0;
			this.error = error0;
		}

		/**
		 * compareAndSet succeeds only on an empty slot, so the first stored result wins; the
		 * returned entry may have been stored by another thread.
		 */
		static Linkage keep(int arg0, Object arg1, LinkageError arg2) {
			cells.compareAndSet(arg0, null, new Linkage(arg1, arg2));
			return cells.get(arg0);
		}

		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * args are lookup, name and type, so args[2] is the expected type; Errors pass through
		 * unchanged and any other throwable becomes a BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrapMethod, Object... args) {
			try {
				Object result = bootstrapMethod.invokeWithArguments(args);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Rejects bootstraps with fewer than two parameters or a first parameter that is not
		 * Lookup, then passes the result through an identity handle of the class args[2].
		 */
		static Object constant(MethodHandle bootstrapMethod, Object... args) {
			try {
				if (bootstrapMethod.type().parameterCount() < 2 ||
					bootstrapMethod.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				MethodHandle identity = MethodHandles.identity((Class<?>)args[2]);
				Object value = bootstrapMethod.invokeWithArguments(args);
				return identity.invoke(value);
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * A LinkageError cause is returned as is; otherwise IllegalAccess, NoSuchMethod and
		 * NoSuchField map to their Error types and anything else to IncompatibleClassChangeError,
		 * with the cause set to e's cause or to e itself.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError)e.getCause();
			}
			if (e instanceof IllegalAccessException) {
				linkageError = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				linkageError = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				linkageError = new NoSuchFieldError(e.getMessage());
			}
			linkageError.initCause((e.getCause() != null) ? e.getCause() : e);
			return linkageError;
		}

		/**
		 * The cast to T is erased, so any throwable leaves unchecked; the RuntimeException return
		 * type lets callers write throw.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable arg0) throws T { throw (T)arg0; } }}
