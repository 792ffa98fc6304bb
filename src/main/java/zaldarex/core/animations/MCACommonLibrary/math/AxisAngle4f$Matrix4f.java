/*
 * Contains a lone helper that returns its string argument unchanged and has no side effects.
 */
package zaldarex.core.animations.MCACommonLibrary.math;

public class AxisAngle4f$Matrix4f
{
	static String ﭡ(String text)
	{
		return text;
	}
}
