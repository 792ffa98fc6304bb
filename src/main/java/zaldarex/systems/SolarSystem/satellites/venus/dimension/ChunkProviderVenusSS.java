/*
 * Generates chunks for a space-station dimension: every chunk is filled with one block type and
 * all its biome entries are set to GSBiomeGenBase.GSSpace, and population places a station base
 * block and a WorldGenVenusSpaceStation structure only in the chunk at block origin (0,0).
 * Population reseeds the shared Random from the world seed, draws two longs and reseeds again from
 * the chunk coordinates, so the structure's randomness depends only on the world seed and the
 * chunk position. The private static helpers send their calls through call sites that are linked
 * on first use and kept in Linkage cells. A link failure is stored in its cell and rethrown on
 * every later call.
 */
package zaldarex.systems.SolarSystem.satellites.venus.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;
import zaldarex.systems.SolarSystem.satellites.venus.world.gen.WorldGenVenusSpaceStation;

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

public class ChunkProviderVenusSS extends ChunkProviderGenerate
{
    /**
     * Shared by chunk generation and population; each of those reseeds it before use, so earlier
     * calls do not affect later results.
     */
    private final Random rand;
    private final World worldObj;

    public ChunkProviderVenusSS(World par1World, long seed, boolean flag)
    {
        super(par1World, seed, flag);
        this.rand = new Random(seed);
        this.worldObj = par1World;
    }

    @Override
    public boolean func_73156_b()
    {
        return false;
    }
    
    @Override
    public int func_73152_e() {
      return 0;
    }
    @Override
    public boolean func_73151_a(boolean saveAll, IProgressUpdate progress) {
      return true;
    }

    @Override
    public boolean func_73157_c()
    {
        return true;
    }

    /**
     * Seeds rand from the chunk coordinates through cell 0, e.g. chunkX=1, chunkZ=2 gives
     * 341873128712 + 2*132897987541 = 607669103794; nothing in this method draws from rand after
     * seeding.
     */
    public Chunk func_73154_d(int chunkX, int chunkZ)
    {
        setRandomSeed(this.rand, chunkX * 341873128712L + chunkZ * 132897987541L);
        // ids and meta have the same length and go to the Chunk constructor together; meta stays
        // all zeros because Java zero-fills new arrays.
        Block[] ids = new Block[32768];
        // Writes Blocks.field_150350_a into every slot of ids through the call site linked in cell
        // 2.
        fillBlocks(ids, Blocks.field_150350_a);
        byte[] meta = new byte[32768];

        // Chunk made entirely of air, every column set to the space biome
        Chunk chunk = new Chunk(this.worldObj, ids, meta, chunkX, chunkZ);
        // The chunk's own biome array is edited in place, so the GSSpace id written below is
        // stored with the chunk.
        byte[] biomes = chunk.func_76605_m();

        for (int index = 0; index < biomes.length; index++)
        {
            biomes[index] = (byte) GSBiomeGenBase.GSSpace.field_76756_M;
        }

        // Runs after the biome ids are set and before the chunk is handed back.
        chunk.func_76603_b();
        return chunk;
    }
  
    @Override
    public boolean func_73149_a(int chunkX, int chunkZ)
    {  
      return true;    

    }


