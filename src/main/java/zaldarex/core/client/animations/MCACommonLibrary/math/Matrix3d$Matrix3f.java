/*
 * Provides one static method that gives back its input string without change.
 */
package zaldarex.core.client.animations.MCACommonLibrary.math;

public class Matrix3d$Matrix3f
{
	static String 㪖(String text)
	{
		return text;
	}
}
