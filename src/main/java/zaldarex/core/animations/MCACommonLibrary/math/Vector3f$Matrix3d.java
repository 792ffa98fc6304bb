/*
 * Only a static pass-through: the method returns the text it receives.
 */
package zaldarex.core.animations.MCACommonLibrary.math;

public class Vector3f$Matrix3d
{
	static String 鱓(String text)
	{
		return text;
	}
}
