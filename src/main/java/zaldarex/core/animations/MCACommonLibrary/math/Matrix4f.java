package zaldarex.core.animations.MCACommonLibrary.math;

import java.io.Serializable;

/**
 * A 4 x 4 matrix of floats; mRC is the element of row R and column C. The upper left 3 x 3 holds
 * the rotation and scale, the last column the translation.
 */
public class Matrix4f implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;
	public float m00, m01, m02, m03;
	public float m10, m11, m12, m13;
	public float m20, m21, m22, m23;
	public float m30, m31, m32, m33;

	/**
	 * Constructs and initializes a Matrix4f to all zeros.
	 */
	public Matrix4f() {
	}

	/**
	 * Copies the upper left 3 x 3 of this matrix, its rotation and scale, into the given matrix
	 * (AxisAngle4f.set(Matrix4f) reads the rotation from it).
	 * 
	 * @param m1 the matrix that receives the values
	 */
	public final void getRotationScale(Matrix3f m1) {
		m1.m00 = m00;
		m1.m01 = m01;
		m1.m02 = m02;
		m1.m10 = m10;
		m1.m11 = m11;
		m1.m12 = m12;
		m1.m20 = m20;
		m1.m21 = m21;
		m1.m22 = m22;
	}
}
