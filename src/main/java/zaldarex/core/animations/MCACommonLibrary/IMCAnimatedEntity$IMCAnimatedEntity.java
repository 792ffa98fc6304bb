/*
 * Holds one static helper that hands back the text passed to it unchanged.
 */
package zaldarex.core.animations.MCACommonLibrary;

public class IMCAnimatedEntity$IMCAnimatedEntity
{
	static String 鹂(String text)
	{
		return text;
	}
}
