/*
 * Draws the container screen for a TileEntityWindTurbine and lets the player send one button
 * action to the server. The constructor wraps the tile in a ContainerWindTurbine; func_73866_w_
 * builds three hover regions and the button; func_146976_a draws the texture, the overlays and a
 * fresh energy tooltip on every frame; and func_146979_b refreshes the button and writes the text
 * rows, with getStatus choosing the status line. Most helper calls go through static site$
 * methods, which link a CallSite on first use through a handle$ method and then invoke its target
 * with invokeExact. The bootstrapN methods resolve targets from class and member name strings and
 * cache ConstantCallSites in bootstrapCache, while Linkage keeps every linked site, handle or
 * linkage error in one shared atomic array.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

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
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiWindTurbine extends GuiContainerGC {
    /**
     * Bound at the start of every background draw. The 176 by 201 panel is copied from its
     * top-left corner, and the overlays are read from columns 176 and 187, to the right of that
     * panel.
     */
    private static final ResourceLocation solarGuiTexture = new ResourceLocation(GuiAssemblyMachine.GuiGuideBook.䬡(""),
            GuiAssemblyMachine.GuiGuideBook.䬡(""));

    /**
     * Kept for the life of the screen and read on every frame, so the text, icons and bar follow
     * the tile's current values. Its block coordinates also address the packet the button sends.
     */
    private final TileEntityWindTurbine solarPanel;

    /**
     * Null until func_73866_w_ creates it, so func_146979_b depends on initialisation having run
     * before the first foreground draw. Its enabled flag and label are rewritten on every frame.
     */
    private GuiButton buttonEnableSolar;

    /**
     * Java runs this initialiser after the superclass constructor but before the constructor body
     * sets the panel size to 176 by 201, so the position and parent size computed here use
     * whatever values exist at that moment. func_73866_w_ later overwrites xPosition, yPosition,
     * parentWidth and parentHeight, and func_146976_a replaces the empty tooltip list on each
     * frame.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2
            + 107, (field_146295_m - field_147000_g) / 2 + 101, 56, 9, new ArrayList<>(), field_146294_l,
            field_146295_m, this);

    // Call sites linked by the bootstrap methods below, indexed by slot
    private static transient volatile Object[] bootstrapCache;

    /**
     * The container built from the player inventory and the tile goes to the base class first. The
     * two size assignments come afterwards, so anything that reads the panel size during super
     * construction or field initialisation sees the earlier values.
     */
    public GuiWindTurbine(InventoryPlayer par1InventoryCharging, TileEntityWindTurbine panel) {
        super(new ContainerWindTurbine(par1InventoryCharging, panel));
        this.solarPanel = panel;
        // 201 matches the height of the panel drawn in func_146976_a and is the base for
        // top-relative offsets. For example, the last label in func_146979_b is drawn at 201 - 91
        // = 110.
        this.field_147000_g = 201;
        this.field_146999_f = 176;
    }

    /**
     * Only the button with id 0, the one created in func_73866_w_, sends anything. Clicks with any
     * other id fall to the default branch and do nothing.
     */
    protected void func_146284_a(GuiButton par1GuiButton) {
        switch (par1GuiButton.field_146127_k) {
            case 0:
                // The packet carries the tile's three block coordinates followed by the index 0.
                // Each passes through site$0 to site$3, whose call type from type$1 is
                // (int)Integer, so the Object array holds Integer values. The index 0 is the same
                // one passed to site$15 when the button label is chosen.
                GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON,
                        new Object[]{site$0(this.solarPanel.field_145851_c), site$1(this.solarPanel.field_145848_d),
                        site$2(this.solarPanel.field_145849_e), site$3(0)}));
                break;
            default:
                break;
        }
    }

    @Override
    public void func_73866_w_() {
        // The base initialisation runs first, so the regions and button added below are placed
        // using the current screen size.
        super.func_73866_w_();
        // The first entry is a fixed translated heading. The second is built by a chain of site$
        // calls on a fresh StringBuilder.
        List electricTooltip = new ArrayList<>();
        electricTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡("")));
        // Nested calls run innermost first. site$9 receives the builder and EnumColor.YELLOW, then
        // site$8 a translated label, site$7 the int from site$10(site$11(tile)), site$6 a
        // separator string and site$5 the int from site$12(site$13(tile)). site$4 then turns the
        // final builder into the String that is added. The (int) casts truncate the doubles toward
        // zero, so 12.9 shows as 12 and -0.5 shows as 0.
        electricTooltip.add(site$4(site$5(site$6(site$7(site$8(site$9(new StringBuilder(), EnumColor.YELLOW),
                GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))),
                (int) site$10(site$11(this.solarPanel))), GuiAssemblyMachine.GuiGuideBook.䬡("")),
                (int) site$12(site$13(this.solarPanel)))));
        // This list only lasts until the first background draw, which swaps in the list filled by
        // EnergyDisplayHelper.
        this.electricInfoRegion.tooltipStrings = electricTooltip;
        // Worked example on a 427 by 240 screen: the left edge is (427 - 176) / 2 = 125 with
        // integer division, and the top is (240 - 201) / 2 = 19, so the region sits at 221, 43.
        this.electricInfoRegion.xPosition = (field_146294_l - this.field_146999_f) / 2 + 96;
        this.electricInfoRegion.yPosition = (field_146295_m - this.field_147000_g) / 2 + 24;
        // The parent size is copied again here because the field initialiser captured it before
        // the screen had its final size.
        this.electricInfoRegion.parentWidth = field_146294_l;
        this.electricInfoRegion.parentHeight = field_146295_m;
        // infoRegions keeps this same object, so the tooltipStrings that func_146976_a assigns
        // later are what the player sees on hover.
        this.infoRegions.add(this.electricInfoRegion);
        // This 18 by 18 region near the right edge of the panel shows two fixed translated lines
        // and is never updated after creation.
        List warningTooltip = new ArrayList<>();
        warningTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡("")));
        warningTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡("")));
        this.infoRegions.add(new GuiElementInfoRegion((field_146294_l - this.field_146999_f) / 2 + 151,
                (field_146295_m - this.field_147000_g) / 2 + 82, 18, 18, warningTooltip, field_146294_l, field_146295_m, this));
        List statusTooltip = new ArrayList<>();
        // The choice between the two translated lines depends on whether site$14 returns more than
        // zero for the tile. It is made only when func_73866_w_ runs, not on every frame. A value
        // of exactly 0.0F, or any negative value, gives the second line.
        statusTooltip.add(site$14(this.solarPanel) > 0.0F
                ? GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))
                : GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡("")));
        // Placed at left + 47, top + 20 and 18 pixels square, so it sits inside the 20 by 20 icon
        // that func_146976_a draws at left + 46, top + 19 while the tile generates power.
        this.infoRegions.add(new GuiElementInfoRegion((field_146294_l - this.field_146999_f) / 2 + 47,
                (field_146295_m - this.field_147000_g) / 2 + 20, 18, 18, statusTooltip, field_146294_l, field_146295_m, this));
        // Id 0 is the case handled in func_146284_a. With a width of 72 and an offset of 36, the
        // button is centred horizontally on the screen, and its top is 19 pixels above the
        // vertical centre. It is stored in buttonEnableSolar so func_146979_b can update it.
        this.field_146292_n.add(this.buttonEnableSolar = new GuiButton(0, field_146294_l / 2 - 36, field_146295_m / 2 - 19, 72,
                20,
                GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))));
    }

    protected void func_146979_b(int mouseX, int mouseY) {
        // Shared vertical offset for the three middle rows, measured from the top of the panel:
        // generation at 11 + 35 = 46, status at 22 + 35 = 57 and the boost line at 33 + 35 = 68.
        int yAxis = 35;
        // The button can be pressed only while the tile's disableCooldown is exactly 0. Any other
        // value, negative ones included, greys it out for that frame.
        this.buttonEnableSolar.field_146124_l = this.solarPanel.disableCooldown == 0;
        // The label follows the boolean that site$15 returns for the tile and index 0. It is
        // linked through the same handle$9 and call type as site$50, which decides the first
        // branch in getStatus.
        this.buttonEnableSolar.field_146126_j = !site$15(this.solarPanel, 0)
                ? GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))
                : GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""));
        // site$16 maps the tile to the title String through its own cell and handle$10.
        String title = site$16(this.solarPanel);
        // The x position centres the text: with a title 60 pixels wide it is 176 / 2 - 60 / 2 =
        // 58. The width is measured on the bare title, while the drawn string is built with
        // EnumColor.WHITE passed to site$19 first. 4210752 is the colour argument used for every
        // row.
        this.field_146289_q.func_78276_b(site$17(site$18(site$19(new StringBuilder(), EnumColor.WHITE), title)),
                this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, 1, 4210752);
        // Built from a translated label, then a separator string, then the text from getStatus,
        // and converted to a String by site$20. The colour chosen in getStatus sits inside this
        // string, and the drawing call below puts white in front of it.
        String statusStr = site$20(site$21(site$22(site$23(new StringBuilder(),
                GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))),
                GuiAssemblyMachine.GuiGuideBook.䬡("")), this.getStatus()));
        this.field_146289_q.func_78276_b(site$24(site$25(site$26(new StringBuilder(), EnumColor.WHITE), statusStr)),
                this.field_146999_f / 2 - this.field_146289_q.func_78256_a(statusStr) / 2, 22 + yAxis, 4210752);
        // Only a generateWatts above zero produces a number. That number is formatted by
        // EnergyDisplayHelper.getEnergyDisplayS and followed by a suffix string through site$33,
        // site$32 and site$31. Zero or a negative value shows a translated fallback instead.
        // Either result is the last piece passed to site$28 before site$27 returns the whole row.
        String genStr = site$27(site$28(site$29(site$30(new StringBuilder(),
                GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))),
                GuiAssemblyMachine.GuiGuideBook.䬡("")),
                this.solarPanel.generateWatts > 0
                ? site$31(site$32(site$33(new StringBuilder(),
                EnergyDisplayHelper.getEnergyDisplayS(this.solarPanel.generateWatts)),
                GuiAssemblyMachine.GuiGuideBook.䬡("")))
                : GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))));
        // Drawn at y 46, above the status row, and centred by the same rule as the title.
        this.field_146289_q.func_78276_b(site$34(site$35(site$36(new StringBuilder(), EnumColor.WHITE), genStr)),
                this.field_146999_f / 2 - this.field_146289_q.func_78256_a(genStr) / 2, 11 + yAxis, 4210752);
        // Percentage above 1.0, rounded to one decimal place
        float boostPercent = site$37((site$38(this.solarPanel) - 1.0F) * 1000.0F) / 10.0F;
        // Worked example: if site$38 returns 1.25F, then (1.25 - 1.0) * 1000 = 250, site$37 turns
        // that into an int, and dividing by the float 10.0F gives 25.0. site$41 places that value
        // after the label and separator and before a closing string. Because the divisor is a
        // float, the result keeps its decimal digit instead of losing it to integer division.
        String boost = site$39(site$40(site$41(site$42(site$43(new StringBuilder(),
                GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡(""))),
                GuiAssemblyMachine.GuiGuideBook.䬡("")), boostPercent), GuiAssemblyMachine.GuiGuideBook.䬡("")));
        // The boost line is drawn lowest of the three middle rows, at y 68.
        this.field_146289_q.func_78276_b(site$44(site$45(site$46(new StringBuilder(), EnumColor.WHITE), boost)),
                this.field_146999_f / 2 - this.field_146289_q.func_78256_a(boost) / 2, 33 + yAxis, 4210752);
        // This last row is not centred: it starts at x 13 and y 201 - 91 = 110, measured from the
        // top of the panel.
        this.field_146289_q.func_78276_b(site$47(site$48(site$49(new StringBuilder(), EnumColor.WHITE),
                GCCoreUtil.translate(GuiAssemblyMachine.GuiGuideBook.䬡("")))),
                13, this.field_147000_g - 91, 4210752);
    }

    /**
     * The checks run in a fixed order, and the first one that holds decides both colour and text.
     * site$50 returning true gives orange; otherwise a positive generateWatts gives dark green;
     * otherwise a site$57 value below 0.1 gives dark red; anything else falls back to orange. So a
     * tile that generates while site$50 is true still shows the first message.
     */
    private String getStatus() {
        if (site$50(this.solarPanel, 0)) {
            return site$51(site$52(site$53(new StringBuilder(), EnumColor.ORANGE),
                    GCCoreUtil.translate(GuiAdvFuelLoader.GuiConverterSurface.쿫(""))));
        }
        if (this.solarPanel.generateWatts > 0) {
            return site$54(site$55(site$56(new StringBuilder(), EnumColor.DARK_GREEN),
                    GCCoreUtil.translate(GuiAdvFuelLoader.GuiConverterSurface.쿫(""))));
        }
        // The float from site$57 is widened to double before it is compared with 0.1. A value of
        // exactly 0.1F, about 0.10000000149 as a double, is therefore not below the limit and
        // reaches the final branch.
        if (site$57(this.solarPanel) < 0.1) {
            return site$58(site$59(site$60(new StringBuilder(), EnumColor.DARK_RED),
                    GCCoreUtil.translate(GuiAdvFuelLoader.GuiConverterSurface.쿫(""))));
        }
        return site$61(site$62(site$63(new StringBuilder(), EnumColor.ORANGE),
                GCCoreUtil.translate(GuiAdvFuelLoader.GuiConverterSurface.쿫(""))));
    }

    /**
     * Draws the panel and its live overlays, and refreshes the energy tooltip, on every frame
     * before the foreground text.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the GL colour to opaque white so the texture is drawn without a tint left over
        // from earlier drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(solarGuiTexture);
        // Uses the same centring as func_73866_w_, recomputed on every frame so the panel follows
        // a resized screen.
        int guiLeft = (field_146294_l - field_146999_f) / 2;
        int guiTop = (field_146295_m - field_147000_g) / 2;
        // Copies the panel from texture position 0, 0 at 176 by 201.
        func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);
        ArrayList powerTooltip = new ArrayList<>();
        // The two float values come from site$64 and site$65. These link through handle$6 and
        // handle$7, the same handles as site$11 and site$13 in func_73866_w_. EnergyDisplayHelper
        // writes its lines into the fresh list.
        EnergyDisplayHelper.getEnergyDisplayTooltip(site$64(this.solarPanel), site$65(this.solarPanel), powerTooltip);
        // Replacing the list on every frame keeps the electric region's hover text current. The
        // list assigned in func_73866_w_ is overwritten here on the first draw.
        this.electricInfoRegion.tooltipStrings = powerTooltip;
        // An 11 by 10 overlay from texture 176, 0 is drawn at left + 83, top + 24, but only while
        // site$66 returns more than zero.
        if (site$66(this.solarPanel) > 0.0F) {
            func_73729_b(guiLeft + 83, guiTop + 24, 176, 0, 11, 10);
        }
        // The 20 by 20 icon from texture 176, 10 appears only while generateWatts is positive, the
        // same test that gives the dark green status in getStatus.
        if (this.solarPanel.generateWatts > 0) {
            func_73729_b(guiLeft + 46, guiTop + 19, 176, 10, 20, 20);
        }
        // The strip is 7 pixels tall and read from texture 187, 0. Its width is site$67 applied to
        // site$68(tile, 54) and 54, so the width follows the tile on every frame.
        func_73729_b(guiLeft + 97, guiTop + 25, 187, 0, site$67(site$68(this.solarPanel, 54), 54), 7);
    }

    // Bootstrap for a virtual call; the receiver is the first parameter of the call type
    private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Every bootstrap creates the shared 15-slot array on first use. Slots 0 to 14 each belong
        // to exactly one bootstrapN method, matching its number.
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        // The caller and name arguments are ignored; the class and member come from strings, and
        // the lookup is this class's own. findVirtual takes the call type without its first
        // parameter, the receiver, and asType then adapts the handle back to the full call type.
        // For a call type (TileEntityWindTurbine)float, findVirtual is asked for ()float, returns
        // a handle typed (named class)float, and asType turns it into
        // (TileEntityWindTurbine)float.
        if (bootstrapCache[1] == null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        // Once a slot is filled, the same site is returned whatever type a later call asks for.
        // Linkage.site then rejects it with WrongMethodTypeException if its target type differs.
        return bootstrapCache[1];
    }

    /**
     * Static variant using slot 14. The call type already lists every argument, so it goes to
     * findStatic unchanged, and the following asType leaves the type as it is.
     */
    private static Object bootstrap14(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[14] == null) {
            // If Class.forName or the lookup throws, nothing is stored in the slot, so the next
            // call to this bootstrap tries again.
            bootstrapCache[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""), type).asType(type));
        }
        return bootstrapCache[14];
    }

    /**
     * Virtual link cached in slot 13. Its class and member names come from the same helper as in
     * bootstrap1.
     */
    private static Object bootstrap13(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[13] == null) {
            bootstrapCache[13] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[13];
    }

    /**
     * Static link cached in slot 9, built the same way as in bootstrap14.
     */
    private static Object bootstrap9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[9] == null) {
            bootstrapCache[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""), type)
                    .asType(type));
        }
        return bootstrapCache[9];
    }

    /**
     * Virtual link cached in slot 3, with the receiver dropped from the looked-up type as in
     * bootstrap1.
     */
    private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[3] == null) {
            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[3];
    }

    /**
     * Virtual link cached in slot 7. Unlike bootstrap1, its class and member names come from
     * GuiAssemblyMachine.GuiGuideBook.
     */
    private static Object bootstrap7(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[7] == null) {
            bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine.GuiGuideBook.䬡("")),
                    GuiAssemblyMachine.GuiGuideBook.䬡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[7];
    }

    /**
     * Static link cached in slot 4, with names from GuiAdvFuelLoader.GuiConverterSurface.
     */
    private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[4] == null) {
            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""), type).asType(type));
        }
        return bootstrapCache[4];
    }

    /**
     * Virtual link cached in slot 8, named through GuiAssemblyMachine.GuiGuideBook like
     * bootstrap7.
     */
    private static Object bootstrap8(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[8] == null) {
            bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine.GuiGuideBook.䬡("")),
                    GuiAssemblyMachine.GuiGuideBook.䬡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[8];
    }

    /**
     * Virtual link cached in slot 10, with names from GuiAdvFuelLoader.GuiConverterSurface.
     */
    private static Object bootstrap10(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[10] == null) {
            bootstrapCache[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[10];
    }

    /**
     * The only static link whose names come from GuiAssemblyMachine.GuiGuideBook. It is cached in
     * slot 5.
     */
    private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[5] == null) {
            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(GuiAssemblyMachine.GuiGuideBook.䬡("")),
                    GuiAssemblyMachine.GuiGuideBook.䬡(""), type).asType(type));
        }
        return bootstrapCache[5];
    }

    /**
     * Virtual link cached in slot 12. The receiver type in the call type may be a subtype of the
     * looked-up class, and asType accepts that.
     */
    private static Object bootstrap12(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[12] == null) {
            bootstrapCache[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[12];
    }

    /**
     * Virtual link cached in slot 6, named through GuiAssemblyMachine.GuiGuideBook.
     */
    private static Object bootstrap6(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[6] == null) {
            bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine.GuiGuideBook.䬡("")),
                    GuiAssemblyMachine.GuiGuideBook.䬡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[6];
    }

    /**
     * Virtual link cached in slot 0, the first slot of bootstrapCache.
     */
    private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[0] == null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine.GuiGuideBook.䬡("")),
                    GuiAssemblyMachine.GuiGuideBook.䬡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[0];
    }

    /**
     * Virtual link cached in slot 11, with names from GuiAdvFuelLoader.GuiConverterSurface.
     */
    private static Object bootstrap11(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[11] == null) {
            bootstrapCache[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader.GuiConverterSurface.쿫("")),
                    GuiAdvFuelLoader.GuiConverterSurface.쿫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[11];
    }

    /**
     * Virtual link cached in slot 2, named through GuiAssemblyMachine.GuiGuideBook.
     */
    private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[2] == null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine.GuiGuideBook.䬡("")),
                    GuiAssemblyMachine.GuiGuideBook.䬡(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[2];
    }

    /**
     * Turns one int into an Integer through a linked call site. func_146284_a uses it for the
     * tile's x coordinate.
     */
    private static Integer site$0(int p0) {
        // A null cell means no link attempt has finished yet. Once filled, the cell never changes,
        // so later calls skip linking.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.site runs the bootstrap from handle$0 with this class's lookup, a name
                // string and the (int)Integer type from type$1, then checks the target type of the
                // returned site. If two threads link at once, keep stores only the first result
                // and both continue with it.
                linked = Linkage.keep(0, Linkage.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                // A LinkageError, including a BootstrapMethodError from Linkage.site, is stored,
                // so this call and every later one rethrows the same error instead of retrying.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact type (int)Integer, which the Integer cast and the int
            // argument supply. Changing either static type would make the call fail with
            // WrongMethodTypeException. linked.get() throws the stored error first if linking
            // failed.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            // Any throwable from the target, checked or not, is rethrown unchanged through
            // Linkage.pass instead of being wrapped.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves, once, the static bootstrap method of this class that site$0 to site$3 share. The
     * name is given as a string and the type comes from type$0.
     */
    private static MethodHandle handle$0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures become the matching LinkageError through
                // Linkage.failure, so a missing method turns into NoSuchMethodError and denied
                // access into IllegalAccessError.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Returns the cached handle, or throws the stored error on this call and every later one.
        return (MethodHandle) linked.get();
    }

    // Type of the bootstrap methods: (caller, name, call type) -> call site
    private static MethodType type$0() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (int)Integer, the call type of the four converting sites that build the packet.
     */
    private static MethodType type$1() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Same linking path and type as site$0, but with its own cell 2. Used for the y coordinate.
     */
    private static Integer site$1(int p0) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3, used for the z coordinate.
     */
    private static Integer site$2(int p0) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 4, used for the index 0 that ends the packet.
     */
    private static Integer site$3(int p0) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (StringBuilder)String site linked through handle$1; it ends the second electric tooltip
     * line. site$17, site$20, site$24, site$27, site$31, site$34, site$39, site$44, site$47,
     * site$51, site$54, site$58 and site$61 share handle$1 and this type, but each keeps its own
     * cell and CallSite.
     */
    private static String site$4(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for every (StringBuilder)String site, held in cell 6.
     */
    private static MethodHandle handle$1() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder)String, the call type that turns a finished builder into text.
     */
    private static MethodType type$2() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * (StringBuilder,int)StringBuilder site through handle$2. It receives the second truncated
     * value in the electric tooltip.
     */
    private static StringBuilder site$5(StringBuilder p0, int p1) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(handle$2(), MethodHandles.lookup(), "", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$5 and site$7, the two sites that take an int.
     */
    private static MethodHandle handle$2() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder,int)StringBuilder, the call type of site$5 and site$7.
     */
    private static MethodType type$3() {
        Class<?>[] parameters = {StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * (StringBuilder,String)StringBuilder site through handle$3. In the electric tooltip it
     * receives the separator between the two numbers.
     */
    private static StringBuilder site$6(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for all 22 sites of type (StringBuilder,String)StringBuilder, the most
     * widely shared handle here.
     */
    private static MethodHandle handle$3() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder,String)StringBuilder, the call type for adding a label, separator or other
     * text to a builder.
     */
    private static MethodType type$4() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Receives the first truncated value, taken from site$10(site$11(tile)).
     */
    private static StringBuilder site$7(StringBuilder p0, int p1) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(handle$2(), MethodHandles.lookup(), "", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the translated label that follows the yellow colour.
     */
    private static StringBuilder site$8(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (StringBuilder,Object)StringBuilder site through handle$4. It is the first step on the fresh
     * builder and receives EnumColor.YELLOW. Every colour in this class enters through a site of
     * this type, with the EnumColor passed as an Object.
     */
    private static StringBuilder site$9(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for the ten colour-taking sites, held in cell 14.
     */
    private static MethodHandle handle$4() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(14, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder,Object)StringBuilder, the call type for the colour steps.
     */
    private static MethodType type$5() {
        Class<?>[] parameters = {StringBuilder.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * (double)double site through handle$5. Its result is cast to int for the first tooltip
     * number, and the float from site$11 is widened to double at the call.
     */
    private static double site$10(double p0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(handle$5(), MethodHandles.lookup(), "", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$10 and site$12.
     */
    private static MethodHandle handle$5() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(16, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (double)double, used only by site$10 and site$12.
     */
    private static MethodType type$6() {
        Class<?>[] parameters = {double.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * (TileEntityWindTurbine)float site through handle$6. site$64 and site$66 in func_146976_a
     * link through the same handle and type.
     */
    private static float site$11(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(handle$6(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for site$11, site$64 and site$66, held in cell 18.
     */
    private static MethodHandle handle$6() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityWindTurbine)float, the type of every float read from the tile: site$11, site$13,
     * site$14, site$38, site$57, site$64, site$65 and site$66.
     */
    private static MethodType type$7() {
        Class<?>[] parameters = {TileEntityWindTurbine.class};
        return MethodType.methodType(float.class, parameters);
    }

    /**
     * Cell 19. Applied to the float from site$13 before the second tooltip number is cast to int.
     */
    private static double site$12(double p0) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(handle$5(), MethodHandles.lookup(), "", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Goes through handle$7, which site$65 also uses for the energy tooltip.
     */
    private static float site$13(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(handle$7(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for site$13 and site$65, held in cell 21.
     */
    private static MethodHandle handle$7() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(21, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Goes through handle$8. Read once in func_73866_w_ to pick the status tooltip line.
     */
    private static float site$14(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(handle$8(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by site$14, site$38 and site$57, so the status tooltip, the boost row and the dark
     * red status check all link through one bootstrap.
     */
    private static MethodHandle handle$8() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(23, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityWindTurbine,int)boolean site through handle$9, used for the button label.
     */
    private static boolean site$15(TileEntityWindTurbine p0, int p1) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(handle$9(), MethodHandles.lookup(), "", type$8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for site$15 and site$50, held in cell 25.
     */
    private static MethodHandle handle$9() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(25, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityWindTurbine,int)boolean, the call type of the two checks made with index 0.
     */
    private static MethodType type$8() {
        Class<?>[] parameters = {TileEntityWindTurbine.class, int.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Produces the title drawn at the top of the panel.
     */
    private static String site$16(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(handle$10(), MethodHandles.lookup(), "", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle used only by site$16, held in cell 27.
     */
    private static MethodHandle handle$10() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(27, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityWindTurbine)String, used only by site$16.
     */
    private static MethodType type$9() {
        Class<?>[] parameters = {TileEntityWindTurbine.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Turns the white title builder into the string that is drawn.
     */
    private static String site$17(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the title after the white colour.
     */
    private static StringBuilder site$18(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the title row with EnumColor.WHITE.
     */
    private static StringBuilder site$19(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns statusStr once the label, separator and status text are in place.
     */
    private static String site$20(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the coloured text returned by getStatus.
     */
    private static StringBuilder site$21(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the separator string between the status label and the status text.
     */
    private static StringBuilder site$22(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First step of statusStr: it receives the translated status label directly on the fresh
     * builder, with no colour before it.
     */
    private static StringBuilder site$23(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the white status row into the string that is drawn.
     */
    private static String site$24(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives statusStr after the white colour.
     */
    private static StringBuilder site$25(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the drawn status row with EnumColor.WHITE.
     */
    private static StringBuilder site$26(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns genStr, the generation row text.
     */
    private static String site$27(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives either the formatted energy text or the translated fallback, whichever the
     * generateWatts test chose.
     */
    private static StringBuilder site$28(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the separator after the generation label.
     */
    private static StringBuilder site$29(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First step of genStr: it receives the translated generation label on the fresh builder.
     */
    private static StringBuilder site$30(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finishes the energy text, which is built only when generateWatts is positive.
     */
    private static String site$31(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the suffix string that follows the formatted energy.
     */
    private static StringBuilder site$32(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the text from EnergyDisplayHelper.getEnergyDisplayS on a fresh builder.
     */
    private static StringBuilder site$33(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the white generation row into the string that is drawn.
     */
    private static String site$34(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives genStr after the white colour.
     */
    private static StringBuilder site$35(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the drawn generation row with EnumColor.WHITE.
     */
    private static StringBuilder site$36(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (float)int site through handle$11, the only site of this type. It turns (boost - 1) * 1000
     * into the int that is then divided by 10.0F.
     */
    private static int site$37(float p0) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(handle$11(), MethodHandles.lookup(), "", type$10()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle used only by site$37, held in cell 49.
     */
    private static MethodHandle handle$11() {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(49, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (float)int, used only by site$37.
     */
    private static MethodType type$10() {
        Class<?>[] parameters = {float.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Supplies the float from which boostPercent is derived. A value of 1.0F gives 0.0 and a value
     * below 1.0F gives a negative percentage.
     */
    private static float site$38(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(handle$8(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns the boost row text.
     */
    private static String site$39(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the closing string placed after boostPercent.
     */
    private static StringBuilder site$40(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (StringBuilder,float)StringBuilder site through handle$12, the only site that takes a float.
     * It receives boostPercent.
     */
    private static StringBuilder site$41(StringBuilder p0, float p1) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(handle$12(), MethodHandles.lookup(), "", type$11()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle used only by site$41, held in cell 54.
     */
    private static MethodHandle handle$12() {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(54, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder,float)StringBuilder, used only by site$41.
     */
    private static MethodType type$11() {
        Class<?>[] parameters = {StringBuilder.class, float.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Receives the separator after the boost label.
     */
    private static StringBuilder site$42(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First step of the boost row: it receives the translated boost label on the fresh builder.
     */
    private static StringBuilder site$43(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the white boost row into the string that is drawn.
     */
    private static String site$44(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the boost text after the white colour.
     */
    private static StringBuilder site$45(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the drawn boost row with EnumColor.WHITE.
     */
    private static StringBuilder site$46(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the white bottom label into the string that is drawn at x 13.
     */
    private static String site$47(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the translated bottom label.
     */
    private static StringBuilder site$48(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the bottom label with EnumColor.WHITE.
     */
    private static StringBuilder site$49(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The first check in getStatus. When it returns true, no later check is reached.
     */
    private static boolean site$50(TileEntityWindTurbine p0, int p1) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, Linkage.site(handle$9(), MethodHandles.lookup(), "", type$8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the first orange status into text.
     */
    private static String site$51(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the translated text for the first status branch.
     */
    private static StringBuilder site$52(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the first status branch with EnumColor.ORANGE.
     */
    private static StringBuilder site$53(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the dark green generating status into text.
     */
    private static String site$54(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the translated text for the generating branch.
     */
    private static StringBuilder site$55(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the generating branch with EnumColor.DARK_GREEN.
     */
    private static StringBuilder site$56(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The third check in getStatus. Its float is compared with the double 0.1 there.
     */
    private static float site$57(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(handle$8(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the dark red low-value status into text.
     */
    private static String site$58(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the translated text for the dark red branch.
     */
    private static StringBuilder site$59(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the dark red branch with EnumColor.DARK_RED.
     */
    private static StringBuilder site$60(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Turns the fallback orange status into text.
     */
    private static String site$61(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Receives the translated text for the fallback branch.
     */
    private static StringBuilder site$62(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(handle$3(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the fallback branch with EnumColor.ORANGE, the same colour as the first branch.
     */
    private static StringBuilder site$63(StringBuilder p0, Object p1) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(handle$4(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * First float given to EnergyDisplayHelper.getEnergyDisplayTooltip, linked through handle$6
     * like site$11.
     */
    private static float site$64(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(handle$6(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second float given to EnergyDisplayHelper.getEnergyDisplayTooltip, linked through handle$7
     * like site$13.
     */
    private static float site$65(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(handle$7(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Decides whether the 11 by 10 overlay is drawn; only a result above zero shows it.
     */
    private static float site$66(TileEntityWindTurbine p0) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(handle$6(), MethodHandles.lookup(), "", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (int,int)int site through handle$13, the only site of this type. It combines site$68's
     * result with 54 to give the strip width.
     */
    private static int site$67(int p0, int p1) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(handle$13(), MethodHandles.lookup(), "", type$12()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle used only by site$67, held in cell 81.
     */
    private static MethodHandle handle$13() {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(81, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (int,int)int, used only by site$67.
     */
    private static MethodType type$12() {
        Class<?>[] parameters = {int.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * (TileEntityWindTurbine,int)int site through handle$14, the only site of this type. It is
     * given the tile and 54.
     */
    private static int site$68(TileEntityWindTurbine p0, int p1) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(handle$14(), MethodHandles.lookup(), "", type$13()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle used only by site$68, held in cell 83, the last index of Linkage.cells.
     */
    private static MethodHandle handle$14() {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(83, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (TileEntityWindTurbine,int)int, used only by site$68.
     */
    private static MethodType type$13() {
        Class<?>[] parameters = {TileEntityWindTurbine.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Links each call site once and keeps either the result or the linkage failure,
     * so a failed link is rethrown on every later use.
     */
    private static final class Linkage {
        /**
         * One cell per site$ and handle$ method: the 69 sites and 15 handles own distinct indices
         * from 0 to 83. AtomicReferenceArray makes a filled cell visible to every thread.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(84);
        /**
         * The linked CallSite or MethodHandle, or null when error is set.
         */
        final Object value;
        /**
         * Non-null only when linking failed.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty cell, and the method returns whatever the cell
         * then holds. The first stored result, success or error, therefore wins for all threads,
         * and a result computed by a losing thread is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error every time it is asked, so a failed link stays failed for as
         * long as the class is loaded.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The arguments are the lookup, the name and the requested MethodType, in that order,
         * which is why arguments[2] is compared with the target type.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A bootstrap that returns anything other than a CallSite ends in a
                // ClassCastException, which the catch below wraps in BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The site's target must have exactly the requested type, because the site$
                // methods call it with invokeExact. A mismatch raises WrongMethodTypeException,
                // which is also wrapped below.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Any other throwable, including exceptions thrown inside the bootstrap itself,
                // becomes a BootstrapMethodError, a LinkageError that the site$ methods store.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to the LinkageError that a failed link would raise.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError that caused the exception is returned as it is.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default, for example for a
            // ClassNotFoundException. The checks below replace it when the exception is one of
            // three named kinds, and since no exception matches more than one of them, at most one
            // replacement applies.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the original exception's own cause if it has one, otherwise the
            // exception itself, so the stack trace still leads back to the failed lookup.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchanged without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so nothing is checked at run time and checked
            // exceptions leave without being declared. The method never returns normally; callers
            // write throw before it only so the compiler sees the branch end.
            throw (T) thrown;
        }
    }
}
