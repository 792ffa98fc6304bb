/*
 * Base for generators that work on one block position of a chunk being built: subclasses implement
 * gen and read or write the block, its metadata and the biome at the coordinates held in the
 * WE_GeneratorData they receive. The biome is read straight from the data's array, while block and
 * metadata access goes through call sites linked lazily on first use. Each accessor resolves a
 * bootstrap method handle on this class, invokes it to get a CallSite of the expected type, and
 * caches the handle, the site or the linkage error in Linkage.cells, so later calls reuse it or
 * rethrow the same error.
 */
package zaldarex.SolarSystem.core.world.worldengine.additions;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;

public abstract class WE_CreateChunkGen_InXYZ {

	/**
	 * Implemented by subclasses; the helpers below all take the position from the cr_x, cr_y and
	 * cr_z fields of the data passed in.
	 */
	public abstract void gen(WE_GeneratorData data);
	
	public void setBlock(WE_GeneratorData data, Block block, byte meta)
	{
		// Unpacks the chunk arrays and current coordinates from data in the parameter order fixed
		// by setBlockType.
		setBlockSite(data.chunkProvider, data.chunkBlocks, data.chunkBlocksMeta, data.cr_x, data.cr_y, data.cr_z, block, meta);
	}
	
	public Block getBlock(WE_GeneratorData data)
	{
		return getBlockSite(data.chunkProvider, data.chunkBlocks, data.cr_x, data.cr_y, data.cr_z);

	}
	
	public byte getBlockMeta(WE_GeneratorData data)
	{
		return getBlockMetaSite(data.chunkProvider, data.chunkBlocksMeta, data.cr_x, data.cr_y, data.cr_z);
	}
	
	public WE_Biome getBiome(WE_GeneratorData data)
	{
		// Biomes are indexed by x and z only, so every y in a column shares one biome; cr_x and
		// cr_z outside the array's bounds throw ArrayIndexOutOfBoundsException.
		return  data.biomes[data.cr_x][data.cr_z];
	}
	
	/**
	 * Ignores its lookup and name arguments and uses this class's own lookup; the first parameter
	 * of the requested type is the receiver, so it is dropped for findVirtual, and asType adapts
	 * the found handle back to the exact call type.
	 */
	private static Object bootstrapSlot2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// The slot array is created by whichever bootstrap runs first; each bootstrap fills only
		// its own index and reuses the site once set.
		if (callSites == null)
			callSites = new Object[3];
		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(WE_GeneratorData$WE_ChunkSmartLight.쀈("")), WE_GeneratorData$WE_ChunkSmartLight.쀈(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[2];
	}

	/**
	 * Same scheme as bootstrapSlot2, filling slot 0.
	 */
	private static Object bootstrapSlot0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
			callSites = new Object[3];

		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(WE_CreateChunkGen_InXZ$WE_CreateChunkGen_InXYZ.絧("")), WE_CreateChunkGen_InXZ$WE_CreateChunkGen_InXYZ.絧(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[0];
	}

	
	/**
	 * Same scheme as bootstrapSlot2, filling slot 1.
	 */
	private static Object bootstrapSlot1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
			callSites = new Object[3];

		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(
					MethodHandles.lookup().findVirtual(Class.forName(WE_ChunkSmartLight$WE_GeneratorData.虚("")), WE_ChunkSmartLight$WE_GeneratorData.虚(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[1];
	}

	
	/**
	 * Uses cell 0 for the linked site and cell 1, through setBlockHandle, for the bootstrap
	 * handle.
	 */
	private static void setBlockSite(WE_ChunkProvider provider, Block[] chunkBlocks, byte[] chunkBlocksMeta, int x, int y, int z, Block block, byte meta)
    {
        Linkage linked = Linkage.cells.get(0);
        // On the first call the site is linked; a LinkageError is stored instead of a site, so
        // every later call rethrows it rather than retrying.
        if (linked == null)
            try
            {
                linked = Linkage.keep(0, 
                		Linkage.site(setBlockHandle(), MethodHandles.lookup(), "", setBlockType()), null);
            }

            catch (LinkageError error)
            {
                linked = Linkage.keep(0, null, error);
            }

        // invokeExact needs the argument and return types to match setBlockType exactly, which
        // Linkage.site has already checked against the target.
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(provider, chunkBlocks, chunkBlocksMeta, x, y, z, block, meta);
        }

        catch (Throwable thrown)
        {
            // Rethrows whatever the target threw unchanged, checked exceptions included.
            throw Linkage.pass(thrown);
        }
    }
	
	
	/**
	 * Looks up the static bootstrap of bootstrapType on this class once; a reflective failure is
	 * turned into a LinkageError by failure and cached, so get throws it on every call.
	 */
	private static MethodHandle setBlockHandle()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
            try
            {
                linked = Linkage.keep(1, 
                		MethodHandles.lookup().findStatic(WE_CreateChunkGen_InXYZ.class, "", bootstrapType()), null);
            }

            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }

            catch (LinkageError error)
            {
                linked = Linkage.keep(1, null, error);
            }

