// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC): a container screen with tooltip regions; drawing does nothing, the regions follow the mouse.
package micdoodle8.mods.galacticraft.core.client.gui.container;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fluids.FluidStack;

public abstract class GuiContainerGC extends GuiContainer
{
    public List<GuiElementInfoRegion> infoRegions = new ArrayList<GuiElementInfoRegion>();

    public GuiContainerGC(Container container)
    {
        super(container);
    }

    /** The regions are added anew by each initGui. */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.infoRegions.clear();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (GuiElementInfoRegion region : this.infoRegions)
        {
            region.drawRegion(mouseX, mouseY);
        }
    }

    /** Draws a tank's fluid scaled to its capacity (the machine screens call it under both names); drawing does nothing. */
    public void drawFluid(FluidStack fluid, int x, int y, int width, int height, int capacity)
    {
    }

    public void renderFluid(FluidStack fluid, int x, int y, int width, int height, int capacity)
    {
    }
}
