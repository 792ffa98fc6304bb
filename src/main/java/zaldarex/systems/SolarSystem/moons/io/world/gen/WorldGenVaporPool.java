/*
 * Carves a sphere into the world around a point and clears the column above it, taking the radius
 * from a method handle that is linked at run time. The generate method calls randomInt(), which on
 * first use gets bootstrap() through randomIntHandle(). bootstrap() builds a ConstantCallSite for
 * a virtual method whose class and name come from WorldGenVaporPool$WorldGenVaporPool.decrypt.
 * Linkage.cells then caches the call site, or the linkage error, so later calls reuse it: cell 0
 * holds the call site and cell 1 the bootstrap handle.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.fluids.GSFluids;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenVaporPool extends WorldGenerator
{

	/**
	 * Returns false without touching the world when y is 4 or lower; otherwise it fills the sphere
	 * and the column and returns true.
	 */
	@Override
	public boolean func_76484_a(World world, Random rand, int x, int y, int z) 
	{
		if (y <= 4)
		{
            return false;
        }
		else
		{
			Block blockType = GSBlocks.IoBlocks;
			int meta = 0;

			// The radius is 5 plus whatever randomInt returns for bound 4; a return of 2 gives
			// radius 7 and maxCircleDistance 49.
			int radius = 5 + WorldGenVaporPool.randomInt(rand, 4);

			int maxCircleDistance = radius * radius;

			for (int xCircle = -radius; xCircle <= radius; ++xCircle)
			{
				for (int yCircle = -radius; yCircle <= radius; ++yCircle)
				{
					for (int zCircle = -radius; zCircle <= radius; ++zCircle)
					{
						int circleDist = xCircle * xCircle + yCircle * yCircle + zCircle * zCircle;

						if (circleDist <= maxCircleDistance)
						{
							// Cells whose squared distance lies within 16 of the limit form the
							// shell of blockType, which is 33 to 49 for radius 7. Inner cells at
							// or below the centre get BlockSulfurAcid, and those above get
							// Blocks.field_150350_a.
							if (circleDist >= (maxCircleDistance - 16))
							{
								// Only cells exactly on the limit pass flag 3; all others pass 2.
								world.func_147465_d(xCircle + x, yCircle + y, zCircle + z, blockType, meta, circleDist == maxCircleDistance ? 3 : 2);
							}
							else
							{
								world.func_147465_d(xCircle + x, yCircle + y, zCircle + z, yCircle <= 0 ? GSFluids.BlockSulfurAcid : Blocks.field_150350_a, 0, circleDist == maxCircleDistance ? 3 : 2);
							}
						}
					}

				}
			}

			boolean first = false;

			// Scans the column at x, z from 255 down to just above the centre. The highest block
			// that is not field_150350_a becomes IoBlocks with meta 7, and every such block below
			// it is replaced with field_150350_a.
			for (int h = 255; h >= y + 1; --h)
			{
				Block block = world.func_147439_a(x, h, z);

				if (block != Blocks.field_150350_a)
				{
					if (!first)
					{
						world.func_147465_d(x, h, z, GSBlocks.IoBlocks, 7, 3);
						first = true;
					}
					else
					{
						world.func_147465_d(x, h, z, Blocks.field_150350_a, 0, 2);
					}
				}
			}

			return true;
		}
	}


	// Cached call site created by bootstrap()
	private static transient volatile Object[] callSites;

	/**
	 * Creates the callSites array and its single entry on the first call. findVirtual takes the
	 * type without the receiver, and asType then restores the full type so the target matches what
	 * makeCallSite checks.
	 */
	private static Object bootstrap(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (WorldGenVaporPool.callSites == null) WorldGenVaporPool.callSites = new Object[1];
		if(WorldGenVaporPool.callSites[0] == null) {
			WorldGenVaporPool.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldGenVaporPool$WorldGenVaporPool.decrypt("")), WorldGenVaporPool$WorldGenVaporPool.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}

		return WorldGenVaporPool.callSites[0];
	}

	// Links the call site through bootstrap() on first use, then invokes it
    private static int randomInt(java.util.Random rand, int bound) {
		final int i = 0;

		try {
			// Cell 0 caches either the linked call site or the LinkageError from linking, so get()
			// rethrows a failure on every later call instead of retrying.
			Linkage linked = Linkage.cells.get(i);
			if (linked == null) {
				try {
					linked = Linkage.keep(i, Linkage.makeCallSite(
								randomIntHandle(),
							MethodHandles.lookup(),
							"", randomIntType()
					),null);
				} catch (LinkageError error) {
					linked = Linkage.keep(i, null, error);
				}
			}
			// invokeExact needs the exact (Random, int)int type, hence the int cast; any Throwable
			// is rethrown unchanged through pass().
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
    }

	/**
	 * Looks up a static method in this class with bootstrapType() and caches it in cell 1;
	 * reflective failures are turned into the matching LinkageError and cached instead.
	 */
	private static MethodHandle randomIntHandle() {
		final int index = 1;
		Linkage linked = Linkage.cells.get(index);
		if (linked == null) {
			try {
				linked = Linkage.keep(index, MethodHandles.lookup().findStatic(WorldGenVaporPool.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException failure) {
				linked = Linkage.keep(index, null, Linkage.failure(failure));
			} catch (LinkageError failure) {
				linked = Linkage.keep(index, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = new Class<?>[] { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType randomIntType() {
		Class<?>[] parameters = new Class<?>[] { Random.class, int.class };
		return MethodType.methodType(int.class, parameters);
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet lets only the first result for a cell stick, so racing threads all get
		 * back the same stored Linkage.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Calls the bootstrap with the arguments and rejects a result that is not a CallSite or
		 * whose target type differs from arguments[2]; Errors pass through, and other throwables
		 * become a BootstrapMethodError.
		 */
		static Object makeCallSite(MethodHandle bootstrap, Object... arguments) {
			try {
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

		/**
		 * Requires a bootstrap whose first of at least two parameters is MethodHandles.Lookup,
		 * then passes its result through an identity handle for the class in arguments[2], which
		 * converts it to that type.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError cause is returned as is. Otherwise the exception maps to
		 * IllegalAccessError, NoSuchMethodError, NoSuchFieldError or, by default,
		 * IncompatibleClassChangeError, with the original cause attached.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error;
			error = new IncompatibleClassChangeError(thrown.getMessage());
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

		/**
		 * Throws any Throwable without declaring it, because the cast to T is erased; the
		 * RuntimeException return type only lets callers write throw pass(t).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
