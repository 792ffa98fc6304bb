/*
 * Holds a static method that returns the supplied text unchanged.
 */
package zaldarex.core.client.gui.overlay;

public class OverlayGUIPlus$OverlayDetectors
{
    static String decodeString(String text)
    {
        return text;
    }
}
