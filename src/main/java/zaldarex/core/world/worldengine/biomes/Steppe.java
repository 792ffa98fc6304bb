/*
 * Defines a WE_Biome whose constructor sets noise parameters, configures one WE_BiomeLayer, and
 * registers a lake generator and a grass generator. The three layer rules are not called by name.
 * Each invokeRule method links a CallSite once through a bootstrap handle looked up on this class,
 * stores it or its LinkageError in Linkage.cells, and calls the site's target with invokeExact.
 * linkCallSite0 and linkCallSite1 have the bootstrap signature: each resolves a virtual method
 * whose class and name come from Decoder3.decode and caches a ConstantCallSite in callSites.
 */
package zaldarex.core.world.worldengine.biomes;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.core.world.worldengine.standardcustomgen.WE_GrassGen;
import zaldarex.core.world.worldengine.standardcustomgen.WE_LakeGen;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class Steppe extends WE_Biome {
	/**
	 * Two ConstantCallSite slots shared by linkCallSite0 and linkCallSite1. Each slot is filled on
	 * first use and returned from then on.
	 */
	private static transient volatile Object[] callSites;

	public Steppe() {
		super(0, false);
		biomeMinValueOnMap = -0.05d;
		biomeMaxValueOnMap = 5.18d;
		biomePersistence = 1.7d;
		biomeNumberOfOctaves = 5;
		biomeScaleX = 240.0d;
		biomeScaleY = 2.0d;
		biomeSurfaceHeight = 71;
		biomeInterpolateQuality = 8;
		// The three rule calls configure layer before it is added to createChunkGen_InXZ_List.
		// Their targets are linked at first use, so a linking failure surfaces here as the stored
		// LinkageError.
		WE_BiomeLayer layer = new WE_BiomeLayer();
		// Argument types must match ruleType exactly, byte casts included, because the target is
		// called with invokeExact.
		invokeRuleA(layer, Blocks.field_150349_c, (byte) 0, Blocks.field_150346_d, (byte) 0, -256, 0, -1, 0, false);
		invokeRuleB(layer, Blocks.field_150346_d, (byte) 0, Blocks.field_150348_b, (byte) 0, -256, 0, -3, -2, true);
		invokeRuleC(layer, Blocks.field_150357_h, (byte) 0, 0, 2, 0, 0, true);
		createChunkGen_InXZ_List.add(layer);
		
		// Added to decorateChunkGen_List before the grass generator, so it comes first in that
		// list.
		WE_LakeGen lake = new WE_LakeGen();
		lake.lakeBlock = Blocks.field_150355_j; // Water
		lake.lakeBlock_f = Blocks.field_150432_aD;
		lake.chunksForLake = 20;
		lake.fY = 131; 
		decorateChunkGen_List.add(lake);
		
		WE_GrassGen grass;
		decorateChunkGen_List.add(grass = new WE_GrassGen());
	}

	// Bootstrap: binds a cached virtual call site (slot 1)
	private static Object linkCallSite1(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The shared array is created by whichever bootstrap runs first.
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[1] == null) {
			// The receiver is dropped from type to get the method's own signature for findVirtual;
			// asType then restores type, whose first parameter is the receiver.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(Decoder3.decode("")),
					Decoder3.decode(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	// Bootstrap: binds a cached virtual call site (slot 0)
	private static Object linkCallSite0(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[0] == null) {
			// Same resolution as slot 1, kept in its own slot; once filled it is returned without
			// another lookup.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(Decoder3.decode("")),
					Decoder3.decode(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static void invokeRuleA(WE_BiomeLayer layer, Block block, byte blockMeta, Block otherBlock, byte otherMeta, int first, int second, int third, int fourth, boolean flag) {
		// Cell 0 keeps this rule's call site or its linking error, so linking runs once and later
		// calls either reuse the site or rethrow the same error.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Passes lookup, name and ruleType as the bootstrap arguments. Linkage.callSite
				// rejects any site whose target type is not exactly ruleType.
				linked = Linkage.keep(0, Linkage.callSite(bootstrapA(), MethodHandles.lookup(), "", Steppe.ruleType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(0, null, ex);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, blockMeta, otherBlock, otherMeta, first, second, third, fourth, flag);
		} catch (Throwable ex) {
			// Whatever the target throws is rethrown unchanged, checked exceptions included.
			throw Linkage.pass(ex);
		}
	}

	private static MethodHandle bootstrapA() {
		// Cell 1 holds the bootstrap handle shared by invokeRuleA and invokeRuleB. A reflective
		// failure is turned into the matching LinkageError before it is cached.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(
						Steppe.class, "", Steppe.bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				linked = Linkage.keep(1, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				linked = Linkage.keep(1, null, ex);
			}
		}
		return ((MethodHandle) linked.get());
	}

	/**
	 * Matches the (Object, String, MethodType) parameters of linkCallSite0 and linkCallSite1,
	 * returning Object.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters;

		return (MethodType.methodType(Object.class, parameters = new Class<?>[] { Object.class, String.class, MethodType.class }));
	}

	/**
	 * Signature for rules A and B: void, taking a layer, two block and meta pairs, four ints and a
	 * boolean.
	 */
	private static MethodType ruleType() {
		Class<?>[] parameters;

		return (MethodType.methodType(
				void.class, parameters = new Class<?>[] {
					WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class
				}));
	}

	private static void invokeRuleB(WE_BiomeLayer layer, Block block, byte blockMeta, Block otherBlock, byte otherMeta, int first, int second, int third, int fourth, boolean flag) {
		// Uses its own cell 2, so its site is linked separately even though it shares bootstrapA.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.callSite(bootstrapA(), MethodHandles.lookup(), "", Steppe.ruleType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(2, null, ex);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, blockMeta, otherBlock, otherMeta, first, second, third, fourth, flag);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static void invokeRuleC(WE_BiomeLayer layer, Block block, byte blockMeta, int first, int second, int third, int fourth, boolean flag) {
		// Cell 3, linked through bootstrapB with ruleCType, which has a single block and meta
		// pair.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.callSite(bootstrapB(), MethodHandles.lookup(), "", Steppe.ruleCType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(3, null, ex);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, blockMeta, first, second, third, fourth, flag);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static MethodHandle bootstrapB() {
		// Cell 4; found the same way as bootstrapA but cached apart, so the two handles are
		// resolved independently.
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, MethodHandles.lookup().findStatic(
						Steppe.class, "", Steppe.bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				linked = Linkage.keep(4, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				linked = Linkage.keep(4, null, ex);
			}
		}
		return ((MethodHandle) linked.get());
	}

	private static MethodType ruleCType() {
		Class<?>[] parameters;

		return (MethodType.methodType(void.class, parameters = new Class<?>[] {
			WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class, int.class, boolean.class
	}));
	}

	/**
	 * Holds either a linked value or the LinkageError from linking it. cells has one slot for each
	 * of the five links above, indexes 0 to 4.
	 */
	private static final class Linkage {
		static final AtomicReferenceArray<Steppe.Linkage> cells = new AtomicReferenceArray<>(5);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Steppe.Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet keeps the first stored result, so a thread that loses a race gets the
			// winner's entry back instead of its own.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return (cells.get(cell));
		}

		Object get() {
			// A cached failure is thrown on every use, so a failed link is not retried.
			if (error != null) {
				throw error;
			}
			return (value);
		}

		static Object callSite(MethodHandle bootstrap, Object ... arguments) {
			try {
				// arguments are lookup, name and type. A result that is not a CallSite, or whose
				// target type differs from arguments[2], is rejected.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (! (made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return (made);
			} catch (Error ex) {
				// Errors pass through as they are; any other Throwable, including the two
				// exceptions thrown above, is wrapped in a BootstrapMethodError.
				throw ex;
			} catch (Throwable ex) {
				throw (new BootstrapMethodError(ex));
			}
		}
		
		/**
		 * Requires a bootstrap with at least two parameters, the first a Lookup, calls it, and
		 * casts the result through an identity handle of the Class in arguments[2].
		 */
		static Object constantValue(MethodHandle bootstrap, Object ... arguments) {
			try {
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				return (MethodHandles.identity(
						((Class<?>)arguments[2])).invoke(bootstrap.invokeWithArguments(arguments)));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw (new BootstrapMethodError(ex));
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// Keeps an existing LinkageError cause. Otherwise it chooses by exception type,
			// defaulting to IncompatibleClassChangeError; a NoSuchMethodException, for example,
			// becomes a NoSuchMethodError.
			if ((thrown.getCause() instanceof LinkageError)) {
				return ((LinkageError)thrown.getCause());
			}
			LinkageError error = (new IncompatibleClassChangeError(thrown.getMessage()));
			if ((thrown instanceof IllegalAccessException)) {
				error = (new IllegalAccessError(thrown.getMessage()));
			}
			if ((thrown instanceof NoSuchMethodException)) {
				error = (new NoSuchMethodError(thrown.getMessage()));
			}
			if ((thrown instanceof NoSuchFieldException)) {
				error = (new NoSuchFieldError(thrown.getMessage()));
			}
			// The new error's cause is the original cause if there is one, else the reflective
			// exception itself.
			error.initCause((thrown.getCause() != null ? thrown.getCause() : thrown));
			return (error);
		}

		/**
		 * The cast to T is erased, so any Throwable leaves without a throws clause. The
		 * RuntimeException return type lets callers write throw pass(ex), which tells the compiler
		 * the path ends there.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T)thrown;
		}

	}
}
