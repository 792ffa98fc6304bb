/*
 * Builds one dungeon room of random size. The constructor picks the inner sizes from a seed made
 * of the world seed and the room position. generate writes the shell, the inner air and a
 * walled-in chest into a chunk's block and meta arrays, and records the chest position.
 * handleTileEntities later places that chest in the live world and fills it with loot. The chest
 * list is the state shared by these two steps, so generate must record a position before
 * handleTileEntities can fill anything. The size and list helpers reach their targets through
 * method handles that are linked on first use and cached in a fixed table of linkage cells.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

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
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomChestsIo extends GSDungeonRoom {
	/** The inner size of this room along the x axis */
	int sizeX;
	/** The inner size of this room along the y axis */
	int sizeY;
	/** The inner size of this room along the z axis */
	int sizeZ;
	/** Positions of all the chests in this room. */
	private final ArrayList<ChunkCoordinates> chests;

	/**
	 * Sizes are set only when the dungeon supplies a world; without one, all three stay 0. The
	 * room then spans just its one-block shell, and the chest loop in generate places no column
	 * blocks.
	 */
	public RoomChestsIo(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction) {
		super(dungeon, posX, posY, posZ, direction);
		this.chests = new ArrayList<>();

		if (this.worldObj != null) {
			// Create a new random instance with a considerably different seed
			final Random random = new Random(worldObj.func_72905_C() * posX * posY * 57L * posZ);

			// Each size is a fixed minimum plus a value produced from the seeded random and a
			// bound through the linked call site. The same world seed and position therefore give
			// the same room each time.
			this.sizeX = 6 + randomSizeX(random, 5);
			this.sizeY = 7 + randomSizeY(random, 2);
			this.sizeZ = 6 + randomSizeZ(random, 5);
		}
	}

	/**
	 * Works on the shell box from pos-1 to pos+size on each axis, both ends included. For example,
	 * posX 10 and sizeX 8 give maxX 18, so x runs from 9 to 18 and the air interior covers x 10 to
	 * 17, eight cells. Which cells actually land in the arrays is decided by placeBlock together
	 * with offsetX and offsetZ.
	 */
	@Override
	public void generate(Block[] blocks, byte[] metas, int offsetX, int offsetZ) {
		// Draw room shell and air
		final int maxX = this.posX + this.sizeX;
		final int maxY = this.posY + this.sizeY;
		final int maxZ = this.posZ + this.sizeZ;

		// maxX, maxY and maxZ are the far shell layers themselves, not the last interior cells, so
		// the loop bounds are inclusive on both ends.
		for (int xi = this.posX - 1; xi <= maxX; ++xi) {
			for (int yi = this.posY - 1; yi <= maxY; ++yi) {
				for (int zi = this.posZ - 1; zi <= maxZ; ++zi) {
					// A cell belongs to the shell when any one coordinate sits on the near or far
					// boundary layer; every other cell becomes air.
					if (xi == this.posX - 1 || xi == maxX || yi == this.posY - 1 || yi == maxY || zi == this.posZ - 1
							|| zi == maxZ) {
						// The floor block goes on the bottom layer and on the far x layer. On the
						// far x layer the wall call below then targets the same cell, because it
						// also matches xi == maxX.
						if (yi == this.posY - 1 || xi == maxX) {
							this.placeBlock(blocks, metas, xi, yi, zi, offsetX, offsetZ,
									this.dungeonInstance.DUNGEON_FLOOR_ID, this.dungeonInstance.DUNGEON_FLOOR_META);
						}

						// The wall call runs after the floor call for the same cell, so on the
						// side layers it is the last block written for that cell here.
						if (yi == maxY || xi == this.posX - 1 || xi == maxX || zi == this.posZ - 1 || zi == maxZ) {
							this.placeBlock(blocks, metas, xi, yi, zi, offsetX, offsetZ,
									this.dungeonInstance.DUNGEON_WALL_ID, this.dungeonInstance.DUNGEON_WALL_META);
						}

						if (yi == maxY || xi == maxX + 1) {
							this.placeBlock(blocks, metas, xi, yi, zi, offsetX, offsetZ,
									this.dungeonInstance.DUNGEON_TOP_ID, this.dungeonInstance.DUNGEON_TOP_META);
						}
					} else { // Room air
						// Interior cells are set to air explicitly, so whatever the chunk arrays
						// held there before is cleared out.
						this.placeBlock(blocks, metas, xi, yi, zi, offsetX, offsetZ, Blocks.field_150350_a, 0);
					}
				}
			}
		}

		// Adding posX twice and halving gives posX + sizeX / 2 for non-negative sums, e.g. (10 +
		// 10 + 8) / 2 = 14. Integer division truncates toward zero, so (-10 + -10 + 7) / 2 gives
		// -6 rather than -7.
		final int centerX = (this.posX + this.posX + this.sizeX) / 2;
		final int centerZ = (this.posZ + this.posZ + this.sizeZ) / 2;

		// The chest position is recorded only when placeBlock reports success. If that step writes
		// nothing, the room keeps no chest and handleTileEntities has nothing to fill.
		if (this.placeBlock(blocks, metas, centerX, this.posY, centerZ, offsetX, offsetZ, Blocks.field_150486_ae, 0)) {
			addChest(this.chests, new ChunkCoordinates(centerX, this.posY, centerZ));

			// This block type fills the eight cells around the chest on every interior level, from
			// posY up to posY + sizeY - 1. The chest column is left open; the chest occupies its
			// bottom cell, and the cells above it are the air from the loop before.
			final Block block = Blocks.field_150411_aY;

			for (int i = 0; i < this.sizeY; ++i) {
				this.placeBlock(blocks, metas, centerX + 1, this.posY + i, centerZ, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX + 1, this.posY + i, centerZ + 1, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX + 1, this.posY + i, centerZ - 1, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX - 1, this.posY + i, centerZ, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX - 1, this.posY + i, centerZ + 1, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX - 1, this.posY + i, centerZ - 1, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX, this.posY + i, centerZ + 1, offsetX, offsetZ, block, 0);
				this.placeBlock(blocks, metas, centerX, this.posY + i, centerZ - 1, offsetX, offsetZ, block, 0);
			}
		}
	}

	/**
	 * Covers only the horizontal span from posX and posZ to posX + sizeX and posZ + sizeZ. The
	 * shell layer at posX - 1 and posZ - 1 falls outside this box.
	 */
	@Override
	public GSDungeonBoundingBox getBoundingBox() {
		return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ + this.sizeZ);
	}

	/**
	 * Lets the dungeon create further rooms of this same kind, each with its own seeded sizes.
	 */
	@Override
	protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection direction) {
		return new RoomChestsIo(dungeon, posX, posY, posZ, direction);
	}

	/**
	 * Uses only the first recorded chest position. It runs after generate has filled the chest
	 * list, and does nothing while the list is empty.
	 */
	@Override
	protected void handleTileEntities(Random random) {
		if (!chestsEmpty(this.chests)) {
			// Places the chest block in the live world at the recorded position, with flag 2. This
			// ensures a chest tile entity can be read back on the next call.
			this.worldObj.func_147465_d(((ChunkCoordinates) chestElementForBlockX(this.chests, 0)).field_71574_a,
					((ChunkCoordinates) chestElementForBlockY(this.chests, 0)).field_71572_b,
					((ChunkCoordinates) chestElementForBlockZ(this.chests, 0)).field_71573_c,
					Blocks.field_150486_ae, 0, 2);

			// The cast assumes the block just placed yields a chest tile entity. A null result
			// skips the loot step, but the list is still cleared below.
			final TileEntityChest chest = (TileEntityChest) this.worldObj.func_147438_o(
					((ChunkCoordinates) chestElementForTileX(this.chests, 0)).field_71574_a,
					((ChunkCoordinates) chestElementForTileY(this.chests, 0)).field_71572_b,
					((ChunkCoordinates) chestElementForTileZ(this.chests, 0)).field_71573_c);

			if (chest != null) {
				// Empties every slot first, so the loot that follows replaces, rather than adds
				// to, whatever the chest held.
				for (int i = 0; i < chest.func_70302_i_(); ++i) {
					chest.func_70299_a(i, null);
				}

				// The loot table and the number of stacks both come from ChestGenHooks, drawn with
				// the random passed in by the caller.
				final ChestGenHooks info = ChestGenHooks.getInfo(RoomTreasureIo$RoomSpawnerIo.課(""));
				WeightedRandomChestContent.func_76293_a(random, info.getItems(random), chest, info.getCount(random));
			}

			// Clearing the list makes any later call a no-op until generate records a new chest.
			clearChests(this.chests);
		}
	}

	/**
	 * Shared cache for the five bootstrap methods below, one slot per index 0 to 4. The array is
	 * created by whichever bootstrap runs first.
	 */
	private static transient volatile Object[] callSites = null;

	/**
	 * Builds a constant call site for a virtual method that is looked up by class and method name.
	 * The first parameter type is dropped as the receiver, and asType adapts the handle back to
	 * the full requested type. The lookup and name arguments are not read; the site is cached in
	 * slot 3 and returned on later calls.
	 */
	private static Object bossSpawnerBootstrap3(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[5];
		if (callSites[3] == null)
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomBossIo$RoomSpawnerIo.㚝("")), RoomBossIo$RoomSpawnerIo.㚝(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		return callSites[3];
	}

	/**
	 * Same lookup as the slot 3 bootstrap, cached separately in slot 4.
	 */
	private static Object bossSpawnerBootstrap4(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[5];
		if (callSites[4] == null)
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomBossIo$RoomSpawnerIo.㚝("")), RoomBossIo$RoomSpawnerIo.㚝(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		return callSites[4];
	}

	/**
	 * Resolves its class and method name through a different helper, and caches the call site in
	 * slot 0.
	 */
	private static Object bossChestsBootstrap0(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[5];
		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomBossIo$RoomChestsIo.崹("")), RoomBossIo$RoomChestsIo.崹(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		return callSites[0];
	}

	/**
	 * Resolves its class and method name through a third helper, and caches the call site in slot
	 * 1.
	 */
	private static Object spawnerBootstrap1(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[5];
		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomSpawnerIo$RoomSpawnerIo.ꛐ("")), RoomSpawnerIo$RoomSpawnerIo.ꛐ(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		return callSites[1];
	}

	/**
	 * Same lookup as the slot 0 bootstrap, cached separately in slot 2.
	 */
	private static Object bossChestsBootstrap2(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[5];
		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(RoomBossIo$RoomChestsIo.崹("")), RoomBossIo$RoomChestsIo.崹(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		return callSites[2];
	}

	/**
	 * Cell 0 holds this call site. On first use it is linked through the shared bootstrap handle
	 * with type (Random, int) int. A LinkageError during linking is stored in the cell, so every
	 * later call rethrows that same error instead of trying again.
	 */
	@SuppressWarnings("all")
	private static int randomSizeX(Random random, int n) {
		final Object callSite$ = Linkage.cells.get(0);
		if (callSite$ == null) {
			try {
				Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", randomSizeType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(0, null, linkageError);
			}
		}
		try {
			// invokeExact needs the exact static type (Random, int) int, which is why the result
			// is cast to int in place. Any failure of the target is rethrown unchanged through
			// Linkage.pass.
			return (int) ((CallSite) Linkage.cells.get(0).get()).getTarget().invokeExact(random, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 1 caches the static bootstrap method found on this class; each randomSize wrapper
	 * shares it. A reflective failure is turned into a matching LinkageError and kept, so the
	 * failure repeats on every later call.
	 */
	private static MethodHandle bootstrapHandle() {
		final Object entry$ = Linkage.cells.get(1);
		if (entry$ == null) {
			try {
				Linkage.keep(1, MethodHandles.lookup().findStatic(RoomChestsIo.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				Linkage.keep(1, null, linkageError);
			}
		}
		return (MethodHandle) Linkage.cells.get(1).get();
	}

	/**
	 * Matches the bootstrap signature (Object, String, MethodType) returning Object, which both
	 * Linkage.site and the findStatic lookups depend on.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] args = new Class<?>[] { java.lang.Object.class, java.lang.String.class,
				java.lang.invoke.MethodType.class };
		return MethodType.methodType(java.lang.Object.class, args);
	}

	/**
	 * Call-site type for the three size helpers: the Random and an int bound in, an int out.
	 */
	private static MethodType randomSizeType() {
		Class<?>[] args = new Class<?>[] { java.util.Random.class, int.class };
		return MethodType.methodType(int.class, args);
	}

	/**
	 * Same as randomSizeX, linked in cell 2.
	 */
	@SuppressWarnings("all")
	private static int randomSizeY(Random random, int n) {
		final Object callSite$ = Linkage.cells.get(2);
		if (callSite$ == null) {
			try {
				Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", randomSizeType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(2, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) Linkage.cells.get(2).get()).getTarget().invokeExact(random, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Same as randomSizeX, linked in cell 3.
	 */
	@SuppressWarnings("all")
	private static int randomSizeZ(Random random, int n) {
		final Object callSite$ = Linkage.cells.get(3);
		if (callSite$ == null) {
			try {
				Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", randomSizeType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(3, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) Linkage.cells.get(3).get()).getTarget().invokeExact(random, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Records a chest position in the given list through the call site in cell 4, typed
	 * (ArrayList, Object) boolean.
	 */
	@SuppressWarnings("all")
	private static boolean addChest(ArrayList arrayList, Object chestPosition) {
		final Object callSite$ = Linkage.cells.get(4);
		if (callSite$ == null) {
			try {
				Linkage.keep(4,
						Linkage.site(addChestBootstrap(), MethodHandles.lookup(), "", addChestType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(4, null, linkageError);
			}
		}
		try {
			return (boolean) ((CallSite) Linkage.cells.get(4).get()).getTarget().invokeExact(arrayList, chestPosition);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Bootstrap handle for the chest-adding site, cached in cell 5 and filled the same way as cell
	 * 1.
	 */
	private static MethodHandle addChestBootstrap() {
		final Object entry$ = Linkage.cells.get(5);
		if (entry$ == null) {
			try {
				Linkage.keep(5, MethodHandles.lookup().findStatic(RoomChestsIo.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				Linkage.keep(5, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				Linkage.keep(5, null, linkageError);
			}
		}
		return (MethodHandle) Linkage.cells.get(5).get();
	}

	private static MethodType addChestType() {
		Class<?>[] args = new Class<?>[] { java.util.ArrayList.class, java.lang.Object.class };
		return MethodType.methodType(boolean.class, args);
	}

	/**
	 * Tests the chest list through the call site in cell 6. Its boolean result decides whether
	 * handleTileEntities does any work.
	 */
	@SuppressWarnings("all")
	private static boolean chestsEmpty(ArrayList arrayList) {
		final Object callSite$ = Linkage.cells.get(6);
		if (callSite$ == null) {
			try {
				Linkage.keep(6,
						Linkage.site(chestsEmptyBootstrap(), MethodHandles.lookup(), "", chestsEmptyType()),
						null);
			} catch (LinkageError linkageError) {
				Linkage.keep(6, null, linkageError);
			}
		}
		try {
			return (boolean) ((CallSite) Linkage.cells.get(6).get()).getTarget().invokeExact(arrayList);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Bootstrap handle for the list test, cached in cell 7.
	 */
	private static MethodHandle chestsEmptyBootstrap() {
		final Object entry$ = Linkage.cells.get(7);
		if (entry$ == null) {
			try {
				Linkage.keep(7, MethodHandles.lookup().findStatic(RoomChestsIo.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				Linkage.keep(7, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				Linkage.keep(7, null, linkageError);
			}
		}
		return (MethodHandle) Linkage.cells.get(7).get();
	}

	/**
	 * Call-site type for the list test: one ArrayList in, a boolean out.
	 */
	private static MethodType chestsEmptyType() {
		Class<?>[] args = new Class<?>[] { java.util.ArrayList.class };
		return MethodType.methodType(boolean.class, args);
	}

	/**
	 * Fetches element n of the list through cell 8. The result is typed Object, so callers cast it
	 * to ChunkCoordinates before reading a field.
	 */
	@SuppressWarnings("all")
	private static Object chestElementForBlockX(ArrayList list, int n) {
		final Object callSite$ = Linkage.cells.get(8);
		if (callSite$ == null) {
			try {
				Linkage.keep(8,
						Linkage.site(chestCoordBootstrap(), MethodHandles.lookup(), "", chestCoordType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(8, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) Linkage.cells.get(8).get()).getTarget().invokeExact(list, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Bootstrap handle shared by all six element fetchers, cached in cell 9.
	 */
	private static MethodHandle chestCoordBootstrap() {
		final Object entry$ = Linkage.cells.get(9);
		if (entry$ == null) {
			try {
				Linkage.keep(9, MethodHandles.lookup().findStatic(RoomChestsIo.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				Linkage.keep(9, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				Linkage.keep(9, null, linkageError);
			}
		}
		return (MethodHandle) Linkage.cells.get(9).get();
	}

	/**
	 * Call-site type for the element fetchers: an ArrayList and an index in, an Object out.
	 */
	private static MethodType chestCoordType() {
		Class<?>[] args = new Class<?>[] { java.util.ArrayList.class, int.class };
		return MethodType.methodType(java.lang.Object.class, args);
	}

	/**
	 * Same element fetch as above, linked in its own cell 10. Each coordinate read keeps its own
	 * cell.
	 */
	@SuppressWarnings("all")
	private static Object chestElementForBlockY(ArrayList list, int n) {
		final Object callSite$ = Linkage.cells.get(10);
		if (callSite$ == null) {
			try {
				Linkage.keep(10,
						Linkage.site(chestCoordBootstrap(), MethodHandles.lookup(), "", chestCoordType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(10, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) Linkage.cells.get(10).get()).getTarget().invokeExact(list, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Element fetch linked in cell 11.
	 */
	@SuppressWarnings("all")
	private static Object chestElementForBlockZ(ArrayList list, int n) {
		final Object callSite$ = Linkage.cells.get(11);
		if (callSite$ == null) {
			try {
				Linkage.keep(11,
						Linkage.site(chestCoordBootstrap(), MethodHandles.lookup(), "", chestCoordType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(11, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) Linkage.cells.get(11).get()).getTarget().invokeExact(list, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Element fetch linked in cell 12, used for the tile-entity lookup rather than the block
	 * placement.
	 */
	@SuppressWarnings("all")
	private static Object chestElementForTileX(ArrayList list, int n) {
		final Object callSite$ = Linkage.cells.get(12);
		if (callSite$ == null) {
			try {
				Linkage.keep(12,
						Linkage.site(chestCoordBootstrap(), MethodHandles.lookup(), "", chestCoordType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(12, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) Linkage.cells.get(12).get()).getTarget().invokeExact(list, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Element fetch linked in cell 13.
	 */
	@SuppressWarnings("all")
	private static Object chestElementForTileY(ArrayList list, int n) {
		final Object callSite$ = Linkage.cells.get(13);
		if (callSite$ == null) {
			try {
				Linkage.keep(13,
						Linkage.site(chestCoordBootstrap(), MethodHandles.lookup(), "", chestCoordType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(13, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) Linkage.cells.get(13).get()).getTarget().invokeExact(list, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Element fetch linked in cell 14.
	 */
	@SuppressWarnings("all")
	private static Object chestElementForTileZ(ArrayList list, int n) {
		final Object callSite$ = Linkage.cells.get(14);
		if (callSite$ == null) {
			try {
				Linkage.keep(14,
						Linkage.site(chestCoordBootstrap(), MethodHandles.lookup(), "", chestCoordType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(14, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) Linkage.cells.get(14).get()).getTarget().invokeExact(list, n);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Empties the chest list through cell 15. The target returns void, so nothing is returned
	 * here.
	 */
	@SuppressWarnings("all")
	private static void clearChests(ArrayList arrayList) {
		final Object callSite$ = Linkage.cells.get(15);
		if (callSite$ == null) {
			try {
				Linkage.keep(15,
						Linkage.site(clearChestsBootstrap(), MethodHandles.lookup(), "", clearChestsType()), null);
			} catch (LinkageError linkageError) {
				Linkage.keep(15, null, linkageError);
			}
		}
		try {
			((CallSite) Linkage.cells.get(15).get()).getTarget().invokeExact(arrayList);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Bootstrap handle for the list-clearing site, cached in cell 16, the last of the 17 cells.
	 */
	private static MethodHandle clearChestsBootstrap() {
		final Object entry$ = Linkage.cells.get(16);
		if (entry$ == null) {
			try {
				Linkage.keep(16, MethodHandles.lookup().findStatic(RoomChestsIo.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				Linkage.keep(16, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				Linkage.keep(16, null, linkageError);
			}
		}
		return (MethodHandle) Linkage.cells.get(16).get();
	}

	private static MethodType clearChestsType() {
		Class<?>[] args = new Class<?>[] { java.util.ArrayList.class };
		return MethodType.methodType(void.class, args);
	}

	/**
	 * Each cell holds either a linked value or the LinkageError from linking it, never both.
	 */
	private static final class Linkage {
		/**
		 * There is one slot per call site or bootstrap handle above, indices 0 to 16. Any new
		 * helper needs a free index here and a larger size.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(17);

		final Object value;
		final LinkageError error;

		Linkage(Object object, LinkageError linkageError) {
			this.value = object;
			this.error = linkageError;
		}

		/**
		 * compareAndSet lets only the first result into a cell. If two threads link at once, both
		 * return the stored entry, so every caller sees the same site or the same error.
		 */
		static Linkage keep(int n, Object object, LinkageError linkageError) {
			cells.compareAndSet(n, null, new Linkage(object, linkageError));
			return cells.get(n);
		}

		/**
		 * Rethrows a stored linking error on every read, so a cell that failed once keeps failing
		 * the same way.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * Accepts only a handle with at least two parameters whose first is a Lookup. Its result
		 * is passed through an identity handle of type arguments[2], which casts the value to that
		 * class.
		 */
		static Object constant(MethodHandle methodHandle, Object... arguments) {
			try {
				if (methodHandle.type().parameterCount() < 2
						|| methodHandle.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(methodHandle.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Calls the bootstrap with (lookup, name, type) and accepts the result only when it is a
		 * CallSite whose target type equals that requested type.
		 */
		static Object site(MethodHandle methodHandle, Object... arguments) {
			try {
				Object object = methodHandle.invokeWithArguments(arguments);
				if (!(object instanceof CallSite))
					throw new ClassCastException();
				// A wrong result type or target type throws here. The catch below wraps it in
				// BootstrapMethodError, which callers then keep as a LinkageError.
				if (!((CallSite) object).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
				return object;
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Turns a reflective failure into the closest LinkageError: IllegalAccessError,
		 * NoSuchMethodError, NoSuchFieldError, or IncompatibleClassChangeError otherwise. A cause
		 * that is already a LinkageError is returned as it is.
		 */
		static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
			if (reflectiveOperationException.getCause() instanceof LinkageError)
				return (LinkageError) reflectiveOperationException.getCause();
			LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
			if (reflectiveOperationException instanceof IllegalAccessException)
				linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
			if (reflectiveOperationException instanceof NoSuchMethodException)
				linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
			if (reflectiveOperationException instanceof NoSuchFieldException)
				linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
			linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException
					: reflectiveOperationException.getCause());
			return linkageError;
		}

		/**
		 * Casting to a type variable erased at runtime lets any Throwable, checked ones included,
		 * leave without being wrapped. The RuntimeException return type lets callers write throw
		 * pass(e) so the compiler sees the branch end.
		 */
		@SuppressWarnings("all")
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T) throwable;
		}
	}

}
