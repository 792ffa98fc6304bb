/*
 * Client-side screen for the assembly machine tile. The constructor wraps the player inventory and
 * tile in a ContainerAssemblyMachine and keeps the tile so later methods can read it.
 * func_73866_w_ places three tooltip regions. func_146979_b writes the tile name and a status line
 * chosen by processTicks. func_146976_a draws the background, rebuilds the energy and progress
 * tooltips from the tile, and draws the overlays. Each frame's output therefore follows the tile's
 * current processTicks, processTimeRequired and stored energy, and all on-screen text is
 * translated from keys produced by decoder calls.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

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
     * Built once when the class loads, from the ZaldaRex.ASSET_PREFIX domain and a path returned
     * by StringDecoder.decode.
     */
    private static final ResourceLocation guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, StringDecoder.decode(""));
    private TileEntityAssemblyMachine assemblyMachine;
    /**
     * Starts with zero position, a null tooltip and zero parent size. func_73866_w_ fills these
     * in, and func_146976_a replaces the tooltip with energy figures each time it runs. The region
     * is 56 by 9.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
    /**
     * A 52 by 25 region whose tooltip func_146976_a rewrites with the progress percentage.
     */
    private GuiElementInfoRegion processInfoRegion = new GuiElementInfoRegion(0,0,52,25,null, 0, 0, this);


    public GuiAssemblyMachine(InventoryPlayer playerInventory, TileEntityAssemblyMachine assemblyMachine)
    {
        super(new ContainerAssemblyMachine(playerInventory, assemblyMachine));
        this.assemblyMachine = assemblyMachine;
        // Fixed at 199. Every vertical offset below uses it, including the y of 199 - 91 = 108 in
        // func_146979_b.
        this.field_147000_g = 199;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
        // x is half of field_146294_l minus field_146999_f, plus 17; for example, 400 and 176 give
        // 112 + 17 = 129. The same base offset is used for all three regions and in func_146976_a,
        // so the regions line up with what is drawn there.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 95;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.electricInfoRegion);

        // This region's two translated lines are fixed when it is created. The other two regions
        // get new lists during drawing. It sits at +77, +93 and is 18 by 18.
        List<String> tooltip = new ArrayList<>();
        tooltip.add(GCCoreUtil.translate(StringDecoder.decode("")));
        tooltip.add(GCCoreUtil.translate(StringDecoder.decode("")));

        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 77, (this.field_146295_m - this.field_147000_g) / 2 + 93, 18, 18, tooltip, this.field_146294_l, this.field_146295_m, this));

        this.processInfoRegion.tooltipStrings = new ArrayList<String>();
        this.processInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 77;
        this.processInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 30;
        this.processInfoRegion.parentWidth = this.field_146294_l;
        this.processInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.processInfoRegion);

    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The tile's name goes at 13, 5, prefixed with the white colour code.
        this.field_146289_q.func_78276_b(EnumColor.WHITE + assemblyMachine.func_145825_b(), 13, 5, 4210752);

        String color = "";

        // A positive processTicks gives bright green status text; zero or below gives orange text.
        if(assemblyMachine.processTicks > 0)
        {
            color = EnumColor.BRIGHT_GREEN + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
        }
        else
        {
            color = EnumColor.ORANGE + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
        }

        String str = EnumColor.WHITE
                + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))
                + GuiModificationTable$GuiAdvFuelLoader.辌("") + color;

        // x is 135 minus half of func_78256_a(str), so a result of 60 puts the text at 105,
        // keeping it centred on 135.
        this.field_146289_q.func_78276_b(str, 135 - this.field_146289_q.func_78256_a(str) / 2, 95, 4210752);
        this.field_146289_q.func_78276_b(EnumColor.WHITE
                + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")), 15, this.field_147000_g - 91, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // These are the same base offsets computed in func_73866_w_.
        final int left = (this.field_146294_l - this.field_146999_f) / 2;
        final int top = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        // A new list each time: a translated heading, then whatever EnergyDisplayHelper adds from
        // stored and maximum energy. The list then replaces the electric region's tooltip.
        String tooltip = GCCoreUtil.translate(StringDecoder.decode(""));
        List<String> list = new ArrayList<>();
        list.add(tooltip);
        EnergyDisplayHelper.getEnergyDisplayTooltip(this.assemblyMachine.getEnergyStoredGC(), this.assemblyMachine.getMaxEnergyStoredGC(), list);
        this.electricInfoRegion.tooltipStrings = list;

        int processTicks = 0;

        // Percentage truncated toward zero; for example, 30 of 200 ticks gives 15. It stays 0
        // unless processTicks is positive.
        if(assemblyMachine.processTicks > 0) processTicks = (int) ((double)assemblyMachine.processTicks / assemblyMachine.processTimeRequired * 100d);

        List<String> list1 = new ArrayList<>();
        list1.clear();
        // The line is a translated label, a decoded separator, the percentage and a decoded
        // suffix. It replaces the progress tooltip each frame.
        list1.add(GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + processTicks + StringDecoder.decode(""));
        processInfoRegion.tooltipStrings = list1;

        // Width out of 54; for example, 100 of 200 ticks gives 27. The division is done in
        // doubles, so zero ticks over zero required gives NaN, which casts to 0.
        int scale = (int)(54d * ((double)assemblyMachine.processTicks / (double)assemblyMachine.processTimeRequired));
        // Drawn only while processing, using that width and a height of 17, taken from texture x
        // 176, y 13.
        if (assemblyMachine.processTicks > 0) this.func_73729_b(left + 77, top + 38, 176, 13, scale, 17);

        if(assemblyMachine.getEnergyStoredGC() > 0) 
        {
            /**Graphical energy bar rendering*/
            this.func_73729_b(left + 116 - 98, top + 96, 176, 30, this.assemblyMachine.getScaledElecticalLevel(54), 7);
            // The 11 by 10 piece at left + 4 appears only alongside the bar, while any energy is
            // stored.
            this.func_73729_b(left + 4, top + 95, 176, 37, 11, 10);
        }

        // Drawn once processTicks passes half of processTimeRequired, halved with integer
        // division; with 200 required, this starts at tick 101.
        if (assemblyMachine.processTicks > (assemblyMachine.processTimeRequired / 2)) this.func_73729_b(left + 91, top + 31, 176, 0, 17, 13);
    }

}
