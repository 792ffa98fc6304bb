/*
 * Its sole method hands back the given text, and nothing else is defined.
 */
package zaldarex.core.client.animations.MCACommonLibrary.math;

public class Matrix3f$Matrix3f
{
	static String 캷(String text)
	{
		return text;
	}
}
