/*
 * Draws the screen for a hydroponic machine: a panel textured from one image, text for the tile
 * entity's name and progress, stacked progress bars, an energy bar with a tooltip, a water tank
 * gauge and frames behind the machine's own slots. Every frame it reads the tile entity's live
 * fields: processTicks, processTimeRequired, the evolution amount, stored energy and the water
 * tank. The init method places the energy tooltip region, and the background method refreshes that
 * region's text each frame, so init must run before the tooltip can show.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerHydroponicBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

public class GuiHydroponicBase extends GuiContainerGC
{
    private TileEntityHydroponicBase tileEntity;
    /**
     * Its 56x9 size matches the energy bar drawn at x + 16, y + 102; the position is set in init
     * because it depends on the screen size.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
    private static final ResourceLocation fuelGeneratorTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiGuideBook$GuiFuelGenerator.湮(""));

    public GuiHydroponicBase(InventoryPlayer playerInventory, TileEntityHydroponicBase tileEntity)
    {
        super(new ContainerHydroponicBase(playerInventory, tileEntity));
    	this.tileEntity = tileEntity;
        // Panel size of 173 by 205; every offset below subtracts these from the screen size.
        this.field_146999_f = 173;
        this.field_147000_g = 205;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // A fresh list on each init; the background method replaces it every frame anyway.
        this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
        // Half the difference between the screen and panel sizes, plus 17, lines the region up
        // with the energy fill at x + 17.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 102;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.electricInfoRegion);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
    	int yOffset = -18;
        int processScaled;
        // With no progress, the value is 100 so the label shows 0; for example, 50 of 200 ticks
        // gives 25 and the label shows 75.
        if (this.tileEntity.processTicks > 0) {
            processScaled = (int) ((double) this.tileEntity.processTicks / this.tileEntity.processTimeRequired * 100.0);
        }
        else {
            processScaled = 100;
        }
        
        // Drawn at y -20, in the title strip above the panel.
        this.field_146289_q.func_78276_b(EnumColor.WHITE + this.tileEntity.func_145825_b(), 40, -20, 0x404040);
        String text = EnumColor.WHITE + GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")) + GuiGuideBook$GuiFuelGenerator.湮("") + (100 - processScaled) + GuiGuideBook$GuiFuelGenerator.湮("");
        // With yOffset of -18 this text sits at y 105.
        this.field_146289_q.func_78276_b(EnumColor.WHITE + text, 100, 123 + yOffset , 0x404040);

    	// With a panel height of 205 this lands at y 117.
    	this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")), 14, this.field_147000_g - 93+5, 4210752);
    }
	
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.field_146297_k.field_71446_o.func_110577_a(fuelGeneratorTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        final int x = (this.field_146294_l - this.field_146999_f) / 2;
        final int y = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(x, y - 20, 0, 0, this.field_146999_f, 20);  //Title area    
        this.func_73729_b(x, y, 0, 18, this.field_146999_f, 25);  //UP PART        
        // Texture rows start at 20, so this strip begins at panel row 20 right under the upper
        // part.
        this.func_73729_b(x, y + 20, 0, 20, this.field_146999_f, this.field_147000_g);  //Normal part
        final FluidStack fluid = this.tileEntity.waterTank.getFluid();
        // One bar per evolution level, each 22 pixels above the last: level 0 at y + 56, level 1
        // at y + 34.
        if (this.tileEntity.getEvolutionAmount() > 0) {
        	for (int i = 0; i < this.tileEntity.getEvolutionAmount(); i++) 
        		this.func_73729_b(x + 65, y + 56 - 22 * i, 192, 108, 36, 17);
        }
        
        List<String> tooltip = new ArrayList<String>();
        tooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")));
        EnergyDisplayHelper.getEnergyDisplayTooltip(this.tileEntity.getEnergyStoredGC(), this.tileEntity.getMaxEnergyStoredGC(), tooltip);
        // Rebuilt each frame so the tooltip tracks the current stored energy.
        this.electricInfoRegion.tooltipStrings = tooltip;
        
        /**
         * Progress bar
         */
        int progressOffsetPX;
        if (this.tileEntity.processTicks > 0) {
        	progressOffsetPX = (int)((double)this.tileEntity.processTicks / (double)this.tileEntity.processTimeRequired * 100);
        }
        else {
            progressOffsetPX = 100;
        }

        // This overlay's width shrinks as progress grows: 50 of 200 ticks gives 9, so 27 of the 36
        // pixels are drawn on every stacked bar.
        if (this.tileEntity.getEvolutionAmount() > 0 && this.tileEntity.processTicks > 0) {
        	int i = 0;
        	progressOffsetPX = (int)((double)this.tileEntity.processTicks / (double)this.tileEntity.processTimeRequired * 36);
        	for (i = 0; i < this.tileEntity.getEvolutionAmount(); i++) 
        		this.func_73729_b(x + 65, y + 56 - 22 * i, 192, 124, (36-progressOffsetPX), 17);
        }
        
        /**
         * Progress Bar of Electricity energy storage
         */
        this.func_73729_b(x + 16, y + 102, 192, 47, 56, 9);
        this.func_73729_b(x  + 4, y + 102, 192, 56, 11, 10);
        
        /**
         * Stored energy fill and powered indicator
         */
        if (this.tileEntity.getEnergyStoredGC() > 0.0F) {
        	// x + 116 - 99 is x + 17; the fill width is the stored level scaled to at most 55,
        	// inside the 56-wide frame.
        	this.func_73729_b(x + 116 - 99, y + 103, 192, 0, this.tileEntity.getScaledElecticalLevel(55), 7);
        	this.func_73729_b(x + 3, y + 102, 192, 7, 11, 10);
        }

        /**
         * Water Container area
         */
        this.func_73729_b(x + 5, y + 43, 192, 66, 20, 42);
        GL11.glPushMatrix();
        this.tileEntity.getScaledWaterLevel(38);
        if (fluid != null)
        {
        	// The fluid is drawn 16 wide and 38 tall inside the 20x42 frame, scaled against the
        	// tank capacity.
        	GL11.glPushMatrix();
            this.renderFluid(fluid, (this.field_146294_l - this.field_146999_f) / 2 + 7, this.field_146295_m / 2 -  57, 16, 38, this.tileEntity.waterTank.getCapacity());
            GL11.glPopMatrix();
        }
        GL11.glPopMatrix();
        
        // The panel texture is bound again before the overlay that follows.
        this.field_146297_k.field_71446_o.func_110577_a(fuelGeneratorTexture);
        
        // Same spot as the frame at the water container area, from texture column 212, drawn after
        // the fluid so it lies on top of it.
        this.func_73729_b(x + 5, y + 43, 212, 66, 20, 42);
        
        // Slot backgrounds for the machine's own slots
        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i) {
        	
            int sX = this.field_147002_h.func_75139_a(i).field_75223_e;
            int sY = this.field_147002_h.func_75139_a(i).field_75221_f;
            // Player inventory slots are skipped, so only the machine's slots get frames.
            if (this.field_147002_h.func_75139_a(i).field_75224_c instanceof InventoryPlayer) continue;  
            GL11.glPushMatrix();
            switch (this.field_147002_h.func_75139_a(i).getSlotIndex())
            {
            case 0:
                // Each frame starts 2 pixels up and left of the slot so the 20x21 frame surrounds
                // it; indices 0, 2, 4, 6 and 8 pick other texture areas, all remaining indices
                // share 192, 26.
                this.func_73729_b(x + sX-2, y + sY-2, 213, 26, 20, 21);
                break;
            case 1:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 26, 20, 21);
                break;
            case 2:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 196, 20, 21);
                break;
            case 3:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 26, 20, 21);
                break;
            case 4:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 196, 20, 21);
                break;
            case 6:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 196, 20, 21);
                break;
            case 8:
                this.func_73729_b(x + sX-2, y + sY-2, 234, 175, 20, 21);
                break;
            case 5:
            case 7:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 26, 20, 21);
                break;
            default:
                this.func_73729_b(x + sX-2, y + sY-2, 192, 26, 20, 21);
                break;
            }
            GL11.glPopMatrix();
        }
    }
}
