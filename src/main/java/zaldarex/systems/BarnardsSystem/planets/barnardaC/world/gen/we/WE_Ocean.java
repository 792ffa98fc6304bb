/*
 * Sets the ocean biome's noise parameters and replaces its generator lists with a single
 * WE_BiomeLayer. The two layer calls go through site$0 and site$1. On first use these run a
 * bootstrap handle obtained from handle$0 or handle$1, check the call site it returns, and cache
 * it in a Linkage$ cell; later calls invoke the cached target. A linking failure is cached as well
 * and rethrown on every later call. The bootstrap methods 怵 and 婄 each build one ConstantCallSite
 * from a virtual method found by reflection and keep it in bootstrapSites.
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

public class WE_Ocean extends WE_Biome {
	// Call sites created by the bootstrap methods below
	private static transient volatile Object[] bootstrapSites;

	public WE_Ocean() {
		super(0, false);

		this.biomeMinValueOnMap = -0.1D;
		this.biomeMaxValueOnMap = 0.05D;
		this.biomePersistence = 0.1D;
		this.biomeNumberOfOctaves = 6;
		this.biomeScaleX = 240.0D;
		this.biomeScaleY = 2D;
		this.biomeSurfaceHeight = 53;
		this.biomeInterpolateQuality = 8;
		
	    // Both lists are emptied first, so when the constructor ends createChunkGen_InXZ_List
	    // holds only the layer added below and decorateChunkGen_List is empty.
	    this.decorateChunkGen_List.clear();
	    this.createChunkGen_InXZ_List.clear();

	    WE_BiomeLayer layer = new WE_BiomeLayer();
	    // The arguments are forwarded unchanged to the linked target, and the layer is filled
	    // before it is added to the list.
	    site$0(layer, BRBlocks.BarnardaCDirt, (byte)0, Blocks.field_150348_b, (byte)0, -256, 0, -8, -2, true);
	    site$1(layer, Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);
	    this.createChunkGen_InXZ_List.add(layer);
	}

	private static Object 怵(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The array is created on first use and slot 1 is filled once. The receiver type is
		// dropped from type for findVirtual, then asType adapts the handle back to the full
		// requested type, receiver first.
		if (bootstrapSites == null) {
			bootstrapSites = new Object[2];
		}
		if (bootstrapSites[1] == null) {
			bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(WE_Ocean$WE_River.decrypt("")),
					WE_Ocean$WE_River.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[1];
	}

	private static Object 婄(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Follows the same scheme as the other bootstrap method, but uses slot 0 and takes its
		// names from WE_Plains$WE_River.岘.
		if (bootstrapSites == null) {
			bootstrapSites = new Object[2];
		}
		if (bootstrapSites[0] == null) {
			bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(WE_Plains$WE_River.岘("")),
					WE_Plains$WE_River.岘(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[0];
	}

	// Dynamic call linked once through a bootstrap method of this class
	private static void site$0(WE_BiomeLayer layer, Block block, byte meta, Block replacedBlock, byte replacedMeta,
			int from, int to, int start, int end, boolean flag) {
		// Cell 0 holds the call site. If two threads link at once, keep stores whichever result
		// arrives first and both threads use it. A stored LinkageError makes get throw that error
		// on this call and on every later one.
		Linkage$ linked = Linkage$.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(0, null, error);
			}
		}
		// invokeExact needs exactly the type from type$1, which site has already checked against
		// the target. pass rethrows any throwable as it is.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, replacedBlock, replacedMeta, from, to,
					start, end, flag);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodHandle handle$0() {
		// Cell 1 caches the bootstrap handle, and failure turns reflective exceptions into the
		// matching LinkageErrors.
		Linkage$ linked = Linkage$.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(WE_Ocean.class, "", type$0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(1, null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type$0() {
		// This matches the shape of the bootstrap methods: (Object, String, MethodType) returning
		// Object.
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType type$1() {
		Class<?>[] parameters = {WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class,
				int.class, int.class, int.class, boolean.class};
		return MethodType.methodType(void.class, parameters);
	}

	// Dynamic call linked once through a bootstrap method of this class
	private static void site$1(WE_BiomeLayer layer, Block block, byte meta, int from, int to, int start, int end,
			boolean flag) {
		// Works like site$0, but with cells 2 and 3 and the eight-parameter type from type$2.
		Linkage$ linked = Linkage$.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage$.keep(2, Linkage$.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, from, to, start, end, flag);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodHandle handle$1() {
		Linkage$ linked = Linkage$.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage$.keep(3, MethodHandles.lookup().findStatic(WE_Ocean.class, "", type$0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(3, null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type$2() {
		Class<?>[] parameters = {WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class,
				int.class, boolean.class};
		return MethodType.methodType(void.class, parameters);
	}

	// Holds a linked call site or handle, or the error raised while linking it
	private static final class Linkage$ {
		static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(4);
		final Object value;
		final LinkageError error;

		Linkage$(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage$ keep(int cell, Object value, LinkageError error) {
			// compareAndSet fills a cell only when it is empty, so the first stored result wins
			// and the return value is whatever the cell now holds.
			cells.compareAndSet(cell, null, new Linkage$(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// The arguments are lookup, name and type. Anything other than a CallSite whose
				// target type equals arguments[2] is rejected. Errors pass through, and other
				// throwables are wrapped in BootstrapMethodError.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// Requires the bootstrap to take at least two parameters with Lookup first.
				// identity on the class in arguments[2] casts the result to that type.
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as it is. Otherwise IllegalAccess, NoSuchMethod and
			// NoSuchField exceptions map to the matching Error, and anything else becomes
			// IncompatibleClassChangeError, with the original exception or its cause attached.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased, so checked throwables escape unchanged, and the
			// RuntimeException return type lets callers write throw pass(...).
			throw (T) thrown;
		}
	}
}
