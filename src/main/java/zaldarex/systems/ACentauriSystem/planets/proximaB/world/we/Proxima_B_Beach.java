/*
 * Configures the beach biome for the Proxima B world engine: the constructor sets noise and height
 * parameters, then builds one WE_BiomeLayer through three helper calls and registers it. Each
 * helper reaches its target through a CallSite that a bootstrap method handle builds on first use.
 * The nested Linkage table caches that site by slot, so later calls skip the lookup. A failed
 * linkage is cached too and rethrown on each later use. bindIcePlains and bindForest keep their
 * own two-slot cache of constant call sites in callSites.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.world.we;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.systems.ACentauriSystem.core.registers.blocks.ACBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class Proxima_B_Beach extends WE_Biome
{
	/**
	 * Two-slot cache created on first use, with slot 0 for bindForest and slot 1 for
	 * bindIcePlains; a filled slot holds a ConstantCallSite that is reused and not replaced.
	 */
	private static transient volatile Object[] callSites;

	public Proxima_B_Beach()
	{
		super(0, false);

		// The string passed here comes from a call into Proxima_B_Mountains$Proxima_B_Forest, so
		// that class must be loadable whenever a beach is constructed.
		func_76735_a(Proxima_B_Mountains$Proxima_B_Forest.䋉(""));
		// The map range -0.4 to -0.3 is a band 0.1 wide and does not overlap the forest biome's
		// -0.2 to 0.4.
		biomeMinValueOnMap = -0.4D;
		biomeMaxValueOnMap = -0.3D;
		biomePersistence = 1D;
		biomeNumberOfOctaves = 4;
		biomeScaleX = 280D;
		biomeScaleY = 1.7D;
		biomeSurfaceHeight = 66;
		biomeInterpolateQuality = 25;

		field_76759_H = 15654212;

		//Clear chunk provider lists
		decorateChunkGen_List.clear();
		// Both lists are emptied before anything is added, so after construction
		// decorateChunkGen_List is empty and createChunkGen_InXZ_List holds only the layer built
		// below.
		createChunkGen_InXZ_List.clear();

		// The three place calls must finish before the add so the layer is fully configured when
		// registered; the upper layer here uses ProximaBBlocks metadata 4 where the forest uses 0.
		WE_BiomeLayer craters = new WE_BiomeLayer();
		placeMainLayer(craters, ACBlocks.ProximaBBlocks, (byte)1, ACBlocks.ProximaBBlocks, (byte)2, -256, 0, -4, -1, true);
		placeUpperLayer(craters, ACBlocks.ProximaBBlocks, (byte)4, ACBlocks.ProximaBBlocks, (byte)1, -256, 0, -256, 0, false);
		placeFillLayer(craters, Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);
		createChunkGen_InXZ_List.add(craters);
	}

	/**
	 * Returns the call site in slot 1, creating it on first use; findVirtual expects a type
	 * without the receiver, so dropParameterTypes(0, 1) strips the first parameter for the lookup
	 * and asType adapts the handle back to the full typeObj.
	 */
	private static Object bindIcePlains(Object callerObj, String nameObj, MethodType typeObj)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(Proxima_B_Ice_Plains$Proxima_B_Ice_Plains.㒍("")), Proxima_B_Ice_Plains$Proxima_B_Ice_Plains.㒍(""), typeObj.dropParameterTypes(0, 1)).asType(typeObj));
		}
		return callSites[1];
	}

	/**
	 * Same scheme as bindIcePlains but for slot 0, with the class and method names taken from
	 * Proxima_B_Mountains$Proxima_B_Forest.
	 */
	private static Object bindForest(Object callerObj, String nameObj, MethodType typeObj)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(Proxima_B_Mountains$Proxima_B_Forest.䋉("")), Proxima_B_Mountains$Proxima_B_Forest.䋉(""), typeObj.dropParameterTypes(0, 1)).asType(typeObj));
		}
		return callSites[0];
	}

	/**
	 * Gets or builds the call site in Linkage slot 0 from the bootstrap handle in slot 1, then
	 * forwards every argument to its target.
	 */
	private static void placeMainLayer(WE_BiomeLayer layerObj, Block param1, byte param2, Block param3, byte param4, int param5, int param6, int param7, int param8, boolean param9) {
		Linkage linkageObj = Linkage.cells.get(0);
		if (linkageObj == null) {
			try {
				linkageObj = Linkage.keep(0, Linkage.site(bootstrapLayer(), MethodHandles.lookup(), "", Proxima_B_Beach.layerType()), null);
			} catch (LinkageError error) {
				linkageObj = Linkage.keep(0, null, error);
			}
		}
		// invokeExact needs the static argument and return types to match the target exactly,
		// which holds because the parameters mirror layerType and the result is used as void; any
		// Throwable is rethrown unchanged through pass.
		try {
			((CallSite) linkageObj.get()).getTarget().invokeExact(layerObj, param1, param2, param3, param4, param5, param6, param7, param8, param9);
		} catch (Throwable err) {
			throw Linkage.pass(err);
		}
	}

	/**
	 * Caches in slot 1 a static handle of this class with the bootstrapType shape; a
	 * ReflectiveOperationException is turned into a LinkageError by failure and stored, so get
	 * rethrows it on each call.
	 */
	private static MethodHandle bootstrapLayer() {
		Linkage linkageObj = Linkage.cells.get(1);
		if (linkageObj == null) {
			try {
				linkageObj = Linkage.keep(1, MethodHandles.lookup().findStatic(Proxima_B_Beach.class, "", Proxima_B_Beach.bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linkageObj = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linkageObj = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linkageObj.get();
	}

	/**
	 * Object, String and MethodType returning Object, the same shape as bindIcePlains and
	 * bindForest.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] classArray = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, classArray);
	}

	/**
	 * Void return with ten parameters in the order placeMainLayer and placeUpperLayer take them;
	 * site rejects a call site whose target type differs from this one.
	 */
	private static MethodType layerType() {
		Class<?>[] classArray = {WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class};
		return MethodType.methodType(Void.TYPE, classArray);
	}

	/**
	 * Works like placeMainLayer but caches its site in slot 2 while sharing the bootstrap handle
	 * in slot 1.
	 */
	private static void placeUpperLayer(WE_BiomeLayer layerObj, Block param1, byte param2, Block param3, byte param4, int param5, int param6, int param7, int param8, boolean param9) {
		Linkage linkageObj = Linkage.cells.get(2);
		if (linkageObj == null) {
			try {
				linkageObj = Linkage.keep(2, Linkage.site(bootstrapLayer(), MethodHandles.lookup(), "", Proxima_B_Beach.layerType()), null);
			} catch (LinkageError error) {
				linkageObj = Linkage.keep(2, null, error);
			}
		}
		try {
			((CallSite) linkageObj.get()).getTarget().invokeExact(layerObj, param1, param2, param3, param4, param5, param6, param7, param8, param9);
		} catch (Throwable err) {
			throw Linkage.pass(err);
		}
	}

	/**
	 * Uses slot 3 for its site and slot 4 for its bootstrap, with the eight-parameter
	 * blockLayerType.
	 */
	private static void placeFillLayer(WE_BiomeLayer layerObj, Block param1, byte param2, int param3, int param4, int param5, int param6, boolean param7) {
		Linkage linkageObj = Linkage.cells.get(3);
		if (linkageObj == null) {
			try {
				linkageObj = Linkage.keep(3, Linkage.site(bootstrapBlockLayer(), MethodHandles.lookup(), "", Proxima_B_Beach.blockLayerType()), null);
			} catch (LinkageError error) {
				linkageObj = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linkageObj.get()).getTarget().invokeExact(layerObj, param1, param2, param3, param4, param5, param6, param7);
		} catch (Throwable err) {
			throw Linkage.pass(err);
		}
	}

	/**
	 * Same lookup as bootstrapLayer, stored in slot 4 so the fill-layer path caches its own
	 * result.
	 */
	private static MethodHandle bootstrapBlockLayer() {
		Linkage linkageObj = Linkage.cells.get(4);
		if (linkageObj == null) {
			try {
				linkageObj = Linkage.keep(4, MethodHandles.lookup().findStatic(Proxima_B_Beach.class, "", Proxima_B_Beach.bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linkageObj = Linkage.keep(4, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linkageObj = Linkage.keep(4, null, error);
			}
		}
		return (MethodHandle) linkageObj.get();
	}

	private static MethodType blockLayerType() {
		Class<?>[] classArray = {WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class};
		return MethodType.methodType(Void.TYPE, classArray);
	}

	/**
	 * Holds one linkage result per slot, either a value or a LinkageError; a stored result is not
	 * replaced.
	 */
	private static final class Linkage {

		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);

		final Object value;

		final LinkageError error;

		Linkage(Object val, LinkageError err) {
			value = val;
			error = err;
		}

		/**
		 * compareAndSet fills only an empty slot, so when two threads race the first stored result
		 * wins and both callers get it back from the re-read.
		 */
		static Linkage keep(int idx, Object val, LinkageError err) {
			cells.compareAndSet(idx, null, new Linkage(val, err));
			return cells.get(idx);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		/**
		 * Runs the bootstrap with (lookup, name, type); a result that is not a CallSite or whose
		 * target type differs from args[2] is rejected. Any Error passes through, and other
		 * throwables are wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object callSite = bootstrap.invokeWithArguments(args);
				if (!(callSite instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite)callSite).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return callSite;
			} catch (Error err) {
				throw err;
			} catch (Throwable err) {
				throw new BootstrapMethodError(err);
			}
		}

		/**
		 * Requires at least two parameters with a Lookup first; the result passes through identity
		 * for the class in args[2], which checks it against that type.
		 */
		static Object constant(MethodHandle method, Object... args) {
			try {
				if (method.type().parameterCount() < 2
						|| method.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) args[2])
						.invoke(method.invokeWithArguments(args));
			} catch (Error err) {
				throw err;
			} catch (Throwable err) {
				throw new BootstrapMethodError(err);
			}
		}

		/**
		 * Example: a NoSuchMethodException without a cause becomes a NoSuchMethodError whose cause
		 * is that exception; a cause that is already a LinkageError is returned as is.
		 */
		static LinkageError failure(ReflectiveOperationException err) {
			if (err.getCause() instanceof LinkageError) {
				return (LinkageError) err.getCause();
			}
			LinkageError mapped = new IncompatibleClassChangeError(err.getMessage());
			if (err instanceof IllegalAccessException) {
				mapped = new IllegalAccessError(err.getMessage());
			}
			if (err instanceof NoSuchMethodException) {
				mapped = new NoSuchMethodError(err.getMessage());
			}
			if (err instanceof NoSuchFieldException) {
				mapped = new NoSuchFieldError(err.getMessage());
			}
			mapped.initCause(err.getCause() == null ? err : err.getCause());
			return mapped;
		}

		/**
		 * The cast to T is erased, so the original throwable escapes unwrapped without callers
		 * declaring it; the RuntimeException return type lets them write throw pass(err).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable toss) throws T {
			throw (T) toss;
		}

	}

}
