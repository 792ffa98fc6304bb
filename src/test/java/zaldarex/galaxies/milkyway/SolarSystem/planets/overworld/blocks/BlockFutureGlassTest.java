package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.Item;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;

public class BlockFutureGlassTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theFutureGlassIsASeeThroughFullBlockDrawnInTheTranslucentPass()
	{
		assertTrue(GSBlocks.FutureGlass instanceof BlockFutureGlass);
		assertTrue(Item.func_150898_a(GSBlocks.FutureGlass) != null);
		assertFalse(GSBlocks.FutureGlass.func_149662_c());
		assertFalse(GSBlocks.FutureGlass.func_149686_d());
		assertTrue(GSBlocks.FutureGlass.func_149721_r());
		assertEquals(1, GSBlocks.FutureGlass.func_149701_w());
		assertEquals(2.0F, GSBlocks.FutureGlass.func_149712_f(null, 0, 0, 0), 0.0F);
	}
}
