package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.Item;

import zaldarex.TestStart;
import zaldarex.core.client.render.block.GlowingBlockRender;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;

public class BarnardaCBlocksTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theGrassDropsTheDirtItCovers()
	{
		assertTrue(BRBlocks.BarnardaCGrass instanceof BarnardaCBlockGrass);
		assertSame(Item.func_150898_a(BRBlocks.BarnardaCDirt), BRBlocks.BarnardaCGrass.func_149650_a(0, new Random(), 0));
		assertSame(Item.func_150898_a(BRBlocks.BarnardaCDirt), BRBlocks.BarnardaCDirt.func_149650_a(0, new Random(), 0));
		assertTrue(BRBlocks.BarnardaCDirt.canSustainPlant(null, 0, 0, 0, null, null));
		assertTrue(BRBlocks.BarnardaCGrass.canSustainPlant(null, 0, 0, 0, null, null));
	}

	@Test
	public void theLogGlowsOnItsSidesOnlyOnceItsGlowingKindAndDropsThePlainOne()
	{
		BarnardaCBlockLog log = (BarnardaCBlockLog) BRBlocks.BarnardaCLog;
		assertEquals(GlowingBlockRender.glowBlockID, log.func_149645_b());
		assertEquals(0, log.func_149692_a(1));
		assertNull(log.getGlowOverlayForSide(2, 0));
		assertNull(log.getGlowOverlayForSide(1, 1));
		assertTrue(log.enableGlow(1));
		assertEquals(240, log.alphaGlow(1));
	}
}
