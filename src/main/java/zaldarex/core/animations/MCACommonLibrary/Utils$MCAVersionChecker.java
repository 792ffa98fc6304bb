/*
 * Its only method returns the given string untouched, and no state is kept.
 */
package zaldarex.core.animations.MCACommonLibrary;

public class Utils$MCAVersionChecker
{
	static String 嶯(String text)
	{
		return text;
	}
}
