/*
 * Builds one box-shaped dungeon room into the chunk block arrays. It puts floor, wall and top
 * blocks on the shell, fills the interior with Blocks.field_150350_a and scattered
 * GSBlocks.CeresWeb, and sets two corner blocks in the floor. Afterwards it passes a string from
 * getMob to each TileEntityMobSpawner found at those corners. The room size comes from a Random
 * seeded from the room's coordinates. Each random draw, each add to the spawners list and the
 * iterator over it go through a CallSite, which is linked on first use and cached per cell in
 * CallSiteLinkage. generate fills spawners, and handleTileEntities walks it, so generate must run
 * first for anything to be configured. A linkage failure is stored and thrown again on every later
 * use of the same cell.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A room is made once per position through makeRoom. Its size is fixed in the constructor, and the
 * spawner coordinates it records are consumed in handleTileEntities.
 */
public class RoomSpawnerIo extends GSDungeonRoom {
	/**
	 * Interior sizes in blocks. The shell lies one block outside them on every side. They stay 0
	 * when worldObj is null at construction.
	 */
	int sizeX;
	int sizeY;
	int sizeZ;
	/**
	 * Per-room generator, seeded in the constructor. generate draws the web chances from it.
	 */
	Random rand;
	/**
	 * Filled by generate, one entry per corner block whose placeBlock call returned true, and read
	 * by handleTileEntities.
	 */
	private final ArrayList<ChunkCoordinates> spawners = new ArrayList();
	/**
	 * Four slots, each filled lazily by one bootstrap method with a ConstantCallSite that is then
	 * returned on later calls.
	 */
	private static transient volatile Object[] callSites;
	
	public RoomSpawnerIo(final GSMapGenDungeon dungeon, final int i, final int j, final int k, final ForgeDirection dir) {
		super(dungeon, i, j, k, dir);
		
		if (worldObj!=null){
			// The long from func_72905_C is multiplied by i, j, k and 57 left to right in long
			// arithmetic, so the ints are widened before they can overflow. If any of i, j or k is
			// 0, the seed is 0, and every such room gets the same sizes.
			this.rand = new Random(worldObj.func_72905_C() * i * j * k * 57);
			// Each size is the int returned by the linked target for (rand, bound), plus a minimum
			// of 6, 7 or 6.
			this.sizeX = nextSizeX(rand, 5) + 6;
			this.sizeY = nextSizeY(rand, 2) + 7;
			this.sizeZ = nextSizeZ(rand, 5) + 6;
		}
	}
	
	@Override
	public void generate(Block[] blocks, byte[] data, final int chunkX, final int chunkZ) {
		// Each axis runs from pos - 1 to pos + size inclusive. With posX 10 and sizeX 6, i covers
		// 9 to 16: 9 and 16 are shell cells and 10 to 15 are the six interior cells.
		for (int i = this.posX - 1; i <= this.posX + this.sizeX; ++i) {
			for (int j = this.posY - 1; j <= this.posY + this.sizeY; ++j) {
				for (int k = this.posZ - 1; k <= this.posZ + this.sizeZ; ++k) {
					// A cell is on the shell if any coordinate sits on either outer plane.
					// Everything else is interior.
					if (i == this.posX - 1 || i == this.posX + this.sizeX || j == this.posY - 1 || j == this.posY + this.sizeY || k == this.posZ - 1 || k == this.posZ + this.sizeZ) {
						// Floor blocks go on the bottom plane and on the high-X face. The wall and
						// top checks below test the same cell again, so one cell can receive more
						// than one placeBlock call.
						if (j == this.posY - 1 || i == this.posX + this.sizeX) this.placeBlock(blocks, data, i, j, k, chunkX, chunkZ, dungeonInstance.DUNGEON_FLOOR_ID, dungeonInstance.DUNGEON_FLOOR_META);
			            if (j == this.posY + this.sizeY || i == this.posX - 1 || i == this.posX + this.sizeX || k == this.posZ - 1 || k == this.posZ + this.sizeZ) this.placeBlock(blocks, data, i, j, k, chunkX, chunkZ, dungeonInstance.DUNGEON_WALL_ID, dungeonInstance.DUNGEON_WALL_META);
			            if (j == this.posY + this.sizeY || i == this.posX + this.sizeX + 1) this.placeBlock(blocks, data, i, j, k, chunkX, chunkZ, dungeonInstance.DUNGEON_TOP_ID, dungeonInstance.DUNGEON_TOP_META);
					} else {
						// Interior cells are cleared first. The web is then placed over the
						// cleared cell when the float drawn from rand is below 0.05.
						this.placeBlock(blocks, data, i, j, k, chunkX, chunkZ, Blocks.field_150350_a, 0);
						if (nextFloat(rand) < 0.05f) this.placeBlock(blocks, data, i, j, k, chunkX, chunkZ, GSBlocks.CeresWeb, 0);
					}
				}
			}
		}
		// The first corner block replaces the floor one cell in from the low X and Z corner. Its
		// coordinates are kept only if placeBlock returns true.
		if (this.placeBlock(blocks, data, this.posX + 1, this.posY - 1, this.posZ + 1, chunkX, chunkZ, Blocks.field_150474_ac, 0)) {
	      addFirstSpawner(spawners, new ChunkCoordinates(this.posX + 1, this.posY - 1, this.posZ + 1));
	    }
	    // The second corner is one cell in from the high X and Z corner, still in the floor layer
	    // at posY - 1.
	    if (this.placeBlock(blocks, data, this.posX + this.sizeX - 1, this.posY - 1, this.posZ + this.sizeZ - 1, chunkX, chunkZ, Blocks.field_150474_ac, 0)) {
	      addSecondSpawner(spawners, new ChunkCoordinates(this.posX + this.sizeX - 1, this.posY - 1, this.posZ + this.sizeZ - 1));
	    }
	}
	
