/*
 * One static method, which returns whatever text it receives, unchanged.
 */
package zaldarex.core.animations.MCACommonLibrary.math;

public class AxisAngle4f$Matrix3d
{
	static String 淐(String text)
	{
		return text;
	}
}
