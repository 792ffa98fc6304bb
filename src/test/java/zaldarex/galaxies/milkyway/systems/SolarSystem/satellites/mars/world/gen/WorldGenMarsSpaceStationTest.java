package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.mars.world.gen;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

public class WorldGenMarsSpaceStationTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/** The Mars station's hull fills no more than its 14 x 7 x 7 box, with the doorway in its end wall and the gap it leaves in the hall floor. */
	@Test
	public void hullStaysInItsBox()
	{
		World world = new World(new WorldProviderSurface(), 9L);
		int x = 100, y = 64, z = 200;
		assertTrue(new WorldGenMarsSpaceStation().func_76484_a(world, new Random(2L), x, y, z));

		for (int dx = -1; dx <= 14; dx++)
		{
			for (int dy = -1; dy <= 7; dy++)
			{
				for (int dz = -1; dz <= 7; dz++)
				{
					if (dx < 0 || dx > 13 || dy < 0 || dy > 6 || dz < 0 || dz > 6)
					{
						assertSame(Blocks.field_150350_a, world.func_147439_a(x + dx, y + dy, z + dz));
					}
				}
			}
		}

		assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(x, y, z));
		assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(x + 13, y + 6, z + 6));
		assertSame(Blocks.field_150350_a, world.func_147439_a(x + 7, y + 3, z + 3));
		assertSame(Blocks.field_150350_a, world.func_147439_a(x + 10, y + 1, z + 3));
	}
}
