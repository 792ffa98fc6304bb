/*
 * Builds the screen for one TileEntityAdvOxygenSealer on top of GuiContainerGC. func_73866_w_
 * registers tooltip regions and one button. func_146979_b writes the title, labels and three
 * centred lines whose coloured text comes from getStatus and getThermalStatus. func_146976_a
 * paints the panel, two bars, a gauge and two icons, and refreshes two tooltips. Many string
 * builds and tile reads go through private static helpers that link a CallSite on first use, via a
 * bootstrap method of this class, and keep the linked site or the LinkageError in
 * CallSiteLinkage.cells. func_73866_w_ must run before func_146979_b, because only it assigns
 * buttonDisable.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvOxygenSealer;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityAdvOxygenSealer;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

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

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class GuiAdvOxygenSealer extends GuiContainerGC
{
    /**
     * Built once when the class loads, from GalacticraftCore.ASSET_PREFIX and a path string.
     * func_146976_a binds it before every panel draw, so every texture coordinate used there, such
     * as 176,14 for the gauge frame or 197,0 for a bar, is an offset into this one image.
     */
    private static final ResourceLocation sealerTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiAdvFuelLoader$GuiConverterSurface.쿫(""));

    /**
     * The tile this screen reads every frame. The constructor also hands it to
     * ContainerAdvOxygenSealer, so the screen and its container look at the same object, and
     * func_146284_a takes the packet coordinates from it.
     */
    private final TileEntityAdvOxygenSealer sealer;
    /**
     * Created and assigned only in func_73866_w_. func_146979_b dereferences it every frame to set
     * its enabled flag and label, so drawing the foreground before initialisation would throw a
     * NullPointerException.
     */
    private GuiButton buttonDisable;

    /**
     * Field initialisers run after super() returns but before the constructor body sets
     * field_147000_g to 200, so this first position uses the earlier values. func_73866_w_
     * overwrites xPosition, yPosition, parentWidth and parentHeight before adding the region. The
     * region is kept in a field so func_146976_a can swap its tooltipStrings each frame without
     * adding a new region.
     */
    private GuiElementInfoRegion oxygenInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 24, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
    /**
     * Built the same way as oxygenInfoRegion, thirteen pixels lower. func_73866_w_ moves it to
     * offset 36, and func_146976_a refills its tooltip through EnergyDisplayHelper each frame.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 37, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);

    /**
     * A fifteen-slot array shared by the fifteen bootstrap methods below and created lazily by
     * whichever of them runs first. Each method owns one distinct slot from 0 to 14 and keeps its
     * ConstantCallSite there, so repeated bootstrap calls return the same site object.
     */
    private static transient volatile Object[] callSiteCache;

    /**
     * The container is built from the player's inventory and this same sealer before the field is
     * stored. Setting field_147000_g to 200 here makes the bottom label in func_146979_b land at
     * 200 - 90 + 3 = 113, and it changes the vertical origin every later layout uses.
     */
    public GuiAdvOxygenSealer(InventoryPlayer par1InventoryPlayer, TileEntityAdvOxygenSealer sealer)
    {
        super(new ContainerAdvOxygenSealer(par1InventoryPlayer, sealer));
        this.sealer = sealer;
        this.field_147000_g = 200;
    }

    /**
     * Dispatches on the button id. Only id 0, the button made in func_73866_w_, has a case, and
     * every other id does nothing. The packet payload is an Object array of the sealer's three
     * coordinate fields and a literal 0, each turned into an Integer by boxInt0 to boxInt3, in x,
     * y, z order.
     */
    @Override
    protected void func_146284_a(GuiButton par1GuiButton)
    {
        switch (par1GuiButton.field_146127_k)
        {
            case 0:
                GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { boxInt0(sealer.field_145851_c), boxInt1(sealer.field_145848_d), boxInt2(sealer.field_145849_e), boxInt3(0) }));
                break;
        }
    }

    /**
     * Runs the superclass setup first, then appends five info regions to infoRegions and one
     * button to field_146292_n; nothing in this method removes earlier entries. The left origin is
     * (field_146294_l - field_146999_f) / 2 and the top origin is (field_146295_m -
     * field_147000_g) / 2. For instance, with 400 and 176 the left origin is 112, so the first
     * region starts at x 144.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // The first three regions are 18 by 18 and share offset 26 vertically, at horizontal
        // offsets 32, 9 and 55 in the order added. Each tooltip is a list of translated lines, two
        // here and in the next, three in the third.
        final List<String> tooltipCoal = new ArrayList<String>();
        tooltipCoal.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        tooltipCoal.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 32, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, tooltipCoal, this.field_146294_l, this.field_146295_m, this));

        // This region sits 23 pixels left of the previous one, at offset 9, on the same row.
        final List<String> tooltipBattery = new ArrayList<String>();
        tooltipBattery.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        tooltipBattery.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 9, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, tooltipBattery, this.field_146294_l, this.field_146295_m, this));

        // The only region here with three lines, placed at offset 55, right of the first two.
        final List<String> tooltipCanister = new ArrayList<String>();
        tooltipCanister.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        tooltipCanister.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        tooltipCanister.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 55, (this.field_146295_m - this.field_147000_g) / 2 + 26, 18, 18, tooltipCanister, this.field_146294_l, this.field_146295_m, this));

        final List<String> oxygenText = new ArrayList<String>();
        oxygenText.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        // The second line is assembled inside out. appendObject10 takes a fresh builder and
        // EnumColor.YELLOW, then appendText9 the translated label, appendText8 a separator,
        // appendInt7 the stored amount, appendText6 another separator and appendInt5 the maximum,
        // and builderText4 finishes it. Each amount passes through a double helper and is then
        // cast to int, which truncates toward zero, so 12.9 shows as 12.
        oxygenText.add(builderText4(appendInt5(appendText6(appendInt7(appendText8(appendText9(appendObject10(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))), GuiAdvFuelLoader$GuiConverterSurface.쿫("")), (int) readDouble11(sealer.storedOxygen)), GuiAdvFuelLoader$GuiConverterSurface.쿫("")), (int) readDouble12(sealer.maxOxygen))));
        oxygenInfoRegion.tooltipStrings = (oxygenText);
        // Moves the region one pixel above where the field initialiser placed it and gives it the
        // current parent size. func_146976_a draws a 7-pixel-high bar at offsets 113 and 24, so
        // this 56-by-9 region starts one pixel left of and above that bar and covers it.
        oxygenInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        oxygenInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 23;
        oxygenInfoRegion.parentWidth = (this.field_146294_l);
        oxygenInfoRegion.parentHeight = (this.field_146295_m);
        this.infoRegions.add(oxygenInfoRegion);

        final List<String> energyText = new ArrayList<String>();
        energyText.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        // Built like the oxygen line. The two numbers come from readFloat21 and readFloat23,
        // widened through readDouble20 and readDouble22 and truncated to int. This list lasts only
        // until the next background draw, where func_146976_a replaces it with a list filled by
        // EnergyDisplayHelper.getEnergyDisplayTooltip.
        energyText.add(builderText13(appendInt14(appendText15(appendInt16(appendText17(appendText18(appendObject19(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))), GuiAdvFuelLoader$GuiConverterSurface.쿫("")), (int) readDouble20(readFloat21(sealer))), GuiAdvFuelLoader$GuiConverterSurface.쿫("")), (int) readDouble22(readFloat23(sealer)))));
        electricInfoRegion.tooltipStrings = (energyText);
        // Placed at offset 36, one pixel above the second bar that func_146976_a draws at offset
        // 37.
        electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 36;
        electricInfoRegion.parentWidth = (this.field_146294_l);
        electricInfoRegion.parentHeight = (this.field_146295_m);
        this.infoRegions.add(electricInfoRegion);

        // The button gets id 0, the only id func_146284_a acts on. It is 76 wide and starts 38
        // left of field_146294_l / 2, so it straddles that midpoint. Its top is field_146295_m / 2
        // - 30 + 21, for example 120 - 9 = 111 when field_146295_m is 240.
        this.field_146292_n.add(this.buttonDisable = new GuiButton(0, this.field_146294_l / 2 - 38, this.field_146295_m / 2 - 30 + 21, 76, 20, GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
    }

    /**
     * Draws the title, two right-aligned labels, the status line, the rate line, the thermal line
     * and a bottom label, all in colour 4210752. It also refreshes buttonDisable from the sealer
     * on every call, so the button follows disableCooldown and disabled with no other code
     * touching it.
     */
    @Override
    protected void func_146979_b(int par1, int par2)
    {
        // The title string comes from readText24 and is drawn unaligned at 8, 10.
        this.field_146289_q.func_78276_b(readText24(sealer), 8, 10, 4210752);
        // drawStringRightAligned gets x 99, so both labels end there, on rows 26 and 38. Each
        // label is a translated piece followed by a second piece. The first label is joined by
        // appendText27 then appendText26 and finished by builderText25; the second uses
        // appendText30, appendText29 and builderText28.
        GCCoreUtil.drawStringRightAligned(builderText25(appendText26(appendText27(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡(""))), GuiAssemblyMachine$GuiGuideBook.䬡(""))), 99, 26, 4210752, this.field_146289_q);
        GCCoreUtil.drawStringRightAligned(builderText28(appendText29(appendText30(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡(""))), GuiAssemblyMachine$GuiGuideBook.䬡(""))), 99, 38, 4210752, this.field_146289_q);

        // Arguments are evaluated left to right, so the translated label and separator are already
        // in the builder when getStatus runs. Its result already begins with an EnumColor.
        final String displayText = builderText31(appendText32(appendText33(appendText34(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡(""))), GuiAssemblyMachine$GuiGuideBook.䬡("")), getStatus()));
        // The button can be pressed only while disableCooldown is exactly 0; any other value,
        // negative included, disables it. Its caption is one of two translated strings picked by
        // sealer.disabled.
        this.buttonDisable.field_146124_l = (sealer.disableCooldown == 0);
        this.buttonDisable.field_146126_j = (sealer.disabled ? GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡("")) : GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡("")));
        // Centred: half of field_146999_f minus half the width from func_78256_a. With 176 and a
        // 60-pixel string the text starts at x 58, and integer division drops any odd half pixel.
        this.field_146289_q.func_78276_b(displayText, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(displayText) / 2, 50, 4210752);

        // Display oxygen in/s
        int currentAmount = (int) (sealer.oxygenPerTick * 20);

        // The rate is oxygenPerTick times 20, truncated to int, so 0.75 per tick shows as 15. It
        // is forced to 0 while the sealer is disabled, or while readFloat35, which links through
        // the same bootstrapHandle6 as readFloat70 in getStatus, is below storage.getMaxExtract().
        if (sealer.disabled || readFloat35(sealer) < sealer.storage.getMaxExtract())
        {
            currentAmount = 0;
        }

        // Made of a translated label, a separator, the whole-number rate and a translated trailing
        // text. It is centred on row 60 by the same width arithmetic as the status line.
        final String display = builderText36(appendText37(appendInt38(appendText39(appendText40(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡(""))), GuiAssemblyMachine$GuiGuideBook.䬡("")), currentAmount), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡(""))));
        this.field_146289_q.func_78276_b(display, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(display) / 2, 60, 4210752);

        // Display current thermal status
        final String thermalStatus = builderText41(appendText42(appendText43(appendText44(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡(""))), GuiAssemblyMachine$GuiGuideBook.䬡("")), getThermalStatus()));
        // Row 70 carries the thermal line: a translated label, a separator and the coloured text
        // from getThermalStatus, centred like the two lines above it.
        this.field_146289_q.func_78276_b(thermalStatus, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(thermalStatus) / 2, 70, 4210752);

        // With field_147000_g at 200 this label lands at y 113 and x 8, ninety pixels above the
        // panel's bottom edge less three.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.䬡("")), 8, this.field_147000_g - 90 + 3, 4210752);

    }

    /**
     * Looks at the block one above the sealer and at its metadata. Only a breatheableAir or
     * brightBreatheableAir block with metadata 1 yields the dark green text. Any other block, or
     * those air blocks with other metadata, falls through to readBoolean47, which picks one of two
     * dark red texts. Every result starts with an EnumColor.
     */
    private String getThermalStatus()
    {
        // Both lookups use the sealer's x, y + 1 and z, with the World fetched separately by
        // getWorld45 and getWorld46, so the block and its metadata come from two reads.
        final Block block = getWorld45(sealer).func_147439_a(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e);
        final int metadata = getWorld46(sealer).func_72805_g(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e);

        if (block == GCBlocks.breatheableAir || block == GCBlocks.brightBreatheableAir)
        {
            if (metadata == 1)
            {
                return builderText54(appendText55(appendObject56(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
            }
        }

        // A true readBoolean47 gives the first dark red text and false gives the second; no other
        // state of the sealer is consulted here.
        if (readBoolean47(sealer))
        {
            return builderText48(appendText49(appendObject50(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
        else
        {
            return builderText51(appendText52(appendObject53(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
    }

    /**
     * Returns the first state that matches, in a fixed order, so earlier checks hide later ones.
     * The order is: an obstructing block above, disabled, a zero readFloat66, a readFloat70 below
     * storage.getMaxExtract(), storedOxygen under 1, calculatingSealed, and finally three ranges
     * of readInt81. For example, a disabled sealer with no stored oxygen reports the disabled
     * text.
     */
    private String getStatus()
    {
        final Block block = getWorld57(sealer).func_147439_a(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e);

        // The block above counts as obstructing only when it is non-null, Block.isAir says no at
        // that position, and OxygenPressureProtocol.canBlockPassAir returns false for it with the
        // last argument 1. Each of the three World arguments comes from its own helper.
        if (block != null && !block.isAir(getWorld58(sealer), sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e) && !OxygenPressureProtocol.canBlockPassAir(getWorld59(sealer), block, new BlockVec3(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e), 1))
        {
            return builderText60(appendText61(appendObject62(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
        if (sealer.disabled)
        {
            return builderText63(appendText64(appendObject65(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
        else if (readFloat66(sealer) == 0)
        {
            return builderText67(appendText68(appendObject69(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
        else if (readFloat70(sealer) < sealer.storage.getMaxExtract())
        {
            return builderText71(appendText72(appendObject73(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
        else if (sealer.storedOxygen < 1)
        {
            return builderText74(appendText75(appendObject76(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
        }
        else if (sealer.calculatingSealed)
        {
            return builderText77(appendText78(appendText79(appendObject80(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))), GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
        }
        else
        {
            // readInt81 is given the sealer and 25. Its result selects one of three ranges: below
            // 4, 4 to 14, and 15 or more.
            int cT = readInt81(sealer, 25);

            if (cT < 15)
            {
                if (cT < 4)
                {
                    // Gives the number of copies to append. For cT 0, 1, 2 and 3, (23 - cT) % 4
                    // gives 3, 2, 1 and 0, so the count falls as cT rises. A cT of -1 gives 24 % 4
                    // = 0.
                    int d = (23 - cT) % 4;
                    String s = "";
                    // Each pass rebuilds s as the previous s plus one more copy of the same piece,
                    // through appendText84, appendText83 and builderText82. After d passes s holds
                    // d copies, and with d at 0 the loop never runs.
                    for (int i = 0; i < d; i++)
                    {
                        s = builderText82(appendText83(appendText84(new StringBuilder(), s), GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
                    }
                    // The copies follow the orange translated text, so the string grows by one
                    // copy each time cT drops by one, from none at cT 3.
                    return builderText85(appendText86(appendText87(appendObject88(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))), s));

                }

                // Reached for cT from 4 to 14: orange, with no suffix.
                return builderText89(appendText90(appendObject91(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
            }
            else
            {
                // For cT 15 and above, sealer.sealed alone decides between dark red when false and
                // dark green when true.
                if (!sealer.sealed)
                {
                    return builderText92(appendText93(appendObject94(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
                }

                return builderText95(appendText96(appendObject97(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))));
            }
        }
    }

    /**
     * Resets the GL colour to opaque white so the texture draws untinted, binds sealerTexture and
     * draws the panel from texture 0,0, five pixels below the top origin. Everything after that
     * needs a non-null sealer: both tooltips are rebuilt, then two bars, a vertical gauge and two
     * icons are drawn over the panel.
     */
    @Override
    protected void func_146976_a(float f, int i, int j)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(sealerTexture);
        // These are the same left and top origins func_73866_w_ uses for its regions, for example
        // (400 - 176) / 2 = 112 for k.
        final int k = (this.field_146294_l - this.field_146999_f) / 2;
        final int l = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(k, l + 5, 0, 0, this.field_146999_f, this.field_147000_g);

        if (sealer != null)
        {
            // Rebuilt in the same order as in func_73866_w_ but through a separate chain,
            // appendObject104 in to builderText98. The tooltip therefore follows the current
            // stored and maximum amounts, truncated to int.
            final List<String> oxygenText = new ArrayList<String>();
            oxygenText.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
            oxygenText.add(builderText98(appendInt99(appendText100(appendInt101(appendText102(appendText103(appendObject104(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫(""))), GuiAdvFuelLoader$GuiConverterSurface.쿫("")), (int) readDouble105(sealer.storedOxygen)), GuiAdvFuelLoader$GuiConverterSurface.쿫("")), (int) readDouble106(sealer.maxOxygen))));
            oxygenInfoRegion.tooltipStrings = oxygenText;

            // Keeps the translated first line and lets EnergyDisplayHelper.getEnergyDisplayTooltip
            // add more lines to the same list from readFloat107 and readFloat108. These link
            // through bootstrapHandle6 and bootstrapHandle7, as readFloat21 and readFloat23 do.
            final List<String> energyText = new ArrayList<String>();
            energyText.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiConverterSurface.쿫("")));
            EnergyDisplayHelper.getEnergyDisplayTooltip(readFloat107(sealer), readFloat108(sealer), energyText);
            electricInfoRegion.tooltipStrings = energyText;

            // Both bars are 7 high and start at column 113, on rows 24 and 37. They are drawn from
            // texture column 197, rows 7 and 0. Their widths come from combineInts109 and
            // combineInts111, each given a readInt110 or readInt112 value computed with 54, plus
            // the constant 54.
            this.func_73729_b(k + 113, l + 24, 197, 7, combineInts109(readInt110(sealer, 54), 54), 7);
            this.func_73729_b(k + 113, l + 37, 197, 0, combineInts111(readInt112(sealer, 54), 54), 7);

            // The fill is anchored at the bottom. Offset is 25 minus readInt113(sealer, 25); the
            // strip starts offset pixels below row 61 and is 25 - offset tall, so its bottom edge
            // is always row 86. If readInt113 returns 10, offset is 15 and an 8-by-10 strip is
            // drawn from row 76. The 10-by-27 frame from 176,14 goes down first, so the strip sits
            // one pixel inside it.
            int offset = 25 - readInt113(sealer, 25);
            this.func_73729_b(k + 148, l + 60, 176, 14, 10, 27);
            if (offset != 0)
            {
                this.func_73729_b(k + 149, l + 61 + offset, 186, 14, 8, 25 - offset);
            }

            // An 11-by-10 icon from texture 176,0 appears at 99,36, just left of the second bar,
            // only while readFloat114 is above 0.
            if (readFloat114(sealer) > 0)
            {
                this.func_73729_b(k + 99, l + 36, 176, 0, 11, 10);
            }

            // A 10-by-10 icon from 187,0 appears at 100,23, beside the first bar, whenever
            // storedOxygen is above 0.
            if (sealer.storedOxygen > 0)
            {
                this.func_73729_b(k + 100, l + 23, 187, 0, 10, 10);
            }
        }
    }

    // Bootstrap methods: each resolves its encrypted target once and caches it as a constant call site.
    @SuppressWarnings("unused")
    private static Object 㠚(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        // Slot 8; the lookup and indyString arguments are ignored. A static method is found from
        // class and name strings computed here, with the requested call-site type, and asType
        // adapts it to that type. The site is stored on first use, so later calls return it
        // whatever type they pass, and CallSiteLinkage.site then rejects it if that type differs.
        // The callSiteCache null check comes first, so whichever bootstrap runs first creates the
        // array.
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[8] == null)
        {
            callSiteCache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType).asType(bootstrapType));
        }
        return callSiteCache[8];
    }

    /**
     * Slot 7, a static lookup built like slot 8's. The call-site type serves both as the search
     * type and as the asType target.
     */
    @SuppressWarnings("unused")
    private static Object 瓓(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[7] == null)
        {
            callSiteCache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType).asType(bootstrapType));
        }
        return callSiteCache[7];
    }

    /**
     * Slot 4 uses a virtual lookup. The call-site type's first parameter is the receiver, so
     * dropParameterTypes(0, 1) removes it before the search. A (StringBuilder, int)StringBuilder
     * call type is searched as (int)StringBuilder, and the handle findVirtual returns takes the
     * receiver first again, matching the original type.
     */
    @SuppressWarnings("unused")
    private static Object 櫾(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[4] == null)
        {
            callSiteCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[4];
    }

    /**
     * Slot 1, a virtual lookup whose type is the call-site type without its receiver parameter.
     */
    @SuppressWarnings("unused")
    private static Object 댩(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[1] == null)
        {
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[1];
    }

    /**
     * Slot 9, a virtual lookup. Its class and method name strings come from calls on
     * GuiAdvFuelLoader$GuiConverterSurface instead of GuiAssemblyMachine$GuiGuideBook.
     */
    @SuppressWarnings("unused")
    private static Object 召(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[9] == null)
        {
            callSiteCache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.쿫("")), GuiAdvFuelLoader$GuiConverterSurface.쿫(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[9];
    }

    /**
     * Slot 10, a virtual lookup; the receiver is dropped for the search and reappears as the first
     * parameter of the returned handle.
     */
    @SuppressWarnings("unused")
    private static Object 㼝(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[10] == null)
        {
            callSiteCache[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[10];
    }

    /**
     * Slot 11, a virtual lookup built like slot 10's.
     */
    @SuppressWarnings("unused")
    private static Object 釠(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[11] == null)
        {
            callSiteCache[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[11];
    }

    /**
     * Slot 6, a static lookup. It is one of three static slots, with 8 and 7; the other twelve use
     * findVirtual.
     */
    @SuppressWarnings("unused")
    private static Object 饙(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[6] == null)
        {
            callSiteCache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType).asType(bootstrapType));
        }
        return callSiteCache[6];
    }

    /**
     * Slot 13, a virtual lookup; the ConstantCallSite made here never changes its target once
     * stored.
     */
    @SuppressWarnings("unused")
    private static Object 吴(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[13] == null)
        {
            callSiteCache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[13];
    }

    /**
     * Slot 3, a virtual lookup with class and name strings from
     * GuiAdvFuelLoader$GuiConverterSurface calls.
     */
    @SuppressWarnings("unused")
    private static Object 舮(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[3] == null)
        {
            callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.쿫("")), GuiAdvFuelLoader$GuiConverterSurface.쿫(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[3];
    }

    /**
     * Slot 14, the last index of the fifteen-slot array, filled by a virtual lookup.
     */
    @SuppressWarnings("unused")
    private static Object 㮼(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[14] == null)
        {
            callSiteCache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[14];
    }

    /**
     * Slot 0, a virtual lookup; it stays null until this method first runs, whatever the order of
     * the other slots.
     */
    @SuppressWarnings("unused")
    private static Object 㧸(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[0] == null)
        {
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[0];
    }

    /**
     * Slot 5, a virtual lookup using GuiAdvFuelLoader$GuiConverterSurface strings.
     */
    @SuppressWarnings("unused")
    private static Object 雄(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[5] == null)
        {
            callSiteCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.쿫("")), GuiAdvFuelLoader$GuiConverterSurface.쿫(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[5];
    }

    /**
     * Slot 12, a virtual lookup using GuiAdvFuelLoader$GuiConverterSurface strings.
     */
    @SuppressWarnings("unused")
    private static Object 䮸(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[12] == null)
        {
            callSiteCache[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.쿫("")), GuiAdvFuelLoader$GuiConverterSurface.쿫(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[12];
    }

    /**
     * Slot 2, a virtual lookup. A ClassNotFoundException, IllegalAccessException or
     * NoSuchMethodException from the lookup leaves the slot null, so a later call tries again.
     */
    @SuppressWarnings("unused")
    private static Object 띆(Object lookup, String indyString, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[15];
        }
        if (callSiteCache[2] == null)
        {
            callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.䬡("")), GuiAssemblyMachine$GuiGuideBook.䬡(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return callSiteCache[2];
    }

    // Each call below links once through its bootstrap handle, then invokes the cached call site.
    private static Integer boxInt0(int a0)
    {
        // Each helper reads its own cell. If the cell is empty, it links by calling
        // CallSiteLinkage.site with a bootstrap handle, this class's lookup, a name string and the
        // exact MethodType, and stores the site or the LinkageError with keep. get() then either
        // rethrows the stored error or yields the site, whose target runs through invokeExact.
        // This one owns cell 0, links through bootstrapHandle0 with intToInteger's (int)Integer
        // type, and supplies the first packet element, field_145851_c.
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(0)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToInteger()), null);
            } catch (LinkageError e) {
                // A LinkageError stays in cell 0 and is rethrown by get() on every later call,
                // with no new attempt to link. This covers the BootstrapMethodError that site
                // wraps other failures in, and any error already stored for bootstrapHandle0.
                // Errors that are not LinkageErrors pass out uncached, so the next call tries
                // again.
                callsite = CallSiteLinkage.keep(0, null, e);
            }
        }
        // Execute this callsite
        try {
            // invokeExact needs the call's types to equal the site type: here an int argument and
            // an Integer result, matching intToInteger. Changing either throws
            // WrongMethodTypeException. Anything the target throws is rethrown unchanged by pass,
            // not wrapped.
            return (Integer) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Keeps in cell 1 the static method of this class, found by name, whose type is bootstrapType.
     * A ReflectiveOperationException is first turned into a LinkageError by failure, so get()
     * throws that same error on every later call.
     */
    private static MethodHandle bootstrapHandle0()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(1)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(1, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (Object, String, MethodType)Object type of the fifteen bootstrap methods above. Every
     * bootstrapHandle asks for it, and site passes exactly three arguments to match it.
     */
    private static MethodType bootstrapType()
    {
        final Class<?>[] parameterTypes = new Class<?>[3];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * The (int)Integer type. boxInt0 to boxInt3 all link with it through bootstrapHandle0.
     */
    private static MethodType intToInteger()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = Integer.TYPE;
        return MethodType.methodType(Integer.class, parameterTypes);
    }

    /**
     * Cell 2, through bootstrapHandle0 with the same type as boxInt0; it supplies field_145848_d.
     * It links on its own, but the shared bootstrap slot hands back its cached ConstantCallSite,
     * so both helpers end up holding the same site.
     */
    private static Integer boxInt1(int a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(2)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToInteger()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(2, null, e);
            }
        }
        // Execute this callsite
        try {
            return (Integer) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 3, same handle and type; it supplies field_145849_e, the third packet element.
     */
    private static Integer boxInt2(int a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(3)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToInteger()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(3, null, e);
            }
        }
        // Execute this callsite
        try {
            return (Integer) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 4, same handle and type; it is called with the literal 0 that ends the packet payload.
     */
    private static Integer boxInt3(int a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(4)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToInteger()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(4, null, e);
            }
        }
        // Execute this callsite
        try {
            return (Integer) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 5, through bootstrapHandle1 with builderToText's (StringBuilder)String type. It is the
     * last step of the oxygen line in func_73866_w_, turning the finished builder into the string
     * added to oxygenText.
     */
    private static String builderText4(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(5)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(5, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 6 holds the handle every builderText helper links through, found the same way as
     * bootstrapHandle0.
     */
    private static MethodHandle bootstrapHandle1()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(6)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(6, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(6, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(6, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (StringBuilder)String type shared by every builderText helper.
     */
    private static MethodType builderToText()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = StringBuilder.class;
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Cell 7, through bootstrapHandle2 with a (StringBuilder, int)StringBuilder type. It receives
     * the builder from appendText6 and the truncated maxOxygen, the last number in the initial
     * oxygen line.
     */
    private static StringBuilder appendInt5(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(7)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(7, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 8 holds the handle shared by every appendInt helper; each of them links through this
     * one cached MethodHandle.
     */
    private static MethodHandle bootstrapHandle2()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(8)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(8, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(8, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(8, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (StringBuilder, int)StringBuilder type. Its int parameter is primitive, so callers pass
     * casts such as (int) readDouble11(...) without boxing.
     */
    private static MethodType builderAppendInt()
    {
        final Class<?>[] parameterTypes = new Class<?>[2];
        parameterTypes[0] = StringBuilder.class;
        parameterTypes[1] = Integer.TYPE;
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 9, through bootstrapHandle3. It receives the separator that sits between the stored and
     * maximum amounts in the initial oxygen line.
     */
    private static StringBuilder appendText6(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(9)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(9, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 10 holds the handle used by every appendText helper, the largest group sharing one
     * handle.
     */
    private static MethodHandle bootstrapHandle3()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(10)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(10, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(10, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(10, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (StringBuilder, String)StringBuilder type shared by the appendText helpers.
     */
    private static MethodType builderAppendText()
    {
        final Class<?>[] parameterTypes = new Class<?>[2];
        parameterTypes[0] = StringBuilder.class;
        parameterTypes[1] = String.class;
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 11, through bootstrapHandle2. It receives the truncated storedOxygen, and runs before
     * appendInt5 because it sits deeper in the nesting.
     */
    private static StringBuilder appendInt7(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(11)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(11, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 12, through bootstrapHandle3; it receives the separator that follows the translated
     * label.
     */
    private static StringBuilder appendText8(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(12)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(12, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 13, through bootstrapHandle3; it receives the translated label, right after the colour.
     */
    private static StringBuilder appendText9(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(13)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(13, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 14, through bootstrapHandle4 with a (StringBuilder, Object)StringBuilder type. As the
     * innermost call it gets the fresh StringBuilder and EnumColor.YELLOW, so the colour leads the
     * text.
     */
    private static StringBuilder appendObject10(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(14)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(14, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 15 holds the handle every appendObject helper links through; all of them are given an
     * EnumColor.
     */
    private static MethodHandle bootstrapHandle4()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(15)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(15, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(15, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(15, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * Declares the second parameter as Object, so an EnumColor argument fits the exact type the
     * helpers invoke with.
     */
    private static MethodType builderAppendObject()
    {
        final Class<?>[] parameterTypes = new Class<?>[2];
        parameterTypes[0] = StringBuilder.class;
        parameterTypes[1] = Object.class;
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 16, through bootstrapHandle5 with (double)double. It is given storedOxygen, and the
     * caller casts the result to int.
     */
    private static double readDouble11(double a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(16)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(16, null, e);
            }
        }
        // Execute this callsite
        try {
            return (double) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 17 holds the handle shared by the readDouble helpers.
     */
    private static MethodHandle bootstrapHandle5()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(17)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(17, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(17, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(17, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (double)double type. Callers pass storedOxygen, maxOxygen or a float widened to double.
     */
    private static MethodType doubleToDouble()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = Double.TYPE;
        return MethodType.methodType(Double.TYPE, parameterTypes);
    }

    /**
     * Cell 18, through bootstrapHandle5; it is given maxOxygen for the initial tooltip.
     */
    private static double readDouble12(double a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(18)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(18, null, e);
            }
        }
        // Execute this callsite
        try {
            return (double) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 19, through bootstrapHandle1. It finishes the initial energy line, which func_146976_a
     * replaces with a new list on its next run.
     */
    private static String builderText13(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(19)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(19, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 20, through bootstrapHandle2; it receives the second number, the int cast of
     * readDouble22's result.
     */
    private static StringBuilder appendInt14(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(20)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(20, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 21, through bootstrapHandle3; it receives the separator between the two numbers.
     */
    private static StringBuilder appendText15(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(21)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(21, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 22, through bootstrapHandle2; it receives the first number, from readFloat21 by way of
     * readDouble20.
     */
    private static StringBuilder appendInt16(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(22)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(22, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 23; it receives the separator after the translated label of the energy line.
     */
    private static StringBuilder appendText17(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(23)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(23, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 24; it receives the translated label of the energy line.
     */
    private static StringBuilder appendText18(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(24)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(24, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 25, through bootstrapHandle4; it gets the fresh builder and EnumColor.YELLOW.
     */
    private static StringBuilder appendObject19(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(25)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(25, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 26, through bootstrapHandle5. The float from readFloat21 is widened to double before
     * the call, so 2.5f arrives as 2.5.
     */
    private static double readDouble20(double a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(26)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(26, null, e);
            }
        }
        // Execute this callsite
        try {
            return (double) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 27, through bootstrapHandle6 with sealerToFloat's (TileEntityAdvOxygenSealer)float
     * type. It takes the sealer itself, and the same handle also serves readFloat35, 66, 70, 107
     * and 114.
     */
    private static float readFloat21(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(27)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(27, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 28 holds the handle behind six sealer-to-float helpers, so a LinkageError stored here
     * surfaces in all six.
     */
    private static MethodHandle bootstrapHandle6()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(28)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(28, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(28, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(28, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (TileEntityAdvOxygenSealer)float type. The float result is compared directly with 0 or
     * with storage.getMaxExtract() by callers.
     */
    private static MethodType sealerToFloat()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = TileEntityAdvOxygenSealer.class;
        return MethodType.methodType(Float.TYPE, parameterTypes);
    }

    /**
     * Cell 29, through bootstrapHandle5; it is given the widened value from readFloat23.
     */
    private static double readDouble22(double a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(29)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(29, null, e);
            }
        }
        // Execute this callsite
        try {
            return (double) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 30, through bootstrapHandle7, the handle readFloat108 also links through, rather than
     * bootstrapHandle6.
     */
    private static float readFloat23(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(30)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(30, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 31 holds the handle used only by readFloat23 and readFloat108.
     */
    private static MethodHandle bootstrapHandle7()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(31)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(31, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(31, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(31, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * Cell 32, through bootstrapHandle8 with a (TileEntityAdvOxygenSealer)String type; its only
     * caller draws the title.
     */
    private static String readText24(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(32)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", sealerToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(32, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 33 holds the handle used only by readText24.
     */
    private static MethodHandle bootstrapHandle8()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(33)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(33, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(33, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(33, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (TileEntityAdvOxygenSealer)String type, used only by readText24.
     */
    private static MethodType sealerToText()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = TileEntityAdvOxygenSealer.class;
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Cell 34, through bootstrapHandle1; it finishes the right-aligned label on row 26.
     */
    private static String builderText25(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(34)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(34, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 35; it receives the second piece of the row-26 label.
     */
    private static StringBuilder appendText26(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(35)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(35, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 36; it gets a fresh builder and the translated first piece of the row-26 label.
     */
    private static StringBuilder appendText27(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(36)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(36, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 37; it finishes the right-aligned label on row 38.
     */
    private static String builderText28(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(37)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(37, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 38; it receives the second piece of the row-38 label.
     */
    private static StringBuilder appendText29(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(38)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(38, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 39; it gets a fresh builder and the translated first piece of the row-38 label.
     */
    private static StringBuilder appendText30(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(39)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(39, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 40; it finishes displayText, the centred status line on row 50.
     */
    private static String builderText31(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(40)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(40, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(40, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 41; it receives the getStatus() result, which is worked out fresh on every frame.
     */
    private static StringBuilder appendText32(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(41)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(41, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(41, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 42; it receives the separator after the status label.
     */
    private static StringBuilder appendText33(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(42)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(42, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(42, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 43; it gets a fresh builder and the translated status label.
     */
    private static StringBuilder appendText34(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(43)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(43, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(43, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 44, through bootstrapHandle6; its result is compared with storage.getMaxExtract() to
     * decide whether the rate shows as 0.
     */
    private static float readFloat35(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(44)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(44, CallSiteLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(44, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 45; it finishes the rate line drawn on row 60.
     */
    private static String builderText36(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(45)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(45, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(45, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 46; it receives the translated text that follows the number.
     */
    private static StringBuilder appendText37(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(46)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(46, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(46, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 47, through bootstrapHandle2. It receives currentAmount, which is already 0 when the
     * sealer is disabled or below the extract limit.
     */
    private static StringBuilder appendInt38(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(47)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(47, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(47, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 48; it receives the separator before the number.
     */
    private static StringBuilder appendText39(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(48)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(48, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(48, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 49; it gets a fresh builder and the translated rate label.
     */
    private static StringBuilder appendText40(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(49)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(49, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(49, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 50; it finishes the thermal line drawn on row 70.
     */
    private static String builderText41(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(50)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(50, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(50, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 51; it receives getThermalStatus(), evaluated after the label and separator are in the
     * builder.
     */
    private static StringBuilder appendText42(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(51)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(51, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(51, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 52; it receives the separator of the thermal line.
     */
    private static StringBuilder appendText43(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(52)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(52, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(52, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 53; it gets a fresh builder and the translated thermal label.
     */
    private static StringBuilder appendText44(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(53)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(53, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(53, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 54, through bootstrapHandle9 with a (TileEntityAdvOxygenSealer)World type. Its World
     * gives the block above the sealer in getThermalStatus.
     */
    private static World getWorld45(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(54)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(54, CallSiteLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", sealerToWorld()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(54, null, e);
            }
        }
        // Execute this callsite
        try {
            return (World) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 55 holds the handle shared by getWorld45, 46, 57, 58 and 59.
     */
    private static MethodHandle bootstrapHandle9()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(55)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(55, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(55, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(55, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (TileEntityAdvOxygenSealer)World type; callers use the result at once, with no null
     * check.
     */
    private static MethodType sealerToWorld()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = TileEntityAdvOxygenSealer.class;
        return MethodType.methodType(World.class, parameterTypes);
    }

    /**
     * Cell 56, through bootstrapHandle9; its World serves the metadata read func_72805_g at the
     * same position.
     */
    private static World getWorld46(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(56)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(56, CallSiteLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", sealerToWorld()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(56, null, e);
            }
        }
        // Execute this callsite
        try {
            return (World) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 57, through bootstrapHandle10 with a (TileEntityAdvOxygenSealer)boolean type; its
     * result alone picks between the two dark red thermal texts.
     */
    private static boolean readBoolean47(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(57)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(57, CallSiteLinkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", sealerToBoolean()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(57, null, e);
            }
        }
        // Execute this callsite
        try {
            return (boolean) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 58 holds the handle used only by readBoolean47.
     */
    private static MethodHandle bootstrapHandle10()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(58)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(58, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(58, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(58, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (TileEntityAdvOxygenSealer)boolean type, used only by readBoolean47.
     */
    private static MethodType sealerToBoolean()
    {
        final Class<?>[] parameterTypes = new Class<?>[1];
        parameterTypes[0] = TileEntityAdvOxygenSealer.class;
        return MethodType.methodType(Boolean.TYPE, parameterTypes);
    }

    /**
     * Cell 59; it finishes the dark red text for a true readBoolean47.
     */
    private static String builderText48(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(59)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(59, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(59, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 60; it receives the translated text of the true branch.
     */
    private static StringBuilder appendText49(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(60)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(60, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(60, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 61, through bootstrapHandle4; it gets EnumColor.DARK_RED for the true branch.
     */
    private static StringBuilder appendObject50(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(61)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(61, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(61, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 62; it finishes the false branch's dark red text.
     */
    private static String builderText51(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(62)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(62, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(62, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 63; it receives the translated text of the false branch.
     */
    private static StringBuilder appendText52(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(63)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(63, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(63, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 64; it gets EnumColor.DARK_RED for the false branch.
     */
    private static StringBuilder appendObject53(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(64)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(64, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(64, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 65; it finishes the dark green text for breathable air with metadata 1.
     */
    private static String builderText54(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(65)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(65, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(65, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 66; it receives the translated text of the breathable-air case.
     */
    private static StringBuilder appendText55(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(66)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(66, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(66, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 67; it gets EnumColor.DARK_GREEN.
     */
    private static StringBuilder appendObject56(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(67)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(67, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(67, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 68, through bootstrapHandle9; its World gives the block lookup in getStatus.
     */
    private static World getWorld57(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(68)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(68, CallSiteLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", sealerToWorld()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(68, null, e);
            }
        }
        // Execute this callsite
        try {
            return (World) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 69; its World is handed to Block.isAir for the position above the sealer.
     */
    private static World getWorld58(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(69)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(69, CallSiteLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", sealerToWorld()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(69, null, e);
            }
        }
        // Execute this callsite
        try {
            return (World) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 70; its World is handed to OxygenPressureProtocol.canBlockPassAir. The three getStatus
     * World helpers each have their own cell but share one handle and type.
     */
    private static World getWorld59(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(70)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(70, CallSiteLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", sealerToWorld()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(70, null, e);
            }
        }
        // Execute this callsite
        try {
            return (World) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 71; it finishes the dark red status for an obstructing block above the sealer.
     */
    private static String builderText60(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(71)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(71, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(71, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 72; it receives the translated text of the obstructed case.
     */
    private static StringBuilder appendText61(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(72)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(72, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(72, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 73; it gets EnumColor.DARK_RED.
     */
    private static StringBuilder appendObject62(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(73)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(73, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(73, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 74; it finishes the orange disabled status.
     */
    private static String builderText63(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(74)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(74, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(74, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 75; it receives the translated disabled text.
     */
    private static StringBuilder appendText64(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(75)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(75, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(75, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 76; it gets EnumColor.ORANGE.
     */
    private static StringBuilder appendObject65(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(76)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(76, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(76, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 77, through bootstrapHandle6; its result is tested for exactly 0.
     */
    private static float readFloat66(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(77)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(77, CallSiteLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(77, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 78; it finishes the dark red status for a zero readFloat66.
     */
    private static String builderText67(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(78)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(78, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(78, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 79; it receives the translated text of that case.
     */
    private static StringBuilder appendText68(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(79)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(79, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(79, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 80; it gets EnumColor.DARK_RED.
     */
    private static StringBuilder appendObject69(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(80)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(80, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(80, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 81, through bootstrapHandle6; its result is compared with storage.getMaxExtract().
     */
    private static float readFloat70(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(81)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(81, CallSiteLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(81, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 82; it finishes the orange status for a reading below the extract limit.
     */
    private static String builderText71(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(82)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(82, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(82, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 83; it receives the translated text of that case.
     */
    private static StringBuilder appendText72(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(83)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(83, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(83, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 84; it gets EnumColor.ORANGE.
     */
    private static StringBuilder appendObject73(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(84)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(84, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(84, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 85; it finishes the dark red status for storedOxygen under 1.
     */
    private static String builderText74(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(85)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(85, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(85, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 86; it receives the translated text of that case.
     */
    private static StringBuilder appendText75(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(86)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(86, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(86, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 87; it gets EnumColor.DARK_RED.
     */
    private static StringBuilder appendObject76(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(87)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(87, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(87, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 88; it finishes the orange calculatingSealed status.
     */
    private static String builderText77(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(88)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(88, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(88, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 89; it receives the trailing extra string, applied last.
     */
    private static StringBuilder appendText78(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(89)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(89, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(89, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 90; it receives the translated calculatingSealed text.
     */
    private static StringBuilder appendText79(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(90)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(90, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(90, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 91; it gets EnumColor.ORANGE.
     */
    private static StringBuilder appendObject80(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(91)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(91, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(91, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 92, through bootstrapHandle11 with a (TileEntityAdvOxygenSealer, int)int type.
     * getStatus calls it with 25, and readInt113 links through the same handle and is called with
     * the same 25 to size the gauge.
     */
    private static int readInt81(TileEntityAdvOxygenSealer a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(92)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(92, CallSiteLinkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", sealerIntToInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(92, null, e);
            }
        }
        // Execute this callsite
        try {
            return (int) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 93 holds the handle used by readInt81 and readInt113.
     */
    private static MethodHandle bootstrapHandle11()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(93)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(93, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(93, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(93, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (TileEntityAdvOxygenSealer, int)int type. Callers pass 25 or 54 as the second argument.
     */
    private static MethodType sealerIntToInt()
    {
        final Class<?>[] parameterTypes = new Class<?>[2];
        parameterTypes[0] = TileEntityAdvOxygenSealer.class;
        parameterTypes[1] = Integer.TYPE;
        return MethodType.methodType(Integer.TYPE, parameterTypes);
    }

    /**
     * Cell 94; it closes each loop pass, producing the new s.
     */
    private static String builderText82(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(94)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(94, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(94, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 95; it receives the piece repeated on every pass.
     */
    private static StringBuilder appendText83(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(95)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(95, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(95, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 96; it receives the previous s, so earlier copies stay in front.
     */
    private static StringBuilder appendText84(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(96)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(96, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(96, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 97; it finishes the orange text for cT below 4.
     */
    private static String builderText85(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(97)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(97, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(97, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 98; it receives s, holding 0 to 3 copies.
     */
    private static StringBuilder appendText86(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(98)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(98, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(98, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 99; it receives the translated text of the low-cT case.
     */
    private static StringBuilder appendText87(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(99)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(99, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(99, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 100; it gets EnumColor.ORANGE.
     */
    private static StringBuilder appendObject88(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(100)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(100, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(100, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 101; it finishes the orange text for cT from 4 to 14.
     */
    private static String builderText89(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(101)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(101, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(101, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 102; it receives the translated text of that range.
     */
    private static StringBuilder appendText90(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(102)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(102, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(102, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 103; it gets EnumColor.ORANGE.
     */
    private static StringBuilder appendObject91(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(103)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(103, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(103, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 104; it finishes the dark red text for cT of 15 or more when sealed is false.
     */
    private static String builderText92(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(104)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(104, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(104, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 105; it receives the translated text of the unsealed case.
     */
    private static StringBuilder appendText93(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(105)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(105, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(105, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 106; it gets EnumColor.DARK_RED.
     */
    private static StringBuilder appendObject94(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(106)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(106, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(106, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 107; it finishes the dark green text shown when sealed is true.
     */
    private static String builderText95(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(107)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(107, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(107, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 108; it receives the translated text of the sealed case.
     */
    private static StringBuilder appendText96(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(108)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(108, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(108, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 109; it gets EnumColor.DARK_GREEN.
     */
    private static StringBuilder appendObject97(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(109)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(109, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(109, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 110; it finishes the oxygen tooltip line that func_146976_a rebuilds each frame.
     */
    private static String builderText98(StringBuilder a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(110)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(110, CallSiteLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(110, null, e);
            }
        }
        // Execute this callsite
        try {
            return (String) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 111; it receives the truncated maxOxygen, the last number of the rebuilt line.
     */
    private static StringBuilder appendInt99(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(111)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(111, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(111, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 112; it receives the separator between the two amounts.
     */
    private static StringBuilder appendText100(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(112)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(112, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(112, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 113; it receives the truncated storedOxygen.
     */
    private static StringBuilder appendInt101(StringBuilder a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(113)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(113, CallSiteLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", builderAppendInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(113, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 114; it receives the separator after the label.
     */
    private static StringBuilder appendText102(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(114)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(114, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(114, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 115; it receives the translated label.
     */
    private static StringBuilder appendText103(StringBuilder a0, String a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(115)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(115, CallSiteLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", builderAppendText()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(115, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 116; it gets the fresh builder and EnumColor.YELLOW.
     */
    private static StringBuilder appendObject104(StringBuilder a0, Object a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(116)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(116, CallSiteLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", builderAppendObject()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(116, null, e);
            }
        }
        // Execute this callsite
        try {
            return (StringBuilder) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 117, through bootstrapHandle5; it is given storedOxygen each frame.
     */
    private static double readDouble105(double a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(117)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(117, CallSiteLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(117, null, e);
            }
        }
        // Execute this callsite
        try {
            return (double) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 118, through bootstrapHandle5; it is given maxOxygen each frame.
     */
    private static double readDouble106(double a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(118)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(118, CallSiteLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleToDouble()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(118, null, e);
            }
        }
        // Execute this callsite
        try {
            return (double) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 119, through bootstrapHandle6; it yields the first value handed to EnergyDisplayHelper.
     */
    private static float readFloat107(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(119)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(119, CallSiteLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(119, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 120, through bootstrapHandle7; it yields the second value handed to
     * EnergyDisplayHelper.
     */
    private static float readFloat108(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(120)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(120, CallSiteLinkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(120, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 121, through bootstrapHandle12 with an (int, int)int type. It yields the width of the
     * bar on row 24 from readInt110's result and 54.
     */
    private static int combineInts109(int a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(121)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(121, CallSiteLinkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", intPairToInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(121, null, e);
            }
        }
        // Execute this callsite
        try {
            return (int) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 122 holds the handle shared by combineInts109 and combineInts111.
     */
    private static MethodHandle bootstrapHandle12()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(122)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(122, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(122, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(122, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * The (int, int)int type shared by the two combineInts helpers.
     */
    private static MethodType intPairToInt()
    {
        final Class<?>[] parameterTypes = new Class<?>[2];
        parameterTypes[0] = Integer.TYPE;
        parameterTypes[1] = Integer.TYPE;
        return MethodType.methodType(Integer.TYPE, parameterTypes);
    }

    /**
     * Cell 123, through bootstrapHandle13; it is given the sealer and 54.
     */
    private static int readInt110(TileEntityAdvOxygenSealer a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(123)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(123, CallSiteLinkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", sealerIntToInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(123, null, e);
            }
        }
        // Execute this callsite
        try {
            return (int) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 124 holds the handle used only by readInt110.
     */
    private static MethodHandle bootstrapHandle13()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(124)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(124, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(124, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(124, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * Cell 125, through bootstrapHandle12; it yields the width of the bar on row 37.
     */
    private static int combineInts111(int a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(125)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(125, CallSiteLinkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", intPairToInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(125, null, e);
            }
        }
        // Execute this callsite
        try {
            return (int) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 126, through bootstrapHandle14, a different handle from readInt110's, though it too is
     * given the sealer and 54.
     */
    private static int readInt112(TileEntityAdvOxygenSealer a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(126)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(126, CallSiteLinkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", sealerIntToInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(126, null, e);
            }
        }
        // Execute this callsite
        try {
            return (int) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 127 holds the handle used only by readInt112.
     */
    private static MethodHandle bootstrapHandle14()
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(127)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(127, MethodHandles.lookup().findStatic(GuiAdvOxygenSealer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                callsite = CallSiteLinkage.keep(127, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(127, null, e);
            }
        }
        return (MethodHandle) callsite.get();
    }

    /**
     * Cell 128, through bootstrapHandle11; its result sets the gauge offset in func_146976_a.
     */
    private static int readInt113(TileEntityAdvOxygenSealer a0, int a1)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(128)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(128, CallSiteLinkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", sealerIntToInt()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(128, null, e);
            }
        }
        // Execute this callsite
        try {
            return (int) ((CallSite) callsite.get()).getTarget().invokeExact(a0, a1);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Cell 129, the last index of cells, through bootstrapHandle6; its result is tested above 0 to
     * show the lower icon.
     */
    private static float readFloat114(TileEntityAdvOxygenSealer a0)
    {
        CallSiteLinkage callsite;
        if ((callsite = CallSiteLinkage.cells.get(129)) == null)
        {
            try {
                callsite = CallSiteLinkage.keep(129, CallSiteLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", sealerToFloat()), null);
            } catch (LinkageError e) {
                callsite = CallSiteLinkage.keep(129, null, e);
            }
        }
        // Execute this callsite
        try {
            return (float) ((CallSite) callsite.get()).getTarget().invokeExact(a0);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /*
     * Caches each linked call site or handle, or the linkage error it failed with.
     */
    private static final class CallSiteLinkage
    {
        /**
         * Holds 130 slots, one per helper and one per bootstrapHandle, with indices 0 to 129 all
         * in use. The atomic array lets keep install an entry with compareAndSet so each slot is
         * written once.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(130);
        /**
         * The linked CallSite or MethodHandle. Every keep call in this class passes exactly one of
         * value and error as non-null.
         */
        final Object value;
        final LinkageError error;

        /**
         * Plain holder. Both fields are final, so a stored entry never changes after keep installs
         * it.
         */
        CallSiteLinkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first writer for slot c wins; a caller that loses gets the winner's entry back
         * from cells.get(c). For example, if two threads link cell 7 at once, both run site, but
         * only one compareAndSet succeeds and both return that entry.
         */
        static CallSiteLinkage keep(int c, Object value, LinkageError error)
        {
            cells.compareAndSet(c, null, new CallSiteLinkage(value, error));
            return cells.get(c);
        }

        /**
         * Throws the same stored error instance on every call, so callers see one failure
         * repeatedly instead of a fresh link attempt.
         */
        Object get()
        {
            if (this.error != null)
            {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Invokes the bootstrap with the arguments as given, which the helpers pass in lookup,
         * name, type order, and requires a CallSite whose target type equals args[2]. The
         * ClassCastException and WrongMethodTypeException raised here are caught by the Throwable
         * clause and wrapped in BootstrapMethodError, a LinkageError the helpers store. Other
         * Errors pass through unchanged.
         */
        static Object site(final MethodHandle bootstrap, final Object... args)
        {
            try
            {
                final Object r = bootstrap.invokeWithArguments(args);

                if (!(r instanceof CallSite))
                {
                    throw new ClassCastException();
                }

                // MethodType.equals compares the return and every parameter type exactly, so a
                // site typed (Object)Object fails against an expected (int)Integer.
                if (!((CallSite) r).getTarget().type().equals(args[2]))
                {
                    throw new WrongMethodTypeException();
                }

                return r;
            }
            catch (final Error e)
            {
                throw e;
            }
            catch (final Throwable e)
            {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Requires a bootstrap type with at least two parameters whose first is
         * MethodHandles.Lookup, otherwise it throws BootstrapMethodError. It then invokes the
         * bootstrap and passes the result through an identity handle for the Class in args[2], so
         * args[2] must be a Class. A result of another reference type fails in invoke and comes
         * out as BootstrapMethodError.
         */
        static Object constant(final MethodHandle bootstrap, final Object... args)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (final Error e)
            {
                throw e;
            }
            catch (final Throwable e)
            {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Turns a reflective failure into a LinkageError. A cause that already is one is returned
         * as it is. Otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException NoSuchMethodError, NoSuchFieldException NoSuchFieldError, and
         * anything else, ClassNotFoundException for one, IncompatibleClassChangeError. The
         * original cause, or the exception itself when there is none, becomes the new error's
         * cause.
         */
        static LinkageError failure(final ReflectiveOperationException e)
        {
            if (e.getCause() instanceof LinkageError)
            {
                return (LinkageError) e.getCause();
            }

            LinkageError r = new IncompatibleClassChangeError(e.getMessage());

            if (e instanceof IllegalAccessException)
            {
                r = new IllegalAccessError(e.getMessage());
            }

            if (e instanceof NoSuchMethodException)
            {
                r = new NoSuchMethodError(e.getMessage());
            }

            if (e instanceof NoSuchFieldException)
            {
                r = new NoSuchFieldError(e.getMessage());
            }

            // For a NoSuchMethodException with no cause, the result is a NoSuchMethodError
            // carrying the same message, whose cause is that exception.
            r.initCause(e.getCause() == null ? e : e.getCause());

            return r;
        }

        /**
         * The cast to T erases to Throwable, so t, checked or not, leaves unchanged and
         * undeclared. The method never returns. Its RuntimeException return type lets callers
         * write throw pass(t), so each helper's catch block ends in a throw for Java's flow rules.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T
        {
            throw (T) t;
        }
    }
}
