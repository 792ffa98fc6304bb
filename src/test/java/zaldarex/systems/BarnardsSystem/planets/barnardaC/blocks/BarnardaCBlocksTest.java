/*
 * Checks two Barnarda C block drops after TestStart.start(): the grass block drops the dirt
 * block's item, and the log keeps the metadata it was given as the damage of its drop.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;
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
		assertSame(Item.func_150898_a(BRBlocks.BarnardaCDirt), BRBlocks.BarnardaCGrass.func_149650_a(0, new Random(), 0));
	}

	@Test
	public void theGlowingLogDropsItself()
	{
		// getDrops is given metadata 1 and fortune 0, and the first drop must carry damage 1.
		assertEquals(1, BRBlocks.BarnardaCLog.getDrops(new World(new WorldProviderSurface()), 0, 64, 0, 1, 0).get(0).func_77960_j());
	}
}
