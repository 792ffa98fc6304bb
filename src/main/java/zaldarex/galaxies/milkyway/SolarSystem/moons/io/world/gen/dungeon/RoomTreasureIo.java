/*
 * Builds one treasure room of a dungeon into chunk block arrays, then later turns its recorded
 * chest spot into a real chest in the world. The constructor sizes the room from a seed made of
 * the world seed and the room position. generate fills a walled box with air, glowstone corner
 * pillars and one central chest, and records that chest's coordinates in chests;
 * handleTileEntities reads that set, so chests appear only when generate ran first. The size picks
 * and set operations go through lazily linked call sites: results are cached per slot in
 * Linkage.cells, and the bootstrap methods keep their call sites in cache.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.world.gen.dungeon;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityIoTreasureChest;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomTreasureIo extends GSDungeonRoom
{

    /**
     * Interior extents of the room; they stay 0 when worldObj was null at construction, so
     * generate then writes only the one-block shell around posX, posY, posZ.
     */
    int sizeX;
    int sizeY;
    int sizeZ;
	
	/**
	 * Coordinates where generate placed a chest; handleTileEntities reads them, and nothing here
	 * removes entries.
	 */
	private final HashSet<ChunkCoordinates> chests = new HashSet<ChunkCoordinates>();
	
    public RoomTreasureIo(GSMapGenDungeon dungeon, int par2, int par3, int par4, ForgeDirection par5)
    {
    	super(dungeon, par2, par3, par4, par5);
        
    	if(worldObj != null)
        {
            // The seed multiplies the world seed by all three coordinates, so any coordinate of 0
            // gives seed 0 and every such room gets the same sizes; the long product wraps
            // silently on overflow.
            Random rand = new Random(worldObj.func_72905_C() * par2 * par3 * 57 * par4);
            // Each extent is 7 or 8 plus whatever the linked call returns for the Random and the
            // given number, so the order X, Y, Z of these calls fixes which draw each axis gets.
            sizeX = randomSizeX(rand, 6) + 7;
            sizeY = randomSizeY(rand, 2) + 8;
            sizeZ = randomSizeZ(rand, 6) + 7;
        }
    }

    @Override
    public void generate(Block[] blocks, byte[] data, int maxX, int maxZ)
	{
		// All three loops are inclusive from pos - 1 to pos + size, so the box is size + 2 cells
		// wide per axis; e.g. posX 10, sizeX 9 covers x 9 to 19.
		for (int x = posX - 1; x <= posX + sizeX; x++)
        {
            for (int z = posZ - 1; z <= posZ + sizeZ; z++)
            {
                for (int y = posY - 1; y <= posY + sizeY; y++)
                {
                    // A cell is on the shell when any coordinate sits on one of the six outer
                    // planes.
                    if (x == posX - 1 || x == posX + sizeX || y == posY - 1 || y == posY + sizeY || z == posZ - 1 || z == posZ + sizeZ)
                    {
                    	// Cells meeting several of these tests get placeBlock called more than
                    	// once, in the order floor, wall, top; the high-x plane passes both the
                    	// floor and the wall test.
                    	if (y == posY - 1 || x == posX + sizeX)
                        {
                    		placeBlock(blocks, data, x, y, z, maxX, maxZ, dungeonInstance.DUNGEON_FLOOR_ID, dungeonInstance.DUNGEON_FLOOR_META);
                        }
                        // The wall block goes on the ceiling plane and all four side planes,
                        // including their corners with the floor.
                        if (y == posY + sizeY || x == posX - 1 || x == posX + sizeX || z == posZ - 1 || z == posZ + sizeZ)
                        {
                        	placeBlock(blocks, data, x, y, z, maxX, maxZ, dungeonInstance.DUNGEON_WALL_ID, dungeonInstance.DUNGEON_WALL_META);
                        }
                        if (y == posY + sizeY || x == posX + sizeX + 1)
                        {
                        	placeBlock(blocks, data, x, y, z, maxX, maxZ, dungeonInstance.DUNGEON_TOP_ID, dungeonInstance.DUNGEON_TOP_META);
                        }
                    }
                    else if ((x != posX && x != posX + sizeX - 1) || (z != posZ && z != posZ + sizeZ - 1))
                    {
                    	// Interior cells become air unless both x and z are on an inner edge, i.e.
                    	// x is posX or posX + sizeX - 1 and z is posZ or posZ + sizeZ - 1, which
                    	// picks out the four corner columns.
                    	placeBlock(blocks, data, x, y, z, maxX, maxZ, Blocks.field_150350_a, 0);
                    }
                    else
                    {
                    	// glowstone pillars in the four inner corners
                    	placeBlock(blocks, data, x, y, z, maxX, maxZ, GSBlocks.DungeonGlowstones, 1);
                    }
                }
            }
        }
    	
        // Integer halving rounds down: posX 10 with sizeX 9 gives (10 + 19) / 2 = 14.
        int middleX = (posX + posX + sizeX) / 2;
        int middleZ = (posZ + posZ + sizeZ) / 2;
        
        final int chestMeta = 0;
        
        // The chest goes on the lowest interior layer, just above the floor plane, and its
        // coordinates are recorded only when placeBlock returns true.
        if (placeBlock(blocks, data, middleX, posY, middleZ, maxX, maxZ,
				GSBlocks.IoTChestT5, chestMeta))
		{
			addChest(chests, new ChunkCoordinates(middleX, posY, middleZ));
		}
	}
    
	@Override
	public GSDungeonBoundingBox getBoundingBox() 
	{
    	// The box spans pos to pos + size on x and z and leaves out the shell row at pos - 1.
    	return new GSDungeonBoundingBox(posX, posZ, posX + sizeX, posZ + sizeZ);
    }
    

    @Override
    protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int par2, int par3, int par4, ForgeDirection par5) {
        // Creates a room of this same type at the given position and direction, so its size comes
        // from the new position's seed.
        return new RoomTreasureIo(dungeon, par2, par3, par4, par5);
    }

    @Override
    protected void handleTileEntities(Random random) 
    {
    	// Each recorded coordinate gets the chest block passed with 1 and 0 to func_147465_d and a
    	// fresh TileEntityIoTreasureChest through func_147455_a; with an empty set nothing
    	// happens.
    	if (!isEmptySet(chests)) {
			final HashSet<ChunkCoordinates> newChestHash = new HashSet();
			for (final Iterator<ChunkCoordinates> iter = iteratorOf(chests); iter
					.hasNext();) {
				final ChunkCoordinates cd = iter.next();
				
				worldObj.func_147465_d(cd.field_71574_a, cd.field_71572_b, cd.field_71573_c, GSBlocks.IoTChestT5, 1, 0);
				worldObj.func_147455_a(cd.field_71574_a, cd.field_71572_b, cd.field_71573_c, new TileEntityIoTreasureChest());
				
				// The coordinates are copied into a new set and then added back to chests, so
				// chests keeps every entry and a second call places the same chests again.
				addCoordinate(newChestHash, cd);
			}
			addAllTo(chests, newChestHash);
		}
    }

	// Bootstrap methods; they are looked up by name through findStatic.
	private static Object 땴(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The array is made on first use by whichever bootstrap runs first; it has five slots, one
		// per bootstrap method.
		if (cache == null) {
			cache = new Object[5];
		}
		if (cache[4] == null) {
			// Looks up a virtual method from the type minus its leading receiver parameter, then
			// adapts it back to the full type so the receiver is passed as the first argument; the
			// result fills slot 4 once and is reused afterwards.
			cache[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo.RoomEmptyIo.ɦ("")),
							RoomSpawnerIo.RoomEmptyIo.ɦ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[4];
	}

	private static Object ℼ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[5];
		}
		// Same as the previous bootstrap but caches its call site in slot 3.
		if (cache[3] == null) {
			cache[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo.RoomEmptyIo.ɦ("")),
							RoomSpawnerIo.RoomEmptyIo.ɦ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[3];
	}

	private static Object 캇(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[5];
		}
		// Same lookup and adaptation, cached in slot 1.
		if (cache[1] == null) {
			cache[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo.RoomEmptyIo.ɦ("")),
							RoomSpawnerIo.RoomEmptyIo.ɦ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[1];
	}

	private static Object ꋡ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[5];
		}
		// Same construction with names from RoomSpawnerIo.RoomBossIo, cached in slot 0.
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo.RoomBossIo.쵶("")),
							RoomSpawnerIo.RoomBossIo.쵶(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[0];
	}

	private static Object ኞ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[5];
		}
		// Same as the previous one, cached in slot 2.
		if (cache[2] == null) {
			cache[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo.RoomBossIo.쵶("")),
							RoomSpawnerIo.RoomBossIo.쵶(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[2];
	}

	// randomSizeX(Random random, n);
	private static int randomSizeX(final Random arg0, final int arg1) {
		// Cell 0 holds the linked call site for this call; it is built on first use, and a
		// LinkageError raised while linking is stored too, so every later call throws that same
		// error.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(sizeBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the exact (Random, int) int type, which the int cast and the
			// declared parameter types provide; any throwable from the target passes through
			// rethrow unchanged.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// bootstrap handle shared by the three size calls
	private static MethodHandle sizeBootstrap() {
		// Cell 1 caches the bootstrap handle used by the three size calls; a failed lookup is
		// turned into a LinkageError by failure and stored in place of the handle.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", bootstrapType()),
						null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	// type of the bootstrap methods: (Object, String, MethodType) -> Object
	private static MethodType bootstrapType() {
		final Class<?>[] arrayOfClass = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, arrayOfClass);
	}
	
	// call type (Random, int) -> int
	private static MethodType randomIntType() {
		final Class<?>[] arrayOfClass = { Random.class, int.class };
		return MethodType.methodType(int.class, arrayOfClass);
	}
	
	// randomSizeY(Random random, n);
	private static int randomSizeY(final Random arg0, final int arg1) {
		// Same linking as randomSizeX, stored in cell 2.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(sizeBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// randomSizeZ(Random random, n);
	private static int randomSizeZ(final Random arg0, final int arg1) {
		// Same linking as randomSizeX, stored in cell 3.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(sizeBootstrap(), MethodHandles.lookup(), "", randomIntType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// addChest(HashSet, Coordinate)
	private static boolean addChest(final HashSet instance, final Object arg0) {
		// Cell 4 caches the call site for chest recording, linked with the (HashSet, Object)
		// boolean type.
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(addBootstrap(), MethodHandles.lookup(), "", setAddType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, arg0);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// bootstrap handle shared by addChest and addCoordinate
	private static MethodHandle addBootstrap() {
		// Cell 5 caches the bootstrap handle shared by addChest and addCoordinate.
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", bootstrapType()),
						null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	// call type (HashSet, Object) -> boolean
	private static MethodType setAddType() {
		final Class<?>[] arrayOfClass = { HashSet.class, Object.class };
		return MethodType.methodType(boolean.class, arrayOfClass);
	}
	
	// isEmptySet(HashSet)
	private static boolean isEmptySet(final HashSet instance) {
		// Cell 6 caches the call site for the emptiness check.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(emptyBootstrap(), MethodHandles.lookup(), "", setEmptyType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// bootstrap handle for isEmptySet
	private static MethodHandle emptyBootstrap() {
		// Cell 7 caches the bootstrap handle used only by isEmptySet.
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", bootstrapType()),
						null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	// call type (HashSet) -> boolean
	private static MethodType setEmptyType() {
		final Class<?>[] arrayOfClass = { HashSet.class };
		return MethodType.methodType(boolean.class, arrayOfClass);
	}
	
	// iteratorOf(HashSet)
	private static Iterator iteratorOf(final HashSet instance) {
		// Cell 8 caches the call site that yields the iterator for handleTileEntities.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(iteratorBootstrap(), MethodHandles.lookup(), "", setIteratorType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(instance);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// bootstrap handle for iteratorOf
	private static MethodHandle iteratorBootstrap() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", bootstrapType()),
						null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(9, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	// call type (HashSet) -> Iterator
	private static MethodType setIteratorType() {
		final Class<?>[] arrayOfClass = { HashSet.class };
		return MethodType.methodType(Iterator.class, arrayOfClass);
	}
	
	// addCoordinate(HashSet, Coordinate)
	private static boolean addCoordinate(final HashSet instance, final Object arg0) {
		// Cell 10 caches a call site separate from addChest's cell 4, though both are linked from
		// the same bootstrap handle and type.
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(addBootstrap(), MethodHandles.lookup(), "", setAddType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, arg0);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// addAllTo(HashSet, Collection)
	private static boolean addAllTo(final HashSet instance, final Collection arg0) {
		// Cell 11 caches the call site that merges a collection into the set.
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(addAllBootstrap(), MethodHandles.lookup(), "", setAddAllType()), null);
			} catch (final LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, arg0);
		} catch (final Throwable throwable) {
			throw Linkage.rethrow(throwable);
		}
	}
	
	// bootstrap handle for addAllTo
	private static MethodHandle addAllBootstrap() {
		// Cell 12 caches the bootstrap handle used only by addAllTo.
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", bootstrapType()),
						null);
			} catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(12, null, Linkage.failure(error));
			} catch (final LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	
	// call type (HashSet, Collection) -> boolean
	private static MethodType setAddAllType() {
		final Class<?>[] arrayOfClass = { HashSet.class, Collection.class };
		return MethodType.methodType(boolean.class, arrayOfClass);
	}
	/**
	 * Shared by the five bootstrap methods; each fills its own slot once, and if two threads race
	 * the slot keeps whichever call site is written last.
	 */
	private static transient volatile Object[] cache;

	// Lazily resolved link results, one cell per call site or bootstrap handle.
	private static final class Linkage {
		/**
		 * Thirteen cells, indexes 0 to 12, one per helper above; an empty cell means not yet
		 * linked.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(13);

		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(final int index, final Object value, final LinkageError error) {
			// Only the first store into a cell succeeds, and the cell is read back afterwards, so
			// threads that race all use the same stored result.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			// A stored failure is thrown again on every use instead of retrying the link.
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(final MethodHandle bootstrap, final Object... arguments) {
			try {
				// The arguments are the lookup, the name and the requested type, so arguments[2]
				// is the type the call site must match.
				final Object result = bootstrap.invokeWithArguments(arguments);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The target type must equal the requested type exactly, or the later invokeExact
				// would fail.
				if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (final Error error) {
				// Errors such as the WrongMethodTypeException above pass through as they are; any
				// other throwable from the bootstrap is wrapped in BootstrapMethodError.
				throw error;
			} catch (final Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(final MethodHandle bootstrap, final Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (final Error error) {
				throw error;
			} catch (final Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static LinkageError failure(final ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as it is; otherwise the exception kind picks the
			// error, e.g. a NoSuchMethodException becomes a NoSuchMethodError with the same
			// message.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// Any reflective failure not matched by the checks below stays an
			// IncompatibleClassChangeError.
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
			// The new error's cause is the original cause when there is one, and otherwise the
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
			// The unchecked cast to T lets a checked throwable leave without a throws clause; the
			// method never returns, and its return type only lets callers write throw in front of
			// it.
			throw (T) throwable;
		}
	}
}
