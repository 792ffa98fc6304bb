package zaldarex.core.world.worldengine.perlinnoise;

/**
 * Fractal noise on a lattice of white noise: octaves of a lattice noise (the subclass's noiseOctave2d), each of
 * lac times the frequency and pers times the amplitude of the one before.
 * seed: the white noise's seed; freq: the first octave's frequency (1 / the size of a lattice cell in blocks);
 * oct: the number of octaves; pers: persistence; lac: lacunarity; scale: the factor of the sum;
 * mo: the value the noise varies around (e.g. a surface height);
 * lerMode: the smoothing of the interpolation between lattice points (0 linear, 1 cubic, 2 quintic).
 */
public abstract class GenNoiseTemplate
{
	protected final WhiteNoise rand;
	protected final long seed;
	protected final double freq;
	protected final int oct;
	protected final double pers;
	protected final double lac;
	protected final double scale;
	protected final int mo;
	protected final byte lerMode;

	public GenNoiseTemplate(long seed, double freq, int oct, double pers, double lac, double scale, int mo, byte lerMode)
	{
		this.seed = seed;
		this.freq = freq;
		this.oct = oct;
		this.pers = pers;
		this.lac = lac;
		this.scale = scale;
		this.mo = mo;
		this.lerMode = lerMode;
		this.rand = new WhiteNoise(seed);
	}

	public GenNoiseTemplate(long seed, double freq, int oct, double pers, double lac, int mo)
	{
		this(seed, freq, oct, pers, lac, 1.0D, mo, (byte)1);
	}

	/** The noise at a position: mo + scale * the sum of the octaves. */
	public double getNoise(double x, double y)
	{
		double total = 0.0D;
		double f = this.freq;
		double a = 1.0D;

		for (int i = 0; i < this.oct; ++i)
		{
			total += this.noiseOctave2d(x * f, y * f) * a;
			f *= this.lac;
			a *= this.pers;
		}

		return this.mo + total * this.scale;
	}

	/** One octave at a position given in lattice cells. */
	public abstract double noiseOctave2d(double x, double y);

	public abstract float noiseOctave2f(float x, float y);

	protected double lerp3d(double a, double b, double t)
	{
		return a + (b - a) * t;
	}

	protected float lerp3f(float a, float b, float t)
	{
		return a + (b - a) * t;
	}

	/** Smooths the interpolation weight t (0-1) as lerMode says. */
	protected double autoSmooth1d(double t)
	{
		switch (this.lerMode)
		{
			case 0:
				return t;
			case 2:
				return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
			default:
				return t * t * (3.0D - 2.0D * t);
		}
	}

	protected float autoSmooth1f(float t)
	{
		return (float) this.autoSmooth1d(t);
	}

	protected double dot2d(double[] a, double[] b)
	{
		return a[0] * b[0] + a[1] * b[1];
	}

	protected float dot2f(float[] a, float[] b)
	{
		return a[0] * b[0] + a[1] * b[1];
	}
}
