package zaldarex.core.animations.MCACommonLibrary.math;

import java.io.Serializable;

/**
 * A 3 x 3 matrix of floats; mRC is the element of row R and column C.
 */
public class Matrix3f implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;
	public float m00, m01, m02;
	public float m10, m11, m12;
	public float m20, m21, m22;

	/**
	 * Constructs and initializes a Matrix3f to all zeros.
	 */
	public Matrix3f() {
	}
}
