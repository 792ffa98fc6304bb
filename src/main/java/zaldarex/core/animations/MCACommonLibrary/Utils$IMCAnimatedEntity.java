/*
 * A single package-private helper here returns its string argument exactly as given.
 */
package zaldarex.core.animations.MCACommonLibrary;

public class Utils$IMCAnimatedEntity
{
	static String 睒(String text)
	{
		return text;
	}
}
