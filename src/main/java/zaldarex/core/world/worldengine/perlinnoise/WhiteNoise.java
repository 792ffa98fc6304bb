package zaldarex.core.world.worldengine.perlinnoise;

/**
 * White noise: an independent pseudo-random value for every lattice point, the same for the same seed and point.
 * The lattice noises (ValueNoise, PerlinNoise) interpolate between its values or gradients.
 */
public class WhiteNoise
{
	private final long seed;

	public WhiteNoise(long seed)
	{
		this.seed = seed;
	}

	/** The value at a lattice point, in [-1, 1). */
	public double getValue(long x, long y)
	{
		return (hash(x, y) >>> 11) * 0x1.0p-53 * 2.0D - 1.0D;
	}

	public float getValue(int x, int y)
	{
		return (float) getValue((long) x, (long) y);
	}

	/** The gradient at a lattice point: a vector of length 1 in a direction given by the point's value. */
	public double[] getVector(long x, long y)
	{
		double angle = getValue(x, y) * Math.PI;
		return new double[] { Math.cos(angle), Math.sin(angle) };
	}

	public float[] getVector(int x, int y)
	{
		double[] v = getVector((long) x, (long) y);
		return new float[] { (float) v[0], (float) v[1] };
	}

	private long hash(long x, long y)
	{
		long h = mix(seed + x * 0x9E3779B97F4A7C15L);
		return mix(h + y * 0xC2B2AE3D27D4EB4FL);
	}

	private static long mix(long z)
	{
		z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
		z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
		return z ^ (z >>> 31);
	}
}
