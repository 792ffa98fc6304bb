package zaldarex.core.animations.MCACommonLibrary.math;

import java.io.Serializable;

/**
 * A vector of three floats.
 */
public class Vector3f implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;
	public float x;
	public float y;
	public float z;

	/**
	 * Constructs and initializes a Vector3f to (0,0,0).
	 */
	public Vector3f() {
	}

	/**
	 * Constructs and initializes a Vector3f from the specified x, y, z.
	 */
	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
