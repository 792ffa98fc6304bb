/*
 * Base for generation steps that work on one x,z column: a subclass implements gen and uses
 * setBlock, getBlock, getBlockMeta and getBiome at cr_x and cr_z from the data object, with y
 * chosen per call. The block helpers forward to private static site methods. On first use, each
 * site method links a CallSite through a bootstrap handle, caches the result or the LinkageError
 * in Linkage.cells, and then calls the target with invokeExact. Slots 0, 2 and 4 hold the call
 * sites for set, get and meta, and slots 1, 3 and 5 hold their bootstrap handles. The
 * bootstrapSlot methods build ConstantCallSites on virtual methods whose class and method names
 * come from decipher.
 */
package zaldarex.core.world.worldengine.additions;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;

public abstract class WE_CreateChunkGen_InXZ
{
    public abstract void gen(WE_GeneratorData data);
    
    /**
     * Arguments go on in the order provider, blocks, metas, x, y, z, block, meta, which must match
     * setBlockType for the exact invoke to succeed.
     */
    public void setBlock(WE_GeneratorData data, Block typeBlock, byte mete, int y)
    {
        setBlockSite(data.chunkProvider, data.chunkBlocks, data.chunkBlocksMeta, data.cr_x, y, data.cr_z, typeBlock, mete);
    }

    public Block getBlock(WE_GeneratorData data, int y)
    {
        return getBlockSite(data.chunkProvider, data.chunkBlocks, data.cr_x, y, data.cr_z);
    }

    public byte getBlockMeta(WE_GeneratorData data, int y)
    {
        return getBlockMetaSite(data.chunkProvider, data.chunkBlocksMeta, data.cr_x, y, data.cr_z);
    }
    
    public WE_Biome getBiome(WE_GeneratorData data) 
    {
        // Indexed x first, then z; y plays no part in the biome lookup.
        return data.biomes[data.cr_x][data.cr_z];
    }

    // Links the call site on first use, then invokes its target
    private static void setBlockSite(WE_ChunkProvider provider, Block[] blocks, byte[] metas, int x, int y, int z, Block block, byte meta) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(setBlockHandle(), MethodHandles.lookup(), "", setBlockType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(provider, blocks, metas, x, y, z, block, meta);
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    /**
     * Finds a static method of this class with the shape in bootstrapType and caches it in slot 1.
     * A reflective failure is turned into a LinkageError by LS and cached, so get() rethrows it.
     */
    private static MethodHandle setBlockHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(WE_CreateChunkGen_InXZ.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.LS(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, String.class, MethodType.class});
    }

    private static MethodType setBlockType() {
        return MethodType.methodType(void.class, new Class<?>[]{WE_ChunkProvider.class, Block[].class, byte[].class, int.class, int.class, int.class, Block.class, byte.class});
    }

    /**
     * Same linking pattern as setBlockSite on slots 2 and 3. The (Block) cast is part of the
     * invokeExact descriptor, so the target must return Block exactly.
     */
    private static Block getBlockSite(WE_ChunkProvider provider, Block[] blocks, int x, int y, int z) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(getBlockHandle(), MethodHandles.lookup(), "", getBlockType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(provider, blocks, x, y, z);
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    /**
     * Slot 3 counterpart of setBlockHandle.
     */
    private static MethodHandle getBlockHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(WE_CreateChunkGen_InXZ.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.LS(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType getBlockType() {
        return MethodType.methodType(Block.class, new Class<?>[]{WE_ChunkProvider.class, Block[].class, int.class, int.class, int.class});
    }

    /**
     * Same pattern on slots 4 and 5; the (byte) cast fixes the exact return type as byte.
     */
    private static byte getBlockMetaSite(WE_ChunkProvider provider, byte[] metas, int x, int y, int z) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(getBlockMetaHandle(), MethodHandles.lookup(), "", getBlockMetaType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (byte) ((CallSite) linked.get()).getTarget().invokeExact(provider, metas, x, y, z);
        } catch (Throwable ex) {
            throw Linkage.pass(ex);
        }
    }

    /**
     * Slot 5 counterpart of setBlockHandle.
     */
    private static MethodHandle getBlockMetaHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(WE_CreateChunkGen_InXZ.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.LS(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType getBlockMetaType() {
        return MethodType.methodType(byte.class, new Class<?>[]{WE_ChunkProvider.class, byte[].class, int.class, int.class, int.class});
    }
    
    private static transient volatile Object[] callSites;

    // Bootstrap for the call site cached in slot 1
    private static Object bootstrapSlot1(Object o, String s, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WE_CreateChunkGen$WE_GeneratorData.decipher("")), WE_CreateChunkGen$WE_GeneratorData.decipher(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSites[1];
    }

    // Bootstrap for the call site cached in slot 2
    private static Object bootstrapSlot2(Object o, String s, MethodType t) throws ClassNotFoundException,IllegalAccessException, NoSuchMethodException { 
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WE_CreateChunkGen$WE_GeneratorData.decipher("")), WE_CreateChunkGen$WE_GeneratorData.decipher(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSites[2];
    }

    // Bootstrap for the call site cached in slot 0
    private static Object bootstrapSlot0(Object o, String s, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WE_CreateChunkGen$WE_GeneratorData.decipher("")), WE_CreateChunkGen$WE_GeneratorData.decipher(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSites[0];
    }
    
    /**
     * One linking outcome: a value, or the error the link failed with.
     */
    private static final class Linkage {

        /**
         * Even indices hold call sites and odd indices their bootstrap handles.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);
        final Object value;
        final LinkageError error;

        Linkage(Object obj, LinkageError err) {
            value = obj;
            error = err;
        }

        /**
         * compareAndSet succeeds only while the slot is empty, so the first outcome wins.
         * Returning cells.get(i) rather than the new object makes every racing caller use that
         * winner.
         */
        static Linkage keep(int i,Object value,LinkageError err) {
            cells.compareAndSet(i,null,new Linkage(value, err));
            return cells.get(i);
        }

        /**
         * Throws the stored error instead of returning, so a cached failure surfaces on each use.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * The site methods pass lookup, name and type, so args[2] is the expected MethodType. A
         * result that is not a CallSite, or whose target type differs, is rejected. Errors
         * propagate as they are, and any other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            Object obj;
            try {
                obj = bootstrap.invokeWithArguments(args);
                if (!(obj instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) obj).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
            } catch (Error err) {
                throw err;
            } catch (Throwable err) {
                throw new BootstrapMethodError(err);
            }
            return obj;
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            Object obj;
            try {
                if (bootstrap.type().parameterCount() < 2 || 
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                obj = MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable err) {
                throw new BootstrapMethodError(err);
            }
            return obj;
        }

        /**
         * A LinkageError cause is returned as is. Otherwise IllegalAccessException maps to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError, and anything else to IncompatibleClassChangeError. The new error's
         * cause is e's cause if there is one, else e.
         */
        static LinkageError LS(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                err = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                err = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                err = new NoSuchFieldError(e.getMessage());
            }
            err.initCause(e.getCause() == null ? e : e.getCause());
            return err;
        }

        /**
         * The cast to T is erased, so any throwable, checked or not, is thrown with no throws
         * clause at the caller. It never returns; the RuntimeException return type lets callers
         * write throw pass(ex) so the compiler sees the path end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
            throw (T) ex;
        }
   
    }
}
