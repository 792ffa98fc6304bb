/*
 * One static method, which returns the text passed in without any change.
 */
package zaldarex.core.client.gui;

public class GSGuiButton$GSGuiButton
{
	static String decode(String text)
	{
		return text;
	}
}
