/*
 * A static helper that returns the string handed to it, unaltered.
 */
package zaldarex.core.client.animations.MCACommonLibrary.math;

public class FastMath$AxisAngle4f
{
	static String 哉(String text)
	{
		return text;
	}
}
