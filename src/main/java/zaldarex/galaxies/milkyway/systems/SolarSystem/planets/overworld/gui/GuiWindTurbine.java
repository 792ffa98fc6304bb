/*
 * Draws and drives a container screen for a TileEntityWindTurbine. The constructor fixes the panel
 * size, func_73866_w_ builds the hover info regions and one button, func_146979_b redraws the text
 * rows and the button state, and func_146976_a draws the background, two sprites that appear on
 * conditions, and a bar. Pressing button 0 sends a PacketSimple with the tile's coordinates to the
 * server. Tile reads, StringBuilder work and number conversions go through static wrappers that
 * each link a ConstantCallSite on first use and keep it, or its LinkageError, in one cell of
 * Linkage.cells; the bootstrap methods at the end share callSiteCache, one slot each.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerWindTurbine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiWindTurbine extends GuiContainerGC
{
    /**
     * Built once per class load from ZaldaRex.ASSET_PREFIX and a path string from
     * GuiGuideBook$GuiFuelGenerator.湮, so every screen instance binds the same ResourceLocation in
     * func_146976_a.
     */
    private static final ResourceLocation solarGuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiGuideBook$GuiFuelGenerator.湮(""));
    /**
     * The tile behind every value this screen draws, read both directly (generateWatts,
     * disableCooldown, coordinates) and through the readFloat, readInt68, readText16 and
     * checkDisabled wrappers.
     */
    private final TileEntityWindTurbine solarPanel;
    /**
     * Assigned only in func_73866_w_ and dereferenced in func_146979_b, so func_73866_w_ must have
     * run before the first foreground draw.
     */
    private GuiButton buttonEnableSolar;
    /**
     * The 56x9 size stays, but func_73866_w_ overwrites the +107/+101 offsets with +96/+24 and
     * resets the parent sizes, and func_146976_a swaps tooltipStrings every frame. Being a field,
     * the same object is added to infoRegions each time func_73866_w_ runs.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2 + 107, (field_146295_m - field_147000_g) / 2 + 101, 56, 9, new ArrayList<String>(), field_146294_l, field_146295_m, this);
   
    public GuiWindTurbine(InventoryPlayer par1InventoryPlayer, TileEntityWindTurbine solar)
    {
        // The container pairs the player's inventory with the same tile stored below; the call to
        // super must come before the field assignment.
        super(new ContainerWindTurbine(par1InventoryPlayer, solar));
        this.solarPanel = solar;
        // These two values feed every centering formula: with field_146294_l = 400 the left edge
        // is (400 - 176) / 2 = 112, and with field_146295_m = 300 the top edge is (300 - 201) / 2
        // = 49, since integer division drops the half.
        this.field_147000_g  = 201;
        this.field_146999_f  = 176;
    }

    protected void func_146284_a(GuiButton par1GuiButton)
    {
        // Dispatches on the id passed when a GuiButton is created; func_73866_w_ creates only the
        // button with id 0.
        switch (par1GuiButton.field_146127_k)
        {
            case 0:
                // The payload is the tile's field_145851_c, field_145848_d and field_145849_e
                // followed by 0, each boxed to Integer by its wrapper because the Object[] holds
                // references. The trailing 0 is the same index this screen passes to
                // checkDisabled15 and checkDisabled50 when it picks the button label and the
                // status text.
                GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[]{ boxCoordX(this.solarPanel.field_145851_c) , boxCoordY(this.solarPanel.field_145848_d) , boxCoordZ(this.solarPanel.field_145849_e), boxZero(0) }));
                break;
            // Any other id sends nothing.
            default:
                break;
        }
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // Starting tooltip for electricInfoRegion; it is shown only until the first func_146976_a
        // call replaces it with the EnergyDisplayHelper tooltip.
        List<String> electricityList = new ArrayList<>();
        electricityList.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
        // The nested calls run inside out, so the builder receives the yellow color, a translated
        // label, readFloat11 as an int, a separator, readFloat13 as an int, and finishBuilder4
        // ends it. Each float goes through widenDouble10 or widenDouble12 and the returned double
        // is cast to int, which drops the fraction toward zero: a returned 1234.9 prints as 1234
        // and -0.5 as 0.
        electricityList.add(finishBuilder4(appendInt5(appendText6(appendInt7(appendText8(appendObject9(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), (int) widenDouble10(readFloat11(this.solarPanel))), GuiStorageModule$GuiGravitationModule.氩("")), (int) widenDouble12(readFloat13(this.solarPanel)))));

        // The regions are placed here rather than in the constructor so the offsets use the
        // current field_146294_l and field_146295_m each time this method runs.
        this.electricInfoRegion.tooltipStrings = electricityList;
        // At +96/+24 the 56x9 region covers the bar drawn in func_146976_a at +97/+25, 7 high: a
        // bar 54 wide (the value passed to readInt68 and combineInt67) ends at 151, inside the
        // region's right edge at 152, and its bottom at 32 is inside 33.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 96;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 24;
        // The parent sizes are copied again because the field initializer took them at
        // construction time.
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.electricInfoRegion);

        // Two fixed translated lines shown over an 18x18 area at +151/+82; unlike
        // electricInfoRegion this content is never replaced.
        List<String> tooltip = new ArrayList<>();
        tooltip.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
        tooltip.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));

        GuiElementInfoRegion scrollTooltip = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 151, (this.field_146295_m - this.field_147000_g) / 2 + 82, 18, 18, tooltip, this.field_146294_l, this.field_146295_m, this);
        this.infoRegions.add(scrollTooltip);

        List<String> solarStatus = new ArrayList<>();
        // The status line is chosen once here: a readFloat14 result above 0.0F picks the first
        // string, and 0, any negative value or NaN (for which the comparison is false) picks the
        // second. It changes only when func_73866_w_ runs again.
        solarStatus.add(readFloat14(this.solarPanel) > 0.0F ? GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")) : GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));

        // At +47/+20 and 18x18, this region sits one pixel inside the 20x20 sprite that
        // func_146976_a draws at +46/+19 while generateWatts is above zero.
        GuiElementInfoRegion statusRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 47, (this.field_146295_m - this.field_147000_g) / 2 + 20, 18, 18, solarStatus, this.field_146294_l, this.field_146295_m, this);
        this.infoRegions.add(statusRegion);

        // Id 0 is the case func_146284_a handles. Moving back 36, half the 72 width, centres the
        // button: with field_146294_l = 400 it spans 164 to 236 around 200, and its top is 19
        // above the vertical middle. func_146979_b replaces this label on every draw.
        this.field_146292_n.add(this.buttonEnableSolar = new GuiButton(0, this.field_146294_l / 2 - 36, this.field_146295_m / 2 - 19, 72, 20, GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")) ));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // Shifts the output, status and percent rows down 35 pixels, to y 46, 57 and 68, while the
        // name row stays at y 1.
        int header = 35;
        // field_146124_l is true only when disableCooldown is exactly 0; any other value, positive
        // or negative, makes it false.
        this.buttonEnableSolar.field_146124_l = this.solarPanel.disableCooldown == 0;
        // The first string is used while checkDisabled15(tile, 0) is false, the second while it is
        // true, and the choice is checked again every frame.
        this.buttonEnableSolar.field_146126_j = !checkDisabled15(this.solarPanel, 0) ?  GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")) : GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""));

        // Read once so the drawn text and the width used for centring come from the same string.
        String name = readText16(this.solarPanel);
        // The x position centres the name within field_146999_f: a name 60 pixels wide starts at
        // 176 / 2 - 60 / 2 = 58. The width is measured on the name alone, without the white color
        // prefix.
        this.field_146289_q.func_78276_b(finishBuilder17(appendText18(appendObject19(new StringBuilder(), EnumColor.WHITE), name)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(name) / 2, 1, 4210752);

        // The text from getStatus already starts with its own color, which follows the label and
        // separator, so only the label part takes the white prefix added on the next draw call.
        String status = finishBuilder20(appendText21(appendText22(appendText23(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), getStatus()));
        this.field_146289_q.func_78276_b(finishBuilder24(appendText25(appendObject26(new StringBuilder(), EnumColor.WHITE), status)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(status) / 2, 22 + header, 4210752);

        // With generateWatts above 0.0F the value is formatted by
        // EnergyDisplayHelper.getEnergyDisplayS and a suffix is appended; at 0 or below, a
        // translated fallback string is shown instead.
        String output = finishBuilder27(appendText28(appendText29(appendText30(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), this.solarPanel.generateWatts > 0.0F ? finishBuilder31(appendText32(appendText33(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(this.solarPanel.generateWatts)), GuiStorageModule$GuiGravitationModule.氩(""))) : GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        this.field_146289_q.func_78276_b(finishBuilder34(appendText35(appendObject36(new StringBuilder(), EnumColor.WHITE), output)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(output) / 2, 11 + header, 4210752);

        // The factor gives one decimal place: a readFloat38 of 1.5F gives 0.5 * 1000 = 500, and if
        // truncateFloat37 returns 500 the division gives 50.0. A reading of 1.0F gives 0.0, and
        // readings below 1.0F give negative percentages.
        float percent = truncateFloat37((readFloat38(this.solarPanel) - 1.0F) * 1000.0F) / 10.0F;
        // appendFloat41 takes the float itself, so it is the float's text, such as 50.0, that
        // appears between the separator and the suffix.
        String percentLine = finishBuilder39(appendText40(appendFloat41(appendText42(appendText43(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), percent), GuiStorageModule$GuiGravitationModule.氩("")));
        this.field_146289_q.func_78276_b(finishBuilder44(appendText45(appendObject46(new StringBuilder(), EnumColor.WHITE), percentLine)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(percentLine) / 2, 33 + header, 4210752);

        // This row is left aligned rather than centred: x is fixed at 13 and y is field_147000_g -
        // 91, which is 110 with the height of 201 set in the constructor.
        this.field_146289_q.func_78276_b(finishBuilder47(appendText48(appendObject49(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")))), 13, this.field_147000_g - 91, 4210752);
    }

    /**
     * Returns one colored, translated status word, tested in priority order: disabled, then
     * generating, then a low reading, then the remaining case.
     */
    private String getStatus() {
        // Checked first, so a tile for which checkDisabled50(tile, 0) is true shows the orange
        // text even while generateWatts is positive.
        if (checkDisabled50(this.solarPanel, 0)) return finishBuilder51(appendText52(appendObject53(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));

        if (this.solarPanel.generateWatts > 0.0F) {
            return finishBuilder54(appendText55(appendObject56(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
        } else if (readFloat57(this.solarPanel) < 0.1) {
            return finishBuilder58(appendText59(appendObject60(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
        } else {
            // Covers readings of 0.1 and above when nothing is generated, and also NaN, since NaN
            // < 0.1 is false. The color matches the disabled case but the translated text does
            // not.
            return finishBuilder61(appendText62(appendObject63(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Resets the GL color to white at full alpha so the background texture is drawn without a
        // tint left over from earlier drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(solarGuiTexture);
        // Same centring formula as func_73866_w_, so the texture lines up with the info regions:
        // left = (field_146294_l - 176) / 2.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        // Copies the whole 176x201 panel from the texture's top left corner.
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        List<String> tooltip = new ArrayList<>();
        // Rebuilt on every frame from readFloat64 and readFloat65, which use siteHandle6 and
        // siteHandle7, the same two handles behind the numbers in the starting tooltip built in
        // func_73866_w_.
        EnergyDisplayHelper.getEnergyDisplayTooltip(readFloat64(this.solarPanel), readFloat65(this.solarPanel), tooltip);
        this.electricInfoRegion.tooltipStrings = tooltip;

        // readFloat66 also goes through siteHandle6; the 11x10 sprite from texture position (176,
        // 0) appears only when it returns more than 0.0F.
        if (readFloat66(this.solarPanel) > 0.0F) {
            func_73729_b(left + 83, top + 24, 176, 0, 11, 10);
        }
        // The 20x20 sprite starts at texture v = 10, directly below the 11x10 sprite in the column
        // that begins at u = 176.
        if (this.solarPanel.generateWatts > 0.0F) {
            func_73729_b(left + 46, top + 19, 176, 10, 20, 20);
        }

        // The bar is taken from u = 187, which is 176 + 11, just right of the small sprite, and is
        // 7 high. Its width is whatever combineInt67 returns for readInt68(tile, 54) and 54; a
        // return of 0 draws nothing.
        func_73729_b(left + 97, top + 25, 187, 0, combineInt67(readInt68(this.solarPanel, 54), 54), 7);
    }

    // Call sites created by the bootstrap methods below, indexed by slot
    private static transient volatile Object[] callSiteCache;

    // Each wrapper links its call site once (or records the linkage error) and then invokes it
    private static Integer boxCoordX(int value) {
        // Cell 0 holds this wrapper's call site, built from the bootstrap handle of siteHandle0
        // (cell 1) with type siteType1, (int)Integer. If siteHandle0 throws its stored
        // LinkageError, or Linkage.site throws a BootstrapMethodError, the catch stores the error,
        // so every later call throws the same error again from get() without trying to link again.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(siteHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's own types to equal the target type exactly: the int
            // argument and the (Integer) cast give (int)Integer, which matches siteType1, while a
            // cast to Object would raise WrongMethodTypeException. A stored error thrown by get()
            // lands in the catch below.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            // pass throws the caught throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler, since pass never returns.
            throw Linkage.pass(thrown);
        }
    }

    private static Integer boxCoordY(int value) {
        // Cell 2, because cell 1 holds the handle of siteHandle0; wrapper cells and handle cells
        // are mixed in one array.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(siteHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer boxCoordZ(int value) {
        // Cell 3. The four boxing wrappers share siteHandle0 and siteType1, so each links its own
        // cell but receives the one ConstantCallSite that the bootstrap keeps in its callSiteCache
        // slot.
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(siteHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer boxZero(int value) {
        // Cell 4; used only for the trailing 0 of the button packet.
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(siteHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder4(StringBuilder builder) {
        // Cell 5, linked through siteHandle1 (cell 6) with type (StringBuilder)String. Every
        // finishBuilder wrapper uses this handle and type, each in its own cell, and each ends one
        // nested append chain.
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendInt5(StringBuilder builder, int number) {
        // Cell 7, through siteHandle2 (cell 8) with (StringBuilder,int)StringBuilder. Returning
        // the builder lets the calls nest: in func_73866_w_ this is the last append, adding the
        // readFloat13 number.
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(siteHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, number);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText6(StringBuilder builder, String text) {
        // Cell 9, through siteHandle3 (cell 10) with (StringBuilder,String)StringBuilder, the
        // handle most of the text wrappers share. Here it appends the separator between the two
        // numbers of the starting tooltip.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendInt7(StringBuilder builder, int number) {
        // Cell 11; shares siteHandle2 and siteType3 with appendInt5 and appends the readFloat11
        // number.
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(siteHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, number);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText8(StringBuilder builder, String text) {
        // Cell 12; appends the translated label that follows the yellow color.
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject9(StringBuilder builder, Object object) {
        // Cell 13, through siteHandle4 (cell 14) with (StringBuilder,Object)StringBuilder. The
        // EnumColor is passed as a plain Object so the call type matches siteType5 exactly.
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double widenDouble10(double value) {
        // Cell 15, through siteHandle5 (cell 16) with (double)double. The float from readFloat11
        // is widened to double by Java at the call, since the parameter is double.
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(siteHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat11(TileEntityWindTurbine turbine) {
        // Cell 17, through siteHandle6 (cell 18) with (TileEntityWindTurbine)float; readFloat64
        // and readFloat66 use the same handle, so the starting tooltip, the per-frame tooltip and
        // the small sprite condition all rest on that same target.
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double widenDouble12(double value) {
        // Cell 19; same handle and type as widenDouble10, applied to the readFloat13 value.
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(siteHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat13(TileEntityWindTurbine turbine) {
        // Cell 20, through siteHandle7 (cell 21) with type siteType7; readFloat65 shares this
        // handle, so it supplies the second number of both tooltips.
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(siteHandle7(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat14(TileEntityWindTurbine turbine) {
        // Cell 22, through siteHandle8 (cell 23) with siteType7. readFloat38 and readFloat57 share
        // this handle, so the status tooltip, the percent row and the low-reading branch of
        // getStatus all rest on that same target.
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(siteHandle8(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean checkDisabled15(TileEntityWindTurbine turbine, int index) {
        // Cell 24, through siteHandle9 (cell 25) with (TileEntityWindTurbine,int)boolean;
        // checkDisabled50 uses the same handle and type in cell 63.
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(siteHandle9(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(turbine, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String readText16(TileEntityWindTurbine turbine) {
        // Cell 26, through siteHandle10 (cell 27) with (TileEntityWindTurbine)String; supplies the
        // name centred on the top row.
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(siteHandle10(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder17(StringBuilder builder) {
        // Cell 28; ends the name row: white color then the name.
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText18(StringBuilder builder, String text) {
        // Cell 29; appends the name after the white color.
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject19(StringBuilder builder, Object object) {
        // Cell 30; puts the white color in front of the name.
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder20(StringBuilder builder) {
        // Cell 31; produces the status string, label plus separator plus getStatus text, whose
        // width is then measured for centring.
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText21(StringBuilder builder, String text) {
        // Cell 32; appends the getStatus text as the last piece of the status string.
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText22(StringBuilder builder, String text) {
        // Cell 33; appends the separator between the status label and the getStatus text.
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText23(StringBuilder builder, String text) {
        // Cell 34; appends the translated status label to the empty builder.
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder24(StringBuilder builder) {
        // Cell 35; ends the drawn status row.
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText25(StringBuilder builder, String text) {
        // Cell 36; appends the whole status string after the white color.
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject26(StringBuilder builder, Object object) {
        // Cell 37; puts the white color in front of the status row.
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder27(StringBuilder builder) {
        // Cell 38; produces the output string whose width centres the output row.
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText28(StringBuilder builder, String text) {
        // Cell 39; appends either the energy text or the fallback chosen by the generateWatts
        // test.
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText29(StringBuilder builder, String text) {
        // Cell 40; appends the separator after the output label.
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText30(StringBuilder builder, String text) {
        // Cell 41; appends the translated output label.
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder31(StringBuilder builder) {
        // Cell 42; ends the energy text built only when generateWatts is above zero.
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText32(StringBuilder builder, String text) {
        // Cell 43; appends the suffix after the energy value.
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText33(StringBuilder builder, String text) {
        // Cell 44; appends the EnergyDisplayHelper text for generateWatts.
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder34(StringBuilder builder) {
        // Cell 45; ends the drawn output row.
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText35(StringBuilder builder, String text) {
        // Cell 46; appends the output string after the white color.
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject36(StringBuilder builder, Object object) {
        // Cell 47; puts the white color in front of the output row.
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int truncateFloat37(float value) {
        // Cell 48, through siteHandle11 (cell 49) with (float)int; its int result is divided by
        // 10.0F to give the one-decimal percent.
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(siteHandle11(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat38(TileEntityWindTurbine turbine) {
        // Cell 50; gives the reading from which 1.0F is subtracted before scaling by 1000 for the
        // percent row.
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(siteHandle8(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder39(StringBuilder builder) {
        // Cell 51; produces percentLine, whose width centres the percent row.
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText40(StringBuilder builder, String text) {
        // Cell 52; appends the suffix after the percent number.
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendFloat41(StringBuilder builder, float amount) {
        // Cell 53, through siteHandle12 (cell 54) with (StringBuilder,float)StringBuilder, so the
        // percent keeps its decimal digit in the text.
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(siteHandle12(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText42(StringBuilder builder, String text) {
        // Cell 55; appends the separator between the percent label and its number.
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText43(StringBuilder builder, String text) {
        // Cell 56; appends the translated percent label to the empty builder.
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder44(StringBuilder builder) {
        // Cell 57; ends the drawn percent row.
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText45(StringBuilder builder, String text) {
        // Cell 58; appends percentLine after the white color.
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject46(StringBuilder builder, Object object) {
        // Cell 59; puts the white color in front of the percent row.
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder47(StringBuilder builder) {
        // Cell 60; ends the left-aligned row drawn at x 13.
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText48(StringBuilder builder, String text) {
        // Cell 61; appends that row's translated text.
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject49(StringBuilder builder, Object object) {
        // Cell 62; puts the white color in front of that row.
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean checkDisabled50(TileEntityWindTurbine turbine, int index) {
        // Cell 63; same handle and type as checkDisabled15 and is the first test in getStatus.
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.site(siteHandle9(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(turbine, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder51(StringBuilder builder) {
        // Cell 64; ends the orange text returned when checkDisabled50 is true.
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText52(StringBuilder builder, String text) {
        // Cell 65; appends the translated text of that first getStatus branch.
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject53(StringBuilder builder, Object object) {
        // Cell 66; adds ORANGE for the first getStatus branch.
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder54(StringBuilder builder) {
        // Cell 67; ends the DARK_GREEN text returned while generateWatts is positive.
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText55(StringBuilder builder, String text) {
        // Cell 68; appends the translated text of the generating branch.
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject56(StringBuilder builder, Object object) {
        // Cell 69; adds DARK_GREEN for the generating branch.
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat57(TileEntityWindTurbine turbine) {
        // Cell 70; supplies the value compared with 0.1 in getStatus.
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(siteHandle8(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder58(StringBuilder builder) {
        // Cell 71; ends the DARK_RED text for readings under 0.1.
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText59(StringBuilder builder, String text) {
        // Cell 72; appends the translated text of the low-reading branch.
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject60(StringBuilder builder, Object object) {
        // Cell 73; adds DARK_RED for the low-reading branch.
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String finishBuilder61(StringBuilder builder) {
        // Cell 74; ends the orange text of the last getStatus branch.
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendText62(StringBuilder builder, String text) {
        // Cell 75; appends the translated text of the last branch.
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObject63(StringBuilder builder, Object object) {
        // Cell 76; adds ORANGE for the last branch.
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat64(TileEntityWindTurbine turbine) {
        // Cell 77; first argument of EnergyDisplayHelper.getEnergyDisplayTooltip on every frame.
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat65(TileEntityWindTurbine turbine) {
        // Cell 78; second argument of that tooltip call.
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(siteHandle7(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float readFloat66(TileEntityWindTurbine turbine) {
        // Cell 79; its result above 0.0F turns on the 11x10 sprite.
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int combineInt67(int first, int second) {
        // Cell 80, through siteHandle13 (cell 81) with (int,int)int; its result is the bar width
        // in func_146976_a.
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(siteHandle13(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int readInt68(TileEntityWindTurbine turbine, int index) {
        // Cell 82, through siteHandle14 (cell 83) with (TileEntityWindTurbine,int)int. Cell 83 is
        // the highest index any method uses, which fits the 84-cell array.
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(siteHandle14(), MethodHandles.lookup(), "", siteType13()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(turbine, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Holds, per cell, either the linked value or the error raised while linking it
    private static final class Linkage {
        /**
         * 84 cells, indices 0 to 83, shared by the call-site wrappers and the siteHandle methods;
         * the array allows atomic per-cell compareAndSet without locks.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(84);
        /**
         * A CallSite in wrapper cells, a MethodHandle in handle cells; the callers store either a
         * value with a null error or a null value with an error.
         */
        final Object value;
        final LinkageError error;
        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int cell, Object value, LinkageError error) {
            // Stores only into an empty cell, so the first store wins. A thread that loses the
            // race discards its own result and returns the winner's, so all callers of a cell see
            // one outcome, and a stored error is never replaced by a later success.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        Object get() {
            // Throws the same stored error instance on every call, so a link failure repeats
            // identically.
            if(error != null) throw error;
            return value;
        }
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // The wrappers pass (lookup, name, type), and invokeWithArguments spreads them
                // over the bootstrap's three parameters; args[2] is therefore the expected
                // MethodType.
                Object value = bootstrap.invokeWithArguments(args);
                if(!(value instanceof CallSite)) throw new ClassCastException();
                // Rejects a call site whose target type differs from the type the wrapper asked
                // for, so its invokeExact cannot then fail on a mismatch.
                if(!(((CallSite)value).getTarget().type().equals(args[2]))) throw new WrongMethodTypeException();
                return value;
            }
            catch(Error e) {
                // Errors, LinkageErrors among them, pass through unchanged.
                throw e;
            }
            catch(Throwable e) {
                // Everything else, such as the ClassNotFoundException, IllegalAccessException or
                // NoSuchMethodException a bootstrap declares and the two exceptions thrown above,
                // becomes a BootstrapMethodError, a LinkageError the wrappers catch and store.
                throw new BootstrapMethodError(e);
            }
        }
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Requires a bootstrap with at least two parameters whose first is
                // MethodHandles.Lookup.
                if(bootstrap.type().parameterCount() < 2 ||
                    bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The bootstrap's result goes through the identity handle of the class in args[2];
                // invoke adapts the argument, so a result of another reference type fails with
                // ClassCastException, which is wrapped below.
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch(Error e) {
                throw e;
            }
            catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static LinkageError failure(ReflectiveOperationException error) {
            // A reflective failure that already wraps a LinkageError is unwrapped rather than
            // wrapped again.
            if(error.getCause() instanceof LinkageError) {
                return (LinkageError)error.getCause();
            }
            // IncompatibleClassChangeError is the default; the three tests below replace it for
            // their exception types, which are distinct, so at most one applies. A
            // NoSuchMethodException from findStatic, for example, becomes NoSuchMethodError.
            LinkageError linkage = new IncompatibleClassChangeError(error.getMessage());
            if(error instanceof IllegalAccessException) linkage = new IllegalAccessError(error.getMessage());
            if(error instanceof NoSuchMethodException) linkage = new NoSuchMethodError(error.getMessage());
            if(error instanceof NoSuchFieldException) linkage = new NoSuchFieldError(error.getMessage());
            // Keeps the deepest known cause: the original cause if there is one, otherwise the
            // reflective exception itself.
            linkage.initCause(error.getCause() == null ? error : error.getCause());
            return linkage;
        }
        static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
            // The cast to T is erased, so no check happens and the throwable, even a checked one,
            // leaves unchanged without the wrappers declaring it.
            throw (T)cause;
        }
    }

    // Each handle resolves one of the bootstrap methods below and caches it in its cell
    private static MethodHandle siteHandle0() {
        // Cell 1. The lookup happens once; a success or a failure stays in the cell.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic with siteType0 needs a static method of this class whose type is
                // exactly (Object,String,MethodType)Object, which is the parameter list and return
                // type of each bootstrap method below.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are converted to the matching LinkageError before being
                // stored, so get() can throw them without a checked-exception declaration.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // The wrappers call this inside their try, so a stored error thrown here is caught there
        // as a LinkageError and stored in the wrapper's cell as well.
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType0() {
        // Matches the three arguments a wrapper hands to Linkage.site: the lookup as Object, a
        // name String and the MethodType.
        Class<?>[] args = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, args);
    }
    private static MethodType siteType1() {
        // (int)Integer, the boxing shape used by the four packet wrappers.
        Class<?>[] args = new Class<?>[]{Integer.TYPE};
        return MethodType.methodType(Integer.class, args);
    }
    private static MethodHandle siteHandle1() {
        // Cell 6, shared by every finishBuilder wrapper.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType2() {
        // (StringBuilder)String, the call type of the finishBuilder wrappers.
        Class<?>[] args = new Class<?>[]{StringBuilder.class};
        return MethodType.methodType(String.class, args);
    }
    private static MethodHandle siteHandle2() {
        // Cell 8, shared by appendInt5 and appendInt7.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType3() {
        // (StringBuilder,int)StringBuilder for the int appends.
        Class<?>[] args = new Class<?>[]{StringBuilder.class, Integer.TYPE};
        return MethodType.methodType(StringBuilder.class, args);
    }
    private static MethodHandle siteHandle3() {
        // Cell 10, the handle behind every appendText wrapper.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType4() {
        // (StringBuilder,String)StringBuilder for the text appends.
        Class<?>[] args = new Class<?>[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, args);
    }
    private static MethodHandle siteHandle4() {
        // Cell 14, shared by every appendObject wrapper.
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(14, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType5() {
        // (StringBuilder,Object)StringBuilder; the color enum is passed under this type.
        Class<?>[] args = new Class<?>[]{StringBuilder.class, Object.class};
        return MethodType.methodType(StringBuilder.class, args);
    }
    private static MethodHandle siteHandle5() {
        // Cell 16, shared by widenDouble10 and widenDouble12.
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(16, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType6() {
        // (double)double; both primitive, so no boxing happens at these call sites.
        Class<?>[] args = new Class<?>[]{Double.TYPE};
        return MethodType.methodType(Double.TYPE, args);
    }
    private static MethodHandle siteHandle6() {
        // Cell 18, behind readFloat11, readFloat64 and readFloat66.
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType7() {
        // (TileEntityWindTurbine)float, shared by the three float-read handles 6, 7 and 8.
        Class<?>[] args = new Class<?>[]{TileEntityWindTurbine.class};
        return MethodType.methodType(Float.TYPE, args);
    }
    private static MethodHandle siteHandle7() {
        // Cell 21, behind readFloat13 and readFloat65.
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(21, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodHandle siteHandle8() {
        // Cell 23, behind readFloat14, readFloat38 and readFloat57.
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(23, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodHandle siteHandle9() {
        // Cell 25, behind both checkDisabled wrappers.
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(25, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType8() {
        // (TileEntityWindTurbine,int)boolean; the int is the index 0 passed from the screen code.
        Class<?>[] args = new Class<?>[]{TileEntityWindTurbine.class, Integer.TYPE};
        return MethodType.methodType(Boolean.TYPE, args);
    }
    private static MethodHandle siteHandle10() {
        // Cell 27, used only by readText16.
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(27, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType9() {
        // (TileEntityWindTurbine)String for the name read.
        Class<?>[] args = new Class<?>[]{TileEntityWindTurbine.class};
        return MethodType.methodType(String.class, args);
    }
    private static MethodHandle siteHandle11() {
        // Cell 49, used only by truncateFloat37.
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(49, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType10() {
        // (float)int for the percent conversion.
        Class<?>[] args = new Class<?>[]{Float.TYPE};
        return MethodType.methodType(Integer.TYPE, args);
    }
    private static MethodHandle siteHandle12() {
        // Cell 54, used only by appendFloat41.
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(54, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType11() {
        // (StringBuilder,float)StringBuilder for the percent append.
        Class<?>[] args = new Class<?>[]{StringBuilder.class, Float.TYPE};
        return MethodType.methodType(StringBuilder.class, args);
    }
    private static MethodHandle siteHandle13() {
        // Cell 81, used only by combineInt67.
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(81, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType12() {
        // (int,int)int for the bar width.
        Class<?>[] args = new Class<?>[]{Integer.TYPE, Integer.TYPE};
        return MethodType.methodType(Integer.TYPE, args);
    }
    private static MethodHandle siteHandle14() {
        // Cell 83, used only by readInt68.
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(83, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType siteType13() {
        // (TileEntityWindTurbine,int)int for the bar reading with 54.
        Class<?>[] args = new Class<?>[]{TileEntityWindTurbine.class, Integer.TYPE};
        return MethodType.methodType(Integer.TYPE, args);
    }

    // Bootstrap methods: each resolves its target by class and member name once and caches the call site
    private static Object 킣(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The shared 15-slot array is created by whichever bootstrap runs first; the 15 bootstraps
        // use slots 0 to 14, one each, with none shared.
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Built once: a later call returns this same site whatever type it passes, which works
        // here because every wrapper reaching a given handle passes the same siteType, and
        // Linkage.site's type check would reject a site with a different target type.
        if (callSiteCache[3] == null) {
            // findStatic looks the target up with the call type unchanged, and asType with an
            // identical type returns the handle as is.
            callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().
                findStatic(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type).
                asType(type));
        }
        // Later calls skip resolution and return the stored ConstantCallSite, whose target cannot
        // change.
        return callSiteCache[3];
    }

    private static Object 䘑(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Same lazy creation as above; the first bootstrap to run creates the array for all of
        // them.
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 10, resolving a virtual method rather than a static one.
        if (callSiteCache[10] == null) {
            // findVirtual's type excludes the receiver, so the first parameter is dropped: a call
            // type (TileEntityWindTurbine)float is looked up as ()float. The handle found takes
            // the receiver first again, and asType(type) adapts that receiver parameter to the
            // call type's first parameter.
            callSiteCache[10] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Stored site returned to Linkage.site, which checks its target type against the call
        // type.
        return callSiteCache[10];
    }

    private static Object ӑ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 6, a static lookup like slot 3, with the class and member names from
        // GuiGuideBook$GuiFuelGenerator.湮.
        if (callSiteCache[6] == null) {
            callSiteCache[6] = new ConstantCallSite(MethodHandles.lookup().
                findStatic(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[6];
    }

    private static Object 跓(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 13, a virtual lookup whose receiver is dropped from the lookup type and restored by
        // asType.
        if (callSiteCache[13] == null) {
            callSiteCache[13] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[13];
    }

    private static Object ứ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 11, a virtual lookup with names from GuiStorageModule$GuiGravitationModule.氩.
        if (callSiteCache[11] == null) {
            callSiteCache[11] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[11];
    }

    private static Object 얰(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 4, a static lookup with the call type used directly.
        if (callSiteCache[4] == null) {
            callSiteCache[4] = new ConstantCallSite(MethodHandles.lookup().
                findStatic(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[4];
    }

    private static Object 쟆(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 0, a virtual lookup.
        if (callSiteCache[0] == null) {
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[0];
    }

    private static Object 橩(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 1, a static lookup.
        if (callSiteCache[1] == null) {
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().
                findStatic(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[1];
    }

    private static Object 薎(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 12, a virtual lookup.
        if (callSiteCache[12] == null) {
            callSiteCache[12] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[12];
    }

    private static Object 靿(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 2, a virtual lookup.
        if (callSiteCache[2] == null) {
            callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[2];
    }

    private static Object 쥜(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 8, a virtual lookup.
        if (callSiteCache[8] == null) {
            callSiteCache[8] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[8];
    }

    private static Object 헧(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 9, a virtual lookup.
        if (callSiteCache[9] == null) {
            callSiteCache[9] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[9];
    }

    private static Object 豕(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 5, a virtual lookup.
        if (callSiteCache[5] == null) {
            callSiteCache[5] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[5];
    }

    private static Object 쁛(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 14, the highest index of the 15-slot array.
        if (callSiteCache[14] == null) {
            callSiteCache[14] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[14];
    }

    private static Object 鵾(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[15];
        }
        // Slot 7, a virtual lookup with names from GuiGuideBook$GuiFuelGenerator.湮.
        if (callSiteCache[7] == null) {
            callSiteCache[7] = new ConstantCallSite(MethodHandles.lookup().
                findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""),
                type.dropParameterTypes(0, 1)).
                asType(type));
        }
        // Returned unchanged on every call after the first.
        return callSiteCache[7];
    }
}
