/*
 * Builds chunks that hold only the block passed to the fill helper, with every biome byte set to
 * one biome, and during population places a station base block and a station structure only in the
 * chunk at block origin. The chunk builder and the populator do not call Random or the structure
 * generator directly. They go through static helpers, and each helper links a CallSite once,
 * through a bootstrap handle, and keeps it in a shared atomic cell array. A failed link is kept in
 * the same array, so every later call through that helper throws the same error again. The
 * fixed-value overrides report no queued unloads and no loaded chunks, and say that every chunk
 * exists.
 */
package zaldarex.systems.SolarSystem.satellites.mars.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.mars.world.gen.WorldGenMarsSpaceStation;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderGenerate;

public class ChunkProviderMarsSS extends ChunkProviderGenerate
{
	private final Random rand;
    private final World worldObj;
    
    /**
     * The provider's own Random is created from the same seed the parent receives, and the world
     * is kept for block and tile access during population.
     */
    public ChunkProviderMarsSS(World world, long seed, boolean b) 
    {
        super(world, seed, b);
        rand = new Random(seed);
		worldObj = world;
	}

	@Override
    public boolean func_73156_b()
    {
        return false;
    }

    @Override
    public int func_73152_e()
    {
        return 0;
    }

	/**
	 * Returns true without saving anything, and both arguments are ignored.
	 */
	@Override
    public boolean func_73151_a(boolean saveExtraData, IProgressUpdate par2IProgressUpdate)
    {
        return true;
    }

	@Override
    public boolean func_73157_c()
    {
        return true;
    }

	@Override
    public Chunk func_73154_d(int parX, int parZ)
    {
		// The coordinates are widened to long before the multiplication. For chunk (1, 2) the
		// value passed is 341873128712 + 265795975082 = 607669103794.
		seedRandom(this.rand, parX * 341873128712L + parZ * 132897987541L);
		// 32768 = 16 × 16 × 128, which gives one entry per block of a 16 by 16 by 128 column. The
		// metadata array below has the same length and stays all zero.
		Block[] storage = new Block[32768];
	    fill(storage, Blocks.field_150350_a);
		byte[] metadata = new byte[32768];
		Chunk chunk = new Chunk(worldObj, storage, metadata, parX, parZ);
		byte[] biomeArray = chunk.func_76605_m();

        // Every biome slot gets the same id, so no column of the chunk can carry a different
        // biome.
        for (int i = 0; i < biomeArray.length; ++i)
        {
        	biomeArray[i] = (byte)GSBiomeGenBase.GSSpace.field_76756_M;
        }

        chunk.func_76603_b();
        return chunk;
    }

	@Override
    public boolean func_73149_a(int par1, int par2)
    {
        return true;
    }

	@Override
    public void func_73153_a(IChunkProvider par1IChunkProvider, int parX, int parZ)
    {
		// The static BlockFalling flag is set for the length of population and is cleared again
		// before the method returns.
		BlockFalling.field_149832_M = true;
		
		int i = parX * 16;
        int j = parZ * 16;
        
        // The draws that follow come from the provider's Random after the world seed has been
        // passed to it. This makes k and l depend only on that seed.
        seedRandomAgain(rand, worldObj.func_72905_C());
        
        // Halving and then doubling drops the lowest bit, and adding one makes the value odd. For
        // example, 8 becomes 9, 7 stays 7, and -7 becomes -6 + 1 = -5.
        long k = (nextLong(rand) / 2L) * 2L + 1L;
        long l = (nextLongAgain(rand) / 2L) * 2L + 1L;
        
        // Java precedence evaluates this as (parX*k + parZ*l) ^ seed, so the chunk coordinates are
        // mixed in before the XOR.
        seedRandomLast(rand, (long)parX * k + (long)parZ * l ^ worldObj.func_72905_C());
        
        // The space station is placed only in the chunk at the origin
        if (i == 0 && j == 0)
        {
            // This puts the base block at (0, 63, 0). The tile is then read back from that same
            // position.
            worldObj.func_147465_d(i, 63, j, GCBlocks.spaceStationBase, 0, 3);
            TileEntity ent = worldObj.func_147438_o(i, 63, j);

            // onCreate is called only when the placed tile implements IMultiBlock, and it is given
            // the base position.
            if (ent instanceof IMultiBlock)
            {
                ((IMultiBlock)ent).onCreate(new BlockVec3(i, 63, j));
            }
            
            // The structure origin is offset from the base block to (-10, 62, -3). It uses the
            // Random as it stands after the per-chunk value was passed in.
            generate(new WorldGenMarsSpaceStation(), worldObj, rand, i - 10, 62, j - 3);
        }
        
        BlockFalling.field_149832_M = false;
    }

	@Override
    public String func_73148_d()
    {
        return WorldProviderMarsSS$ChunkProviderMarsSS.됛("");
    }

	@Override
    public List<?> func_73155_a(EnumCreatureType par1EnumCreatureType, int parX, int parY, int parZ)//getPossibleCreatures
    {
    	return null;
    }
	

	/**
	 * This array is created on first use by any of the four lookup methods below. Each method
	 * fills only its own slot, and a filled slot is reused.
	 */
	private static transient volatile Object[] cache;
	
