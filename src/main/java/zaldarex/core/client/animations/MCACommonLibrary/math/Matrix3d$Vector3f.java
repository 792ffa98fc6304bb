/*
 * Defines a package-private method that returns its text argument as is.
 */
package zaldarex.core.client.animations.MCACommonLibrary.math;

public class Matrix3d$Vector3f
{
	static String 䇧(String text)
	{
		return text;
	}
}
