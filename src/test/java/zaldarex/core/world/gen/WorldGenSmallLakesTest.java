/*
 * Checks that WorldGenSmallLakes, started at y 4, returns false and leaves the checked column as
 * it was.
 */
package zaldarex.core.world.gen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import zaldarex.TestStart;

public class WorldGenSmallLakesTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	@Test
	public void noLakeIsMadeBelowHeightFive()
	{
		// (a lake higher up is laid out through hidden helpers)
		World world = new World(new WorldProviderSurface(), 8L);
		// Fills y 0 to 3 at column (0, 0) with field_150348_b, so any change there would show.
		for (int y = 0; y < 4; ++y)
		{
			world.func_147465_d(0, y, 0, Blocks.field_150348_b, 0, 2);
		}

		assertFalse(new WorldGenSmallLakes(Blocks.field_150355_j, Blocks.field_150348_b, 0).func_76484_a(world, new Random(1L), 8, 4, 8));
		// The filled cell and the cell above it must still hold their blocks after the refused
		// call.
		assertSame(Blocks.field_150348_b, world.func_147439_a(0, 3, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 4, 0));
	}
}