        return (MethodHandle)linked.get();
    }
	
	private static MethodType bootstrapType() {
		// Object rather than Lookup as first parameter, matching the signatures of the
		// bootstrapSlot methods.
		return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}
	
	private static MethodType setBlockType()  {
		return MethodType.methodType(void.class, new Class[] { WE_ChunkProvider.class, Block[].class, byte[].class, int.class, int.class, int.class, Block.class, byte.class });
	}
	
	
	
	/**
	 * Same linking pattern as setBlockSite, using cell 2 for the site and cell 3 for the handle.
	 */
	private static Block getBlockSite(WE_ChunkProvider provider, Block[] chunkBlocks, int x, int y, int z)
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
            try
            {
                linked = Linkage.keep(2, Linkage.site(getBlockHandle(), MethodHandles.lookup(), "", getBlockType()), null);
            }

            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }

        try
        {
            // The (Block) cast is part of the exact call type; without it invokeExact would expect
            // an Object return and throw WrongMethodTypeException.
            return (Block)((CallSite)linked.get()).getTarget().invokeExact(provider, chunkBlocks, x, y, z);
        }

        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }
	
	private static MethodHandle getBlockHandle()
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
            try
            {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(WE_CreateChunkGen_InXYZ.class, "", bootstrapType()), null);
            }

            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            }

            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }

        return (MethodHandle)linked.get();
    }
	
	private static MethodType getBlockType()  {
		return MethodType.methodType(Block.class,
				new Class[] { WE_ChunkProvider.class, Block[].class, int.class, int.class, int.class });
	}
	
	/**
	 * Same linking pattern, using cell 4 for the site and cell 5 for the handle.
	 */
	private static byte getBlockMetaSite(WE_ChunkProvider chunkProvider, byte[] chunkBlocksMeta, int x, int y, int z)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
            try
            {
                linked = Linkage.keep(4, Linkage.site(getBlockMetaHandle(), MethodHandles.lookup(), "", getBlockMetaType()), null);
            }

            catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }

        try
        {
            // The (byte) cast keeps the call type equal to getBlockMetaType for invokeExact.
            return (byte)((CallSite)linked.get()).getTarget().invokeExact(chunkProvider, chunkBlocksMeta, x, y, z);
        }

        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }
	
	private static MethodHandle getBlockMetaHandle()
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
            try
            {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(WE_CreateChunkGen_InXYZ.class, "", bootstrapType()), null);
            }

            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            }

            catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }

        return (MethodHandle)linked.get();
    }
	
	private static MethodType getBlockMetaType()  {
		return MethodType.methodType(byte.class,
				new Class[] { WE_ChunkProvider.class, byte[].class, int.class, int.class, int.class });
	}
	
	
	
	
	/**
	 * Holds up to three ConstantCallSites, one per bootstrapSlot index; null until a bootstrap
	 * runs.
	 */
	private static transient volatile Object[] callSites;

	// Caches linked call sites and method handles, or the linkage error raised while resolving them.
	private static final class Linkage
    {
        final Object value;
        final LinkageError error;
        /**
         * Six cells: even indexes hold linked call sites and odd ones the bootstrap handles used
         * to link them (0/1 setBlock, 2/3 getBlock, 4/5 getBlockMeta).
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(6);

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object object, LinkageError endorsement)
        {
            // compareAndSet keeps the first entry stored, so racing threads all return the same
            // winner's value or error.
            cells.compareAndSet(index, null, new Linkage(object, endorsement));
            return cells.get(index);
        }

        Object get()
        {
            if (this.error != null)
            {
                throw this.error;
            }
            else
            {
                return this.value;
            }
        }

        /**
         * Invokes the bootstrap with lookup, name and type, so arguments[2] must be the expected
         * MethodType. Example: for setBlockSite the target must be exactly (WE_ChunkProvider,
         * Block[], byte[], int, int, int, Block, byte)void or WrongMethodTypeException is thrown.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                else if (!((CallSite)made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                else
                {
                    return made;
                }
            }

            catch (Error error)
            {
                throw error;
            }

           catch (Throwable thrown)
           {
               // Errors were rethrown as is; every other throwable, including the two checks
               // above, is wrapped in BootstrapMethodError.
               throw new BootstrapMethodError(thrown);
           }
        }

        /**
         * Requires a bootstrap with at least two parameters and a Lookup first, then passes its
         * result through an identity handle for the Class in arguments[2], converting it to that
         * type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                else
                {
                    return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
            }

            catch (Error error)
            {
                throw error;
            }

            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown)
        {
            LinkageError error;
            // A LinkageError cause is reused directly; otherwise the exception type picks the
            // error, defaulting to IncompatibleClassChangeError. Example: a NoSuchMethodException
            // becomes a NoSuchMethodError with the same message.
            if (thrown.getCause() instanceof LinkageError)
            {
                error = (LinkageError)thrown.getCause();
            }
            else
            {
                error = new IncompatibleClassChangeError(thrown.getMessage());
                if (thrown instanceof IllegalAccessException)
                {
                    error = new IllegalAccessError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchMethodException)
                {
                    error = new NoSuchMethodError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchFieldException)
                {
                    error = new NoSuchFieldError(thrown.getMessage());
                }

                // The cause points to the underlying problem, or to the reflective exception
                // itself when it has none.
                error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            }

            return error;
        }

        /**
         * The unchecked cast to T lets any Throwable leave without wrapping or a throws clause;
         * the RuntimeException return type only lets callers write throw pass(...), since it never
         * returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
	
	
	
	
}
