/*
 * Computes one octave of two-dimensional gradient noise in double and float precision, with the
 * other settings held by GenNoiseTemplate. Each octave method truncates the point to a cell, picks
 * a neighbour direction per axis, fetches four corner gradients from the inherited rand source,
 * and combines the dot products of those gradients with the corner offsets. The cell, offset and
 * corner helpers are private static stubs. On first use each one runs a bootstrap handle with a
 * lookup, a name and a fixed MethodType, keeps the returned call site in a shared Linkage slot,
 * and then invokes that site's target. The bootstrap methods cache ConstantCallSite objects in
 * bootstrapCache, resolving classes and methods by names obtained from ValueNoise$ValueNoise and
 * ValueNoise$WhiteNoise.
 */
package zaldarex.core.world.worldengine.perlinnoise;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class PerlinNoise extends GenNoiseTemplate {
	/**
	 * Has six slots, indexed by the digit at the end of each bootstrap method's name. volatile
	 * covers only the array reference, not writes to its elements.
	 */
	private static transient volatile Object[] bootstrapCache = new Object[6];

	/**
	 * Passes every setting straight to GenNoiseTemplate, including the scale and the byte
	 * interpolation mode.
	 */
	public PerlinNoise(long seed, double freq, int oct, double pers, double lac, double scale, int mo, byte lerMode) {
		super(seed, freq, oct, pers, lac, scale, mo, lerMode);
	}

	/**
	 * Takes the shorter form that omits scale and lerMode, leaving those to the GenNoiseTemplate
	 * constructor.
	 */
	public PerlinNoise(long seed, double freq, int oct, double pers, double lac, int mo) {
		super(seed, freq, oct, pers, lac, mo);
	}

	@Override
	public double noiseOctave2d(double x, double y) {
		// The cast truncates toward zero, so x = -1.5 gives cx = -1, not -2. Values beyond the
		// long range clamp to Long.MIN_VALUE or Long.MAX_VALUE, and NaN gives 0.
		long cx = (long) x;
		long cy = (long) y;

		long a = 1L;
		long b = 1L;

		// a stays 1 only when floorX(x) returns x unchanged. Otherwise the x neighbour is taken at
		// cx - 1 instead of cx + 1, and every offset below is mirrored by the same sign.
		if (floorX(x) != x) {
			a = -1L;
		}

		// Applies the same rule as for a, on the y axis, deciding whether the y neighbour is cy +
		// 1 or cy - 1.
		if (floorY(y) != y) {
			b = -1L;
		}

		// dx and dy come only from the stubs' results, so their range depends on what coordX and
		// cellX return for this point and cell.
		double dx = coordX(x) - cellX(cx);
		double dy = coordY(y) - cellY(cy);

		// Gradients are read at the home cell, the a-step neighbour, the b-step neighbour and the
		// diagonal, all from the same rand source.
		double[] grad0 = corner00(rand, cx, cy);
		double[] grad1 = corner10(rand, cx + a, cy);
		double[] grad2 = corner01(rand, cx, cy + b);
		double[] grad3 = corner11(rand, cx + a, cy + b);

		// Each vector is the offset from its corner, with the sign of the step applied. With a = b
		// = 1, dx = 0.25 and dy = 0.5, this gives vec0 (0.25, 0.5), vec1 (-0.75, 0.5), vec2 (0.25,
		// -0.5) and vec3 (-0.75, -0.5). With a = -1 instead, vec0.x is -0.25 and vec1.x is 0.75.
		double[] vec0 = new double[] { a * dx, b * dy };
		double[] vec1 = new double[] { a * dx - a, b * dy };
		double[] vec2 = new double[] { a * dx, b * dy - b };
		double[] vec3 = new double[] { a * dx - a, b * dy - b };

		double a0 = dot2d(grad0, vec0);
		double a1 = dot2d(grad1, vec1);
		double a2 = dot2d(grad2, vec2);
		double a3 = dot2d(grad3, vec3);

		// Corners a0 and a1, which lie along x, are combined with autoSmooth1d(dx), and so are a2
		// and a3. Their two results are then combined with autoSmooth1d(dy). The weights use dx
		// and dy before the sign is applied.
		return lerp3d(lerp3d(a0, a1, autoSmooth1d(dx)), lerp3d(a2, a3, autoSmooth1d(dx)), autoSmooth1d(dy));
	}

	@Override
	public float noiseOctave2f(float x, float y) {

		// This mirrors the double path with int cells. The float-to-int cast truncates toward zero
		// and clamps to the int range.
		int cx = (int) x;
		int cy = (int) y;

		int a = 1;
		int b = 1;

		if (floorXf(x) != x) {
			a = -1;
		}

		if (floorYf(y) != y) {
			b = -1;
		}

		float dx = coordXf(x) - cellXf(cx);
		float dy = coordYf(y) - cellYf(cy);

		float[] grad0 = floatCorner00(rand, cx, cy);
		float[] grad1 = floatCorner10(rand, cx + a, cy);
		float[] grad2 = floatCorner01(rand, cx, cy + b);
		float[] grad3 = floatCorner11(rand, cx + a, cy + b);

		// a and b are ints, so each product is promoted to float before the offset of one is
		// subtracted.
		float[] vec0 = new float[] { a * dx, b * dy };
		float[] vec1 = new float[] { a * dx - a, b * dy };
		float[] vec2 = new float[] { a * dx, b * dy - b };
		float[] vec3 = new float[] { a * dx - a, b * dy - b };

		float a0 = dot2f(grad0, vec0);
		float a1 = dot2f(grad1, vec1);
		float a2 = dot2f(grad2, vec2);
		float a3 = dot2f(grad3, vec3);

		return lerp3f(lerp3f(a0, a1, autoSmooth1f(dx)), lerp3f(a2, a3, autoSmooth1f(dx)), autoSmooth1f(dy));
	}

	/**
	 * This method and the five like it share one shape: lazily build a ConstantCallSite for its
	 * own slot and return it, ignoring the caller and name arguments. The Static variants bind a
	 * static method whose type equals the requested type.
	 */
	private static Object bootstrapValueStatic5(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// This rebuilds the table if the field is ever null, so the slot access below never
		// dereferences null.
		if (bootstrapCache == null) {
			bootstrapCache = new Object[6];
		}

		if (bootstrapCache[5] == null) {
			// The class and method names both come from ValueNoise$ValueNoise. A lookup failure
			// propagates as the declared checked exceptions, and Linkage.site wraps those in
			// BootstrapMethodError.
			bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(ValueNoise$ValueNoise.妔("")), ValueNoise$ValueNoise.妔(""), type)
					.asType(type));
		}

		return bootstrapCache[5];
	}

	private static Object bootstrapValueStatic4(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) {
			bootstrapCache = new Object[6];
		}

		if (bootstrapCache[4] == null) {
			bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(ValueNoise$ValueNoise.妔("")), ValueNoise$ValueNoise.妔(""), type)
					.asType(type));
		}

		return bootstrapCache[4];
	}

	private static Object bootstrapWhiteStatic0(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) {
			bootstrapCache = new Object[6];
		}

		if (bootstrapCache[0] == null) {
			// This is the static variant whose class and method names come from
			// ValueNoise$WhiteNoise rather than ValueNoise$ValueNoise.
			bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(ValueNoise$WhiteNoise.滆("")), ValueNoise$WhiteNoise.滆(""), type)
					.asType(type));
		}

		return bootstrapCache[0];
	}

	private static Object bootstrapValueVirtual1(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) {
			bootstrapCache = new Object[6];
		}

		if (bootstrapCache[1] == null) {
			// The call-site type carries the receiver as its first parameter, so it is dropped for
			// findVirtual. asType then restores a handle of exactly the requested type, casting
			// the receiver argument as needed.
			bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ValueNoise$ValueNoise.妔("")), ValueNoise$ValueNoise.妔(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return bootstrapCache[1];
	}

	private static Object bootstrapWhiteVirtual2(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) {
			bootstrapCache = new Object[6];
		}

		if (bootstrapCache[2] == null) {
			bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ValueNoise$WhiteNoise.滆("")), ValueNoise$WhiteNoise.滆(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return bootstrapCache[2];
	}

	private static Object bootstrapValueStatic3(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null) {
			bootstrapCache = new Object[6];
		}

		if (bootstrapCache[3] == null) {
			bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(ValueNoise$ValueNoise.妔("")), ValueNoise$ValueNoise.妔(""), type)
					.asType(type));
		}

		return bootstrapCache[3];
	}

	/**
	 * The first call links slot 0 by invoking the bootstrap handle with (lookup, name,
	 * doubleType()). Later calls reuse the stored site, or rethrow the stored error from every
	 * call.
	 */
	private static double floorX(double v) {
		Linkage c = Linkage.cells.get(0);

		if (c == null) {
			try {
				// A LinkageError, including the BootstrapMethodError built by Linkage.site, is
				// kept in the slot. The failure is then permanent rather than retried.
				c = Linkage.keep(0, Linkage.site(handleDouble(), MethodHandles.lookup(), "", doubleType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(0, null, ok);
			}
		}

		try {
			// invokeExact needs the call's static type (double)double to equal the target type
			// exactly. Linkage.site checks that equality before the site is stored.
			return (double) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			// pass rethrows any Throwable unchanged without declaring it. The throw statement
			// exists only so the compiler sees that the method ends.
			throw Linkage.pass(e);
		}
	}

	/**
	 * This resolves, once, the bootstrap method shared by all double stubs, and stores it in slot
	 * 1.
	 */
	private static MethodHandle handleDouble() {
		Linkage c = Linkage.cells.get(1);

		if (c == null) {
			try {
				c = Linkage.keep(1, MethodHandles.lookup().findStatic(PerlinNoise.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException e) {
				// A reflective failure is converted into the matching LinkageError, so it is
				// cached and rethrown in the same way as a linkage failure.
				c = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError ok) {
				c = Linkage.keep(1, null, ok);
			}
		}

		return (MethodHandle) c.get();
	}

	/**
	 * This mirrors the signature of the bootstrapXxx methods above, (Object, String, MethodType)
	 * returning Object, so findStatic can match one of them.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] params = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, params);
	}

	/**
	 * This must equal the call-site target's type exactly. The double stubs use it as both the
	 * bootstrap argument and the invokeExact signature.
	 */
	private static MethodType doubleType() {
		Class<?>[] params = { double.class };
		Class<?> ret = double.class;
		return MethodType.methodType(ret, params);
	}

	private static double floorY(double v) {
		Linkage c = Linkage.cells.get(2);

		if (c == null) {
			try {
				c = Linkage.keep(2, Linkage.site(handleDouble(), MethodHandles.lookup(), "", doubleType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(2, null, ok);
			}
		}

		try {
			return (double) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static double coordX(double v) {
		Linkage c = Linkage.cells.get(3);

		if (c == null) {
			try {
				c = Linkage.keep(3, Linkage.site(handleDouble(), MethodHandles.lookup(), "", doubleType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(3, null, ok);
			}
		}

		try {
			return (double) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * This works like floorX, but with the long bootstrap handle and longType(). The (long) cast
	 * on the result is required for invokeExact to match (long)long.
	 */
	private static long cellX(long v) {
		Linkage c = Linkage.cells.get(4);

		if (c == null) {
			try {
				c = Linkage.keep(4, Linkage.site(handleLong(), MethodHandles.lookup(), "", longType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(4, null, ok);
			}
		}

		try {
			return (long) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slot 5 holds the bootstrap handle shared by cellX and cellY.
	 */
	private static MethodHandle handleLong() {
		Linkage c = Linkage.cells.get(5);

		if (c == null) {
			try {
				c = Linkage.keep(5, MethodHandles.lookup().findStatic(PerlinNoise.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException e) {
				c = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError ok) {
				c = Linkage.keep(5, null, ok);
			}
		}

		return (MethodHandle) c.get();
	}

	private static MethodType longType() {
		Class<?>[] params = { long.class };
		Class<?> ret = long.class;
		return MethodType.methodType(ret, params);
	}

	private static double coordY(double v) {
		Linkage c = Linkage.cells.get(6);

		if (c == null) {
			try {
				c = Linkage.keep(6, Linkage.site(handleDouble(), MethodHandles.lookup(), "", doubleType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(6, null, ok);
			}
		}

		try {
			return (double) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static long cellY(long v) {
		Linkage c = Linkage.cells.get(7);

		if (c == null) {
			try {
				c = Linkage.keep(7, Linkage.site(handleLong(), MethodHandles.lookup(), "", longType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(7, null, ok);
			}
		}

		try {
			return (long) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * The argument types (WhiteNoise, long, long) and the double[] result must match cornerType()
	 * exactly. n is declared WhiteNoise, and the inherited rand is passed there, which makes that
	 * match hold.
	 */
	private static double[] corner00(WhiteNoise n, long a, long b) {
		Linkage c = Linkage.cells.get(8);

		if (c == null) {
			try {
				c = Linkage.keep(8, Linkage.site(handleCorner(), MethodHandles.lookup(), "", cornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(8, null, ok);
			}
		}

		try {
			return (double[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slot 9 holds the bootstrap handle shared by the four double corner stubs.
	 */
	private static MethodHandle handleCorner() {
		Linkage c = Linkage.cells.get(9);

		if (c == null) {
			try {
				c = Linkage.keep(9, MethodHandles.lookup().findStatic(PerlinNoise.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException e) {
				c = Linkage.keep(9, null, Linkage.failure(e));
			} catch (LinkageError ok) {
				c = Linkage.keep(9, null, ok);
			}
		}

		return (MethodHandle) c.get();
	}

	private static MethodType cornerType() {
		Class<?>[] params = { WhiteNoise.class, long.class, long.class };
		Class<?> ret = double[].class;
		return MethodType.methodType(ret, params);
	}

	private static double[] corner10(WhiteNoise n, long a, long b) {
		Linkage c = Linkage.cells.get(10);

		if (c == null) {
			try {
				c = Linkage.keep(10, Linkage.site(handleCorner(), MethodHandles.lookup(), "", cornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(10, null, ok);
			}
		}

		try {
			return (double[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static double[] corner01(WhiteNoise n, long a, long b) {
		Linkage c = Linkage.cells.get(11);

		if (c == null) {
			try {
				c = Linkage.keep(11, Linkage.site(handleCorner(), MethodHandles.lookup(), "", cornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(11, null, ok);
			}
		}

		try {
			return (double[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static double[] corner11(WhiteNoise n, long a, long b) {
		Linkage c = Linkage.cells.get(12);

		if (c == null) {
			try {
				c = Linkage.keep(12, Linkage.site(handleCorner(), MethodHandles.lookup(), "", cornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(12, null, ok);
			}
		}

		try {
			return (double[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * This float stub follows the same steps as floorX in its own slot 13. The float bootstrap
	 * handle and floatType() keep the exact (float)float signature.
	 */
	private static float floorXf(float v) {
		Linkage c = Linkage.cells.get(13);

		if (c == null) {
			try {
				c = Linkage.keep(13, Linkage.site(handleFloat(), MethodHandles.lookup(), "", floatType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(13, null, ok);
			}
		}

		try {
			return (float) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleFloat() {
		Linkage c = Linkage.cells.get(14);

		if (c == null) {
			try {
				c = Linkage.keep(14, MethodHandles.lookup().findStatic(PerlinNoise.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException e) {
				c = Linkage.keep(14, null, Linkage.failure(e));
			} catch (LinkageError ok) {
				c = Linkage.keep(14, null, ok);
			}
		}

		return (MethodHandle) c.get();
	}

	private static MethodType floatType() {
		Class<?>[] params = { float.class };
		Class<?> ret = float.class;
		return MethodType.methodType(ret, params);
	}

	private static float floorYf(float v) {
		Linkage c = Linkage.cells.get(15);

		if (c == null) {
			try {
				c = Linkage.keep(15, Linkage.site(handleFloat(), MethodHandles.lookup(), "", floatType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(15, null, ok);
			}
		}

		try {
			return (float) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static float coordXf(float v) {
		Linkage c = Linkage.cells.get(16);

		if (c == null) {
			try {
				c = Linkage.keep(16, Linkage.site(handleFloat(), MethodHandles.lookup(), "", floatType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(16, null, ok);
			}
		}

		try {
			return (float) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * The int result cast is what makes invokeExact match intType(). cellXf and cellYf share the
	 * handle in slot 18.
	 */
	private static int cellXf(int v) {
		Linkage c = Linkage.cells.get(17);

		if (c == null) {
			try {
				c = Linkage.keep(17, Linkage.site(handleInt(), MethodHandles.lookup(), "", intType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(17, null, ok);
			}
		}

		try {
			return (int) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleInt() {
		Linkage c = Linkage.cells.get(18);

		if (c == null) {
			try {
				c = Linkage.keep(18, MethodHandles.lookup().findStatic(PerlinNoise.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException e) {
				c = Linkage.keep(18, null, Linkage.failure(e));
			} catch (LinkageError ok) {
				c = Linkage.keep(18, null, ok);
			}
		}

		return (MethodHandle) c.get();
	}

	private static MethodType intType() {
		Class<?>[] params = { int.class };
		Class<?> ret = int.class;
		return MethodType.methodType(ret, params);
	}

	private static float coordYf(float v) {
		Linkage c = Linkage.cells.get(19);

		if (c == null) {
			try {
				c = Linkage.keep(19, Linkage.site(handleFloat(), MethodHandles.lookup(), "", floatType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(19, null, ok);
			}
		}

		try {
			return (float) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static int cellYf(int v) {
		Linkage c = Linkage.cells.get(20);

		if (c == null) {
			try {
				c = Linkage.keep(20, Linkage.site(handleInt(), MethodHandles.lookup(), "", intType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(20, null, ok);
			}
		}

		try {
			return (int) ((CallSite) c.get()).getTarget().invokeExact(v);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * The float corner stubs pass int cell coordinates and expect a float[], matching
	 * floatCornerType(). They share the handle in slot 22.
	 */
	private static float[] floatCorner00(WhiteNoise n, int a, int b) {
		Linkage c = Linkage.cells.get(21);

		if (c == null) {
			try {
				c = Linkage.keep(21, Linkage.site(handleFloatCorner(), MethodHandles.lookup(), "", floatCornerType()),
						null);
			} catch (LinkageError ok) {
				c = Linkage.keep(21, null, ok);
			}
		}

		try {
			return (float[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle handleFloatCorner() {
		Linkage c = Linkage.cells.get(22);

		if (c == null) {
			try {
				c = Linkage.keep(22, MethodHandles.lookup().findStatic(PerlinNoise.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException e) {
				c = Linkage.keep(22, null, Linkage.failure(e));
			} catch (LinkageError ok) {
				c = Linkage.keep(22, null, ok);
			}
		}

		return (MethodHandle) c.get();
	}

	private static MethodType floatCornerType() {
		Class<?>[] params = { WhiteNoise.class, int.class, int.class };
		Class<?> ret = float[].class;
		return MethodType.methodType(ret, params);
	}

	private static float[] floatCorner10(WhiteNoise n, int a, int b) {
		Linkage c = Linkage.cells.get(23);

		if (c == null) {
			try {
				c = Linkage.keep(23, Linkage.site(handleFloatCorner(), MethodHandles.lookup(), "",
						floatCornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(23, null, ok);
			}
		}

		try {
			return (float[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static float[] floatCorner01(WhiteNoise n, int a, int b) {
		Linkage c = Linkage.cells.get(24);

		if (c == null) {
			try {
				c = Linkage.keep(24, Linkage.site(handleFloatCorner(), MethodHandles.lookup(), "",
						floatCornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(24, null, ok);
			}
		}

		try {
			return (float[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static float[] floatCorner11(WhiteNoise n, int a, int b) {
		Linkage c = Linkage.cells.get(25);

		if (c == null) {
			try {
				c = Linkage.keep(25, Linkage.site(handleFloatCorner(), MethodHandles.lookup(), "",
						floatCornerType()), null);
			} catch (LinkageError ok) {
				c = Linkage.keep(25, null, ok);
			}
		}

		try {
			return (float[]) ((CallSite) c.get()).getTarget().invokeExact(n, a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	// Caches resolved call sites and bootstrap handles; a stored linkage error is rethrown on every use.
	private static final class Linkage {
		/**
		 * There are 26 slots, 0 to 25, and each stub or handle method above owns exactly one of
		 * them. Slots never change once set.
		 */
		static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(
				26);
		/**
		 * value holds either a CallSite or a MethodHandle, depending on the owning method. It is
		 * null whenever error is set.
		 */
		final Object value;
		final java.lang.LinkageError error;

		Linkage(Object value, java.lang.LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores only into an empty slot, and the slot is then read back. Threads
		 * that race on first use therefore all continue with whichever Linkage was stored first.
		 */
		static Linkage keep(int id, Object value, java.lang.LinkageError error) {
			cells.compareAndSet(id, null, new Linkage(value, error));
			return cells.get(id);
		}

		/**
		 * This throws the same stored error instance on every call, so a failed link keeps failing
		 * identically.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		/**
		 * The bootstrap handle is invoked with (lookup, name, type), and the result is accepted
		 * only if it is a CallSite whose target type equals args[2].
		 */
		static Object site(java.lang.invoke.MethodHandle mh, Object... args) {
			try {
				Object site = mh.invokeWithArguments(args);

				// This exception, and the WrongMethodTypeException below, are not Errors. The
				// Throwable catch therefore wraps them in BootstrapMethodError, which callers then
				// store as a LinkageError.
				if (!(site instanceof java.lang.invoke.CallSite))
					throw new ClassCastException();

				if (!((java.lang.invoke.CallSite) site).getTarget().type().equals(args[2]))
					throw new java.lang.invoke.WrongMethodTypeException();

				return site;
			} catch (java.lang.Error error) {
				throw error;
			} catch (java.lang.Throwable throwable) {
				throw new java.lang.BootstrapMethodError(throwable);
			}
		}

		@SuppressWarnings("unused")
		static Object constant(java.lang.invoke.MethodHandle mh, Object... args) {
			try {

				if (mh.type().parameterCount() < 2
						|| mh.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
					throw new java.lang.BootstrapMethodError();

				// Routing the result through identity with invoke converts it to args[2]'s class.
				// A value that cannot be converted fails there and is wrapped in
				// BootstrapMethodError.
				return java.lang.invoke.MethodHandles.identity((Class<?>) args[2]).invoke(mh.invokeWithArguments(args));
			} catch (java.lang.Error error) {
				throw error;
			} catch (java.lang.Throwable throwable) {
				throw new java.lang.BootstrapMethodError(throwable);
			}
		}

		static java.lang.LinkageError failure(java.lang.ReflectiveOperationException roe) {
			// A LinkageError cause is returned as it is, so the original error type survives the
			// reflective wrapper.
			if (roe.getCause() instanceof java.lang.LinkageError)
				return (java.lang.LinkageError) roe.getCause();

			// IncompatibleClassChangeError is the default. The checks below replace it for illegal
			// access, a missing method or a missing field, so a later match overrides an earlier
			// one.
			java.lang.LinkageError error = new java.lang.IncompatibleClassChangeError(roe.getMessage());

			if (roe instanceof java.lang.IllegalAccessException)
				error = new java.lang.IllegalAccessError(roe.getMessage());

			if (roe instanceof java.lang.NoSuchMethodException)
				error = new java.lang.NoSuchMethodError(roe.getMessage());

			if (roe instanceof java.lang.NoSuchFieldException)
				error = new java.lang.NoSuchFieldError(roe.getMessage());

			// The cause is the exception's own cause when it has one, and otherwise the reflective
			// exception itself.
			error.initCause(roe.getCause() == null ? roe : roe.getCause());
			return error;
		}

		/**
		 * T is inferred as RuntimeException at each call, so a checked Throwable escapes without a
		 * throws clause. The declared return type lets callers write throw Linkage.pass(e).
		 */
		static <T extends java.lang.Throwable> java.lang.RuntimeException pass
				(java.lang.Throwable x) throws T {
			throw (T) x;
		}
	}
}
