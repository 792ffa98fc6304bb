/*
 * Checks WhiteNoise on fixed grids. Values must be fixed by seed and point, lie in [-1, 1), never
 * repeat on a 100 × 100 grid, differ at every point for another seed, reach near both ends and
 * average near zero. Gradient vectors must have unit length, repeat for the same seed and point,
 * and point in distinct directions.
 */
package zaldarex.core.world.worldengine.perlinnoise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;

public class WhiteNoiseTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	@Test
	public void valuesAreFixedBySeedAndPointSpreadOverTheRangeAndVary()
	{
		WhiteNoise noise = new WhiteNoise(1234L);
		WhiteNoise same = new WhiteNoise(1234L);
		WhiteNoise other = new WhiteNoise(4321L);
		Set<Double> seen = new HashSet<Double>();
		int differentSeed = 0;
		// min starts at the top and max at the bottom of the range, so the first value replaces
		// both.
		double min = 1.0D;
		double max = -1.0D;
		double sum = 0.0D;

		for (long x = -50; x < 50; ++x)
		{
			for (long y = -50; y < 50; ++y)
			{
				double v = noise.getValue(x, y);
				assertEquals(v, same.getValue(x, y), 0.0D);
				assertTrue(v >= -1.0D && v < 1.0D);
				seen.add(v);
				differentSeed += v != other.getValue(x, y) ? 1 : 0;
				min = Math.min(min, v);
				max = Math.max(max, v);
				sum += v;
			}
		}

		// All 10000 points give distinct values, and every one differs from the value seed 4321
		// gives there.
		assertEquals(10000, seen.size());
		assertEquals(10000, differentSeed);
		assertTrue(min < -0.99D && max > 0.99D);
		// The mean must be within 0.03 of zero.
		assertEquals(0.0D, sum / 10000, 0.03D);
		// the float form gives the same values at the same points
		assertEquals((float) noise.getValue(7L, -3L), noise.getValue(7, -3), 0.0F);
	}

	@Test
	public void gradientsAreUnitVectorsFixedByThePoint()
	{
		WhiteNoise noise = new WhiteNoise(99L);
		Set<Double> directions = new HashSet<Double>();

		for (long x = 0; x < 20; ++x)
		{
			for (long y = 0; y < 20; ++y)
			{
				double[] v = noise.getVector(x, y);
				assertEquals(1.0D, v[0] * v[0] + v[1] * v[1], 1.0E-9D);
				assertArrayEquals(v, new WhiteNoise(99L).getVector(x, y), 0.0D);
				// Records the angle of each vector. 400 distinct angles means no two of the 20 ×
				// 20 points share a direction.
				directions.add(Math.atan2(v[1], v[0]));
			}
		}

		assertEquals(400, directions.size());
		float[] f = noise.getVector(3, 4);
		assertEquals(1.0F, f[0] * f[0] + f[1] * f[1], 1.0E-5F);
		// Swapping the coordinates (3, 4) to (4, 3) must change the x component.
		assertNotEquals(noise.getVector(3L, 4L)[0], noise.getVector(4L, 3L)[0], 0.0D);
	}
}
