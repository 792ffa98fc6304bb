/*
 * Defines a biome whose constructor sets noise and surface parameters and installs one
 * chunk-generation layer. The layer is configured by four calls that go through lazily linked call
 * sites rather than direct method calls. Each invokeRule or invokeDepthRule method takes its
 * CallSite from a Linkage cell; on first use it runs a bootstrap handle from ruleBootstrap or
 * depthRuleBootstrap and caches either the site or the LinkageError. It then calls the site's
 * target with invokeExact. 보 and 하 each build one constant site to an instance method found by
 * names from a decrypt helper, and callSites keeps it.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class WE_TitanRiver extends WE_Biome
{
	/**
	 * Two lazily filled slots: index 1 holds the site built by 보 and index 0 holds the one built
	 * by 하.
	 */
	private static transient volatile Object[] callSites;

	public WE_TitanRiver() 
	{
		super(0, false);
		// The argument comes from WE_TitanHills.decrypt, which builds that helper's tables on its
		// first call.
		this.func_76735_a(WE_TitanRiver$WE_TitanHills.decrypt(""));

		this.biomeMinValueOnMap = 0.2D;
		this.biomeMaxValueOnMap = 0.4D;
		this.biomePersistence = 1D;
		this.biomeNumberOfOctaves = 4;
		this.biomeScaleX = 140D;
		this.biomeScaleY = 2D;
		// 60 - 4 evaluates to 56.
		this.biomeSurfaceHeight = 60 - 4;
		this.biomeInterpolateQuality = 8;
		
		// Both inherited lists are emptied first, so nothing the superclass constructor placed in
		// them carries over.
		decorateChunkGen_List.clear();
		createChunkGen_InXZ_List.clear();
		
		WE_BiomeLayer ChunkGenLayers;
		
		ChunkGenLayers = new WE_BiomeLayer();
		
		// The layer is configured before it is added to the list. Argument types here must match
		// ruleType and depthRuleType exactly, because the invoke methods pass them on through
		// invokeExact.
		invokeRule0(ChunkGenLayers,GSBlocks.TitanBlocks, (byte)1, GSBlocks.TitanBlocks, (byte)2, -256,0, -4,-2, true);
		invokeRule1(ChunkGenLayers,GSBlocks.TitanBlocks, (byte)0, GSBlocks.TitanBlocks, (byte)1, -256,0, -256,0, false);
		invokeDepthRule0(ChunkGenLayers,Blocks.field_150403_cj, (byte)0, 3,6, -3, -2, true);
		invokeDepthRule1(ChunkGenLayers,Blocks.field_150357_h, (byte)0, 0,2, 0,0, true);
		
		createChunkGen_InXZ_List.add(ChunkGenLayers);
	}

	// Bootstrap for call sites whose owner and method names are decrypted by WE_TitanHills
	private static Object 보(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException
	{
		// The array is created by whichever of the two bootstraps runs first.
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[1] == null) {
			// findVirtual gets the type without its first parameter, which becomes the receiver,
			// and asType adapts the handle back to the full call-site type. Once the slot is
			// filled, every later call returns this same site whatever name and type it passes.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(WE_TitanRiver$WE_TitanHills.decrypt("")),
					WE_TitanRiver$WE_TitanHills.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	// Bootstrap for call sites whose owner and method names are decrypted by WE_TitanBiome
	private static Object 하(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(WE_TitanRiver$WE_TitanBiome.decrypt("")),
					WE_TitanRiver$WE_TitanBiome.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static void invokeRule0(WE_BiomeLayer layer, Block block, byte meta, Block otherBlock, byte otherMeta,
			int min1, int max1, int min2, int max2, boolean flag)
	{
		// Cell 0 caches this site. On a miss, site runs the handle from ruleBootstrap with a
		// lookup, a name and ruleType. A LinkageError is cached too, so later calls rethrow it
		// from get instead of linking again.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(ruleBootstrap(), MethodHandles.lookup(), "", ruleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		// invokeExact needs the static argument types and the void result to match the target type
		// exactly, and site checked that type against ruleType when linking. Any throwable is
		// rethrown unchanged through pass.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, otherBlock, otherMeta, min1, max1,
					min2, max2, flag);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle ruleBootstrap()
	{
		// Cell 1 caches the bootstrap handle: a static method of this class with the shape from
		// bootstrapType. A reflective failure is turned into the matching LinkageError by failure,
		// and that error is cached instead.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(WE_TitanRiver.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType ruleType()
	{
		Class<?>[] parameters = {WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class,
				int.class, int.class, int.class, boolean.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static void invokeRule1(WE_BiomeLayer layer, Block block, byte meta, Block otherBlock, byte otherMeta,
			int min1, int max1, int min2, int max2, boolean flag)
	{
		// Cell 2 holds this site. It uses the same bootstrap handle from cell 1 as invokeRule0 but
		// links a site of its own.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(ruleBootstrap(), MethodHandles.lookup(), "", ruleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, otherBlock, otherMeta, min1, max1,
					min2, max2, flag);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static void invokeDepthRule0(WE_BiomeLayer layer, Block block, byte meta, int min1, int max1, int min2,
			int max2, boolean flag)
	{
		// Cell 3 holds this site, linked through the bootstrap handle in cell 4 with
		// depthRuleType.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(depthRuleBootstrap(), MethodHandles.lookup(), "",
						depthRuleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, min1, max1, min2, max2, flag);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle depthRuleBootstrap()
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, MethodHandles.lookup().findStatic(WE_TitanRiver.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(4, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType depthRuleType()
	{
		Class<?>[] parameters = {WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class,
				int.class, boolean.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static void invokeDepthRule1(WE_BiomeLayer layer, Block block, byte meta, int min1, int max1, int min2,
			int max2, boolean flag)
	{
		// Cell 5 holds this site. It uses the same handle and type as invokeDepthRule0, but the
		// site is separate.
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(depthRuleBootstrap(), MethodHandles.lookup(), "",
						depthRuleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, min1, max1, min2, max2, flag);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Caches each linked call site or bootstrap handle, or the error raised while linking it
	private static final class Linkage
	{
		/**
		 * Six cells: 0, 2, 3 and 5 hold the call sites of the four invoke methods, and 1 and 4
		 * hold the two bootstrap handles.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// Only the first Linkage stored in a cell is kept. A caller that loses the race gets
			// the stored one back, so all callers share one result per cell.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			// A cached error is thrown on every access, so a cell that failed to link keeps
			// failing.
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try {
				// arguments holds the lookup, the name and the type, so arguments[2] is the
				// expected MethodType. Errors pass through unchanged, and any other throwable is
				// wrapped in BootstrapMethodError.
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

		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try {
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

		static LinkageError failure(ReflectiveOperationException thrown)
		{
			// A LinkageError cause is returned as it is. Otherwise the exception type picks the
			// error, with IncompatibleClassChangeError as the default, and the cause is set to the
			// exception's own cause or, if it has none, the exception itself.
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
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			// The unchecked cast lets a checked Throwable escape without a throws clause. The
			// RuntimeException return type only allows callers to write throw pass(...); the
			// method never returns normally.
			throw (T) thrown;
		}
	}
}
