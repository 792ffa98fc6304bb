/*
 * Client-only screen for a TileEntityAssemblyMachine, opened over a ContainerAssemblyMachine.
 * func_73866_w_ places three hover regions relative to the same origin that both draw methods
 * compute. Two of those regions start with empty tooltips, which func_146976_a replaces every
 * frame with the current energy readout and completion percentage. func_146976_a also draws the
 * background and the progress, energy and half-way sprites from the tile entity's processTicks,
 * processTimeRequired and stored energy. func_146979_b writes the name, a status line whose color
 * depends on processTicks, and a lower label, each text passing through a decode call and then
 * GCCoreUtil.translate.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiAssemblyMachine extends GuiContainerGC
{
    /**
     * Resolved once when the class loads, so this first decode call is also what triggers
     * StringCipher's table setup.
     */
    private static final ResourceLocation electricFurnaceTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, StringCipher.decode(""));
    private TileEntityAssemblyMachine tileEntity;
    /**
     * Built with a null tooltip and zero position. func_73866_w_ gives it coordinates, and
     * func_146976_a swaps in a fresh tooltip list every frame.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
    private GuiElementInfoRegion processInfoRegion = new GuiElementInfoRegion(0, 0, 52, 25, null, 0, 0, this);
	
    public GuiAssemblyMachine(InventoryPlayer par1InventoryPlayer, TileEntityAssemblyMachine tileEntity)
    {
        super(new ContainerAssemblyMachine(par1InventoryPlayer, tileEntity));
        this.tileEntity = tileEntity;
        // Besides sizing the background, 199 feeds the y origin used by both draw methods and the
        // bottom label row (199 - 96 + 5 = 108).
        this.field_147000_g = 199;
    }

	
	@Override
    public void func_73866_w_()
    {
       super.func_73866_w_();
       this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
       // The same origin offset as xStart and yStart in func_146976_a, plus 17 and 95, so the
       // hover area sits over the energy bar drawn there.
       this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
       this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 95;
       this.electricInfoRegion.parentWidth = this.field_146294_l;
       this.electricInfoRegion.parentHeight = this.field_146295_m;
       this.infoRegions.add(this.electricInfoRegion);
       
       List<String> statusLines = new ArrayList<String>();
		statusLines.add(GCCoreUtil.translate(StringCipher.decode("")));
	   statusLines.add(GCCoreUtil.translate(StringCipher.decode("")));
       // This 18x18 region gets its two translated lines once here and is never updated
       // afterwards.
       this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 77, (this.field_146295_m - this.field_147000_g) / 2 + 93, 18, 18, statusLines, this.field_146294_l, this.field_146295_m, this));
		   
  
       // Placed at +77, +30, overlapping the progress sprite drawn at +77, +38; its text is set
       // per frame in func_146976_a.
       this.processInfoRegion.tooltipStrings = new ArrayList<String>();
       this.processInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 77;
       this.processInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 30;
       this.processInfoRegion.parentWidth = this.field_146294_l;
       this.processInfoRegion.parentHeight = this.field_146295_m;
       this.infoRegions.add(this.processInfoRegion);
    }
	
    
    @Override
    protected void func_146979_b(int par1, int par2)
    {
        this.field_146289_q.func_78276_b(new StringBuilder().append(EnumColor.WHITE).append(this.tileEntity.getInventoryName()).toString(), 13, 5, 4210752);
        
        String status = "";
        // Any positive processTicks selects the bright green text; zero or negative selects
        // orange.
        if (this.tileEntity.processTicks > 0)
        {
        	status = new StringBuilder().append(EnumColor.BRIGHT_GREEN).append(GCCoreUtil.translate(StringCipher.decode(""))).toString();     	
        }
        else
        {
        	status = new StringBuilder().append(EnumColor.ORANGE).append(GCCoreUtil.translate(StringCipher.decode(""))).toString();
        }
       
        String statusLine = new StringBuilder().append(EnumColor.WHITE).append(GCCoreUtil.translate(StringCipher.decode("")))
            .append(StringCipher.decode(""))
            .append(status).toString();
        // The x position is 135 minus half of what func_78256_a returns for this line, so longer
        // status text starts further left around the same point.
        this.field_146289_q.func_78276_b(statusLine, (int) (135 - this.field_146289_q.func_78256_a(statusLine) / 2), 95, 4210752);
        this.field_146289_q.func_78276_b(new StringBuilder().append(EnumColor.WHITE).append(GCCoreUtil.translate(StringCipher.decode("")))
            .toString(), 15, this.field_147000_g - 96 + 5, 4210752);
    }

    @Override
    protected void func_146976_a(float par1, int par2, int par3)
    {
        this.field_146297_k.field_71446_o.func_110577_a(electricFurnaceTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int xStart = (this.field_146294_l - this.field_146999_f) / 2;
        int yStart = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(xStart, yStart, 0, 0, this.field_146999_f, this.field_147000_g);
        
        // A new list is built every frame so the tooltip reflects the energy values read right now
        // rather than at setup.
        List<String> tooltipStrings = new ArrayList();
        tooltipStrings.add(GCCoreUtil.translate(RecyclerStringCipher.decode("")));
        EnergyDisplayHelper.getEnergyDisplayTooltip(this.tileEntity.getEnergyStored(), this.tileEntity.getMaxEnergyStored(), tooltipStrings);
        this.electricInfoRegion.tooltipStrings = tooltipStrings;  
        
	    // Percentage of the job done, truncated; for example, 50 of 200 ticks gives (50 / 200) *
	    // 100 = 25.
	    int cookScale = this.tileEntity.processTicks > 0 ? (int) (((double) this.tileEntity.processTicks / (double) this.tileEntity.processTimeRequired) * 100.0D) : 0;    
       
	    tooltipStrings = new ArrayList<String>();
        tooltipStrings.clear();
        tooltipStrings.add(new StringBuilder().append(GCCoreUtil.translate(RecyclerStringCipher.decode("")))
        		 .append(RecyclerStringCipher.decode(""))
        		 .append(cookScale).append(RecyclerStringCipher.decode("")).toString());
        this.processInfoRegion.tooltipStrings = tooltipStrings;
       
        if (this.tileEntity.processTicks > 0)
        {
           // The same ratio scaled to a 54-pixel strip; for example, 100 of 200 ticks draws 27
           // pixels of the 17-pixel-tall texture piece at 176, 13.
           int scale = (int) (((double) this.tileEntity.processTicks / (double) this.tileEntity.processTimeRequired) * 54.0D);
           this.func_73729_b(xStart + 77, yStart + 38, 176, 13, scale, 17);
        }
        
        if (this.tileEntity.getEnergyStored() > 0)
        {
	         // The bar starts at xStart + 18, and its width comes from the tile entity scaled to
	         // 54; the 11x10 piece at 176, 37 is drawn whenever any energy is stored.
	         int scale = this.tileEntity.getScaledElecticalLevel(54);
	         this.func_73729_b(xStart + 116 - 98, yStart + 96, 176, 30, scale, 7);
	         this.func_73729_b(xStart + 4, yStart + 95, 176, 37, 11, 10);
         }
        
        // Integer halving: with 200 required ticks this piece appears from tick 101 onward.
        if (this.tileEntity.processTicks > this.tileEntity.processTimeRequired / 2)
        {
            this.func_73729_b(xStart + 91, yStart + 31, 176, 0, 17, 13);
       }
    
    }
}
