// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion): a region of a screen with the tooltip it shows while the mouse is over it (drawing does nothing).
package micdoodle8.mods.galacticraft.core.client.gui.element;

import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;

public class GuiElementInfoRegion
{
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public List<String> tooltipStrings;
    public int parentWidth;
    public int parentHeight;
    public GuiContainerGC parentGui;
    /** Whether the mouse was over the region when it was last drawn. */
    public boolean withinRegion;

    public GuiElementInfoRegion(int xPos, int yPos, int width, int height, List<String> tooltipStrings, int parentWidth, int parentHeight, GuiContainerGC parentGui)
    {
        this.xPosition = xPos;
        this.yPosition = yPos;
        this.width = width;
        this.height = height;
        this.tooltipStrings = tooltipStrings;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.parentGui = parentGui;
    }

    /** Notes whether the mouse is over the region; the tooltip itself is drawing. */
    public void drawRegion(int mouseX, int mouseY)
    {
        this.withinRegion = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }
}
