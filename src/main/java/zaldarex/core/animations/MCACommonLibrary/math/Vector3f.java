/*
 * The components are public fields, read and written directly; a new vector starts at zero because
 * nothing sets them.
 */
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
}