	/**
	 * findVirtual treats the receiver as implicit, so the first parameter is dropped for the
	 * lookup and asType restores it. For example, a type of (Random,long)void is looked up as
	 * (long)void, and the handle returned has type (Random,long)void.
	 */
	private static Object callSiteVirtualA(Object object, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (cache == null) cache = new Object[4];
	    if (cache[2] == null)
	    {
	      cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
	    		  Class.forName(WorldChunkManagerMarsSS$ChunkProviderMarsSS.튾("")),
			        WorldChunkManagerMarsSS$ChunkProviderMarsSS.튾(""),
	        methodType.dropParameterTypes(0, 1)).asType(methodType));
	    }
	    return cache[2];
	}
	
	private static Object callSiteVirtualB(Object object, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (cache == null) cache = new Object[4];
	    if (cache[3] == null)
	    {
	      cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
	    		  Class.forName(WorldChunkManagerMarsSS$WorldProviderMarsSS.뮘("")),
			        WorldChunkManagerMarsSS$WorldProviderMarsSS.뮘(""),
	        methodType.dropParameterTypes(0, 1)).asType(methodType));
	    }
	    return cache[3];
	}
	
	/**
	 * A static target has no receiver, so the full method type is used for the lookup unchanged.
	 */
	private static Object callSiteStatic(Object object, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (cache == null) cache = new Object[4];
	    if (cache[1] == null)
	    {
	      cache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(
	    		  Class.forName(WorldChunkManagerMarsSS$ChunkProviderMarsSS.튾("")),
			  WorldChunkManagerMarsSS$ChunkProviderMarsSS.튾(""),
	        methodType).asType(methodType));
	    }
	    return cache[1];
	}
	
	private static Object callSiteVirtualC(Object object, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (cache == null) cache = new Object[4];
	    if (cache[0] == null)
	    {
	      cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
	    		  Class.forName(WorldChunkManagerMarsSS$WorldProviderMarsSS.뮘("")),
			        WorldChunkManagerMarsSS$WorldProviderMarsSS.뮘(""),
	        methodType.dropParameterTypes(0, 1)).asType(methodType));
	    }
	    return cache[0];
	}


	/**
	 * Cell 0 belongs to this helper alone, while the bootstrap handle is shared with the other two
	 * seed helpers through cell 1. invokeExact needs the exact static type (Random,long)void, so
	 * passing an int or using a result would throw WrongMethodTypeException.
	 */
	private static void seedRandom(Random rand, long num) {
		Linkage link = Linkage.cells.get(0);
		if (link == null)
			try {
				link = Linkage.keep(0, Linkage.site(handleSeed(), MethodHandles.lookup(), "", setSeedType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(0, null, error);
			}
		try {
			((CallSite)link.get()).getTarget().invokeExact(rand, num);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The static bootstrap is looked up in this class. A reflective failure is turned into a
	 * LinkageError and kept in cell 1, so the lookup is never retried.
	 */
	private static MethodHandle handleSeed() {
		Linkage link = Linkage.cells.get(1);
		if (link == null)
			try {
				link = Linkage.keep(1, MethodHandles.lookup().findStatic(ChunkProviderMarsSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				link = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError error) {
				link = Linkage.keep(1, null, error);
			}
		return (MethodHandle)link.get();
	}
	
	/**
	 * The bootstrap is called as (Object, String, MethodType) and returns Object. The Lookup that
	 * site passes first fits the Object parameter.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {
				Object.class,
				String.class,
				MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}
	
	private static MethodType setSeedType() {
		Class<?>[] parameters = {
				Random.class,
				long.class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * This helper uses cells 2 and 3. The array and the value are passed with the static types
	 * Object[] and Object to match fillType exactly.
	 */
	private static void fill(Object[] array, Object value) {
		Linkage link = Linkage.cells.get(2);
		if (link == null)
			try {
				link = Linkage.keep(2, Linkage.site(handleFill(), MethodHandles.lookup(), "", fillType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(2, null, error);
			}
		try {
			((CallSite)link.get()).getTarget().invokeExact(array, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleFill() {
		Linkage link = Linkage.cells.get(3);
		if (link == null)
			try {
				link = Linkage.keep(3, MethodHandles.lookup().findStatic(ChunkProviderMarsSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				link = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError error) {
				link = Linkage.keep(3, null, error);
			}
		return (MethodHandle)link.get();
	}

	private static MethodType fillType() {
		Class<?>[] parameters = {
				Object[].class,
				Object.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static void seedRandomAgain(Random rand, long num) {
		Linkage link = Linkage.cells.get(4);
		if (link == null)
			try {
				link = Linkage.keep(4, Linkage.site(handleSeed(), MethodHandles.lookup(), "", setSeedType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(4, null, error);
			}
		try {
			((CallSite)link.get()).getTarget().invokeExact(rand, num);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The (long) cast fixes the call's return type, which invokeExact requires to match
	 * nextLongType. This helper and nextLongAgain share the handle in cell 6 but each keeps its
	 * own call site, in cells 5 and 7.
	 */
	private static long nextLong(Random rand) {
		Linkage link = Linkage.cells.get(5);
		if (link == null)
			try {
				link = Linkage.keep(5, Linkage.site(handleNextLong(), MethodHandles.lookup(), "", nextLongType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(5, null, error);
			}
		try {
			return (long)((CallSite)link.get()).getTarget().invokeExact(rand);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleNextLong() {
		Linkage link = Linkage.cells.get(6);
		if (link == null)
			try {
				link = Linkage.keep(6, MethodHandles.lookup().findStatic(ChunkProviderMarsSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				link = Linkage.keep(6, null, Linkage.failure(e));
			} catch (LinkageError error) {
				link = Linkage.keep(6, null, error);
			}
		return (MethodHandle)link.get();
	}

	private static MethodType nextLongType() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(long.class, parameters);
	}

	private static long nextLongAgain(Random rand) {
		Linkage link = Linkage.cells.get(7);
		if (link == null)
			try {
				link = Linkage.keep(7, Linkage.site(handleNextLong(), MethodHandles.lookup(), "", nextLongType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(7, null, error);
			}
		try {
			return (long)((CallSite)link.get()).getTarget().invokeExact(rand);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * This uses cell 8, so it is a third call site distinct from seedRandom and seedRandomAgain,
	 * although all three share one bootstrap handle.
	 */
	private static void seedRandomLast(Random rand, long num) {
		Linkage link = Linkage.cells.get(8);
		if (link == null)
			try {
				link = Linkage.keep(8, Linkage.site(handleSeed(), MethodHandles.lookup(), "", setSeedType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(8, null, error);
			}
		try {
			((CallSite)link.get()).getTarget().invokeExact(rand, num);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The (boolean) cast and the six argument types must match generateType exactly. The site is
	 * kept in cell 9 and its bootstrap in cell 10.
	 */
	private static boolean generate(WorldGenMarsSpaceStation worldGen, World world, Random rand, int x, int y, int z) {
		Linkage link = Linkage.cells.get(9);
		if (link == null)
			try {
				link = Linkage.keep(9, Linkage.site(handleGenerate(), MethodHandles.lookup(), "", generateType()), null);
			} catch (LinkageError error) {
				link = Linkage.keep(9, null, error);
			}
		try {
			return (boolean)((CallSite)link.get()).getTarget().invokeExact(worldGen, world, rand, x, y, z);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleGenerate() {
		Linkage link = Linkage.cells.get(10);
		if (link == null)
			try {
				link = Linkage.keep(10, MethodHandles.lookup().findStatic(ChunkProviderMarsSS.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				link = Linkage.keep(10, null, Linkage.failure(e));
			} catch (LinkageError error) {
				link = Linkage.keep(10, null, error);
			}
		return (MethodHandle)link.get();
	}

	private static MethodType generateType() {
		Class<?>[] parameters = {
				WorldGenMarsSpaceStation.class,
				World.class,
				Random.class,
				int.class,
				int.class,
				int.class };
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Each instance holds either a linked value or the LinkageError from the attempt, and get
	 * decides which one the caller receives.
	 */
	private static final class Linkage {
		Linkage(Object v, LinkageError e) {
			this.value = v;
			this.error = e;
		}

		/**
		 * compareAndSet installs an entry only into an empty slot. Reading the slot back means a
		 * thread that loses a race uses the winner's entry.
		 */
		static Linkage keep(int i, Object v, LinkageError e) {
			cells.compareAndSet(i, null, new Linkage(v, e));
			return (Linkage)cells.get(i);
		}

		/**
		 * The stored error is thrown on every call, so a link that failed once fails the same way
		 * each time.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * Like invokedynamic linking, the result must be a CallSite whose target type equals the
		 * requested type in args[2]. Errors pass through unchanged, and any other throwable is
		 * wrapped in a BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			Object made;
			try {
				made = bootstrap.invokeWithArguments(args);
				if (!(made instanceof java.lang.invoke.CallSite))
					throw new ClassCastException();
				if (!((CallSite)made).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
			} catch (Error e) {
				throw e;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
			return made;
		}

		/**
		 * The bootstrap must take at least two parameters, with Lookup first. Its result is passed
		 * through an identity handle on the class in args[2], so it is converted to that type.
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * If the cause is already a LinkageError it is returned as it is. Otherwise the exception
		 * type picks the matching Error, with IncompatibleClassChangeError as the default, and the
		 * cause is set to the original cause or to the exception itself.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError)
				return (LinkageError)e.getCause();
			LinkageError error = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				error = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				error = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				error = new NoSuchFieldError(e.getMessage());
			error.initCause((e.getCause() == null) ? e : e.getCause());
			return error;
		}

		/**
		 * The cast to T is erased, so any Throwable, checked or not, is rethrown without wrapping.
		 * The RuntimeException return type only lets callers write throw pass(t), because the
		 * method never returns.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T)t;
		}

		final Object value;

		/**
		 * There are eleven slots, one per helper and per bootstrap handle, numbered 0 to 10. A
		 * null slot means that entry has not been linked yet.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);

		final LinkageError error;
	}
}