	@Override
	public GSDungeonBoundingBox getBoundingBox() {
	    // Covers the interior span pos to pos + size in X and Z only. The low-side shell at pos -
	    // 1 falls outside these values.
	    return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}
	
	@Override
	protected GSDungeonRoom makeRoom(final GSMapGenDungeon dungeon, final int i, final int j, final int k, final ForgeDirection dir) {
		// Makes a fresh room for the given position. Sizes and seed come from the new room's own
		// constructor.
		return new RoomSpawnerIo(dungeon, i, j, k, dir);
	}
	
	@Override
	protected void handleTileEntities(final Random random) {
	    // The list may hold entries from more than one generate call, and each is checked on its
	    // own.
	    final Iterator iterator = spawnerIterator(spawners);
	    while (iterator.hasNext()) {
	    	final ChunkCoordinates coord = (ChunkCoordinates) iterator.next();
	    	// The world block is checked against the placed block before the tile entity is cast,
	    	// so a spot that now holds something else is skipped. A null tile entity is skipped
	    	// too.
	    	if (this.worldObj.func_147439_a(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c) == Blocks.field_150474_ac) {
	          final TileEntityMobSpawner spawner = (TileEntityMobSpawner)this.worldObj.func_147438_o(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c);
	          if (spawner != null) spawner.func_145881_a().func_98272_a(getMob(random));
	        }
	    }
	}
	
	private static String getMob(final Random random) {
		// Any index outside 0 to 3 takes the default branch. Each branch routes its own literal
		// through RoomBossIo$RoomChestsIo.崹.
		switch (nextMobIndex(random, 6)) {
			case 0: return RoomBossIo$RoomChestsIo.崹("");
			case 1: return RoomBossIo$RoomChestsIo.崹("");
			case 2: return RoomBossIo$RoomChestsIo.崹("");
			case 3: return RoomBossIo$RoomChestsIo.崹("");
			default:return RoomBossIo$RoomChestsIo.崹("");
		}
	}
	
