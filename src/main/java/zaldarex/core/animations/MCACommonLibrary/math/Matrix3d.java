package zaldarex.core.animations.MCACommonLibrary.math;

import java.io.Serializable;

/**
 * A 3 x 3 matrix of doubles; mRC is the element of row R and column C.
 */
public class Matrix3d implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;
	public double m00, m01, m02;
	public double m10, m11, m12;
	public double m20, m21, m22;

	/**
	 * Constructs and initializes a Matrix3d to all zeros.
	 */
	public Matrix3d() {
	}
}
