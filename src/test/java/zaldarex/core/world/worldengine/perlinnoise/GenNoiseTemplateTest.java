/*
 * Subclasses GenNoiseTemplate with an octave that returns its x, so getNoise shows directly how
 * frequency, weight, scale and offset combine across octaves. It also checks autoSmooth1d under
 * interpolation modes 0, 1 and 2, together with lerp3d and dot2d.
 */
package zaldarex.core.world.worldengine.perlinnoise;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;

public class GenNoiseTemplateTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/** An octave that is the x it is called with, so the sum shows each octave's frequency and weight. */
	private static class XOctave extends GenNoiseTemplate
	{
		XOctave(double freq, int oct, double pers, double lac, double scale, int mo, byte lerMode)
		{
			super(1L, freq, oct, pers, lac, scale, mo, lerMode);
		}

		@Override
		public double noiseOctave2d(double x, double y)
		{
			return x;
		}

		@Override
		public float noiseOctave2f(float x, float y)
		{
			return x;
		}
	}

	@Test
	public void octavesAddUpAtLacunarityTimesTheFrequencyAndPersistenceTimesTheWeight()
	{
		// x * (0.5 + 0.5*2*0.5 + 0.5*4*0.25) = x * 1.5, times scale 2, around 10
		assertEquals(10.0D + 2.0D * 1.5D * 3.0D, new XOctave(0.5D, 3, 0.5D, 2.0D, 2.0D, 10, (byte)1).getNoise(3.0D, 0.0D), 1.0E-12D);
		// With one octave, 8 * 0.25 = 2 at weight 1 and scale 1, then the offset -4 is added,
		// giving -2. Persistence and lacunarity play no part.
		assertEquals(-4.0D + 0.25D * 8.0D, new XOctave(0.25D, 1, 9.0D, 9.0D, 1.0D, -4, (byte)1).getNoise(8.0D, 5.0D), 1.0E-12D);
		// With zero octaves, only the offset 7 remains, whatever the point.
		assertEquals(7.0D, new XOctave(1.0D, 0, 1.0D, 2.0D, 1.0D, 7, (byte)1).getNoise(100.0D, 100.0D), 0.0D);
	}

	@Test
	public void interpolationSmoothsAsTheModeSays()
	{
		XOctave linear = new XOctave(1.0D, 1, 1.0D, 2.0D, 1.0D, 0, (byte)0);
		XOctave cubic = new XOctave(1.0D, 1, 1.0D, 2.0D, 1.0D, 0, (byte)1);
		XOctave quintic = new XOctave(1.0D, 1, 1.0D, 2.0D, 1.0D, 0, (byte)2);

		assertEquals(0.25D, linear.autoSmooth1d(0.25D), 0.0D);
		// The expected values equal 3t² - 2t³ and 6t⁵ - 15t⁴ + 10t³ at t = 0.25.
		assertEquals(0.15625D, cubic.autoSmooth1d(0.25D), 1.0E-12D);
		assertEquals(0.103515625D, quintic.autoSmooth1d(0.25D), 1.0E-12D);
		for (XOctave n : new XOctave[] { linear, cubic, quintic })
		{
			assertEquals(0.0D, n.autoSmooth1d(0.0D), 0.0D);
			assertEquals(0.5D, n.autoSmooth1d(0.5D), 1.0E-12D);
			assertEquals(1.0D, n.autoSmooth1d(1.0D), 1.0E-12D);
		}
		// 2 + 0.75 * (4 - 2) = 3.5, and 1 * 3 + 2 * 4 = 11.
		assertEquals(3.5D, linear.lerp3d(2.0D, 4.0D, 0.75D), 0.0D);
		assertEquals(11.0D, linear.dot2d(new double[] { 1.0D, 2.0D }, new double[] { 3.0D, 4.0D }), 0.0D);
	}
}