	// Each call site is linked once through its bootstrap handle and cached in its own cell.
	private static int nextSizeX(final Random random, final int bound) {
		CallSiteLinkage linked = CallSiteLinkage.cache.get(0);
		if (linked == null) {
			try {
				// The bootstrap handle receives this class's lookup, a name and the expected
				// (Random, int) int type. CallSiteLinkage.bootstrap rejects a call site whose
				// target has any other type.
				linked = CallSiteLinkage.store(0, CallSiteLinkage.bootstrap(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(0, null, error);
			}
		}
		try {
			// invokeExact needs the static types to match exactly, so the int cast and the
			// (Random, int) arguments must stay as they are. Any throwable from the target passes
			// out unchanged through rethrow.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static int nextSizeY(final Random random, final int bound) {
		// Same linkage as nextSizeX, kept in cell 2 with its own CallSite.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(2);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(2, CallSiteLinkage.bootstrap(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(2, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static int nextSizeZ(final Random random, final int bound) {
		// Same linkage again, kept in cell 3.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(3);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(3, CallSiteLinkage.bootstrap(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(3, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static boolean addFirstSpawner(final ArrayList c, final Object arg0) {
		// Cell 6 links a (ArrayList, Object) boolean target. The boolean result is ignored by
		// generate.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(6);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(6, CallSiteLinkage.bootstrap(addBootstrap(), MethodHandles.lookup(), "", addType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(6, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(c, arg0);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static Object bootstrapTreasure(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[2] == null) {
			// findVirtual is given the type without its first parameter, because the receiver is
			// added back as the first parameter of the handle. asType then narrows that receiver
			// to the caller's class. For (ArrayList, Object) boolean, the lookup uses (Object)
			// boolean and asType restores ArrayList as the receiver type.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(RoomTreasureIo$RoomSpawnerIo.課("")), RoomTreasureIo$RoomSpawnerIo.課(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}
	
	private static boolean addSecondSpawner(final ArrayList c, final Object arg0) {
		// Cell 8 links its own call site for the second spawner, separate from cell 6.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(8);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(8, CallSiteLinkage.bootstrap(addBootstrap(), MethodHandles.lookup(), "", addType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(8, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(c, arg0);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static Iterator spawnerIterator(final ArrayList c) {
		// Cell 9 links an (ArrayList) Iterator target. handleTileEntities walks the returned
		// iterator.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(9);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(9, CallSiteLinkage.bootstrap(iteratorBootstrap(), MethodHandles.lookup(), "", iteratorType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(9, null, error);
			}
		}
		try {
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(c);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static int nextMobIndex(final Random random, final int bound) {
		// Cell 11 links the draw that selects the branch in getMob.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(11);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(11, CallSiteLinkage.bootstrap(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(11, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static float nextFloat(final Random random) {
		// Cell 4 links a (Random) float target, called once for every interior cell that generate
		// visits.
		CallSiteLinkage linked = CallSiteLinkage.cache.get(4);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.store(4, CallSiteLinkage.bootstrap(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
			} catch (final LinkageError error) {
				linked = CallSiteLinkage.store(4, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (final Throwable t) {
			throw CallSiteLinkage.rethrow(t);
		}
	}
	
	private static Object bootstrapMobLookup(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[3] == null) {
			// The only bootstrap whose class and method names come from decryptString. The result
			// is cached in slot 3.
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(RoomSpawnerIo$RoomSpawnerIo.decryptString("")), RoomSpawnerIo$RoomSpawnerIo.decryptString(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}
	
	private static Object bootstrapChests(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[0] == null) {
			// Slot 0 takes the ConstantCallSite built from names returned by
			// RoomBossIo$RoomChestsIo.崹.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(RoomBossIo$RoomChestsIo.崹("")), RoomBossIo$RoomChestsIo.崹(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}
	
	private static Object bootstrapBossSpawner(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[1] == null) {
			// Slot 1 takes the ConstantCallSite built from names returned by
			// RoomBossIo$RoomSpawnerIo.㚝.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(RoomBossIo$RoomSpawnerIo.㚝("")), RoomBossIo$RoomSpawnerIo.㚝(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}
	
	private static MethodHandle intBootstrap() {
		// Cell 1 caches the static handle for the int call sites. A ReflectiveOperationException
		// is turned into a LinkageError, so get() always fails with an Error.
		CallSiteLinkage local = CallSiteLinkage.cache.get(1);
		if (local == null) {
			try {
				local = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(RoomSpawnerIo.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				local = CallSiteLinkage.store(1, null, CallSiteLinkage.toError(failure));
			} catch (final LinkageError failure) {
				local = CallSiteLinkage.store(1, null, failure);
			}
		}
		return (MethodHandle) local.get();
	}
	
	/**
	 * Same shape as the bootstrap methods above: (Object, String, MethodType) returning Object.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
	}
	
	private static MethodType intType() {
		return MethodType.methodType(int.class, Random.class, int.class);
	}
	
	private static MethodHandle floatBootstrap() {
		// Cell 5 caches the same kind of handle for the float call site.
		CallSiteLinkage local = CallSiteLinkage.cache.get(5);
		if (local == null) {
			try {
				local = CallSiteLinkage.store(5, MethodHandles.lookup().findStatic(RoomSpawnerIo.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				local = CallSiteLinkage.store(5, null, CallSiteLinkage.toError(failure));
			} catch (final LinkageError failure) {
				local = CallSiteLinkage.store(5, null, failure);
			}
		}
		return (MethodHandle) local.get();
	}
	
	private static MethodType floatType() {
		return MethodType.methodType(float.class, Random.class);
	}
	
	private static MethodHandle addBootstrap() {
		// Cell 7 caches the handle used by both add call sites, in cells 6 and 8.
		CallSiteLinkage local = CallSiteLinkage.cache.get(7);
		if (local == null) {
			try {
				local = CallSiteLinkage.store(7, MethodHandles.lookup().findStatic(RoomSpawnerIo.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				local = CallSiteLinkage.store(7, null, CallSiteLinkage.toError(failure));
			} catch (final LinkageError failure) {
				local = CallSiteLinkage.store(7, null, failure);
			}
		}
		return (MethodHandle) local.get();
	}
	
	private static MethodType addType() {
		return MethodType.methodType(boolean.class, ArrayList.class, Object.class);
	}
	
	private static MethodHandle iteratorBootstrap() {
		// Cell 10 caches the handle for the iterator call site.
		CallSiteLinkage local = CallSiteLinkage.cache.get(10);
		if (local == null) {
			try {
				local = CallSiteLinkage.store(10, MethodHandles.lookup().findStatic(RoomSpawnerIo.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException failure) {
				local = CallSiteLinkage.store(10, null, CallSiteLinkage.toError(failure));
			} catch (final LinkageError failure) {
				local = CallSiteLinkage.store(10, null, failure);
			}
		}
		return (MethodHandle) local.get();
	}
	
	private static MethodType iteratorType() {
		return MethodType.methodType(Iterator.class, ArrayList.class);
	}
	
	private static final class CallSiteLinkage {
		
		/**
		 * Twelve cells, indexes 0 to 11. Cells 1, 5, 7 and 10 hold bootstrap handles, and the rest
		 * hold linked call sites. An empty cell means it has not been linked yet.
		 */
		private static final AtomicReferenceArray<CallSiteLinkage> cache = new AtomicReferenceArray<CallSiteLinkage>(12);
		
		/**
		 * Either value is the linked object, or error is set and value is ignored.
		 */
		private final Object value;
		private final LinkageError error;
		
		private CallSiteLinkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		// Only the first stored linkage of a cell is kept.
		private static final CallSiteLinkage store(final int slot, final Object setup, final LinkageError failure) {
			final CallSiteLinkage linkage = new CallSiteLinkage(setup, failure);
			// compareAndSet only succeeds on an empty cell. Re-reading the cell makes a thread
			// that lost a race use the winner's entry.
			cache.compareAndSet(slot, null, linkage);
			return cache.get(slot);
		}
		
		private Object get() {
			// A stored error is thrown on every call, so a failed link is never retried.
			if (error != null) {
				throw error;
			}
			return value;
		}
		
		private static Object bootstrap(final MethodHandle mh, final Object... args) {
			try {
				final Object result = mh.invokeWithArguments(args);
				// The result must be a CallSite, and its target type must equal args[2], the type
				// the caller will use with invokeExact.
				if (!CallSite.class.isInstance(result)) {
					throw new ClassCastException();
				}
				if (!((CallSite) result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (final Error error) {
				throw error;
			} catch (final Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}
		
		private static Object constantValue(final MethodHandle mh, final Object... args) {
			try {
				// Requires at least two parameters, with a MethodHandles.Lookup first. Otherwise
				// it fails before invoking.
				if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				final Object value = mh.invokeWithArguments(args);
				
				// identity on the class in args[2] casts the value to that type. A mismatch throws
				// ClassCastException, which is wrapped below.
				return MethodHandles.identity((Class<?>) args[2]).invoke(value);
			} catch (final Error error) {
				throw error;
			} catch (final Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}
		
		private static LinkageError toError(final ReflectiveOperationException cause) {
			// A LinkageError that is already the cause is returned as is. Otherwise the exception
			// type picks the matching Error, and IncompatibleClassChangeError is used when none of
			// the three checks match.
			if (cause.getCause() instanceof LinkageError) {
				return (LinkageError) cause.getCause();
			}
			LinkageError result = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException) {
				result = new IllegalAccessError(cause.getMessage());
			}
			if (cause instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(cause.getMessage());
			}
			if (cause instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(cause.getMessage());
			}
			// The new error carries the underlying cause when there is one, and otherwise the
			// reflective exception itself.
			result.initCause(cause.getCause() == null ? cause : cause.getCause());
			return result;
		}
		
		/**
		 * The cast to T is erased, so checked throwables escape without being declared. It never
		 * returns normally, and the RuntimeException return type only lets callers write throw
		 * before the call.
		 */
		private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
			throw (T) t;
		}
	}
}
