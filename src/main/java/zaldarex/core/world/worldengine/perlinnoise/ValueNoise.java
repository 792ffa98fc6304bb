/*
 * Computes two-dimensional value noise in both double and float form. For each point, four
 * surrounding lattice corners get values from call sites fed with rand, and those values are
 * blended using smoothed fractional offsets. The rounding helpers and corner lookups are reached
 * through dynamically linked call sites. Each indySite method links its site on first use through
 * Linkage, which keeps one result or one linkage error per cell in a shared 26-slot array, and
 * later calls invoke the cached target. The six bootstrap-shaped static methods build constant
 * call sites from class and method names returned by the decrypt helpers and cache them in
 * callSites.
 */
package zaldarex.core.world.worldengine.perlinnoise;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class ValueNoise extends GenNoiseTemplate {
    /**
     * Has six slots, one per bootstrap-shaped method below. Each slot is filled once and then
     * returned for every later request.
     */
    private static transient volatile Object[] callSites = new Object[6];

    public ValueNoise(long seed, double freq, int oct, double pers, double lac, double scale, int mo, byte lerMode) {
        super(seed, freq, oct, pers, lac, scale, mo, lerMode);
    }

    public ValueNoise(long seed, double freq, int oct, double pers, double lac, int mo) {
        super(seed, freq, oct, pers, lac, mo);
    }

    /**
     * Bilinear blend of four corner values: f00 and f10 blended along x give minZ, f01 and f11
     * blended along x give maxZ, and those two are then blended along z. (long) x truncates toward
     * zero, so x = -2.3 gives ix = -2. The step sign then decides whether the second corner on
     * each axis is at ix + 1 or at ix - 1.
     */
    @Override
    public double noiseOctave2d(double x, double z) {
        long ix;
        long iz;
        double xFrac;
        double zFrac;
        long xStep;
        long zStep;
        ix = (long) x;
        iz = (long) z;

        xStep = 1L;
        zStep = 1L;
        // The step turns negative whenever the first call site's result differs from x itself.
        // When the result equals x, the neighbours lie at ix + 1 and iz + 1.
        if (indySite0(x) != x) {
            xStep = -1L;
        }
        if (indySite1(z) != z) {
            zStep = -1L;
        }

        // Each fraction is the difference of two call-site results: one on the coordinate and one
        // on its truncated lattice index.
        xFrac = indySite2(x) - indySite3(ix);
        zFrac = indySite4(z) - indySite5(iz);

        // Corner order matters for the blends below: the first digit after f names the x offset
        // and the second names the z offset.
        double f00 = indySite6(rand, ix, iz);
        double f10 = indySite7(rand, ix + xStep, iz);
        double f01 = indySite8(rand, ix, iz + zStep);
        double f11 = indySite9(rand, ix + xStep, iz + zStep);

        // The same smoothed x fraction weights both rows, so autoSmooth1d is called twice with one
        // argument. The z fraction is smoothed once, for the final blend.
        double minZ = lerp3d(f00, f10, autoSmooth1d(xFrac));
        double maxZ = lerp3d(f01, f11, autoSmooth1d(xFrac));

        return lerp3d(minZ, maxZ, autoSmooth1d(zFrac));
    }

    /**
     * Float counterpart of noiseOctave2d using int lattice indices. The (int) cast of a float
     * saturates, so values beyond the int range become Integer.MAX_VALUE or Integer.MIN_VALUE, and
     * NaN becomes 0.
     */
    @Override
    public float noiseOctave2f(float x, float z) {
        int ix;
        int iz;
        float xFrac;
        float zFrac;
        int xStep;
        int zStep;
        ix = (int) x;
        iz = (int) z;

        xStep = 1;
        zStep = 1;
        if (indySite10(x) != x) {
            xStep = -1;
        }
        if (indySite11(z) != z) {
            zStep = -1;
        }

        xFrac = indySite12(x) - indySite13(ix);
        zFrac = indySite14(z) - indySite15(iz);

        // Same corner layout as the double version, but through the float-typed sites 16 to 19.
        float f00 = indySite16(rand, ix, iz);
        float f10 = indySite17(rand, ix + xStep, iz);
        float f01 = indySite18(rand, ix, iz + zStep);
        float f11 = indySite19(rand, ix + xStep, iz + zStep);

        float minZ = lerp3f(f00, f10, autoSmooth1f(xFrac));
        float maxZ = lerp3f(f01, f11, autoSmooth1f(xFrac));

        return lerp3f(minZ, maxZ, autoSmooth1f(zFrac));
    }

    /**
     * On its first call, builds a ConstantCallSite for a virtual method whose class and name come
     * from ValueNoise$ValueNoise.decrypt, and stores it in slot 2. The call type's first parameter
     * is the receiver, so it is dropped for the lookup and asType restores the full type. The
     * lookup and name arguments are never read, and later calls return the stored site whatever
     * type they pass.
     */
    private static Object 雚(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[6];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(ValueNoise$ValueNoise.decrypt("")),
                    ValueNoise$ValueNoise.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    /**
     * Same pattern for slot 5, using a static method named through
     * GenNoiseTemplate$GenNoiseTemplate.ڭ. A static lookup needs no receiver, so type is used
     * whole.
     */
    private static Object 链(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[6];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(GenNoiseTemplate$GenNoiseTemplate.ڭ("")),
                    GenNoiseTemplate$GenNoiseTemplate.ڭ(""), type).asType(type));
        }
        return callSites[5];
    }

    /**
     * Virtual-method variant for slot 3, named through ValueNoise$WhiteNoise.decrypt, with the
     * receiver dropped from the lookup type as in 雚.
     */
    private static Object Ⳕ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[6];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(ValueNoise$WhiteNoise.decrypt("")),
                    ValueNoise$WhiteNoise.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    /**
     * Static-method variant that fills slot 4 from names given by ValueNoise$WhiteNoise.decrypt.
     */
    private static Object 믾(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[6];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(ValueNoise$WhiteNoise.decrypt("")),
                    ValueNoise$WhiteNoise.decrypt(""), type).asType(type));
        }
        return callSites[4];
    }

    /**
     * Static-method variant that fills slot 1. If the class or method is not found, the reflective
     * exception propagates and the slot stays null, so the next call tries again.
     */
    private static Object 旗(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[6];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(ValueNoise$WhiteNoise.decrypt("")),
                    ValueNoise$WhiteNoise.decrypt(""), type).asType(type));
        }
        return callSites[1];
    }

    /**
     * Static-method variant that fills slot 0. Two first calls running together may each build a
     * site, and the slot keeps whichever one is written last.
     */
    private static Object 遻(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[6];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(ValueNoise$WhiteNoise.decrypt("")),
                    ValueNoise$WhiteNoise.decrypt(""), type).asType(type));
        }
        return callSites[0];
    }

    /**
     * Call-site cell 0, with type (double)double. On first use it links through bootstrapHandle0
     * and keeps either the site or the LinkageError with a compare-and-set. Every later call reads
     * the same cell, so a failed link fails again the same way without retrying. invokeExact
     * requires the target type to match exactly, which Linkage.site checks when linking.
     */
    private static double indySite0(double p0) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Linkage.pass rethrows whatever the target throws, checked exceptions included,
            // without wrapping it.
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves a static method of ValueNoise with the bootstrap type and caches it in cell 1. A
     * lookup failure is turned into the matching LinkageError and cached, and get() rethrows it.
     * Because this runs inside the site's try, that error is then cached in the site's cell as
     * well.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ValueNoise.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Object, String, MethodType)Object is the shape of the six methods above, matching the
     * lookup, name and type that Linkage.site passes.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType doubleToDouble() {
        Class<?>[] parameters = {double.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Cell 2 uses the same (double)double linking as indySite0 but has its own cell, so it links
     * separately.
     */
    private static double indySite1(double p0) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double indySite2(double p0) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 4 is a (long)long site linked through bootstrapHandle1; it supplies the lattice term
     * subtracted when forming the x fraction.
     */
    private static long indySite3(long p0) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", longToLong()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5 does the same lookup as bootstrapHandle0 but is cached separately. Once its result is
     * stored, it is kept for good.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ValueNoise.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType longToLong() {
        Class<?>[] parameters = {long.class};
        return MethodType.methodType(long.class, parameters);
    }

    private static double indySite4(double p0) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long indySite5(long p0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", longToLong()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 8 is a corner sample that takes rand and two long lattice indices and returns a double;
     * it is linked through bootstrapHandle2.
     */
    private static double indySite6(WhiteNoise p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", doubleNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 9 holds the handle shared by the four double corner sites in cells 8, 10, 11 and 12.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ValueNoise.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Linkage.site checks this type against the linked target: (WhiteNoise, long, long)double.
     */
    private static MethodType doubleNoiseType() {
        Class<?>[] parameters = {WhiteNoise.class, long.class, long.class};
        return MethodType.methodType(double.class, parameters);
    }

    private static double indySite7(WhiteNoise p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", doubleNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double indySite8(WhiteNoise p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", doubleNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double indySite9(WhiteNoise p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", doubleNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13 is the (float)float counterpart of indySite0, linked through bootstrapHandle3.
     */
    private static float indySite10(float p0) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", floatToFloat()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, MethodHandles.lookup().findStatic(ValueNoise.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(14, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType floatToFloat() {
        Class<?>[] parameters = {float.class};
        return MethodType.methodType(float.class, parameters);
    }

    private static float indySite11(float p0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", floatToFloat()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float indySite12(float p0) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", floatToFloat()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 17 is an (int)int site linked through bootstrapHandle4; it gives the lattice term for
     * the float x fraction.
     */
    private static int indySite13(int p0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", intToInt()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, MethodHandles.lookup().findStatic(ValueNoise.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType intToInt() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static float indySite14(float p0) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", floatToFloat()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int indySite15(int p0) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", intToInt()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21 is a float corner sample taking rand and two int indices. Cells 23 to 25 share its
     * bootstrap handle from cell 22.
     */
    private static float indySite16(WhiteNoise p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", floatNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, MethodHandles.lookup().findStatic(ValueNoise.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(22, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (WhiteNoise, int, int)float is the exact type that invokeExact in sites 16 to 19 expects.
     */
    private static MethodType floatNoiseType() {
        Class<?>[] parameters = {WhiteNoise.class, int.class, int.class};
        return MethodType.methodType(float.class, parameters);
    }

    private static float indySite17(WhiteNoise p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", floatNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float indySite18(WhiteNoise p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", floatNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float indySite19(WhiteNoise p0, int p1, int p2) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", floatNoiseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Links each dynamic call site once and caches either the result or the linkage failure per cell.
    private static final class Linkage {
        /**
         * Holds 26 cells: 20 call sites and 6 bootstrap handles, with each index used by one
         * method only. A cell stays null until it is first linked and never changes afterwards.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(26);
        /**
         * Holds the linked object; it is meaningful only when error is null.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores the new entry only if the cell is still empty, then returns whatever the cell
         * holds, so racing threads all end up with the first stored entry. For example, if threads
         * A and B both link cell 3 and A's store wins, B's entry is dropped and B uses A's site.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same stored error object on every call, so a failed link is reported each
         * time the site is used.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with lookup, name and type, where arguments[2] must be the requested
         * MethodType. A result that is not a CallSite, or whose target type differs, is rejected.
         * Any throwable that is not an Error becomes a BootstrapMethodError, which callers cache
         * because it is a LinkageError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Returns the bootstrap's result itself rather than a call site. It requires at least two
         * parameters with Lookup first. It then converts the result to the class in arguments[2]
         * through an identity handle, where a mismatched type raises ClassCastException, which is
         * rethrown as a BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError. A LinkageError cause is returned as is.
         * Otherwise IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else, such
         * as ClassNotFoundException, gives IncompatibleClassChangeError. The new error's cause is
         * the original cause, or the exception itself when it has none.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so the compiler asks for no throws
         * clause, while the erased cast lets the original throwable through unchanged. The
         * declared return type lets callers write throw Linkage.pass(...), which ends the branch
         * for the compiler.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
