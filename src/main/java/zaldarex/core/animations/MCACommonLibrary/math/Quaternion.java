package zaldarex.core.animations.MCACommonLibrary.math;

import java.io.Serializable;

/**
 * A rotation as a quaternion x, y, z, w; (0, 0, 0, 1) is no rotation.
 */
public class Quaternion implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;
	public float x;
	public float y;
	public float z;
	public float w;

	/**
	 * Constructs and initializes a Quaternion to (0,0,0,1), no rotation.
	 */
	public Quaternion() {
		w = 1.0f;
	}
}
