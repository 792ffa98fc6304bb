/*
 * Checks GSMapGenDungeon on one world seeded with SEED, using a dungeon that has a single empty Io
 * room as its only other-room and a single empty Ceres room as its only treasure room. layOut must
 * give rooms that stay apart and in range, end in the treasure room, and are joined in sequence by
 * wall-to-wall hallways that miss every other room. getDungeonStart and layOut must be repeatable
 * for the same seed and start. generateUsingArrays and placeBlock must write only into the chunk
 * and the height range they are given.
 */
package zaldarex.core.world.gen.dungeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.world.gen.dungeon.RoomEmptyCeres;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomEmptyIo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

public class GSMapGenDungeonTest
{
	private static final long SEED = 424242L;
	private static World world;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		world = new World(new WorldProviderSurface(), SEED);
	}

	private static GSMapGenDungeon dungeon()
	{
		// The three block and meta pairs are the ones generateWritesOnlyIntoTheChunk finds later:
		// field_150346_d in hallway side walls, field_150348_b as the floor, and field_150354_m
		// above the air.
		GSMapGenDungeon dungeon = new GSMapGenDungeon(Blocks.field_150346_d, 0, Blocks.field_150348_b, 0, Blocks.field_150354_m, 0, 8, 16, 4, 6);
		// Each list holds one room, so every room before the last must be a RoomEmptyIo and the
		// last must be a RoomEmptyCeres.
		dungeon.otherRooms.add(new RoomEmptyIo(null, 0, 0, 0, null));
		dungeon.treasureRooms.add(new RoomEmptyCeres(null, 0, 0, 0, null));
		return dungeon;
	}

	/** The rooms of a dungeon stand apart, stay within RANGE chunks of its start, end in the treasure room and are joined by hallways from wall to wall. */
	@Test
	public void layOutKeepsRoomsApartAndInRange()
	{
		// Forty starts, beginning at chunk (-300, 40) and stepping 17 in x and -34 in z. Square 39
		// asks for chunk (363, -1286).
		for (int square = 0; square < 40; square++)
		{
			checkLayOut(dungeon().getDungeonStart(square * 17 - 300, 40 - square * 34));
		}
	}

	private static void checkLayOut(int[] start)
	{
		GSMapGenDungeon dungeon = dungeon();
		List<GSDungeonRoom> rooms = new ArrayList<GSDungeonRoom>();
		List<int[]> hallways = new ArrayList<int[]>();
		// layOut fills both lists passed to it. The 25 is the same value that generateUsingArrays
		// gets later.
		dungeon.layOut(world, SEED, start[0], start[1], 25, rooms, hallways);

		assertTrue(rooms.size() > 1);
		// One hallway for each pair of consecutive rooms.
		assertEquals(rooms.size() - 1, hallways.size());
		assertTrue(rooms.get(rooms.size() - 1) instanceof RoomEmptyCeres);

		for (int i = 0; i < rooms.size(); i++)
		{
			GSDungeonBoundingBox box = rooms.get(i).getBoundingBox();
			// A room must span at least 5 blocks from min to max on both axes.
			assertTrue(box.maxX - box.minX >= 5 && box.maxZ - box.minZ >= 5);
			// The wall line at minX - 1, which onWall also uses, must fall inside the chunks from
			// start - RANGE to start + RANGE. For start chunk 8 and RANGE r, x must stay in [(8 -
			// r) * 16, (9 + r) * 16).
			assertTrue(box.minX - 1 >= (start[0] - dungeon.RANGE) * 16 && box.maxX < (start[0] + dungeon.RANGE + 1) * 16);
			assertTrue(box.minZ - 1 >= (start[1] - dungeon.RANGE) * 16 && box.maxZ < (start[1] + dungeon.RANGE + 1) * 16);

			if (i < rooms.size() - 1)
			{
				assertTrue(rooms.get(i) instanceof RoomEmptyIo);
			}

			for (int j = 0; j < i; j++)
			{
				// Each room is tested against all earlier rooms with isOverlapping and a margin of
				// 1, so every pair is checked once.
				assertFalse(rooms.get(j).getBoundingBox().isOverlapping(box, 1));
			}
		}

		for (int i = 0; i < hallways.size(); i++)
		{
			int[] hallway = hallways.get(i);
			// Hallway i joins rooms i and i + 1. The array holds x and z of one end, then x and z
			// of the other, and either end may sit at either room.
			GSDungeonBoundingBox from = rooms.get(i).getBoundingBox();
			GSDungeonBoundingBox to = rooms.get(i + 1).getBoundingBox();
			// one end on the wall of each room
			assertTrue(onWall(hallway[0], hallway[1], from) && onWall(hallway[2], hallway[3], to)
					|| onWall(hallway[0], hallway[1], to) && onWall(hallway[2], hallway[3], from));

			// and no other room in its way
			for (int j = 0; j < rooms.size(); j++)
			{
				GSDungeonBoundingBox box = rooms.get(j).getBoundingBox();

				if (j != i && j != i + 1)
				{
					// The hallway's rectangle is widened by 2 on every side and compared with each
					// other room's box taken out to its minX - 1 and minZ - 1 wall lines. Any
					// contact fails.
					assertFalse(Math.min(hallway[0], hallway[2]) - 2 <= box.maxX && Math.max(hallway[0], hallway[2]) + 2 >= box.minX - 1
							&& Math.min(hallway[1], hallway[3]) - 2 <= box.maxZ && Math.max(hallway[1], hallway[3]) + 2 >= box.minZ - 1);
				}
			}
		}
	}

	private static boolean onWall(int x, int z, GSDungeonBoundingBox box)
	{
		// A point is on the wall when it lies in the box taken out to minX - 1 and minZ - 1 and
		// sits on one of that rectangle's four edges. For minX 10 and maxX 15, only x 9 and x 15
		// are edges in x.
		boolean inX = x >= box.minX - 1 && x <= box.maxX;
		boolean inZ = z >= box.minZ - 1 && z <= box.maxZ;
		return inX && inZ && (x == box.minX - 1 || x == box.maxX || z == box.minZ - 1 || z == box.maxZ);
	}

	/** The layout follows from the seed and the start alone; each square of chunks has its own start in its middle. */
	@Test
	public void layOutIsTheSameForEveryChunkOfTheDungeon()
	{
		GSMapGenDungeon dungeon = dungeon();
		// Chunks (0, 0), (16, 16) and (0, 16) all give start (8, 8). X chunk -1 gives -9, so it
		// falls into a different start.
		assertArrayEquals(dungeon.getDungeonStart(0, 0), dungeon.getDungeonStart(16, 16));
		assertArrayEquals(new int[] { 8, 8 }, dungeon.getDungeonStart(0, 16));
		assertArrayEquals(new int[] { -9, 8 }, dungeon.getDungeonStart(-1, 0));

		List<GSDungeonRoom> first = new ArrayList<GSDungeonRoom>();
		List<GSDungeonRoom> second = new ArrayList<GSDungeonRoom>();
		dungeon.layOut(world, SEED, 8, 8, 25, first, new ArrayList<int[]>());
		// A fresh instance must match the one that already answered getDungeonStart calls. Earlier
		// calls on an instance therefore do not shift the layout.
		dungeon().layOut(world, SEED, 8, 8, 25, second, new ArrayList<int[]>());
		assertEquals(first.size(), second.size());

		for (int i = 0; i < first.size(); i++)
		{
			assertEquals(first.get(i).posX, second.get(i).posX);
			assertEquals(first.get(i).posZ, second.get(i).posZ);
		}

		List<GSDungeonRoom> other = new ArrayList<GSDungeonRoom>();
		dungeon.layOut(world, SEED + 1, 8, 8, 25, other, new ArrayList<int[]>());
		boolean differs = other.size() != first.size();

		// Starts at room 1, so both seeds may put the first room in the same place. The loop stops
		// at the first difference.
		for (int i = 1; i < Math.min(first.size(), other.size()) && !differs; i++)
		{
			differs = first.get(i).posX != other.get(i).posX || first.get(i).posZ != other.get(i).posZ;
		}

		assertTrue(differs);
	}

	/** A chunk gets only its own part of the dungeon: floor, walls and air of the rooms and hallways that cross it. */
	@Test
	public void generateWritesOnlyIntoTheChunk()
	{
		GSMapGenDungeon dungeon = dungeon();
		List<GSDungeonRoom> rooms = new ArrayList<GSDungeonRoom>();
		List<int[]> hallways = new ArrayList<int[]>();
		dungeon.layOut(world, SEED, 8, 8, 25, rooms, hallways);
		int[] hallway = hallways.get(0);
		int midX = (hallway[0] + hallway[2]) / 2;
		int midZ = (hallway[1] + hallway[3]) / 2;
		// floorDiv sends negative coordinates to the chunk below: -5 goes to chunk -1, not 0.
		int chunkX = Math.floorDiv(midX, 16);
		int chunkZ = Math.floorDiv(midZ, 16);

		// 65536 = 16 * 16 * 256 cells, indexed (x * 16 + z) * 256 + y.
		Block[] blocks = new Block[65536];
		byte[] metas = new byte[65536];
		dungeon.generateUsingArrays(world, SEED, 25, chunkX, chunkZ, blocks, metas);

		int x = midX - chunkX * 16;
		int z = midZ - chunkZ * 16;
		int column = (x * 16 + z) * 256;
		// With 25 passed in, the floor is at y 24, there is air from 25 to 28, and field_150354_m
		// is at 29.
		assertSame(Blocks.field_150348_b, blocks[column + 24]);
		assertSame(Blocks.field_150350_a, blocks[column + 25]);
		assertSame(Blocks.field_150350_a, blocks[column + 28]);
		assertSame(Blocks.field_150354_m, blocks[column + 29]);

		// the hallway's side walls
		boolean alongX = hallway[1] == hallway[3];
		int side = alongX ? (x * 16 + (z + 2)) * 256 : ((x + 2) * 16 + z) * 256;
		if (alongX ? z + 2 < 16 : x + 2 < 16)
		{
			assertSame(Blocks.field_150346_d, blocks[side + 26]);
		}

		// a block is set only inside the chunk and the world's height
		Block[] outside = new Block[65536];
		// x 16 in chunk 0 belongs to the next chunk and y 256 is above the array, so both are
		// refused. x -13 in chunk -1 is local x 3 (-13 + 16), so it is written at (3 * 16 + 3) *
		// 256 + 30, and the cell above stays null.
		assertFalse(GSMapGenDungeon.placeBlock(outside, new byte[65536], 16, 30, 3, 0, 0, Blocks.field_150348_b, 0));
		assertFalse(GSMapGenDungeon.placeBlock(outside, new byte[65536], 3, 256, 3, 0, 0, Blocks.field_150348_b, 0));
		assertTrue(GSMapGenDungeon.placeBlock(outside, new byte[65536], -13, 30, 3, -1, 0, Blocks.field_150348_b, 0));
		assertSame(Blocks.field_150348_b, outside[(3 * 16 + 3) * 256 + 30]);
		assertNull(outside[(3 * 16 + 3) * 256 + 31]);
	}
}
