/*
 * Checks AxisAngle4f's conversions for rotations that have no axis, along with its epsilonEquals
 * and equals. Each conversion starts from a non-trivial value (axis x, angle 2), so the expected
 * result of (0, 1, 0, 0) can only come from the set call.
 */
package zaldarex.core.client.animations.MCACommonLibrary.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.animations.MCACommonLibrary.math.Matrix3d;
import zaldarex.core.animations.MCACommonLibrary.math.Matrix3f;
import zaldarex.core.animations.MCACommonLibrary.math.Quaternion;

public class AxisAngle4fTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	private static void assertNoRotation(AxisAngle4f a)
	{
		assertEquals(0.0F, a.x, 0.0F);
		assertEquals(1.0F, a.y, 0.0F);
		assertEquals(0.0F, a.z, 0.0F);
		assertEquals(0.0F, a.angle, 0.0F);
	}

	@Test
	public void rotationsWithoutAnAxisBecomeNoRotationAboutY()
	{
		AxisAngle4f a = new AxisAngle4f(1.0F, 0.0F, 0.0F, 2.0F);
		// The default Quaternion must convert to the no-rotation value.
		a.set(new Quaternion());
		assertNoRotation(a);

		Matrix3f identity = new Matrix3f();
		identity.m00 = identity.m11 = identity.m22 = 1.0F;
		a.set(1.0F, 0.0F, 0.0F, 2.0F);
		a.set(identity);
		assertNoRotation(a);

		// a symmetric matrix has no axis either, whatever its diagonal
		Matrix3d symmetric = new Matrix3d();
		symmetric.m00 = -1.0D;
		symmetric.m11 = -1.0D;
		symmetric.m22 = 1.0D;
		// Equal m01 and m10 keep the matrix symmetric, and that is what makes the axis vanish
		// despite the two -1 diagonal entries.
		symmetric.m01 = symmetric.m10 = 0.5D;
		a.set(1.0F, 0.0F, 0.0F, 2.0F);
		a.set(symmetric);
		assertNoRotation(a);
	}

	@Test
	public void epsilonEqualsComparesEachComponentWithinTheEpsilon()
	{
		AxisAngle4f a = new AxisAngle4f(0.0F, 1.0F, 0.0F, 1.0F);
		// Each component differs by 0.05, within the 0.1 epsilon, so the values match. Each
		// following case moves one component 0.2 away, taking x, y, z and angle in turn.
		assertTrue(a.epsilonEquals(new AxisAngle4f(0.05F, 0.95F, -0.05F, 1.05F), 0.1F));
		assertFalse(a.epsilonEquals(new AxisAngle4f(0.2F, 1.0F, 0.0F, 1.0F), 0.1F));
		assertFalse(a.epsilonEquals(new AxisAngle4f(0.0F, 0.8F, 0.0F, 1.0F), 0.1F));
		assertFalse(a.epsilonEquals(new AxisAngle4f(0.0F, 1.0F, -0.2F, 1.0F), 0.1F));
		assertFalse(a.epsilonEquals(new AxisAngle4f(0.0F, 1.0F, 0.0F, 1.2F), 0.1F));
		// equals returns false for a String and for null rather than throwing.
		assertFalse(a.equals("not an axis-angle"));
		assertFalse(a.equals((Object) null));
	}
}
