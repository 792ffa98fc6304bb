/*
 * Tests the Barnarda C stalactite block after the shared test start-up. One test checks how it is
 * registered: its item class, its tile class and its client renderer, plus a tile appearing once
 * the block is placed in a fresh world. The other test checks where it can be placed and which
 * item each metadata value drops.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;
import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemBlockStalactites;
import zaldarex.BarnardsSystem.planets.barnardaC.render.tile.TileEntityStalactiteRenderer;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

public class BarnardaCBlockStalactiteTest
{
	@Before
	public void start()
	{
		// Runs before each test, so the block registers the tests read are set up first.
		TestStart.start();
	}

	@Test
	public void aPlacedStalactiteGetsItsTileWhichTheClientDrawsWithTheStalactiteRenderer()
	{
		BarnardaCBlockStalactite stalactite = (BarnardaCBlockStalactite) BRBlocks.BarnardaCStalactites;
		assertTrue(Item.func_150898_a(stalactite) instanceof ItemBlockStalactites);
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityBlockStalactite.class));
		assertTrue(TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityBlockStalactite.class) instanceof TileEntityStalactiteRenderer);

		World world = new World(new WorldProviderSurface());
		// Metadata 1 with flag 3; the tile check on the next line runs right after placement.
		world.func_147465_d(3, 40, 3, stalactite, 1, 3);
		assertTrue(world.func_147438_o(3, 40, 3) instanceof TileEntityBlockStalactite);
	}

	@Test
	public void aStalactiteHangsOverAirOnlyAndDropsItsOre()
	{
		BarnardaCBlockStalactite stalactite = (BarnardaCBlockStalactite) BRBlocks.BarnardaCStalactites;
		World world = new World(new WorldProviderSurface());
		world.func_147465_d(0, 41, 0, Blocks.field_150348_b, 0, 3);
		// At y 40 with only stone at y 41 above, placement is allowed. Once y 39 below is filled
		// too, the same check must fail.
		assertTrue(stalactite.func_149707_d(world, 0, 40, 0, 0));
		world.func_147465_d(0, 39, 0, Blocks.field_150348_b, 0, 3);
		assertFalse(stalactite.func_149707_d(world, 0, 40, 0, 0));

		// The dropped item depends on metadata: 0 and 1 each give a different vanilla ore block's
		// item.
		assertSame(Item.func_150898_a(Blocks.field_150366_p), stalactite.func_149650_a(0, new Random(), 0));
		assertSame(Item.func_150898_a(Blocks.field_150352_o), stalactite.func_149650_a(1, new Random(), 0));
	}
}