    /**
     * Block coordinates are chunk coordinates times 16, e.g. chunkX=-1 gives blockX=-16, so only
     * chunk (0,0) passes the origin test below.
     */
    public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ)
    {
      // The BlockFalling flag stays true while blocks are placed here and is cleared again at the
      // end of the method.
      BlockFalling.field_149832_M = true;
      int blockX = chunkX * 16;
      int blockZ = chunkZ * 16;
      setRandomSeedWorld(this.rand, this.worldObj.func_72905_C());
      // Dividing by 2 and multiplying by 2 before adding 1 always gives an odd number: 10 becomes
      // 11, 7 stays 7, and -7 becomes -5.
      long multiplierX = nextLong(this.rand) / 2L * 2L + 1L;
      long multiplierZ = nextLongAgain(this.rand) / 2L * 2L + 1L;
      // Addition binds tighter than ^, so the seed is (chunkX*multiplierX + chunkZ*multiplierZ)
      // XOR the world seed.
      setRandomSeedAgain(this.rand, chunkX * multiplierX + chunkZ * multiplierZ ^ this.worldObj.func_72905_C());

      // The station is only built in the chunk at the origin
      if (blockX == 0 && blockZ == 0) {
        // The base block goes at y=63 in the origin column with metadata 0 and flag 3, and its
        // tile entity is read back from the same position.
        this.worldObj.func_147465_d(blockX, 63, blockZ, GCBlocks.spaceStationBase, 0, 3);
        TileEntity tile = this.worldObj.func_147438_o(blockX, 63, blockZ);
        // onCreate is called only when the tile at that position implements IMultiBlock; any other
        // tile, or none, is left alone.
        if ((tile instanceof IMultiBlock)) {
          ((IMultiBlock)tile).onCreate(new BlockVec3(blockX, 63, blockZ));
        }

        // The structure's corner is offset from the origin, so it is generated at (-10, 62, -3),
        // one level below the base block.
        generateStructure(new WorldGenVenusSpaceStation(), this.worldObj, this.rand, blockX - 10, 62, blockZ - 3);
      }

      BlockFalling.field_149832_M = false;
    }

    public String func_73148_d() {
       return WorldProviderVenusSS$WorldChunkManagerVenusSS.櫸("");
     }
 
    /**
     * Returns null for every creature type and position.
     */
    public List<?> func_73155_a(EnumCreatureType pCreatureType, int pX, int pY, int pZ) {
       return null;
   }
    
  /**
   * Creates the 4-slot cache on first use, then builds slot 3 once and reuses it; findVirtual
   * treats the receiver as implicit, so the first parameter type is dropped for the lookup and
   * asType restores the full requested type.
   */
  private static Object cachedVirtualSite3(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
       cache = new Object[4];
    }

    if (cache[3] == null) {
       cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldChunkManagerVenusSS$WorldProviderVenusSS.騼("")), 
                                         WorldChunkManagerVenusSS$WorldProviderVenusSS.騼(""), type.dropParameterTypes(0, 1)).asType(type));
    }

    return cache[3];
 }

 private static Object cachedVirtualSite0(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
       cache = new Object[4];
    }

    if (cache[0] == null) {
       cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldProviderVenusSS$ChunkProviderVenusSS.㱒("")), 
                                         WorldProviderVenusSS$ChunkProviderVenusSS.㱒(""), type.dropParameterTypes(0, 1)).asType(type));
    }

    return cache[0];
 }

 /**
  * Unlike the virtual variants, findStatic gets the full type unchanged because there is no
  * receiver to drop.
  */
 private static Object cachedStaticSite1(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
       cache = new Object[4];
    }

    if (cache[1] == null) {
       cache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(WorldChunkManagerVenusSS$WorldProviderVenusSS.騼("")), 
                                        WorldChunkManagerVenusSS$WorldProviderVenusSS.騼(""), type).asType(type));
    }

    return cache[1];
 }

 private static Object cachedVirtualSite2(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
       cache = new Object[4];
    }

    if (cache[2] == null) {
       cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldProviderVenusSS$WorldChunkManagerVenusSS.櫸("")), 
                                         WorldProviderVenusSS$WorldChunkManagerVenusSS.櫸(""), type.dropParameterTypes(0, 1)).asType(type));
    }

    return cache[2];
 }

 /**
  * Holds one ConstantCallSite per slot, indexed 0 to 3 by the cachedVirtualSite and
  * cachedStaticSite methods.
  */
 private static transient volatile Object[] cache;

  /**
   * Reads cell 0; if it is empty, builds a call site from the cell-1 bootstrap with type (Random,
   * long) -> void and stores it, or stores the LinkageError so later calls rethrow it. invokeExact
   * needs the exact argument types, which Linkage.site has already checked against the site's
   * target.
   */
  private static void setRandomSeed(Random random, long seed) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
       try {
          linked = Linkage.keep(0, Linkage.site(setSeedBootstrap(), MethodHandles.lookup(), "", setSeedType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(0, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(random, seed);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Finds a static handle on this class with bootstrapType and caches it in cell 1; reflective
  * failures are converted to a LinkageError by Linkage.failure before they are stored.
  */
 private static MethodHandle setSeedBootstrap() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
       try {
          linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ChunkProviderVenusSS.class, "", bootstrapType()), null);
       } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(1, null, Linkage.failure(error));
       } catch (LinkageError error) {
          linked = Linkage.keep(1, null, error);
       }
    }

    return (MethodHandle)linked.get();
 }

 /**
  * (Object, String, MethodType) -> Object, the same shape as the cachedVirtualSite and
  * cachedStaticSite methods.
  */
 private static MethodType bootstrapType() {
    return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
 }

 private static MethodType setSeedType() {
    return MethodType.methodType(Void.TYPE, Random.class, Long.TYPE);
 }

 private static void fillBlocks(Object[] array, Object value) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
       try {
          linked = Linkage.keep(2, Linkage.site(fillBootstrap(), MethodHandles.lookup(), "", fillType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(2, null, error);
       }
    }

    try {
       ((CallSite)linked.get()).getTarget().invokeExact(array, value);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodHandle fillBootstrap() {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
       try {
          linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ChunkProviderVenusSS.class, "", bootstrapType()), null);
       } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(3, null, Linkage.failure(error));
       } catch (LinkageError error) {
          linked = Linkage.keep(3, null, error);
       }
    }

    return (MethodHandle)linked.get();
 }

 private static MethodType fillType() {
    return MethodType.methodType(Void.TYPE, Object[].class, Object.class);
 }

 /**
  * Has its own call-site cell 4 but shares the cell-1 bootstrap with setRandomSeed and
  * setRandomSeedAgain.
  */
 private static void setRandomSeedWorld(Random random, long seed) {
  Linkage linked = Linkage.cells.get(4);
  if (linked == null) {
     try {
        linked = Linkage.keep(4, Linkage.site(setSeedBootstrap(), MethodHandles.lookup(), "", setSeedType()), null);
     } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
     }
  }

  try {
     ((CallSite)linked.get()).getTarget().invokeExact(random, seed);
  } catch (Throwable thrown) {
     throw Linkage.pass(thrown);
  }
}

 /**
  * Cell 5 holds the site of type (Random) -> long; the (long) cast makes invokeExact's return type
  * match that exactly.
  */
 private static long nextLong(Random random) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
       try {
          linked = Linkage.keep(5, Linkage.site(nextLongBootstrap(), MethodHandles.lookup(), "", nextLongType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(5, null, error);
       }
    }

    try {
       return (long)((CallSite)linked.get()).getTarget().invokeExact(random);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodHandle nextLongBootstrap() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
       try {
          linked = Linkage.keep(6, MethodHandles.lookup().findStatic(ChunkProviderVenusSS.class, "", bootstrapType()), null);
       } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(6, null, Linkage.failure(error));
       } catch (LinkageError error) {
          linked = Linkage.keep(6, null, error);
       }
    }

    return (MethodHandle)linked.get();
 }

 private static MethodType nextLongType() {
    return MethodType.methodType(Long.TYPE, Random.class);
 }

 /**
  * Uses a separate site in cell 7 but the same cell-6 bootstrap as nextLong.
  */
 private static long nextLongAgain(Random random) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
       try {
          linked = Linkage.keep(7, Linkage.site(nextLongBootstrap(), MethodHandles.lookup(), "", nextLongType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(7, null, error);
       }
    }

    try {
       return (long)((CallSite)linked.get()).getTarget().invokeExact(random);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 /**
  * Third seeding site, in cell 8, with the same type and bootstrap as setRandomSeed.
  */
 private static void setRandomSeedAgain(Random random, long seed) {
  Linkage linked = Linkage.cells.get(8);
  if (linked == null) {
     try {
        linked = Linkage.keep(8, Linkage.site(setSeedBootstrap(), MethodHandles.lookup(), "", setSeedType()), null);
     } catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
     }
  }

  try {
     ((CallSite)linked.get()).getTarget().invokeExact(random, seed);
  } catch (Throwable thrown) {
     throw Linkage.pass(thrown);
  }
}

 /**
  * Cell 9 holds a six-argument site whose type must match generateType exactly, including the
  * primitive int and boolean types.
  */
 private static boolean generateStructure(WorldGenVenusSpaceStation generator, World world, Random random, int x, int y, int z) {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
       try {
          linked = Linkage.keep(9, Linkage.site(generateBootstrap(), MethodHandles.lookup(), "", generateType()), null);
       } catch (LinkageError error) {
          linked = Linkage.keep(9, null, error);
       }
    }

    try {
       return (boolean)((CallSite)linked.get()).getTarget().invokeExact(generator, world, random, x, y, z);
    } catch (Throwable thrown) {
       throw Linkage.pass(thrown);
    }
 }

 private static MethodHandle generateBootstrap() {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
       try {
          linked = Linkage.keep(10, MethodHandles.lookup().findStatic(ChunkProviderVenusSS.class, "", bootstrapType()), null);
       } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(10, null, Linkage.failure(error));
       } catch (LinkageError error) {
          linked = Linkage.keep(10, null, error);
       }
    }

    return (MethodHandle)linked.get();
 }

 private static MethodType generateType() {
    return MethodType.methodType(Boolean.TYPE, WorldGenVenusSpaceStation.class, World.class, Random.class, Integer.TYPE, Integer.TYPE, Integer.TYPE);
 }

  // Lazily linked call sites and method handles, one cell per slot; a failed link is kept and rethrown
  private static final class Linkage {
    final Object value;
    final LinkageError error;
    /**
     * Eleven cells, indices 0 to 10, each used by exactly one helper above.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);

    Linkage(Object value, LinkageError error) {
       this.value = value;
       this.error = error;
    }

    /**
     * compareAndSet stores only into an empty cell, so when threads race the first entry wins and
     * every caller gets back that same stored entry.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
       cells.compareAndSet(cell, null, new Linkage(value, error));
       return cells.get(cell);
    }

    /**
     * Rethrows the stored link failure on every call instead of trying to link again.
     */
    Object get() {
       if (this.error != null) {
          throw this.error;
       } else {
          return this.value;
       }
    }

    /**
     * Runs the bootstrap with (lookup, name, type) and accepts only a CallSite whose target type
     * equals arguments[2]; a wrong type or non-CallSite result, being non-Error throwables, is
     * wrapped in BootstrapMethodError, while Errors pass through unchanged.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
       try {
          Object made = bootstrap.invokeWithArguments(arguments);
          if (made instanceof CallSite) {
             if (((CallSite)made).getTarget().type().equals(arguments[2])) {
                return made;
             }

             throw new WrongMethodTypeException();
          } else {
             throw new ClassCastException();
          }
       } catch (Error error) {
          throw error;
       } catch (Throwable thrown) {
          throw new BootstrapMethodError(thrown);
       }
    }

    /**
     * Requires a bootstrap with at least two parameters whose first parameter type is Lookup, and
     * passes its result through an identity handle for the class in arguments[2].
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
       try {
          if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
             return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
          } else {
             throw new BootstrapMethodError();
          }
       } catch (Error error) {
          throw error;
       } catch (Throwable thrown) {
          throw new BootstrapMethodError(thrown);
       }
    }

    /**
     * Returns a LinkageError cause as it is; otherwise maps IllegalAccessException,
     * NoSuchMethodException and NoSuchFieldException to the matching Error, falls back to
     * IncompatibleClassChangeError, and records the cause, or the exception itself when it has
     * none.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
       LinkageError error;
       if (thrown.getCause() instanceof LinkageError) {
          error = (LinkageError)thrown.getCause();
          return error;
       } else {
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
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, is rethrown without
     * wrapping; the RuntimeException return type lets callers write throw pass(...) so the
     * compiler sees that the path ends.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
       throw (T)thrown;
    }
 }
}
