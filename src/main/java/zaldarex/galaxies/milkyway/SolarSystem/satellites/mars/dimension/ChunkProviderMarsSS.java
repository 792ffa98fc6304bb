/*
 * Builds each chunk of this dimension from a fresh block array and stamps every biome byte with
 * GSSpace's id, while func_73153_a places a spaceStationBase block and a WorldGenMarsSpaceStation
 * structure only in the chunk at the origin. Both methods reseed the shared rand field first,
 * through seedRandom, or through seedWithWorldSeed, nextLong, nextLongSecond and seedRandomMix.
 * None of these helpers calls its target directly. Each one resolves a java.lang.invoke CallSite
 * on first use, stores it in one of the eleven Linkage.cells slots, and from then on invokes that
 * site's target with invokeExact. A failed resolution is stored as well, so the same error is
 * rethrown on every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.satellites.mars.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;
import zaldarex.galaxies.milkyway.SolarSystem.satellites.mars.world.gen.WorldGenMarsSpaceStation;

import java.util.List;
import java.util.Random;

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

public class ChunkProviderMarsSS extends ChunkProviderGenerate {

	/**
	 * Created from the constructor's seed, then reseeded at the start of func_73154_d and of
	 * func_73153_a, so the two methods share one object but rebuild its state for every chunk they
	 * handle.
	 */
	private final Random rand;
	/**
	 * The world given to every Chunk built here, and the world that receives the station's block,
	 * tile entity and structure.
	 */
	private final World worldObj;

	/**
	 * Passes all three arguments to the superclass unchanged and keeps its own Random and World
	 * for the methods below.
	 */
	public ChunkProviderMarsSS(World world, long seed, boolean mapFeaturesEnabled) {
		super(world, seed, mapFeaturesEnabled);
		this.rand = new Random(seed);
		this.worldObj = world;
	}

	@Override
	public boolean func_73156_b() {
		return false;
	}

	@Override
	public int func_73152_e() {
		return 0;
	}

	@Override
	public boolean func_73151_a(boolean flag, IProgressUpdate progress) {
		// Ignores both the flag and the progress object.
		return true;
	}

	@Override
	public boolean func_73157_c() {
		return true;
	}

	@Override
	public Chunk func_73154_d(int chunkX, int chunkZ) {
		// The coordinate mix is done in long arithmetic; for chunk (1, 2) the value passed with
		// rand is 341873128712 + 2 * 132897987541 = 607669103794, and for chunk (0, 0) it is 0.
		seedRandom(this.rand, chunkX * 341873128712L + chunkZ * 132897987541L);
		// A new array on every call, so no two chunks share block storage.
		Block[] blocks = new Block[32768];
		// The array and Blocks.field_150350_a go through fillBlocks before the chunk is built from
		// them.
		fillBlocks(blocks, Blocks.field_150350_a);
		// Left all zero, as Java allocates byte arrays.
		byte[] metadata = new byte[32768];

		Chunk chunk = new Chunk(this.worldObj, blocks, metadata, chunkX, chunkZ);
		byte[] biomes = chunk.func_76605_m();

		// Every byte gets the same id, and the cast keeps only its low eight bits, so an id of 200
		// would be stored as -56.
		for (int i = 0; i < biomes.length; i++) {
			biomes[i] = (byte) GSBiomeGenBase.GSSpace.field_76756_M;
		}

		// Runs after the biome bytes are written and before the chunk leaves this method.
		chunk.func_76603_b();
		return chunk;
	}
	
	@Override
    public boolean func_73149_a(final int chunkX, final int chunkZ) {
        // Reports true for every chunk coordinate pair, without looking at the world.
        return true;
    }

	@Override
	public void func_73153_a(IChunkProvider chunkProvider, int chunkX, int chunkZ) {
		// Stays true for the rest of this method and is set back to false at its end; no finally
		// block resets it if a call in between throws.
		BlockFalling.field_149832_M = true;
		// Block coordinates of the chunk's corner: chunk 3 gives 48 and chunk -2 gives -32.
		int x = chunkX * 16;
		int z = chunkZ * 16;
		// The world seed alone goes in first, so the two draws below depend only on the world and
		// not on the chunk.
		seedWithWorldSeed(this.rand, this.worldObj.func_72905_C());
		// Dividing by 2 and multiplying back gives an even number, and adding 1 makes it odd; 10
		// becomes 11 and -7 becomes -5. This can't overflow, because the largest even result is
		// Long.MAX_VALUE - 1.
		long xMultiplier = nextLong(rand) / 2L * 2L + 1L;
		long zMultiplier = nextLongSecond(this.rand) / 2L * 2L + 1L;
		// Because ^ binds looser than +, the sum of the two products is XORed with the world seed
		// as a whole.
		seedRandomMix(this.rand, chunkX * xMultiplier + chunkZ * zMultiplier ^ this.worldObj.func_72905_C());

		// The station is only built in the origin chunk
		if ((x == 0) && (z == 0)) {
			// Reached when chunkX and chunkZ are both 0, or for values such as 268435456 whose
			// product with 16 wraps the int to 0; the base goes at block (0, 63, 0).
			this.worldObj.func_147465_d(x, 63, z, GCBlocks.spaceStationBase, 0, 3);
			// Reads back the tile entity at the position just written; if it is not an
			// IMultiBlock, onCreate is skipped and only the base block stays.
			TileEntity tileEntity = this.worldObj.func_147438_o(x, 63, z);

			if ((tileEntity instanceof IMultiBlock)) {
				((IMultiBlock) tileEntity).onCreate(new BlockVec3(x, 63, z));
			}

			// The structure starts at (-10, 62, -3), one level below the base block, and uses rand
			// as left by the reseeding above; the boolean result is dropped.
			placeStation(new WorldGenMarsSpaceStation(), this.worldObj, this.rand, x - 10, 62, z - 3);
		}

		BlockFalling.field_149832_M = false;
	}

	@Override
	public String func_73148_d() {
		return WorldChunkManagerMarsSS$WorldChunkManagerMarsSS.鴪("");
	}

	@Override
	public List<?> func_73155_a(EnumCreatureType creatureType, int x, int y, int z) {
		// Gives null, not an empty list, for every creature type and position.
		return null;
	}
	/**
	 * Builds a ConstantCallSite once and caches it in callSites slot 1. It finds an instance
	 * method with findVirtual on a class loaded by Class.forName. The receiver's type is dropped
	 * from the requested type because findVirtual adds the receiver back as the first parameter.
	 * asType then adapts the handle to the full requested type.
	 */
	private static java.lang.Object virtualSiteA(
            java.lang.Object _this, java.lang.String name, java.lang.invoke.MethodType type)
            throws java.lang.ClassNotFoundException,
                   java.lang.IllegalAccessException,
                   java.lang.NoSuchMethodException {
        // Whichever of the four site methods runs first creates the array; each of them then fills
        // only its own slot.
        if (callSites == null) {
            callSites = new java.lang.Object[4];
        }
        if (callSites[1] == null) {
            callSites[1] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup()
                    .findVirtual(
                        java.lang.Class.forName(
                            WorldProviderMarsSS$WorldChunkManagerMarsSS.힍("")),
                        WorldProviderMarsSS$WorldChunkManagerMarsSS.힍(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        // Later calls return the cached site without another lookup.
        return callSites[1];
    }
    
    /**
     * Same steps as virtualSiteA, but it caches in slot 3 and gets its class and method names from
     * a different helper.
     */
    private static java.lang.Object virtualSiteC(
            java.lang.Object _this, java.lang.String name, java.lang.invoke.MethodType type)
            throws java.lang.ClassNotFoundException,
                   java.lang.IllegalAccessException,
                   java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[4];
        }
        if (callSites[3] == null) {
            callSites[3] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup()
                    .findVirtual(
                        java.lang.Class.forName(
                            WorldChunkManagerMarsSS$WorldChunkManagerMarsSS.鴪("")),
                        WorldChunkManagerMarsSS$WorldChunkManagerMarsSS.鴪(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[3];
    }

    /**
     * Uses findStatic, so the requested type is used whole, because a static target has no
     * receiver to drop; cached in slot 0.
     */
    private static java.lang.Object staticSite(java.lang.Object _this, java.lang.String name, java.lang.invoke.MethodType type)
            throws java.lang.ClassNotFoundException,
                   java.lang.IllegalAccessException,
                   java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[4];
        }
        if (callSites[0] == null) {
            callSites[0] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup()
                    .findStatic(
                        java.lang.Class.forName(
                            WorldProviderMarsSS$WorldChunkManagerMarsSS.힍("")),
                        WorldProviderMarsSS$WorldChunkManagerMarsSS.힍(""),
                        type)
                    .asType(type));
        }
        return callSites[0];
    }

    /**
     * Same steps as virtualSiteC, but it caches in slot 2.
     */
    private static java.lang.Object virtualSiteB(
    		java.lang.Object _this, java.lang.String name, java.lang.invoke.MethodType type)
            throws java.lang.ClassNotFoundException,
                   java.lang.IllegalAccessException,
                   java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[4];
        }
        if (callSites[2] == null) {
            callSites[2] = new java.lang.invoke.ConstantCallSite(
                java.lang.invoke.MethodHandles.lookup()
                    .findVirtual(
                        java.lang.Class.forName(
                            WorldChunkManagerMarsSS$WorldChunkManagerMarsSS.鴪("")),
                        WorldChunkManagerMarsSS$WorldChunkManagerMarsSS.鴪(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

	/**
	 * Slots 0 to 3 belong to staticSite, virtualSiteA, virtualSiteB and virtualSiteC in that
	 * order; the array stays null until one of them runs.
	 */
	private static volatile java.lang.Object[] callSites;

	/**
	 * On the first call it gets the bootstrap handle from seedHandle and asks Linkage.site for a
	 * call site of seedType, then stores that site in slot 0. Every call passes random and seed to
	 * the site's target.
	 */
	private static void seedRandom(Random random, long seed) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        0,
                        ChunkProviderMarsSS.Linkage.site(
                            seedHandle(), java.lang.invoke.MethodHandles.lookup(), "", seedType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                // A LinkageError while building the site is stored in the slot in place of a site,
                // so this call and every later one rethrow it from linkage.get() without trying
                // again.
                linkage = ChunkProviderMarsSS.Linkage.keep(0, null, ignore);
            }
        }
        // invokeExact needs the static types Random and long here to match seedType exactly. Any
        // Throwable from the target leaves through pass unwrapped.
        try {
            ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(random, seed);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Finds a static method of this class with bootstrapType's shape and caches it in slot 1.
	 * seedRandom, seedWithWorldSeed and seedRandomMix all build from this one handle, though each
	 * keeps its own call site.
	 */
	private static java.lang.invoke.MethodHandle seedHandle() {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        1,
                        java.lang.invoke.MethodHandles.lookup()
                            .findStatic(
                                ChunkProviderMarsSS.class,
                                "",
                                bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException ignore) {
                // failure turns the reflective exception into a LinkageError, so it can be cached
                // and rethrown the same way as a direct LinkageError.
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        1, null, ChunkProviderMarsSS.Linkage.failure(ignore));
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(1, null, ignore);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

	/**
	 * The (Object, String, MethodType) to Object shape of the site methods above, which is what
	 * each handle lookup asks for.
	 */
	private static java.lang.invoke.MethodType bootstrapType() {
        return java.lang.invoke.MethodType.methodType(
            java.lang.Object.class,
            new java.lang.Class<?>[] {
                java.lang.Object.class, java.lang.String.class, java.lang.invoke.MethodType.class
            });
    }

	/**
	 * Must equal the target type of the sites in slots 0, 4 and 8, because Linkage.site turns away
	 * a site whose target type differs.
	 */
	private static java.lang.invoke.MethodType seedType() {
        return java.lang.invoke.MethodType.methodType(
            void.class,
            new java.lang.Class<?>[] {java.util.Random.class, long.class});
    }

	/**
	 * Same pattern as seedRandom: the call site sits in slot 2 and is built from fillHandle with
	 * fillType.
	 */
	private static void fillBlocks(Object[] array, Object value) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        2,
                        ChunkProviderMarsSS.Linkage.site(
                            fillHandle(), java.lang.invoke.MethodHandles.lookup(), "", fillType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(2, null, ignore);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(array, value);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Caches its bootstrap handle in slot 3, with the same lookup and failure handling as
	 * seedHandle.
	 */
	private static java.lang.invoke.MethodHandle fillHandle() {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        3,
                        java.lang.invoke.MethodHandles.lookup()
                            .findStatic(
                                ChunkProviderMarsSS.class,
                                "",
                                bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException ignore) {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        3, null, ChunkProviderMarsSS.Linkage.failure(ignore));
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(3, null, ignore);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

	/**
	 * The helper's parameters are declared Object[] and Object, so invokeExact sees exactly this
	 * type even when func_73154_d passes a Block[] and a Block.
	 */
	private static java.lang.invoke.MethodType fillType() {
        return java.lang.invoke.MethodType.methodType(
            void.class, new java.lang.Class<?>[] {java.lang.Object[].class, java.lang.Object.class});
    }

	/**
	 * Works like seedRandom but keeps a separate call site in slot 4, built from the same handle
	 * and type.
	 */
	private static void seedWithWorldSeed(Random random, long seed) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        4,
                        ChunkProviderMarsSS.Linkage.site(
                            seedHandle(), java.lang.invoke.MethodHandles.lookup(), "", seedType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(4, null, ignore);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(random, seed);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Call site in slot 5, built from the handle in slot 6.
	 */
	private static long nextLong(Random random) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        5,
                        ChunkProviderMarsSS.Linkage.site(
                            nextLongHandle(), java.lang.invoke.MethodHandles.lookup(), "", nextLongType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(5, null, ignore);
            }
        }
        try {
            // The (long) cast is part of what invokeExact checks; without it the call's type would
            // return Object and fail to match nextLongType.
            return (long) ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Caches its bootstrap handle in slot 6, with the same lookup and failure handling as
	 * seedHandle.
	 */
	private static java.lang.invoke.MethodHandle nextLongHandle() {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        6,
                        java.lang.invoke.MethodHandles.lookup()
                            .findStatic(
                                ChunkProviderMarsSS.class,
                                "",
                                bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException ignore) {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        6, null, ChunkProviderMarsSS.Linkage.failure(ignore));
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(6, null, ignore);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

	private static java.lang.invoke.MethodType nextLongType() {
        return java.lang.invoke.MethodType.methodType(
            long.class, new java.lang.Class<?>[] {java.util.Random.class});
    }

	/**
	 * Built from the same handle and type as nextLong but kept in slot 7, so func_73153_a's two
	 * draws go through two separate sites.
	 */
	private static long nextLongSecond(Random random) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        7,
                        ChunkProviderMarsSS.Linkage.site(
                            nextLongHandle(), java.lang.invoke.MethodHandles.lookup(), "", nextLongType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(7, null, ignore);
            }
        }
        try {
            return (long) ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Call site in slot 8, built from seedHandle and seedType like slots 0 and 4.
	 */
	private static void seedRandomMix(Random random, long seed) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        8,
                        ChunkProviderMarsSS.Linkage.site(
                            seedHandle(), java.lang.invoke.MethodHandles.lookup(), "", seedType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(8, null, ignore);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linkage.get()).getTarget().invokeExact(random, seed);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Call site in slot 9, built from the handle in slot 10; all six arguments are passed with
	 * their declared types to satisfy invokeExact.
	 */
	private static boolean placeStation(WorldGenMarsSpaceStation generator, World world, Random random, int x, int y, int z) {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        9,
                        ChunkProviderMarsSS.Linkage.site(
                            placeStationHandle(),
                            java.lang.invoke.MethodHandles.lookup(),
                            "",
                            placeStationType()),
                        null);
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(9, null, ignore);
            }
        }
        try {
            return (boolean) ((java.lang.invoke.CallSite) linkage.get())
                .getTarget()
                .invokeExact(generator, world, random, x, y, z);
        } catch (java.lang.Throwable ignore) {
            throw ChunkProviderMarsSS.Linkage.<java.lang.RuntimeException>pass(ignore);
        }
    }

	/**
	 * Caches its bootstrap handle in slot 10, with the same lookup and failure handling as
	 * seedHandle.
	 */
	private static java.lang.invoke.MethodHandle placeStationHandle() {
        ChunkProviderMarsSS.Linkage linkage = ChunkProviderMarsSS.Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        10,
                        java.lang.invoke.MethodHandles.lookup()
                            .findStatic(ChunkProviderMarsSS.class, "", bootstrapType()),
                        null);
            } catch (java.lang.ReflectiveOperationException ignore) {
                linkage =
                    ChunkProviderMarsSS.Linkage.keep(
                        10, null, ChunkProviderMarsSS.Linkage.failure(ignore));
            } catch (java.lang.LinkageError ignore) {
                linkage = ChunkProviderMarsSS.Linkage.keep(10, null, ignore);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

	/**
	 * Lists placeStation's parameters in order, because Linkage.site checks the target type
	 * against it.
	 */
	private static java.lang.invoke.MethodType placeStationType() {
        return java.lang.invoke.MethodType.methodType(
            boolean.class,
            new java.lang.Class<?>[] {
                WorldGenMarsSpaceStation.class,
                World.class,
                java.util.Random.class,
                int.class,
                int.class,
                int.class
            });
    }

	// Lazily resolved call-site linkage, cached once per slot
	private static final class Linkage {
        /**
         * One slot per helper, indexes 0 to 10; a slot goes from null to a Linkage once and is
         * never cleared.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<
                ChunkProviderMarsSS.Linkage>
            cells =
                new java.util.concurrent.atomic.AtomicReferenceArray<
                    ChunkProviderMarsSS.Linkage>(11);

        /**
         * Set in pairs by keep: a resolved site or handle with a null error, or a null value with
         * the failure.
         */
        final java.lang.Object value;

        final java.lang.LinkageError error;

        Linkage(java.lang.Object value, java.lang.LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new Linkage only while the slot is still null, and the slot
         * is read back afterwards. When threads race, every caller gets the first Linkage stored,
         * success or failure.
         */
        static ChunkProviderMarsSS.Linkage keep(
                int ordinal, java.lang.Object value, java.lang.LinkageError error) {
            cells.compareAndSet(
                ordinal,
                null,
                new ChunkProviderMarsSS.Linkage(value, error));
            return cells.get(ordinal);
        }

        /**
         * Throws the stored error on every call, so a failed slot fails the same way each time.
         */
        java.lang.Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The callers pass args as lookup, name and type. The bootstrap's result must be a
         * CallSite, and its target type must equal that type.
         */
        static java.lang.Object site(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... args) {
            try {
                java.lang.Object x = bootstrap.invokeWithArguments(args);
                if (!(x instanceof java.lang.invoke.CallSite)) {
                    throw new java.lang.ClassCastException();
                }
                // args[2] is the MethodType given by the caller; a site that could not take the
                // caller's invokeExact is turned away here.
                if (!((java.lang.invoke.CallSite) x).getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return x;
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable cause) {
                throw new java.lang.BootstrapMethodError(cause);
            }
        }

        /**
         * Calls a bootstrap whose first parameter is a Lookup, then passes the result through an
         * identity handle on the class in args[2]. This casts the result to that class, and a
         * ClassCastException from the cast comes out wrapped in a BootstrapMethodError.
         */
        static java.lang.Object constant(java.lang.invoke.MethodHandle bootstrap, java.lang.Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new java.lang.BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((java.lang.Class<?>) args[2])
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable cause) {
                throw new java.lang.BootstrapMethodError(cause);
            }
        }

        /**
         * Maps each reflective exception to the matching LinkageError. A LinkageError cause is
         * returned as it is; a ClassNotFoundException, which matches no check below, becomes an
         * IncompatibleClassChangeError.
         */
        static java.lang.LinkageError failure(java.lang.ReflectiveOperationException cause) {
            if (cause.getCause() instanceof java.lang.LinkageError) {
                return (java.lang.LinkageError) cause.getCause();
            }
            java.lang.LinkageError error =
                new java.lang.IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof java.lang.IllegalAccessException) {
                error = new java.lang.IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof java.lang.NoSuchMethodException) {
                error = new java.lang.NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof java.lang.NoSuchFieldException) {
                error = new java.lang.NoSuchFieldError(cause.getMessage());
            }
            // The new error's cause is the exception's own cause when it has one, and otherwise
            // the exception itself.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so the original Throwable is thrown unwrapped, whether it is
         * checked or not. The RuntimeException return type lets callers write throw before the
         * call, though it never returns.
         */
        static <T extends java.lang.Throwable> java.lang.RuntimeException pass(java.lang.Throwable cause)
                throws T {
            throw (T) cause;
        }
    }
}
