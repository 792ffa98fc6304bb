/*
 * Builds a Ceres server world from the registered dimension once for the class. It checks that
 * Ceres' chunk provider carves dungeon rooms into the chunks it makes. It also checks that Io's
 * dungeon generator is assembled with the room types and tile entities its rooms use. The Ceres
 * test lays the dungeon out itself with the world's seed and ChunkProviderCeres.DUNGEON_HEIGHT,
 * then fetches the chunk holding each room's corner to inspect the blocks there.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.ChunkProviderIo;
import zaldarex.galaxies.milkyway.SolarSystem.planets.ceres.world.gen.dungeon.RoomEmptyCeres;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityDungeonSpawnerIo;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityIoTreasureChest;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomChestsIo;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomSpawnerIo;
import zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon.RoomTreasureIo;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;

public class ChunkProviderCeresTest
{
	private static WorldServer world;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		// The fixed seed 77 makes the layout repeat, so a failing room is the same on every run,
		// and the first assertion's message names it by index and corner.
		world = new WorldServer(DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDCeres), 77L);
	}

	/** A chunk of Ceres that a dungeon reaches holds its rooms: hollows in the rock at the dungeon's height, walled in Ceres' rock. */
	@Test
	public void dungeonRoomsAreBuiltIntoTheChunks()
	{
		ChunkProviderCeres generator = (ChunkProviderCeres) world.field_73011_w.func_76555_c();
		// The start found for chunk 0,0 is handed to layOut as its two coordinates. layOut fills
		// rooms, and the second list is passed in empty and never read here.
		int[] start = generator.dungeonGenerator.getDungeonStart(0, 0);
		List<GSDungeonRoom> rooms = new ArrayList<GSDungeonRoom>();
		generator.dungeonGenerator.layOut(world, world.func_72905_C(), start[0], start[1], ChunkProviderCeres.DUNGEON_HEIGHT, rooms, new ArrayList<int[]>());
		assertTrue(rooms.size() > 1);

		for (GSDungeonRoom room : rooms)
		{
			assertTrue(room instanceof RoomEmptyCeres);
			GSDungeonBoundingBox box = room.getBoundingBox();
			// floorDiv rounds toward negative infinity, so a room at minX -1 falls in chunk -1
			// where plain division would give 0. The & 15 below then gives the in-chunk offset, 15
			// for -1.
			int chunkX = Math.floorDiv(box.minX, 16);
			int chunkZ = Math.floorDiv(box.minZ, 16);
			Chunk chunk = generator.func_73154_d(chunkX, chunkZ);
			int x = box.minX & 15;
			int z = box.minZ & 15;
			assertSame("room " + rooms.indexOf(room) + " of " + rooms.size() + " at " + box.minX + "," + box.minZ, Blocks.field_150350_a, chunk.func_150810_a(x, room.posY, z));
			assertSame(GSBlocks.CeresBlocks, chunk.func_150810_a(x, room.posY - 1, z));
			// The block under the room's floor must be CeresBlocks with metadata 1, not just any
			// Ceres rock.
			assertEquals(1, chunk.func_76628_c(x, room.posY - 1, z));
			int y = room.posY;

			// Climbing up from the room's floor through air must reach CeresBlocks, and it must do
			// so below y 60.
			while (chunk.func_150810_a(x, y, z) == Blocks.field_150350_a)
			{
				++y;
			}

			assertSame(GSBlocks.CeresBlocks, chunk.func_150810_a(x, y, z));
			assertTrue(y < 60);
		}
	}

	/** Io's dungeon is set up with its empty, spawner and chest rooms and ends in its treasure room, whose chest and the dungeon's spawner are registered tile entities; those rooms cross hidden helpers once they stand in a world, so the dungeon is only joined up here. */
	@Test
	public void ioDungeonIsJoinedUp()
	{
		// Only the constructor runs here; its dungeonGenerator is inspected without any chunk
		// being made.
		ChunkProviderIo generator = new ChunkProviderIo(world, 5L, true);
		boolean spawner = false;
		boolean chests = false;

		for (GSDungeonRoom room : generator.dungeonGenerator.otherRooms)
		{
			spawner |= room instanceof RoomSpawnerIo;
			chests |= room instanceof RoomChestsIo;
		}

		assertTrue(spawner && chests);
		assertEquals(1, generator.dungeonGenerator.treasureRooms.size());
		assertTrue(generator.dungeonGenerator.treasureRooms.get(0) instanceof RoomTreasureIo);
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityIoTreasureChest.class));
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityDungeonSpawnerIo.class));
	}
}
