/*
 * Defines a treasure room for a dungeon generator: the constructor sizes the room from a Random
 * seeded by a world value and its position, generate builds a walled box with DungeonGlowstones
 * columns at the inner corners and records one chest spot at the floor centre, and
 * handleTileEntities later sets a chest block and a TileEntityIoTreasureChest at each recorded
 * spot. The chests set links those passes, so generate must run before handleTileEntities. The
 * static helpers below the room methods reach their targets through CallSites made once by a
 * static bootstrap and cached in Linkage cells, so a failed link is rethrown on each later call.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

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
	 * Room extents in blocks, measured from posX, posY and posZ; they stay 0 when the constructor
	 * finds no world.
	 */
	int sizeX;
	int sizeY;
	int sizeZ;
	/**
	 * Chest positions recorded by generate for handleTileEntities; the HashSet keeps a position
	 * added twice only once.
	 */
	private final HashSet<ChunkCoordinates> chests = new HashSet<>();

	public RoomTreasureIo(GSMapGenDungeon dungeonInstance, int x, int y, int z, ForgeDirection wallDirection) {
		super(dungeonInstance, x, y, z, wallDirection);

		if (worldObj != null) {
			// The seed is the world value multiplied by x, y, z and 57, so any zero coordinate
			// gives seed 0, and the same world and position always give the same sizes.
			Random random = new Random(worldObj.func_72905_C() * x * y * 57l * z);

			// Each size is whatever the call-site helper returns plus a fixed minimum; the helpers
			// draw from one Random in X, Y, Z order, so reordering these lines changes the sizes.
			this.sizeX = randomSizeX(random, 6) + 7;
			this.sizeY = randomSizeY(random, 2) + 8;
			this.sizeZ = randomSizeZ(random, 6) + 7;
		}
	}

	@Override
	public void generate(Block[] blockArray, byte[] metaArray, int chunkX, int chunkZ) {
		// The loops cover the interior plus a one-block shell on each side: with posX = 10 and
		// sizeX = 7, i runs 10..16 inside and the shell sits at 9 and 17.
		for (int i = this.posX - 1; i <= this.posX + this.sizeX; ++i) {
			for (int k = this.posZ - 1; k <= this.posZ + this.sizeZ; ++k) {
				for (int j = this.posY - 1; j <= this.posY + this.sizeY; ++j) {

					// Shell cells get floor below, wall on the sides and roof, and the top block
					// at the roof; where several conditions hold, each matching placeBlock call
					// runs in the order written.
					if (i == this.posX - 1 || i == this.posX + this.sizeX || j == this.posY - 1 || j == this.posY + this.sizeY || k == this.posZ - 1
							|| k == this.posZ + this.sizeZ) {
						if (j == this.posY - 1 || i == this.posX + this.sizeX) {
							this.placeBlock(blockArray, metaArray, i, j, k, chunkX, chunkZ, this.dungeonInstance.DUNGEON_FLOOR_ID, this.dungeonInstance.DUNGEON_FLOOR_META);
						}
						if (j == this.posY + this.sizeY || i == this.posX - 1 || i == this.posX + this.sizeX || k == this.posZ - 1 || k == this.posZ + this.sizeZ) {
							this.placeBlock(blockArray, metaArray, i, j, k, chunkX, chunkZ, this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
						}

						if (j == this.posY + this.sizeY || i == this.posX + this.sizeX + 1) {
							this.placeBlock(blockArray, metaArray, i, j, k, chunkX, chunkZ, this.dungeonInstance.DUNGEON_TOP_ID, this.dungeonInstance.DUNGEON_TOP_META);
						}

					} else {
						// The four inner corner columns, full room height, get DungeonGlowstones
						// with meta 1; every other inner cell is set to Blocks.field_150350_a.
						if ((i == this.posX || i == this.posX + this.sizeX - 1) && (k == this.posZ || k == this.posZ + this.sizeZ - 1)) {
							this.placeBlock(blockArray, metaArray, i, j, k, chunkX, chunkZ, GSBlocks.DungeonGlowstones, 1);
						} else {
							this.placeBlock(blockArray, metaArray, i, j, k, chunkX, chunkZ, Blocks.field_150350_a, 0);
						}
					}
				}
			}
		}
		// Integer midpoint of the inner span: posX = 10 and sizeX = 7 gives (10 + 10 + 7) / 2 =
		// 13.
		int chestX = (this.posX + this.posX + sizeX) / 2;
		int chestZ = (this.posZ + this.posZ + sizeZ) / 2;
		// The position is recorded only when placeBlock returns true, so handleTileEntities sees
		// just the chests this call reported placing.
		if (this.placeBlock(blockArray, metaArray, chestX, this.posY, chestZ, chunkX, chunkZ, GSBlocks.IoTChestT5, 0)) {
			addChest(chests, new ChunkCoordinates(chestX, this.posY, chestZ));
		}

	}

	@Override
	public GSDungeonBoundingBox getBoundingBox() {
		// Spans posX..posX+sizeX and posZ..posZ+sizeZ, leaving out the shell at posX - 1 and posZ
		// - 1.
		return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + sizeX, this.posZ + sizeZ);
	}

	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeonInstance, int x, int y, int z, ForgeDirection wallDirection) {
		// Gives the generator a fresh room of this type at the new position, sized by its own
		// constructor.
		return new RoomTreasureIo(dungeonInstance, x, y, z, wallDirection);
	}

	@Override
	protected void handleTileEntities(Random random) {
		// Skipped when the call behind isEmpty reports true for chests.
		if (!isEmpty(chests)) {
			final HashSet<ChunkCoordinates> processed = new HashSet<>();
			// For each recorded spot the block is set with meta 1 before the tile entity is
			// attached, and the position is collected into processed.
			for (Iterator<ChunkCoordinates> i = iterator(chests); i.hasNext(); ) {
				ChunkCoordinates chestCoords = i.next();
				worldObj.func_147465_d(chestCoords.field_71574_a, chestCoords.field_71572_b, chestCoords.field_71573_c, GSBlocks.IoTChestT5, 1, 0);
				worldObj.func_147455_a(chestCoords.field_71574_a, chestCoords.field_71572_b, chestCoords.field_71573_c, new TileEntityIoTreasureChest());
				addProcessed(processed, chestCoords);
			}
			// processed is merged into chests only after the loop, so chests is never changed
			// while its iterator is in use.
			addAll(chests, processed);
		}
	}

	/**
	 * Five lazily created ConstantCallSites, one slot per bootstrap below; only the array
	 * reference is volatile, not its slots.
	 */
	private static transient volatile Object[] callSites;

	// Call-site bootstraps: each binds to a virtual method whose owner class and name are stored encrypted.
	private static Object ﴶ(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Each bootstrap makes the shared array on first need and fills only its own slot, here
		// slot 3; findVirtual adds the receiver as first parameter, so dropParameterTypes removes
		// it from the requested type and asType adapts the handle back to the exact type.
		if (callSites == null) {
			callSites = new Object[5];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomBossIo$RoomSpawnerIo.㚝("")),
					RoomBossIo$RoomSpawnerIo.㚝(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	/**
	 * Same pattern as the bootstrap above, filling slot 4 with the class and name from
	 * RoomSpawnerIo$RoomSpawnerIo.ꛐ.
	 */
	private static Object 쟿(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo$RoomSpawnerIo.ꛐ("")),
					RoomSpawnerIo$RoomSpawnerIo.ꛐ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	/**
	 * Same pattern, filling slot 0 with the class and name from decrypt.
	 */
	private static Object ⳡ(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomTreasureIo$RoomSpawnerIo.decrypt("")),
					RoomTreasureIo$RoomSpawnerIo.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * Same pattern, filling slot 1.
	 */
	private static Object 䨫(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomTreasureIo$RoomSpawnerIo.decrypt("")),
					RoomTreasureIo$RoomSpawnerIo.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Same pattern, filling slot 2.
	 */
	private static Object 稡(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomTreasureIo$RoomSpawnerIo.decrypt("")),
					RoomTreasureIo$RoomSpawnerIo.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Cell 0 caches the CallSite or its linkage error; on first use the bootstrap from
	 * randomGetsitr is called with a Lookup, a name and the (Random, int)int type, and invokeExact
	 * then relies on that exact type, which Linkage.site has checked.
	 */
	private static int randomSizeX(Random arg1, int arg2) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// A LinkageError here, including a BootstrapMethodError from site or an error
				// cached for the bootstrap handle, is stored in the cell, so later calls rethrow
				// it without retrying.
				linked = Linkage.keep(0, Linkage.site(randomGetsitr(), MethodHandles.lookup(), "", randomInttype()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(0, null, e);
			}
		}
		int ret = 0;
		try {
			// Any Throwable from the target, checked or not, is rethrown unwrapped by
			// Linkage.pass.
			ret = (int) ((CallSite) linked.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}
		return ret;
	}

	/**
	 * Finds a static method of this class with the (Object, String, MethodType)Object bootstrap
	 * shape and caches it in cell 1; reflective failures become LinkageErrors through
	 * Linkage.failure before being stored.
	 */
	private static MethodHandle randomGetsitr() {
		Linkage tmp = Linkage.cells.get(1);
		if (tmp == null) {
			try {
				tmp = Linkage.keep(1, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", randomBootstrapType()), null);
			} catch (ReflectiveOperationException arg1) {
				tmp = Linkage.keep(1, null, Linkage.failure(arg1));
			} catch (LinkageError arg2) {
				tmp = Linkage.keep(1, null, arg2);
			}
		}

		return (MethodHandle) tmp.get();
	}

	/**
	 * Type used for every bootstrap lookup; its first parameter is Object, so the Lookup passed by
	 * site fits.
	 */
	private static MethodType randomBootstrapType() {
		Class[] classes = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, classes);
	}

	private static MethodType randomInttype() {
		return MethodType.methodType(int.class, new Class<?>[] { Random.class, int.class });
	}

	/**
	 * Same as randomSizeX with cell 2, sharing the bootstrap handle in cell 1.
	 */
	private static int randomSizeY(Random arg1, int arg2) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(randomGetsitr(), MethodHandles.lookup(), "", randomInttype()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		int ret = 0;
		try {
			ret = (int) ((CallSite) linked.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	/**
	 * Same as randomSizeX with cell 3, sharing the bootstrap handle in cell 1.
	 */
	private static int randomSizeZ(Random arg1, int arg2) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(randomGetsitr(), MethodHandles.lookup(), "", randomInttype()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		int ret = 0;
		try {
			ret = (int) ((CallSite) linked.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	/**
	 * Cell 4, typed (HashSet, Object)boolean; the bootstrap handle comes from sro.
	 */
	private static boolean addChest(java.util.HashSet arg1, Object arg2) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(sro(), MethodHandles.lookup(), "", create()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		boolean ret = false;
		try {
			ret = (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	/**
	 * Cell 5; addChest and addProcessed both take their bootstrap handle from here.
	 */
	private static MethodHandle sro() {
		Linkage tmp = Linkage.cells.get(5);
		if (tmp == null) {
			try {
				tmp = Linkage.keep(5, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", randomBootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				tmp = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError e) {
				tmp = Linkage.keep(5, null, e);
			}
		}
		return (MethodHandle) tmp.get();
	}

	private static MethodType create() {
		return MethodType.methodType(boolean.class, new Class<?>[] { HashSet.class, Object.class });
	}

	/**
	 * Cell 6, typed (HashSet)boolean, with its bootstrap handle in cell 7.
	 */
	private static boolean isEmpty(HashSet arg1) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(create1(), MethodHandles.lookup(), "", create3()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		boolean ret = false;
		try {
			ret = (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg1);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	private static MethodHandle create1() {
		Linkage tmp = Linkage.cells.get(7);
		if (tmp == null) {
			try {
				tmp = Linkage.keep(7, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", randomBootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				tmp = Linkage.keep(7, null, Linkage.failure(e));
			} catch (LinkageError e) {
				tmp = Linkage.keep(7, null, e);
			}
		}
		return (MethodHandle) tmp.get();
	}

	private static MethodType create3() {
		return MethodType.methodType(boolean.class, new Class<?>[] { HashSet.class });
	}

	/**
	 * Cell 8, typed (HashSet)Iterator, with its bootstrap handle in cell 9.
	 */
	private static Iterator iterator(HashSet arg1) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(sriu(), MethodHandles.lookup(), "", threaditerator()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		Iterator ret = null;
		try {
			ret = (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(arg1);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	private static MethodHandle sriu() {
		Linkage tmp = Linkage.cells.get(9);
		if (tmp == null) {
			try {
				tmp = Linkage.keep(9, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", randomBootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				tmp = Linkage.keep(9, null, Linkage.failure(e));
			} catch (LinkageError e) {
				tmp = Linkage.keep(9, null, e);
			}
		}
		return (MethodHandle) tmp.get();
	}

	private static MethodType threaditerator() {
		return MethodType.methodType(Iterator.class, new Class<?>[] { HashSet.class });
	}

	/**
	 * Cell 10 holds its own call site, while the bootstrap handle is the one addChest uses.
	 */
	private static boolean addProcessed(HashSet arg1, Object arg2) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(sro(), MethodHandles.lookup(), "", create()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		boolean ret = false;
		try {
			ret = (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	/**
	 * Cell 11, typed (HashSet, Collection)boolean, with its bootstrap handle in cell 12.
	 */
	private static boolean addAll(HashSet arg1, Collection arg2) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(saluil(), MethodHandles.lookup(), "", threaditerator0()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		boolean ret = false;
		try {
			ret = (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable _ex) {
			throw Linkage.pass(_ex);
		}

		return ret;
	}

	private static MethodHandle saluil() {
		Linkage tmp = Linkage.cells.get(12);
		if (tmp == null) {
			try {
				tmp = Linkage.keep(12, MethodHandles.lookup().findStatic(RoomTreasureIo.class, "", randomBootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				tmp = Linkage.keep(12, null, Linkage.failure(e));
			} catch (LinkageError e) {
				tmp = Linkage.keep(12, null, e);
			}
		}
		return (MethodHandle) tmp.get();
	}

	private static MethodType threaditerator0() {
		return MethodType.methodType(boolean.class, new Class<?>[] { HashSet.class, Collection.class });
	}

	// Per-slot cache of resolved call sites and method handles, remembering linkage failures.
	private static final class Linkage {
		/**
		 * Thirteen cells, indexes 0..12, each tied to one helper's call site or bootstrap handle
		 * above.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps the first entry stored in a cell; a thread that loses the race gets
		 * the winner's entry back, so all callers share one result.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Rethrows the stored error on every call, so a failed link fails the same way each time.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arguments[2] must be the expected MethodType; a result that is not a CallSite or whose
		 * target type differs is rejected, and any non-Error throwable, including those two
		 * rejections, is wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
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
		 * then passes its result through identity on the class in arguments[2], which fails if the
		 * result is not of that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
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

		/**
		 * Maps a reflective failure to the matching LinkageError: a LinkageError cause is returned
		 * as is; otherwise a NoSuchMethodException without a cause, for example, becomes a
		 * NoSuchMethodError whose cause is that exception, and an unlisted type such as
		 * ClassNotFoundException becomes an IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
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

		/**
		 * The unchecked cast to the erased T lets any Throwable escape without wrapping or a
		 * throws clause; the RuntimeException return type only lets callers write throw pass(e).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
