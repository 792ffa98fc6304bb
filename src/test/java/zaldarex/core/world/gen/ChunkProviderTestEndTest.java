/*
 * Exercises ChunkProviderTestEnd on one World and provider built once with seed 1234. The first
 * test checks that func_147420_a fills the origin chunk only with Blocks.field_150377_bs or null
 * and leaves a far chunk empty. The second checks that replaceBiomeBlocks changes the top two
 * cells of each field_150348_b run, unless a ReplaceBiomeBlocks listener denies it. The third
 * checks that func_73153_a posts a Pre and a Post PopulateChunkEvent with
 * BlockFalling.field_149832_M set at both and cleared afterwards. Listeners are registered on the
 * global Forge bus and always removed in finally blocks.
 */
package zaldarex.core.world.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.ChunkProviderEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import zaldarex.TestStart;

public class ChunkProviderTestEndTest
{
	private static World world;
	private static ChunkProviderTestEnd provider;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		world = new World(new WorldProviderSurface(), 1234L);
		provider = new ChunkProviderTestEnd(world, 1234L);
	}

	/**
	 * Compares by identity, so count(blocks, null) counts the empty cells.
	 */
	private static int count(Block[] blocks, Block block)
	{
		int n = 0;
		for (Block b : blocks)
		{
			n += b == block ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theTerrainIsAnIslandOfEndStoneAroundTheOrigin()
	{
		// 32768 = 16 * 16 * 128 cells, with the index laid out as described in the next test.
		Block[] island = new Block[32768];
		Block[] far = new Block[32768];
		// The biome arrays are 256 nulls. Chunk (40, 40) lies 640 blocks out in each direction.
		provider.func_147420_a(0, 0, island, new BiomeGenBase[256]);
		provider.func_147420_a(40, 40, far, new BiomeGenBase[256]);

		int stone = count(island, Blocks.field_150377_bs);
		assertTrue(stone > 1000);
		// Stone plus empty cells adding up to the whole array means that no other block type
		// appears.
		assertEquals(32768, stone + count(island, null));
		assertEquals(0, count(far, Blocks.field_150377_bs));
		assertEquals(32768, count(far, null));
	}

	@Test
	public void theTopTwoBlocksOfEveryStoneRunTurnToEndStone()
	{
		Block[] blocks = new Block[32768];
		// column 3, 5 (index (5 * 16 + 3) * 128 + y): stone 10-19, air, stone 30-39
		int column = (5 * 16 + 3) * 128;
		for (int y = 10; y < 40; ++y)
		{
			blocks[column + y] = y < 20 || y >= 30 ? Blocks.field_150348_b : null;
		}
		// Snapshot taken before replaceBiomeBlocks, because that call changes the array in place.
		Block[] denied = blocks.clone();

		provider.replaceBiomeBlocks(0, 0, blocks, new BiomeGenBase[256], new byte[32768]);

		for (int y = 10; y < 40; ++y)
		{
			// Run 10-19 tops out at 19, so 18 and 19 change, and run 30-39 gives 38 and 39. Cells
			// 10-17 and 30-37 stay field_150348_b, and 20-29 stay null.
			Block expected = y == 38 || y == 39 || y == 18 || y == 19 ? Blocks.field_150377_bs : y < 20 || y >= 30 ? Blocks.field_150348_b : null;
			assertSame("y " + y, expected, blocks[column + y]);
		}

		// a listener that denies the event places the blocks itself
		Denier denier = new Denier();
		MinecraftForge.EVENT_BUS.register(denier);
		try
		{
			// Starts from the same unchanged layout the first call got.
			Block[] copy = denied.clone();
			provider.replaceBiomeBlocks(0, 0, copy, new BiomeGenBase[256], new byte[32768]);
			for (int i = 0; i < copy.length; ++i)
			{
				// With the result set to DENY, every cell must come back unchanged.
				assertSame(denied[i], copy[i]);
			}
			// The event carries the very array that was passed in, not a copy.
			assertSame(copy, denier.seen.blockArray);
		}
		finally
		{
			// Without this, a failed assertion would leave the denier on the global bus, and it
			// would deny replaceBiomeBlocks in every later test.
			MinecraftForge.EVENT_BUS.unregister(denier);
		}
	}

	@Test
	public void populatingPostsItsEventsAroundTheBiomesDecorationWithSandFallingAtOnce()
	{
		Recorder recorder = new Recorder();
		MinecraftForge.EVENT_BUS.register(recorder);
		try
		{
			// The coordinates are distinct and of opposite sign, so a swapped or sign-flipped pair
			// in the events would fail the checks below.
			provider.func_73153_a(provider, 4, -7);
		}
		finally
		{
			MinecraftForge.EVENT_BUS.unregister(recorder);
		}

		// Exactly two events are posted during population: a Pre and then a Post.
		assertEquals(2, recorder.events.size());
		assertTrue(recorder.events.get(0) instanceof PopulateChunkEvent.Pre);
		assertTrue(recorder.events.get(1) instanceof PopulateChunkEvent.Post);
		for (PopulateChunkEvent event : recorder.events)
		{
			assertEquals(4, event.chunkX);
			assertEquals(-7, event.chunkZ);
			assertSame(world, event.world);
			assertSame(provider, event.chunkProvider);
		}
		// True only if field_149832_M was set when both events fired. The next line requires that
		// it is false again once population returns.
		assertTrue(recorder.fallingAtOnce);
		assertFalse(BlockFalling.field_149832_M);
	}

	public static class Denier
	{
		/**
		 * Holds the last event seen, so the test can check which array it carried.
		 */
		ChunkProviderEvent.ReplaceBiomeBlocks seen;

		@SubscribeEvent
		public void onReplace(ChunkProviderEvent.ReplaceBiomeBlocks event)
		{
			this.seen = event;
			event.setResult(Event.Result.DENY);
		}
	}

	public static class Recorder
	{
		final List<PopulateChunkEvent> events = new ArrayList<PopulateChunkEvent>();
		/**
		 * Starts true so that ANDing the flag at each event leaves it true only if every event saw
		 * it set.
		 */
		boolean fallingAtOnce = true;

		@SubscribeEvent
		public void onPopulate(PopulateChunkEvent event)
		{
			this.events.add(event);
			this.fallingAtOnce &= BlockFalling.field_149832_M;
		}
	}
}
