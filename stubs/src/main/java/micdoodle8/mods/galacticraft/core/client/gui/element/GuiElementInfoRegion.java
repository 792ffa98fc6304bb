// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion): a region of a screen with the tooltip it shows while the mouse is over it (drawing does nothing).
package micdoodle8.mods.galacticraft.core.client.gui.element;

import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;

public class GuiElementInfoRegion
{
    public int xPosition;
    public int yPosition;
    public List<String> tooltipStrings;
    public int parentWidth;
    public int parentHeight;

    public GuiElementInfoRegion(int xPos, int yPos, int width, int height, List<String> tooltipStrings, int parentWidth, int parentHeight, GuiContainerGC parentGui)
    {
        this.xPosition = xPos;
        this.yPosition = yPos;
        this.tooltipStrings = tooltipStrings;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    /** Drawing does nothing. */
    public void drawRegion(int mouseX, int mouseY)
    {
    }
}
