/*
 * Float math helpers: constants, square roots, trigonometric and inverse trigonometric functions,
 * and rounding. Each public method widens its float argument to double, calls a private site
 * method and narrows the double result back to float. On first use, each site method gets a
 * bootstrap handle from a matching Handle method and passes it to Linkage.link with a lookup, a
 * name and a method type. The resulting call site, or the LinkageError raised while making it, is
 * stored in one shared 21-cell array, and later calls reuse that stored entry. The callSiteSlot
 * methods keep their own ten-slot array of constant call sites, created on demand.
 */
package zaldarex.core.animations.MCACommonLibrary.math;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class FastMath {

	/** 
     * The difference between 1.0 and the next larger double value.
     */
    public static final double DBL_EPSILON = 2.220446049250313e-16;

    /** 
     * The difference between 1.0 and the next larger float value.
     */
    public static final float FLT_EPSILON = 1.1920929e-7f;
	
    /**
     * If a floating point number is within this tolerance to zero, it is
     * classified as zero.
     */
    public static final float ZERO_TOLERANCE = 0.0001f;

	/**
	 * PI as a float.
	 */
	public static final float PI = 3.14159265f;

    /**
     * Two times PI.
     */
    public static final float TWO_PI = 2.0f * 3.14159265f;

    /**
     * Half of PI.
     */
    public static final float HALF_PI = 0.5f * 3.14159265f;
    
    /**
     * A quarter of PI.
     */
    public static final float QUARTER_PI = 0.25f * 3.14159265f;
    
    /**
     * Widens to double for siteSqrt and narrows the result, so the double result is rounded to the
     * nearest float.
     */
    public static float sqrt(float f) {
    	return (float) siteSqrt((double) f);
    }
    
    /**
     * The division is done in double before narrowing. If siteInvSqrt returns 0.0, 1.0 / 0.0 gives
     * Infinity rather than throwing, and the float result is Infinity.
     */
    public static float invSqrt(float f) {
    	return (float) (1.0 / siteInvSqrt((double) f));
    }
    
    /**
     * Only values strictly below zero are negated. For example, abs(-0.0f) fails the test and
     * returns -0.0f unchanged, and NaN is returned as is.
     */
    public static float abs(float f) {
    	if (f < 0)
    		return -f;
    	else
    		return f;
    }
    
	/**
	 * Calculates sin(value).
	 * 
	 * @param radians
	 *            an angle measured in radians
	 * @return the sin value
	 */
	public static float sin(float radians) {
		return (float) siteSin((double)radians);
	}
	
	/**
	 * Calculates cos(value).
	 * 
	 * @param radians
	 *            an angle measured in radians
	 * @return the cos value
	 */
	public static float cos(float radians) {
		return (float)siteCos((double)radians);
	}
	
	/**
	 * Calculates tan(value).
	 * 
	 * @param radians
	 *            an angle measured in radians
	 * @return the tan value
	 */
	public static float tan(float radians) {
		return (float)siteTan((double)radians);
	}
	
	/**
     * Calculates asin(value)
     * 
     * @param value the sine value
     * @return
     *      corresponding angle measured in radians, HALF_PI if
     *      value >= 1, or -HALF_PI if value <= -1.
     */
    public static float asin(float value) {
        // Only inputs strictly inside (-1, 1) reach siteAsin. For example, asin(1.0f) fails the
        // inner test and returns HALF_PI, and asin(-1.5f) fails the outer test and returns
        // -HALF_PI.
        if (-1.0f < value) {
            if (value < 1.0f) {
                return (float)siteAsin((double)value);
            }

            return HALF_PI;
        }

        return -HALF_PI;
    }
    
    /**
     * Calculates acos(value)
     * 
     * @param value the cosine value
     * @return
     *      corresponding angle measured in radians, zero if 
     *      value >= 1, or PI if value <= -1.
     */
    public static float acos(float value) {
        // The same bounds as asin apply: acos(1.0f) returns 0, acos(-1.0f) returns PI, and only
        // values strictly between them are passed to siteAcos.
        if (-1.0f < value) {
            if (value < 1.0f) {
                return (float)siteAcos((double)value);
            }

            return 0.0f;
        }

        return PI;
    }
    
    public static float atan(float value) {
        return (float)siteAtan((double)value);
    }
    
    public static float atan2(float y, float x) {
    	// The argument order (y, x) is kept all the way into siteAtan2 and its invokeExact call,
    	// so swapping the arguments anywhere in that chain changes the result.
    	return (float) siteAtan2((double) y, (double) x);
    }
    
    public static float ceil(float a) {
    	// The float a is widened to double implicitly at the call, and the double result is cast
    	// back to float.
    	return (float) siteCeil(a);
    }
    
    public static float floor(float a) {
    	return (float) siteFloor(a);
    }
    
	/**
	 * Creates the shared callSites array on first use, then builds slot 2 once as a
	 * ConstantCallSite. The static method comes from the class and method names returned by
	 * Vector3f$Matrix3d.鱓, adapted to invokeType. Later calls return the stored site without any
	 * lookup. The receiver and method parameters play no part in the result.
	 */
	private static Object callSiteSlot2(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[2] == null) {
			// findStatic fails with NoSuchMethodException or IllegalAccessException if the
			// resolved method's type does not match invokeType, and Class.forName fails with
			// ClassNotFoundException. All three are declared and leave the slot empty, so a later
			// call tries again.
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(Vector3f$Matrix3d.鱓("")),
					Vector3f$Matrix3d.鱓(""), invokeType).asType(invokeType));
			callSites[2] = site;
		}
		return callSites[2];
	}

	private static Object callSiteSlot8(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[8] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(Vector3f$Matrix3d.鱓("")),
					Vector3f$Matrix3d.鱓(""), invokeType).asType(invokeType));
			callSites[8] = site;
		}
		return callSites[8];
	}

	private static Object callSiteSlot6(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[6] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(Vector3f$Matrix3d.鱓("")),
					Vector3f$Matrix3d.鱓(""), invokeType).asType(invokeType));
			callSites[6] = site;
		}
		return callSites[6];
	}

	private static Object callSiteSlot7(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		// Follows the same pattern as slot 2, but takes the class and method names from
		// AxisAngle4f$Matrix3d.淐, as slots 5 and 0 do.
		if (callSites[7] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AxisAngle4f$Matrix3d.淐("")),
					AxisAngle4f$Matrix3d.淐(""), invokeType).asType(invokeType));
			callSites[7] = site;
		}
		return callSites[7];
	}

	private static Object callSiteSlot1(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[1] == null) {
			// Slots 1 and 9 take their names from AxisAngle4f$Matrix4f.ﭡ. Each slot index is
			// written by exactly one of these methods.
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AxisAngle4f$Matrix4f.ﭡ("")),
					AxisAngle4f$Matrix4f.ﭡ(""), invokeType).asType(invokeType));
			callSites[1] = site;
		}
		return callSites[1];
	}

	private static Object callSiteSlot3(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[3] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(Vector3f$Matrix3d.鱓("")),
					Vector3f$Matrix3d.鱓(""), invokeType).asType(invokeType));
			callSites[3] = site;
		}
		return callSites[3];
	}

	private static Object callSiteSlot5(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[5] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AxisAngle4f$Matrix3d.淐("")),
					AxisAngle4f$Matrix3d.淐(""), invokeType).asType(invokeType));
			callSites[5] = site;
		}
		return callSites[5];
	}

	private static Object callSiteSlot9(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[9] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AxisAngle4f$Matrix4f.ﭡ("")),
					AxisAngle4f$Matrix4f.ﭡ(""), invokeType).asType(invokeType));
			callSites[9] = site;
		}
		return callSites[9];
	}

	private static Object callSiteSlot0(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[0] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(AxisAngle4f$Matrix3d.淐("")),
					AxisAngle4f$Matrix3d.淐(""), invokeType).asType(invokeType));
			callSites[0] = site;
		}
		return callSites[0];
	}

	private static Object callSiteSlot4(Object receiver, String method, MethodType invokeType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[10];
		if (callSites[4] == null) {
			CallSite site = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(Vector3f$Matrix3d.鱓("")),
					Vector3f$Matrix3d.鱓(""), invokeType).asType(invokeType));
			callSites[4] = site;
		}
		return callSites[4];
	}
	
	/**
	 * Cell 0 holds the linked call site for this method, and cell 1 (through sqrtHandle) holds its
	 * bootstrap handle. Each later site method uses its own consecutive cells in the same way, up
	 * to cell 20.
	 */
	private static double siteSqrt(double value) {
		Linkage site = Linkage.cells.get(0);
		if (site == null)
			try {
				// The type handed to the bootstrap must be (double)double, because link checks the
				// target's type against it and invokeExact below calls with exactly that
				// signature.
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) sqrtHandle(), MethodHandles.lookup(),
						"", type);
				// keep keeps only the first value stored in the cell. If two threads link at once,
				// both continue with the same winning entry.
				site = Linkage.keep(0, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(0, null, ex);
			}
		// get rethrows any stored error here, so a failed link surfaces on every call, not only on
		// the first.
		CallSite dynamic = (CallSite) site.get();
		try {
			// invokeExact needs the call's static type to match the target exactly. The double
			// argument and the (double) cast give (double)double, which link has already checked.
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			// pass rethrows the original Throwable unchanged, even a checked one, without wrapping
			// it. The throw keyword only tells the compiler that this branch ends.
			throw Linkage.pass(ex);
		}
	}
	
	/**
	 * Resolves a static method of FastMath with the bootstrap shape (Object, String, MethodType)
	 * returning Object, once, into cell 1. Both siteSqrt and siteInvSqrt read it.
	 */
	private static MethodHandle sqrtHandle() {
		Linkage site = Linkage.cells.get(1);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(1, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				// Reflective failures are turned into the matching LinkageError by failure, so
				// every stored error has the same type that get can throw unchecked.
				site = Linkage.keep(1, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(1, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	/**
	 * Matches the three arguments that link passes to the bootstrap: a lookup, a name and the
	 * MethodType. invokeWithArguments adapts the lookup to the Object parameter.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] args = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, args);
	}

	/**
	 * A new MethodType is built on each call; only the cached call site avoids the repeated work.
	 */
	private static MethodType doubleToDoubleType() {
		Class<?>[] args = { double.class };
		return MethodType.methodType(double.class, args);
	}
	
	/**
	 * Uses cell 2 for its call site but shares sqrtHandle and its cell 1 with siteSqrt. A
	 * bootstrap failure stored there therefore affects both sqrt and invSqrt.
	 */
	private static double siteInvSqrt(double value) {
		Linkage site = Linkage.cells.get(2);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) sqrtHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(2, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(2, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	/**
	 * Sine uses cell 3 for its call site and cell 4 for the bootstrap handle; the steps are the
	 * same as in siteSqrt.
	 */
	private static double siteSin(double value) {
		Linkage site = Linkage.cells.get(3);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) sinHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(3, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(3, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle sinHandle() {
		Linkage site = Linkage.cells.get(4);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(4, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(4, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(4, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	private static double siteCos(double value) {
		Linkage site = Linkage.cells.get(5);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) cosHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(5, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(5, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle cosHandle() {
		Linkage site = Linkage.cells.get(6);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(6, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(6, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(6, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	private static double siteTan(double value) {
		Linkage site = Linkage.cells.get(7);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) tanHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(7, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(7, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle tanHandle() {
		Linkage site = Linkage.cells.get(8);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(8, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(8, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(8, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	private static double siteAsin(double value) {
		Linkage site = Linkage.cells.get(9);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) asinHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(9, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(9, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle asinHandle() {
		Linkage site = Linkage.cells.get(10);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(10, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(10, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(10, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	private static double siteAcos(double value) {
		Linkage site = Linkage.cells.get(11);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) acosHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(11, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(11, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle acosHandle() {
		Linkage site = Linkage.cells.get(12);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(12, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(12, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(12, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	private static double siteAtan(double value) {
		Linkage site = Linkage.cells.get(13);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) atanHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(13, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(13, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(value);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle atanHandle() {
		Linkage site = Linkage.cells.get(14);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(14, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(14, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(14, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	/**
	 * Cell 15 holds the only two-argument call site, so it is linked with the
	 * (double,double)double type instead of the one-argument type.
	 */
	private static double siteAtan2(double y, double x) {
		Linkage site = Linkage.cells.get(15);
		if (site == null)
			try {
				MethodType type = doubleDoubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) atan2Handle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(15, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(15, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			// Both arguments and the (double) cast must stay double for invokeExact to match the
			// checked (double,double)double target type.
			return (double) dynamic.getTarget().invokeExact(y, x);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle atan2Handle() {
		Linkage site = Linkage.cells.get(16);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(16, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(16, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(16, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	/**
	 * Used only by siteAtan2. Passing doubleToDoubleType there would make link throw
	 * WrongMethodTypeException for a two-argument target.
	 */
	private static MethodType doubleDoubleToDoubleType() {
		Class<?>[] args = { double.class, double.class };
		return MethodType.methodType(double.class, args);
	}

	/**
	 * Ceiling uses cell 17 for its call site and cell 18 for the bootstrap handle.
	 */
	private static double siteCeil(double a) {
		Linkage site = Linkage.cells.get(17);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) ceilHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(17, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(17, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(a);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle ceilHandle() {
		Linkage site = Linkage.cells.get(18);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(18, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(18, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(18, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	/**
	 * Floor uses cells 19 and 20, the last two of the 21 cells in Linkage.cells.
	 */
	private static double siteFloor(double a) {
		Linkage site = Linkage.cells.get(19);
		if (site == null)
			try {
				MethodType type = doubleToDoubleType();
				Object cookie = Linkage.link((MethodHandle) floorHandle(), MethodHandles.lookup(),
						"", type);
				site = Linkage.keep(19, cookie, null);
			} catch (LinkageError ex) {
				site = Linkage.keep(19, null, ex);
			}
		CallSite dynamic = (CallSite) site.get();
		try {
			return (double) dynamic.getTarget().invokeExact(a);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}
	
	private static MethodHandle floorHandle() {
		Linkage site = Linkage.cells.get(20);
		if (site == null)
			try {
				MethodHandle bootstrap = MethodHandles.lookup().findStatic(FastMath.class,
						"", bootstrapType());
				site = Linkage.keep(20, bootstrap, null);
			} catch (ReflectiveOperationException ex) {
				site = Linkage.keep(20, null, Linkage.failure(ex));
			} catch (LinkageError ex) {
				site = Linkage.keep(20, null, ex);
			}
		return (MethodHandle) site.get();
	}
	
	/**
	 * A ten-element array shared by the callSiteSlot methods. The first of them to run creates it,
	 * and each one fills only its own index.
	 */
	private static transient volatile Object[] callSites;

    /**
     * Caches each lazily linked handle or call site, or the error raised while linking it.
     */
    private static final class Linkage
    {
        /**
         * Exactly one of value or error is set by the keep calls in this class: the handle or call
         * site on success, or the failure that get rethrows.
         */
        final Object value;
        final LinkageError error;
        /**
         * The 21 cells match indices 0 through 20 used by the site and Handle methods. A new index
         * past 20 would throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(21);

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null makes the first caller's entry final. Reading the cell back,
         * instead of returning the new Linkage, gives a losing thread the winner's value.
         */
        static Linkage keep(final int index, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
            return Linkage.cells.get(index);
        }

        /**
         * Throwing the stored error unchecked works because LinkageError is an Error.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
         * type equals args[2]. That is the MethodType the caller will use with invokeExact.
         */
        static Object link(final MethodHandle adapter, final Object... args) {
            try {
                final Object handle = adapter.invokeWithArguments(args);
                if (!(handle instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is compared with equals, so a target of (double)double satisfies a
                // requested (double)double, but a target of (float)float does not.
                if (!((CallSite)handle).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return handle;
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        /**
         * Validates that the adapter takes at least two parameters with a Lookup first. It then
         * invokes the adapter with args and converts the result to the Class held in args[2].
         */
        static Object constant(final MethodHandle adapter, final Object... args) {
            try {
                if (adapter.type().parameterCount() < 2 || adapter.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                final Class<?> type = (Class<?>)args[2];
                // identity(type).invoke converts the adapter's result to type. For a primitive
                // type such as int.class, a boxed Integer result is unboxed, and an incompatible
                // result throws, which is wrapped below.
                return MethodHandles.identity(type).invoke(adapter.invokeWithArguments(args));
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError. Each later instanceof test overrides the
         * default IncompatibleClassChangeError, so a ClassNotFoundException keeps that default.
         */
        static LinkageError failure(final ReflectiveOperationException cause) {
            // An existing LinkageError cause is returned as is, with no new wrapper.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception. If a non-LinkageError cause exists, that inner cause is
            // attached instead.
            error.initCause((cause.getCause() == null) ? cause : cause.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable exception) throws T {
            // The cast to T is unchecked and erased, so a checked exception leaves the method
            // without being declared. The RuntimeException return type exists only so callers can
            // write throw pass(ex).
            throw (T)exception;
        }
    }
}
