/*
 * Draws and drives the screen for an advanced oxygen sealer. The constructor wraps the sealer in a
 * ContainerAdvOxygenSealer, func_73866_w_ lays out tooltip regions and one button, func_146976_a
 * paints the background, gauges and slot frames, and func_146979_b writes labels and status lines
 * on top. The oxygen and electric tooltip regions are held in fields so each background pass can
 * replace their text with values read from the sealer at that moment. getStatus and
 * getThermalStatus read the block directly above the sealer together with the sealer's flags. The
 * button only sends a packet; its label and enabled state follow the sealer's fields on later
 * draws.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvOxygenSealer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityAdvOxygenSealer;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.oxygen.OxygenPressureProtocol;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.core.util.GCLog;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiAdvOxygenSealer extends GuiContainerGC
{
    /**
     * Texture for the whole panel, built from ZaldaRex.ASSET_PREFIX and a path returned by the
     * helper call; func_146976_a binds it before every draw.
     */
    private static final ResourceLocation guiTexture = new ResourceLocation( ZaldaRex.ASSET_PREFIX, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
    private final TileEntityAdvOxygenSealer sealer;
    private GuiButton buttonDisable;
    /**
     * The positions given here are set again in func_73866_w_ from the current field_146294_l and
     * field_146295_m, so these first values do not decide where the region ends up.
     */
    private GuiElementInfoRegion oxygenInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 24, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 37, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);

    
    /**
     * The container built here supplies the slots that func_146976_a frames, one by one, in index
     * order.
     */
    public GuiAdvOxygenSealer(InventoryPlayer playerInventory, TileEntityAdvOxygenSealer sealerIn)
    {
        super(new ContainerAdvOxygenSealer(playerInventory, sealerIn));
        this.sealer = sealerIn;
        // field_147000_g is the panel height used in every vertical offset below, where top is
        // (field_146295_m - 204) / 2.
        this.field_147000_g = 204;
    }
    
    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Only button id 0 exists; its case falls into an empty default, so no other id has any
        // effect.
        switch (button.field_146127_k)
        {
        case 0:
            // The packet carries the sealer's three block coordinates plus the button index 0,
            // letting the receiving side find the block. Nothing changes on the client here; the
            // label flips only once the sealer's disabled field changes.
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { this.sealer.field_145851_c, this.sealer.field_145848_d, this.sealer.field_145849_e, 0 }));
        default:
        }
    }
    
    @Override
    public void func_73866_w_()
    {
        // The parent setup runs first, and the regions and button are then added to the lists it
        // uses.
        super.func_73866_w_();        

        List<String> text = new ArrayList<String>();
        text.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        text.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        // The three 18 by 18 regions sit on one row at y offset 26 and x offsets 32, 9 and 55 from
        // the panel's left edge, each with its own lines of translated text.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 32, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, text, this.field_146294_l, this.field_146295_m, this));

        List<String> text1 = new ArrayList<String>();
        text1.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        text1.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 9, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, text1, this.field_146294_l, this.field_146295_m, this));
        
        List<String> text2 = new ArrayList<String>();
        text2.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        text2.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        text2.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 55, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, text2, this.field_146294_l, this.field_146295_m, this));

        List<String> text3 = new ArrayList<String>();
        text3.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        // Stored and max oxygen are floored to whole numbers for display. For example, 123.9 of
        // 6000 shows as 123 and 6000.
        text3.add(EnumColor.YELLOW + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌("") + (int) Math.floor(this.sealer.storedOxygen) + GuiModificationTable$GuiAdvFuelLoader.辌("") + (int) Math.floor(this.sealer.maxOxygen));
        // The field region is reused rather than built again, so func_146976_a can later replace
        // its tooltip text with live numbers.
        this.oxygenInfoRegion.tooltipStrings = text3;
        this.oxygenInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        this.oxygenInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 23;
        this.oxygenInfoRegion.parentWidth = this.field_146294_l;
        this.oxygenInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.oxygenInfoRegion);
        
        List<String> text4 = new ArrayList<String>();
        text4.add(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")));
        // Same layout as the oxygen line, but reads stored and max energy through
        // getEnergyStoredGC and getMaxEnergyStoredGC.
        text4.add(EnumColor.YELLOW + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌("") + (int) Math.floor(this.sealer.getEnergyStoredGC()) + GuiModificationTable$GuiAdvFuelLoader.辌("") + (int) Math.floor(this.sealer.getMaxEnergyStoredGC()));
        this.electricInfoRegion.tooltipStrings = text4;
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 36;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.electricInfoRegion);

        // Width 76 with an x of field_146294_l / 2 - 38 centres the button horizontally; y works
        // out to field_146295_m / 2 - 9.
        this.field_146292_n.add(this.buttonDisable = new GuiButton(0, this.field_146294_l / 2 - 38, this.field_146295_m / 2 - 30 + 21, 76, 20, GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    }
    
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The x position grows by one pixel for each character of the name. A name 10 characters
        // long starts at x 48.
        this.field_146289_q.func_78276_b(EnumColor.WHITE + sealer.func_145825_b(), 38 + sealer.func_145825_b().length(), 6, 4210752);
        // Both labels end at x 99 and are drawn at y 26 and 38, the rows of the oxygen and
        // electric gauges.
        GCCoreUtil.drawStringRightAligned(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌(""), 99, 26, 4210752, this.field_146289_q);
        GCCoreUtil.drawStringRightAligned(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌(""), 99, 38, 4210752, this.field_146289_q);

        String str = GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌("") + this.getStatus();
        // The button can be pressed only while disableCooldown is 0, which keeps repeated toggles
        // from being sent while a cooldown runs.
        this.buttonDisable.field_146124_l = this.sealer.disableCooldown == 0;
        this.buttonDisable.field_146126_j = this.sealer.disabled ? GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) : GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
        // Each status line is centred by subtracting half its measured width from half of
        // field_146999_f; the lines are drawn at y 50, 60 and 70.
        this.field_146289_q.func_78276_b(str, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(str) / 2, 50, 4210752);

        // The per-tick rate is multiplied by 20 ticks per second and truncated. For example, 0.45
        // per tick becomes 9.
        int oxygenUsedPerSec = (int) (sealer.oxygenPerTick * 20.0F);
        
        // The rate reads 0 while the sealer is disabled or holds less energy than
        // storage.getMaxExtract(), the same limit getStatus uses for its low-energy branch.
        if (sealer.disabled || this.sealer.getEnergyStoredGC() < this.sealer.storage.getMaxExtract())
        {
            oxygenUsedPerSec = 0;
        }

        String oxygen = GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌("") + oxygenUsedPerSec + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
        this.field_146289_q.func_78276_b(oxygen, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(oxygen) / 2, 60, 4210752);
        
        String statusThermalSeal = GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌("") + this.getThermalStatus();
        this.field_146289_q.func_78276_b(statusThermalSeal, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(statusThermalSeal) / 2, 70, 4210752);

        // With field_147000_g at 204, this label sits at y 117, just above the player inventory
        // part of the panel.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")), 8, this.field_147000_g - 90 + 3, 4210752);
    }
    
    /**
     * Green text appears only when the block above is one of the two breathable air blocks and has
     * metadata 1. Any other case returns red text, with a different translated message depending
     * on thermalControlEnabled().
     */
    private String getThermalStatus()
    {
    	Block blockAbove = sealer.func_145831_w().func_147439_a(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e);
    	int metaAbove = sealer.func_145831_w().func_72805_g(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e);

        // Both conditions must hold: breathable air with any metadata other than 1 falls through
        // to the red branches.
        if (blockAbove == GCBlocks.breatheableAir || blockAbove == GCBlocks.brightBreatheableAir)
            if (metaAbove == 1)
                return EnumColor.DARK_GREEN + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));

        if (sealer.thermalControlEnabled())
        {
            return EnumColor.DARK_RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
        }

        return EnumColor.DARK_RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
    }
    
    /**
     * Checks run in a fixed order and the first match wins, so a blocking block on top hides every
     * other state, and disabled hides energy and oxygen problems.
     */
    private String getStatus()
    {
    	Block blockAbove = sealer.func_145831_w().func_147439_a(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e);

    	// A block above counts as blocking only when it is present, is not air at that spot, and
    	// canBlockPassAir reports that air cannot pass through it.
    	if (blockAbove != null && ((blockAbove.isAir(sealer.func_145831_w(), sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e) == false) && !OxygenPressureProtocol.canBlockPassAir(sealer.func_145831_w(),blockAbove, new BlockVec3(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e), 1)))
        {
            return EnumColor.DARK_RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
        }

        if (sealer.disabled)
        {
            return EnumColor.ORANGE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
        }
        else if (sealer.getEnergyStoredGC() == 0.0F)
        {
            return EnumColor.DARK_RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
        }
        else if (this.sealer.getEnergyStoredGC() < this.sealer.storage.getMaxExtract())
        {
            return EnumColor.ORANGE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
        }
        else if (this.sealer.storedOxygen < 1.0F)
        {
            return EnumColor.DARK_RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
        }

        else if (this.sealer.calculatingSealed)
        {
            return EnumColor.ORANGE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) + GuiStorageModule$GuiRecycler.씪("");
        }
        else
        {
            // The thread cooldown is scaled to the range 0 to 25; values under 15 are reported as
            // still working, and the sealed flag decides the text only from 15 up.
            int progress = this.sealer.getScaledThreadCooldown(25);
            GCLog.debug("" + progress);

            if (progress < 15)
            {
                if (progress < 4)
                {
                    String dots = "";

                    // The dot count is (23 - progress) % 4. Progress 0 gives 3 dots, 1 gives 2, 2
                    // gives 1 and 3 gives none, so the dots count down as progress rises.
                    for (int i = 0; i < (23 - progress) % 4; ++i)
                    {
                        dots += GuiStorageModule$GuiRecycler.씪("");
                    }

                    return EnumColor.ORANGE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) + dots;
                }

                return EnumColor.ORANGE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
            }
            else if (!this.sealer.sealed)
            {
                return EnumColor.DARK_RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
            }
            else
            {
                return EnumColor.DARK_GREEN + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
            }
        }
    }
    
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(guiTexture);
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        // The panel is drawn 5 pixels below top, while the regions and slots use top itself.
        this.func_73729_b(left, top + 5, 0, 0, this.field_146999_f, this.field_147000_g);

        if (this.sealer != null)
        {        	
            List<String> text = new ArrayList<String>();
            text.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
            // The tooltip lists are replaced on every background pass, so hovering always shows
            // the numbers read in the latest frame.
            text.add(EnumColor.YELLOW + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) + GuiStorageModule$GuiRecycler.씪("") + (int) Math.floor(this.sealer.storedOxygen) + GuiStorageModule$GuiRecycler.씪("") + (int) Math.floor(this.sealer.maxOxygen));
            this.oxygenInfoRegion.tooltipStrings = text;
            List<String> text2 = new ArrayList<String>();
            text2.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
            EnergyDisplayHelper.getEnergyDisplayTooltip(this.sealer.getEnergyStoredGC(), this.sealer.getMaxEnergyStoredGC(), text2);
            this.electricInfoRegion.tooltipStrings = text2;        	
            
            int i;

            // The oxygen bar is cut off at 54 pixels wide even if the scaled value comes out
            // higher.
            i = this.sealer.getScaledOxygenLevel(54);
            this.func_73729_b(left + 113, top + 24, 197, 7, Math.min(i, 54), 7);
            
            // Seal progress gauge:
            
            i = 25 - this.sealer.getScaledThreadCooldown(25);

            this.func_73729_b(left + 148, top + 60, 230, 142, 10, 27);

            if (i != 0)
            {
                // The fill starts i pixels down and is 25 - i tall, so it rises from the bottom of
                // the frame. With i = 15 it covers y offsets 76 to 85. When i is 0 this step is
                // skipped.
                this.func_73729_b(left + 149, top + 61 + i, 240, 142, 8, 25 - i);
            }

            // Electric Gauge:
            this.func_73729_b(left + 16, top + 107, 192, 47, 56, 9);
            this.func_73729_b(left + 4, top + 107, 192, 56, 11, 10);

            if (this.sealer.getEnergyStoredGC() > 0.0F)
            {
                // left + 116 - 99 places the energy bar at left + 17, one pixel inside the frame
                // drawn at left + 16, and its width comes from getScaledElecticalLevel(55).
                this.func_73729_b(left + 116 - 99, top + 108, 192, 0, this.sealer.getScaledElecticalLevel(55), 7);
                // This icon overlays the one drawn just above it, and it appears only while some
                // energy is stored.
                this.func_73729_b(left + 3, top + 107, 192, 7, 11, 10);
            }

            if (this.sealer.storedOxygen > 0.0F)
            {
                this.func_73729_b(left + 100, top + 23, 187, 0, 10, 10);
            }
            
            // Each slot gets a 20 by 21 frame drawn 2 pixels up and left of its position. Indexes
            // 0, 1 and 2 each take their own texture spot, and every later slot shares the default
            // one.
            for (int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); ++slotIndex)
            {
                Slot slot = this.field_147002_h.func_75139_a(slotIndex);
                int slotX = slot.field_75223_e;
                int slotY = slot.field_75221_f;
                GL11.glPushMatrix();

                switch (slotIndex)
                {
                case 0:
                    this.func_73729_b(left + slotX - 2, top + slotY - 2, 213, 26, 20, 21);
                    break;
                case 1:
                    this.func_73729_b(left + slotX - 2, top + slotY - 2, 234, 26, 20, 21);
                    break;
                case 2:
                    this.func_73729_b(left + slotX - 2, top + slotY - 2, 192, 175, 20, 21);
                    break;
                default:
                    this.func_73729_b(left + slotX - 2, top + slotY - 2, 192, 26, 20, 21);
                }

                GL11.glPopMatrix();
            }
        }
    }
}
