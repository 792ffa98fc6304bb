/*
 * Sets up an ocean biome for the world engine by filling in the base class's map range, noise and
 * surface fields, then replaces its column-generation list with one WE_BiomeLayer. The three layer
 * calls, site0, site1 and site2, do not call anything directly. Each one looks in the shared
 * Linkage cells for a call site that is already linked. On first use it builds that call site from
 * a bootstrap handle made by handle0 or handle1, then invokes the site's target with exactly its
 * own arguments. Successes and failures both stay cached per cell, so a failed link throws the
 * same error on every later call.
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

public class Proxima_B_Ocean extends WE_Biome {

	public Proxima_B_Ocean() {
		super(0, false);
		func_76735_a(Proxima_B_Ice_Plains$Proxima_B_Beach.decrypt(""));
		// The biome takes map values from -1.0 up to -0.4, and the plains biome starts at -0.4, so
		// the two ranges meet at that point.
		this.biomeMinValueOnMap = -1.0D;
		this.biomeMaxValueOnMap = -0.4D;

		this.biomePersistence = 1.4D;
		this.biomeNumberOfOctaves = 4;

		this.biomeScaleX = 280.D;
		this.biomeScaleY = 1.7D;
		// The surface height of 55 is 25 below the plains biome's 80.
		this.biomeSurfaceHeight = 55;

		this.biomeInterpolateQuality = 15;
		this.field_76759_H = 15654212;
		// Both lists are cleared first, so whatever the base constructor put in them is dropped
		// and only the layer built below goes into column generation.
		this.decorateChunkGen_List.clear();

		this.createChunkGen_InXZ_List.clear();
		// One layer is filled by three calls in a fixed order: two that take two block/meta pairs
		// plus four ints and a flag, then one that takes a single pair.
		WE_BiomeLayer inLayer = new WE_BiomeLayer();
		site0(inLayer, ACBlocks.ProximaBBlocks, (byte) 1, ACBlocks.ProximaBBlocks, (byte) 2, -256, 0, -4, -1,
				true);
		site1(inLayer, ACBlocks.ProximaBBlocks, (byte) 0, ACBlocks.ProximaBBlocks, (byte) 1, -256, 0, -256, 0,
				false);
		site2(inLayer, Blocks.field_150357_h, (byte) 0, 0, 2, 0, 0, true);

		this.createChunkGen_InXZ_List.add(inLayer);
	}

	/**
	 * This holds two lazily filled slots: findTarget0 writes slot 0 and findTarget1 writes slot 1,
	 * and each keeps the call site it first built.
	 */
	private static transient volatile Object[] callSites;

	// Bootstrap: resolves the target reflectively and caches it as a constant call site.
	private static Object findTarget1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	
		if (callSites == null)
			callSites = new Object[2];
	
		// The virtual lookup uses the requested type without its first parameter, the receiver;
		// asType then widens it back, so the constant call site takes the receiver as its first
		// argument.
		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(Proxima_B_Mountains$Proxima_B_Mountains.decrypt("")), Proxima_B_Mountains$Proxima_B_Mountains.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
	
		return callSites[1];
	}

	private static Object findTarget0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	
		if (callSites == null)
			callSites = new Object[2];
	
		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(Proxima_B_Ice_Plains$Proxima_B_Beach.decrypt("")), Proxima_B_Ice_Plains$Proxima_B_Beach.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
	
		return callSites[0];
	}

	// Links the call site on first use, then invokes its target.
	private static void site0(WE_BiomeLayer cell, Block block, byte meta, Block block2, byte meta2, int start, int end,
			int minr, int maxr, boolean place) {
	
		// Cell 0 holds this method's linked call site, cell 2 holds site1's, cell 3 holds site2's,
		// and cells 1 and 4 hold the bootstrap handles.
		Linkage cached = Linkage.cells.get(0);
	
		if (cached == null) {
			try {
				// site() runs the handle0 bootstrap with a lookup, a name and type1, and rejects
				// any result that is not a CallSite or whose target type differs from type1.
				cached = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError failed) {
				// The failure is stored as well, so later calls rethrow the same error instead of
				// trying to link again.
				cached = Linkage.keep(0, null, failed);
			}
		}
	
		// invokeExact needs the argument types to match type1 exactly, which is why meta and meta2
		// are passed as byte rather than widened.
		try {
			((CallSite) cached.get()).getTarget().invokeExact(cell, block, meta, block2, meta2, start, end, minr, maxr, place);
		} catch (Throwable thrown) {
			// pass rethrows any Throwable unchecked, so a checked exception from the target
			// reaches the caller unchanged even though this method declares none.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle0() {
	
		Linkage cached = Linkage.cells.get(1);
	
		if (cached == null) {
			try {
				// The handle is a static method of this class with type0's shape (Object, String,
				// MethodType) returning Object, the same shape as findTarget0 and findTarget1.
				cached = Linkage.keep(1, MethodHandles.lookup().findStatic(Proxima_B_Ocean.class, "", type0()), null);
			} catch (ReflectiveOperationException failed) {
				// Reflective exceptions are turned into the matching LinkageError by failure, so
				// that every cached failure is an Error.
				cached = Linkage.keep(1, null, Linkage.failure(failed));
			} catch (LinkageError failed) {
				cached = Linkage.keep(1, null, failed);
			}
		}
	
		return (MethodHandle) cached.get();
	}

	private static MethodType type0() {
		final Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * These are site0's and site1's parameters in declaration order with a void return; site()
	 * checks the target against this type.
	 */
	private static MethodType type1() {
		final Class<?>[] parameters = { WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static void site1(WE_BiomeLayer cell, Block block, byte meta, Block block2, byte meta2, int start, int end,
			int minr, int maxr, boolean place) {
	
		Linkage cached = Linkage.cells.get(2);
	
		if (cached == null) {
			try {
				// This has its own cell but shares handle0's cached bootstrap in cell 1, so both
				// sites are linked from the same handle.
				cached = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError failed) {
				cached = Linkage.keep(2, null, failed);
			}
		}
	
		try {
			((CallSite) cached.get()).getTarget().invokeExact(cell, block, meta, block2, meta2, start, end, minr, maxr, place);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void site2(WE_BiomeLayer cell, Block block, byte meta, int start, int end, int minr, int maxr,
			boolean place) {
	
		Linkage cached = Linkage.cells.get(3);
	
		if (cached == null) {
			try {
				// site2 uses the second bootstrap handle in cell 4 and the shorter type2
				// signature.
				cached = Linkage.keep(3, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError failed) {
				cached = Linkage.keep(3, null, failed);
			}
		}
	
		try {
			((CallSite) cached.get()).getTarget().invokeExact(cell, block, meta, start, end, minr, maxr, place);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handle1() {
	
		Linkage cached = Linkage.cells.get(4);
	
		if (cached == null) {
			try {
				cached = Linkage.keep(4, MethodHandles.lookup().findStatic(Proxima_B_Ocean.class, "", type0()), null);
			} catch (ReflectiveOperationException failed) {
				cached = Linkage.keep(4, null, Linkage.failure(failed));
			} catch (LinkageError failed) {
				cached = Linkage.keep(4, null, failed);
			}
		}
	
		return (MethodHandle) cached.get();
	}

	private static MethodType type2() {
		final Class<?>[] parameters = { WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static final class Linkage {
		/**
		 * There are five cells, indexes 0 to 4, one for each cached call site or handle used
		 * above.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(5);
	
		final Object value;
		final LinkageError error;
	
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
	
		static Linkage keep(int index, Object value, LinkageError error) {
			// compareAndSet only fills an empty cell; if another thread filled it first, that
			// entry is returned, so every caller sees one result per index.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}
	
		Object get() {
			if (error != null)
				throw error;
	
			return value;
		}
	
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object value = bootstrap.invokeWithArguments(arguments);
	
				if (!(value instanceof CallSite))
					throw new ClassCastException();
	
				// arguments[2] is the MethodType passed by the caller, so a bootstrap that returns
				// a site of the wrong type fails here instead of at invokeExact.
				if (!((CallSite) value).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
	
				return value;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}
	
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// The bootstrap must take at least two parameters and start with a Lookup; the
				// identity handle for the class in arguments[2] then casts the bootstrap's result
				// to that class.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
	
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}
	
		static LinkageError failure(ReflectiveOperationException thrown) {
			// A cause that is already a LinkageError is returned as it is; otherwise the exception
			// type picks the error, with IncompatibleClassChangeError used when nothing else
			// matches.
			if (thrown.getCause() instanceof LinkageError)
				return (LinkageError) thrown.getCause();
	
			LinkageError failed = new IncompatibleClassChangeError(thrown.getMessage());
	
			if (thrown instanceof IllegalAccessException)
				failed = new IllegalAccessError(thrown.getMessage());
	
			if (thrown instanceof NoSuchMethodException)
				failed = new NoSuchMethodError(thrown.getMessage());
	
			if (thrown instanceof NoSuchFieldException)
				failed = new NoSuchFieldError(thrown.getMessage());
	
			// The new error's cause is the original cause when there is one, or else the
			// reflective exception itself.
			failed.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return failed;
		}
	
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The unchecked cast to T lets a checked Throwable leave without being declared; the
			// RuntimeException return type is never actually produced.
			throw (T) thrown;
		}
	}
}
