package zaldarex.core.client.animations.MCACommonLibrary.math;

import java.io.Serializable;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import zaldarex.core.animations.MCACommonLibrary.math.Matrix3d;
import zaldarex.core.animations.MCACommonLibrary.math.Matrix3f;
import zaldarex.core.animations.MCACommonLibrary.math.Matrix4f;
import zaldarex.core.animations.MCACommonLibrary.math.Quaternion;
import zaldarex.core.animations.MCACommonLibrary.math.Vector3f;

public class AxisAngle4f implements Serializable, Cloneable {

	/**
	 * Constructs and initializes a AxisAngle4f from the specified x, y, z, angle.
	 * 
	 * @param x     the x coordinate
	 * @param y     the y coordinate
	 * @param z     the z coordinate
	 * @param angle the angle rotation
	 */
	public AxisAngle4f(float x, float y, float z, float angle) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.angle = angle;
	}

	/**
	 * Constructs and initializes a AxisAngle4f from the array of length 4.
	 * 
	 * @param axisAngle the array of length 4 containing x,y,z,angle in order.
	 */
	public AxisAngle4f(float axisAngle[]) {
		x = axisAngle[0];
		y = axisAngle[1];
		z = axisAngle[2];
		angle = axisAngle[3];
	}

	public AxisAngle4f(AxisAngle4f a1) {
		this.x = a1.x;
		this.y = a1.y;
		this.z = a1.z;
		this.angle = a1.angle;
	}

	/**
	 * Constructs and initializes a AxisAngle4f from the vector and the angle.
	 *
	 * Creates a new object of type AxisAngle4f with predefined values
	 * 
	 * @param v1    the vector component of the axis angle
	 * @param angle the angle rotation about the vector
	 */
	public AxisAngle4f(Vector3f v1, float angle) {
		this.x = v1.x;
		this.y = v1.y;
		this.z = v1.z;
		this.angle = angle;
	}

	/**
	 * Constructs and initializes a AxisAngle4f.
	 */
	public AxisAngle4f() {
		x = 0.0f;
		y = 0.0f;
		z = 1.0f;
		angle = 0.0f;
	}

	/**
	 * Sets this axis-angle to the specified x, y, z, angle.
	 * 
	 * @param x     the x coordinate of the axis
	 * @param y     the y coordinate of the axis
	 * @param z     the z coordinate of the axis
	 * @param angle the rotation about the axis
	 */
	public final void set(float x, float y, float z, float angle) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.angle = angle;
	}

	/**
	 * Sets this axis-angle to the values in the array of length 4.
	 * 
	 * @param axisAngle the array of length 4 containing x,y,z,and rotation
	 */
	public final void set(float[] axisAngle) {
		x = axisAngle[0];
		y = axisAngle[1];
		z = axisAngle[2];
		angle = axisAngle[3];
	}

	/**
	 * Sets this axis-angle to the values of the specified axis-angle.
	 * 
	 * @param A1 the axis-angle to be copied
	 */
	public final void set(AxisAngle4f A1) {
		this.x = A1.x;
		this.y = A1.y;
		this.z = A1.z;
		this.angle = A1.angle;
	}

	/**
	 * Sets the axis-angle to the vector and angle specified.
	 * 
	 * @param v the vector component
	 * @param a the angle of rotation
	 */
	public final void set(Vector3f v, float a) {
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
		this.angle = a;
	}

	/**
	 * Copies the axis-angle into an array with indices 0,1,2,3
	 * 
	 * @param axisAngle the array to be populated where [x,y,z,angle]
	 */
	public final void get(float[] axisAngle) {
		axisAngle[0] = x;
		axisAngle[1] = y;
		axisAngle[2] = z;
		axisAngle[3] = angle;
	}

	/**
	 * Sets the value of this axis-angle to the equivalent rotation of the specified
	 * quaternion.
	 * 
	 * @param q the {@code Quaternion} to be converted
	 */
	public final void set(Quaternion q) {

		double mag = q.x * q.x + q.y * q.y + q.z * q.z;

		if (mag > EPS) {
			mag = invokeSite0(mag);
			double invMag = 1.0 / mag;

			x = (float) (q.x * invMag);
			y = (float) (q.y * invMag);
			z = (float) (q.z * invMag);
			angle = (float) (2.0 * invokeSite1(mag, q.w));
		} else {
			x = 0.0f;
			y = 1.0f;
			z = 0.0f;
			angle = 0.0f;
		}
	}

	/**
	 * Sets the value of this axis-angle to the equivalent rotation of the specified
	 * matrix.
	 * 
	 * @param m1 the {@code Matrix4f} to be converted (not modified)
	 */
	public final void set(Matrix4f m1) {

		Matrix3f m3 = new Matrix3f();
		invokeSite2(m1, m3);

		x = m3.m21 - m3.m12;
		y = m3.m02 - m3.m20;
		z = m3.m10 - m3.m01;

		double mag = x * x + y * y + z * z;

		if (mag > EPS) {
			mag = invokeSite3(mag);
			angle = (float) invokeSite4(0.5 * mag, 0.5 * (m3.m00 + m3.m11 + m3.m22 - 1.0));

			double invMag = 1.0 / mag;
			x = (float) (x * invMag);
			y = (float) (y * invMag);
			z = (float) (z * invMag);
		} else {
			x = 0.0f;
			y = 1.0f;
			z = 0.0f;
			angle = 0.0f;
		}
	}

	/**
	 * Sets the value of this axis-angle to the equivalent rotation of the specified
	 * matrix.
	 * 
	 * @param m1 the {@code Matrix3f} to be converted (not modified)
	 */
	public final void set(Matrix3f m1) {
		x = m1.m21 - m1.m12;
		y = m1.m02 - m1.m20;
		z = m1.m10 - m1.m01;

		double mag = x * x + y * y + z * z;

		if (mag > EPS) {
			mag = invokeSite5(mag);
			angle = (float) invokeSite6(0.5 * mag, 0.5 * (m1.m00 + m1.m11 + m1.m22 - 1.0));

			double invMag = 1.0 / mag;
			x = (float) (x * invMag);
			y = (float) (y * invMag);
			z = (float) (z * invMag);
		} else {
			x = 0.0f;
			y = 1.0f;
			z = 0.0f;
			angle = 0.0f;
		}
	}

	/**
	 * Sets the value of this axis-angle to the equivalent rotation of the specified
	 * matrix.
	 * 
	 * @param m1 the {@code Matrix3d} to be converted (not modified)
	 */
	public final void set(Matrix3d m1) {
		x = (float) (m1.m21 - m1.m12);
		y = (float) (m1.m02 - m1.m20);
		z = (float) (m1.m10 - m1.m01);

		double mag = x * x + y * y + z * z;

		if (mag > EPS) {
			mag = invokeSite7(mag);
			angle = (float) invokeSite8(0.5 * mag, 0.5 * (m1.m00 + m1.m11 + m1.m22 - 1.0));

			double invMag = 1.0 / mag;
			x = (float) (x * invMag);
			y = (float) (y * invMag);
			z = (float) (z * invMag);
		} else {
			x = 0.0f;
			y = 1.0f;
			z = 0.0f;
			angle = 0.0f;
		}
	}

	/**
	 * Returns a string that contains the values of this axis-angle.
	 *
	 * @return the String representation
	 */
	@Override
	public String toString() {

		return invokeSite9(invokeSite10(invokeSite11(invokeSite12(invokeSite13(invokeSite14(invokeSite15(
				invokeSite16(invokeSite17(invokeSite18(new StringBuilder(), FastMath$AxisAngle4f.哉("")), x),
						FastMath$AxisAngle4f.哉("")), y),
				FastMath$AxisAngle4f.哉("")), z), FastMath$AxisAngle4f.哉("")), angle),
				FastMath$AxisAngle4f.哉("")));
	}

	/**
	 * Returns true if all of the data members of this AxisAngle4f are equal to the
	 * corresponding data members in the AxisAngle4f provided as an argument.
	 *
	 * @param a the axis angle with which the comparison is made
	 * @return true or false
	 */
	public boolean equals(AxisAngle4f a) {
		try {

			return (this.x == a.x && this.y == a.y && this.z == a.z && this.angle == a.angle);
		} catch (NullPointerException e2) {
			return false;
		}
	}

	/**
	 * Returns true if all of the data members of this AxisAngle4f are equal to the
	 * corresponding data members in the AxisAngle4f provided as an argument.
	 *
	 * @param o the object with which the comparison is made
	 * @return if they are equal or not
	 */
	@Override
	public boolean equals(Object o) {
		try {
			AxisAngle4f a2 = (AxisAngle4f) o;
			return (this.x == a2.x && this.y == a2.y && this.z == a2.z && this.angle == a2.angle);
		} catch (NullPointerException e2) {
			return false;
		} catch (ClassCastException e1) {
			return false;
		}
	}

	/**
	 * Returns true if the L-infinite distance between this axis-angle4f and axis-
	 * angle4f a1 is less than or equal to the epsilon parameter, otherwise returns
	 * false. The L-infinite distance is equal to MAX[abs(x1-x2), abs(y1-y2),
	 * abs(z1-z2), abs(angle1-angle2)]
	 * 
	 * @param A1      the axis-angle t be compared to this axis-angle2 (not
	 *                modified)
	 * @param epsilon the threshold value
	 * @return true if the difference is less than or equal to epsilon otherwise
	 *         false
	 */
	public boolean epsilonEquals(AxisAngle4f A1, float epsilon) {
		float diff;

		diff = x - A1.x;
		if ((diff < 0 ? -diff : diff) > epsilon)
			return false;
		diff = y - A1.y;
		if ((diff < 0 ? -diff : diff) > epsilon)
			return false;
		diff = z - A1.z;
		if ((diff < 0 ? -diff : diff) > epsilon)
			return false;
		diff = angle - A1.angle;
		if ((diff < 0 ? -diff : diff) > epsilon)
			return false;
		return true;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	static final long serialVersionUID = -163246355858070601L;
	public float x;
	public float y;
	public float z;
	public float angle;
	static final double EPS = 1e-6;

	/**
	 * Gets the angle.
	 * 
	 * @return Returns the angle.
	 */

	public final float getAngle() {
		return angle;
	}

	/**
	 * Sets the angle.
	 * 
	 * @param angle The angle to set.
	 */

	public final void setAngle(float angle) {
		this.angle = angle;
	}

	/**
	 * Gets the x.
	 * 
	 * @return Returns the x.
	 */

	public final float getX() {
		return x;
	}

	/**
	 * Sets the x.
	 * 
	 * @param x The x to set.
	 */

	public final void setX(float x) {
		this.x = x;
	}

	/**
	 * Gets the y.
	 * 
	 * @return Returns the y.
	 */

	public final float getY() {
		return y;
	}

	/**
	 * Sets the y.
	 * 
	 * @param y The y to set.
	 */

	public final void setY(float y) {
		this.y = y;
	}

	/**
	 * Gets the z.
	 * 
	 * @return Returns the z.
	 */

	public final float getZ() {
		return z;
	}

	/**
	 * Sets the z.
	 * 
	 * @param z The z to set.
	 */

	public final void setZ(float z) {
		this.z = z;
	}

	// Call sites created by the bootstrap methods below, filled lazily
	private static transient volatile Object[] cache;

	private static Object ݓ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[6];
		}
		if (cache[2] == null) {
			cache[2] = new ConstantCallSite(
					MethodHandles.lookup().findVirtual(Class.forName(Matrix3d$Vector3f.䇧("")),
							Matrix3d$Vector3f.䇧(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[2];
	}

	private static Object 䲉(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[6];
		}
		if (cache[5] == null) {
			cache[5] = new ConstantCallSite(
					MethodHandles.lookup().findStatic(Class.forName(FastMath$AxisAngle4f.哉("")),
							FastMath$AxisAngle4f.哉(""), type).asType(type));
		}
		return cache[5];
	}

	private static Object 庼(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[6];
		}
		if (cache[1] == null) {
			cache[1] = new ConstantCallSite(
					MethodHandles.lookup().findVirtual(Class.forName(Matrix3d$Vector3f.䇧("")),
							Matrix3d$Vector3f.䇧(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[1];
	}

	private static Object 蜫(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[6];
		}
		if (cache[4] == null) {
			cache[4] = new ConstantCallSite(
					MethodHandles.lookup().findStatic(Class.forName(Matrix3f$Matrix3f.캷("")),
							Matrix3f$Matrix3f.캷(""), type).asType(type));
		}
		return cache[4];
	}

	private static Object ﻂ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[6];
		}
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(
					MethodHandles.lookup().findVirtual(Class.forName(Matrix3d$Matrix3f.㪖("")),
							Matrix3d$Matrix3f.㪖(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[0];
	}

	private static Object 腴(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[6];
		}
		if (cache[3] == null) {
			cache[3] = new ConstantCallSite(
					MethodHandles.lookup().findVirtual(Class.forName(FastMath$AxisAngle4f.哉("")),
							FastMath$AxisAngle4f.哉(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return cache[3];
	}

	private static double invokeSite0(double value) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AxisAngle4f.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType siteType1() {
		Class<?>[] parameters = { double.class };
		return MethodType.methodType(double.class, parameters);
	}

	private static double invokeSite1(double first, double second) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(first, second));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(AxisAngle4f.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType siteType2() {
		Class<?>[] parameters = { double.class, double.class };
		return MethodType.methodType(double.class, parameters);
	}

	private static void invokeSite2(Matrix4f source, Matrix3f target) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(source, target);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(AxisAngle4f.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType siteType3() {
		Class<?>[] parameters = { Matrix4f.class, Matrix3f.class };
		return MethodType.methodType(void.class, parameters);
	}

	private static double invokeSite3(double value) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double invokeSite4(double first, double second) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(first, second));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double invokeSite5(double value) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double invokeSite6(double first, double second) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(first, second));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double invokeSite7(double value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double invokeSite8(double first, double second) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return ((double) ((CallSite) linked.get()).getTarget().invokeExact(first, second));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String invokeSite9(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return ((String) ((CallSite) linked.get()).getTarget().invokeExact(builder));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(AxisAngle4f.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(13, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType siteType4() {
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder invokeSite10(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle4() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(AxisAngle4f.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(15, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType siteType5() {
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder invokeSite11(StringBuilder builder, float value) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle5() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(AxisAngle4f.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(17, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType siteType6() {
		Class<?>[] parameters = { StringBuilder.class, float.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder invokeSite12(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder invokeSite13(StringBuilder builder, float value) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder invokeSite14(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder invokeSite15(StringBuilder builder, float value) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder invokeSite16(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder invokeSite17(StringBuilder builder, float value) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder invokeSite18(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text));
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Holds the resolved value or linkage error for each call site slot
	private static final class Linkage {

		final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int site, Object value, LinkageError error) {
			cells.compareAndSet(site, null, new Linkage(value, error));
			return cells.get(site);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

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
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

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

		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
