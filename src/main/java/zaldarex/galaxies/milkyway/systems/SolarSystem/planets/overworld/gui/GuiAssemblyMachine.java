/*
 * Draws the client screen for an assembly machine tile. func_73866_w_ places three tooltip regions
 * relative to the centered panel. func_146979_b writes the title and status text, and
 * func_146976_a paints the background, the progress and energy bars and the indicator, rebuilding
 * two tooltips each frame from the tile's processTicks and processTimeRequired. Most string
 * building and several tile reads go through static wrappers that invoke method handles rather
 * than calling directly. Each wrapper links a call site on first use through a bootstrap handle,
 * keeps it in one CallSiteLinkage cell and reuses it on later calls, while the bootstrapSlot
 * methods build ConstantCallSites cached in callSiteCache.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The annotation keeps this screen class on the client side only, since it draws with the client
 * renderer and GL11.
 */
@SideOnly(Side.CLIENT)
public class GuiAssemblyMachine extends GuiContainerGC {
    /**
     * Panel texture, bound at the start of every background draw, under the ZaldaRex.ASSET_PREFIX
     * domain with a path returned by GuiGuideBook$GuiFuelGenerator.湮.
     */
    private static final ResourceLocation electricFurnaceTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
            GuiGuideBook$GuiFuelGenerator.湮(""));
    /**
     * Tile whose processTicks, processTimeRequired and handle-read values drive all text, bars and
     * tooltips; assigned once in the constructor.
     */
    private TileEntityAssemblyMachine tileEntity;
    /**
     * Energy tooltip region, 56 by 9, created at position zero with no tooltip list; func_73866_w_
     * places it and every background draw replaces its lines.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
    /**
     * Progress tooltip region, 52 by 25; placed in func_73866_w_ like the energy region and given
     * a new percentage line on every background draw.
     */
    private GuiElementInfoRegion processInfoRegion = new GuiElementInfoRegion(0, 0, 52, 25, null, 0, 0, this);
    // Call sites created by the bootstrap methods, one slot each
    private static transient volatile Object[] callSiteCache;

    /**
     * Wraps the player inventory and the tile in a ContainerAssemblyMachine for slot handling,
     * keeps the tile for drawing, and sets the panel height.
     */
    public GuiAssemblyMachine(InventoryPlayer inventory, TileEntityAssemblyMachine tile) {
        super(new ContainerAssemblyMachine(inventory, tile));
        this.tileEntity = tile;
        // Panel height of 199 feeds every vertical centering offset below: with field_146295_m at
        // 239, (239 - 199) / 2 = 20 becomes the panel's top edge.
        this.field_147000_g = 199;
    }

    /**
     * Adds three tooltip regions to infoRegions, each offset from the centered panel's corner,
     * which is (field_146294_l - field_146999_f) / 2 across and (field_146295_m - field_147000_g)
     * / 2 down. The superclass setup runs first, then the size fields are read to position each
     * region.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // An empty list stands until the first background draw replaces it with the energy lines.
        this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
        // Worked example: field_146294_l of 427 and field_146999_f of 176 give (427 - 176) / 2 =
        // 125, so the region starts at x 142; integer division drops the odd half pixel.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
        // With field_146295_m at 239 the panel top is 20, so this region sits at y 115, level with
        // the energy bar drawn at panel offset 96.
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 95;
        // The parent size is copied from the same fields that produced the offsets, so region and
        // screen agree on dimensions.
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.electricInfoRegion);

        // Fixed two-line tooltip for the 18 by 18 square at panel offset (77, 93); its text is
        // built once here and never refreshed while drawing, unlike the other two regions.
        List<String> oxygenTooltip = new ArrayList<String>();
        oxygenTooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")));
        oxygenTooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 77,
                (this.field_146295_m - this.field_147000_g) / 2 + 93, 18, 18, oxygenTooltip, this.field_146294_l, this.field_146295_m, this));

        // Progress region at panel offset (77, 30), over the area where func_146976_a draws the
        // progress bar from offset (77, 38).
        processInfoRegion.tooltipStrings = new ArrayList<String>();
        processInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 77;
        processInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 30;
        processInfoRegion.parentWidth = this.field_146294_l;
        processInfoRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(processInfoRegion);
    }

    /**
     * Writes four text lines in panel-relative coordinates: a white title from the tile at (13,
     * 5), a green or orange status line centered on x 135 at y 95, and a white label at x 15, 91
     * pixels above the panel bottom. Each line starts as a new StringBuilder passed through nested
     * wrapper calls, innermost first, so the colour value is appended before any text.
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Title chain: appendObject2 adds the white colour, tileToText3 produces text from the
        // tile, appendText1 appends it, and toText0 turns the builder into the drawn string.
        this.field_146289_q.func_78276_b(
                toText0(appendText1(appendObject2(new StringBuilder(), EnumColor.WHITE), tileToText3(this.tileEntity))),
                13, 5, 4210752);
        // Wording and colour depend only on processTicks: any positive count picks the green text,
        // zero or a negative count picks the orange one.
        String processStatus;
        if (this.tileEntity.processTicks > 0) {
            processStatus = toText4(appendText5(appendObject6(new StringBuilder(), EnumColor.BRIGHT_GREEN),
                    GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
        } else {
            processStatus = toText7(appendText8(appendObject9(new StringBuilder(), EnumColor.ORANGE),
                    GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))));
        }
        // Chain order, innermost first: white colour, a translated label, a literal from
        // GuiGuideBook$GuiFuelGenerator.湮, then processStatus, so the status keeps its own colour
        // after the white label.
        String status = toText10(appendText11(appendText12(appendText13(appendObject14(new StringBuilder(), EnumColor.WHITE),
                GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮(""))),
                GuiGuideBook$GuiFuelGenerator.湮("")), processStatus));
        // Centres the status on x 135 using the rendered width from func_78256_a: a 60-pixel
        // string starts at 135 - 30 = 105.
        field_146289_q.func_78276_b(status, 135 - field_146289_q.func_78256_a(status) / 2, 95, 4210752);
        // Drawn at y field_147000_g - 91, which is 108 with the panel height of 199 set in the
        // constructor.
        field_146289_q.func_78276_b(toText15(appendText16(appendObject17(new StringBuilder(), EnumColor.WHITE),
                GCCoreUtil.translate(GuiGuideBook$GuiFuelGenerator.湮("")))),
                15, this.field_147000_g - 91, 4210752);
    }

    /**
     * Runs every frame: binds the texture, draws the panel, rebuilds the energy and progress
     * tooltips from current tile values, then overlays the progress bar, the energy bar with its
     * icon, and the half-way indicator, each copied from texture column 176 at a different row.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(electricFurnaceTexture);
        // Colour is reset to opaque white so the texture is drawn untinted by any colour left from
        // earlier drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int startX = (this.field_146294_l - this.field_146999_f) / 2;
        int startY = (this.field_146295_m - this.field_147000_g) / 2;

        // Whole panel copied from texture origin (0, 0) at the panel size, first, so every overlay
        // after it draws on top.
        this.func_73729_b(startX, startY, 0, 0, this.field_146999_f, this.field_147000_g);
        // New list each frame: it takes one translated line here, then is passed to
        // EnergyDisplayHelper with the two float values from tileFloat18 and tileFloat19.
        List<String> electricTooltip = new ArrayList<String>();
        electricTooltip.add(GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")));
        EnergyDisplayHelper.getEnergyDisplayTooltip(tileFloat18(this.tileEntity), tileFloat19(this.tileEntity),
                electricTooltip);
        electricInfoRegion.tooltipStrings = electricTooltip;
        // Percentage for the tooltip, for example 30 of 120 ticks gives 30 / 120 * 100 = 25; it
        // stays 0 while processTicks is not positive, which also skips the division.
        int scaledProcessTime = 0;
        if (this.tileEntity.processTicks > 0) {
            // Division is done in double so a small tick count is not cut to 0 before scaling; the
            // final cast truncates, so 29.9 shows as 29. With processTimeRequired at 0 and
            // processTicks positive, the double result is infinite and the int cast gives
            // Integer.MAX_VALUE.
            scaledProcessTime = (int) ((double) this.tileEntity.processTicks / (double) this.tileEntity.processTimeRequired * 100D);
        }
        List<String> processTooltip = new ArrayList<String>();
        processTooltip.clear();
        // Chain order, innermost first: translated label, a literal, the percentage through
        // appendInt22, another literal; every string here comes from
        // GuiStorageModule$GuiGravitationModule.氩.
        processTooltip.add(toText20(appendText21(appendInt22(appendText23(appendText24(new StringBuilder(),
                GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))),
                GuiStorageModule$GuiGravitationModule.氩("")), scaledProcessTime),
                GuiStorageModule$GuiGravitationModule.氩(""))));
        processInfoRegion.tooltipStrings = processTooltip;

        // Progress bar uses the same ratio scaled to 54 pixels: 30 of 120 ticks gives 13.5, cast
        // to 13 pixels wide and 17 high, copied from texture (176, 13).
        if (this.tileEntity.processTicks > 0) {
            this.func_73729_b(startX + 77, startY + 38, 176, 13,
                    (int) ((double) this.tileEntity.processTicks / (double) this.tileEntity.processTimeRequired * 54), 17);
        }
       
        // Energy bar and icon are drawn only when tileFloat25 returns above 0; the bar sits at
        // panel offset 116 - 98 = 18, and its width comes from tileIntAt26 given 54.
        if (tileFloat25(this.tileEntity) > 0) {
            this.func_73729_b(startX + 116 -98, startY + 96, 176, 30, tileIntAt26(this.tileEntity, 54), 7);
            // Icon of 11 by 10 from texture (176, 37), drawn at panel offset (4, 95) beside the
            // bar and only together with it.
            this.func_73729_b(startX + 4, startY + 95, 176, 37, 11, 10);
        }
        
        // Half-way indicator; with integer division a processTimeRequired of 121 gives a threshold
        // of 60, so it appears from tick 61 onward.
        if (tileEntity.processTicks > tileEntity.processTimeRequired/2)
        	this.func_73729_b(startX + 91, startY + 31, 176, 0, 17, 13);
    }

    // Bootstrap: binds a virtual method, found by class and method name, as a constant call site
    private static Object bootstrapSlot7(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The eight-slot array is created by whichever bootstrap method runs first and is shared
        // by all of them, each owning the slot matching its suffix.
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 7 is filled once; later calls return the same ConstantCallSite and ignore o, n and
        // t entirely.
        if (callSiteCache[7] == null) {
            // findVirtual adds the receiver as the first parameter, so t's first type is dropped
            // for the search and asType adapts the handle back to t; for a requested
            // (TileEntityAssemblyMachine)String the search type is ()String.
            callSiteCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiGuideBook$GuiFuelGenerator.湮("")),
                    GuiGuideBook$GuiFuelGenerator.湮(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[7];
    }

    private static Object bootstrapSlot3(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Same one-time fill as bootstrapSlot7 but for slot 3, with class and method names from
        // GuiStorageModule$GuiGravitationModule.氩.
        if (callSiteCache[3] == null) {
            callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiStorageModule$GuiGravitationModule.氩("")),
                    GuiStorageModule$GuiGravitationModule.氩(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[3];
    }

    private static Object bootstrapSlot5(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 5 is filled once from names given by GuiGuideBook$GuiFuelGenerator.湮, using this
        // class's own lookup, so the found method must be accessible from here.
        if (callSiteCache[5] == null) {
            callSiteCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiGuideBook$GuiFuelGenerator.湮("")),
                    GuiGuideBook$GuiFuelGenerator.湮(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[5];
    }

    private static Object bootstrapSlot6(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 6 is filled once like slot 7; the lookup type again drops t's receiver and asType
        // restores it.
        if (callSiteCache[6] == null) {
            callSiteCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiGuideBook$GuiFuelGenerator.湮("")),
                    GuiGuideBook$GuiFuelGenerator.湮(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[6];
    }

    private static Object bootstrapSlot1(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 1 is filled once from names given by GuiGuideBook$GuiFuelGenerator.湮; a missing
        // class or method escapes as the declared checked exception.
        if (callSiteCache[1] == null) {
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiGuideBook$GuiFuelGenerator.湮("")),
                    GuiGuideBook$GuiFuelGenerator.湮(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[1];
    }

    private static Object bootstrapSlot4(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 4 is filled once from names given by GuiStorageModule$GuiGravitationModule.氩, as
        // slots 0 and 3 are.
        if (callSiteCache[4] == null) {
            callSiteCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiStorageModule$GuiGravitationModule.氩("")),
                    GuiStorageModule$GuiGravitationModule.氩(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[4];
    }

    private static Object bootstrapSlot0(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 0 is filled once; because the site is constant, its target never changes after
        // this.
        if (callSiteCache[0] == null) {
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiStorageModule$GuiGravitationModule.氩("")),
                    GuiStorageModule$GuiGravitationModule.氩(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[0];
    }

    private static Object bootstrapSlot2(Object o, String n, MethodType t) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null)
            callSiteCache = new Object[8];
        // Slot 2 is filled once from names given by GuiGuideBook$GuiFuelGenerator.湮 and returned
        // on every later call.
        if (callSiteCache[2] == null) {
            callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(
                            GuiGuideBook$GuiFuelGenerator.湮("")),
                    GuiGuideBook$GuiFuelGenerator.湮(""),
                    t.dropParameterTypes(0, 1)).asType(t));
        }
        return callSiteCache[2];
    }

    /**
     * Cell 0 call site, type (StringBuilder)String, linked through the bootstrap handle in cell 1
     * on first call; finishes the title text in func_146979_b. Later calls skip linking and invoke
     * the cached site's target.
     */
    private static String toText0(StringBuilder b) {
        CallSite cs;
        MethodHandle handle;
        // Linking happens only while the cell is empty; keep uses compare-and-set, so two threads
        // linking at once both end up with whichever value landed first.
        CallSiteLinkage l = CallSiteLinkage.cells.get(0);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(0,
                        CallSiteLinkage.link(toTextHandle(), MethodHandles.lookup(),
                                "", toTextType()),
                        null);
            } catch (LinkageError e) {
                // A LinkageError from linking is stored instead of a call site, so every later
                // call rethrows it from get without retrying; other Errors escape without being
                // stored and the next call links again.
                l = CallSiteLinkage.keep(0, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            // invokeExact needs an exact type match, (StringBuilder)String here, which is why link
            // checks the target type against toTextType before the site is kept.
            return ((String) handle.invokeExact(b));
        } catch (Throwable e) {
            // pass rethrows the original throwable unchanged, including a stored error thrown by
            // get; the throw keyword is only there for the compiler, since pass never returns.
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Finds the bootstrap as a static method of this class with the type from bootstrapType and
     * keeps it in cell 1, shared by every toText wrapper.
     */
    private static MethodHandle toTextHandle() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(1);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(1,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                // Reflective failures become the matching LinkageError through failure and are
                // then cached just like link errors.
                l = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(1, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * Bootstrap signature (Object, String, MethodType)Object, the same as every bootstrapSlot
     * method; link passes exactly three arguments to match.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = new Class<?>[] { Object.class, String.class,
                MethodType.class };
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Type requested from the bootstrap by each toText wrapper; link compares the returned site's
     * target against it.
     */
    private static MethodType toTextType() {
        Class<?>[] parameterTypes = new Class<?>[] { StringBuilder.class };
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Cell 2 call site, type (StringBuilder, String)StringBuilder, linked through the handle in
     * cell 3; appends the tileToText3 result to the title builder.
     */
    private static StringBuilder appendText1(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(2);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(2,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(2, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 3 holds the bootstrap handle used by every appendText wrapper; it is looked up once,
     * but each wrapper still links its own call site cell.
     */
    private static MethodHandle appendTextHandle() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(3);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(3,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(3, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(3, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * Returning the builder lets the append wrappers nest, each taking the previous wrapper's
     * result.
     */
    private static MethodType appendTextType() {
        Class<?>[] parameterTypes = new Class<?>[] { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 4 call site via the handle in cell 5; the Object parameter lets an EnumColor pass
     * without conversion, and this is the first step of the title chain.
     */
    private static StringBuilder appendObject2(StringBuilder b, Object co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(4);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(4,
                        CallSiteLinkage.link(appendObjectHandle(), MethodHandles.lookup(),
                                "", appendObjectType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(4, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 5 holds the bootstrap handle shared by appendObject2, appendObject6, appendObject9,
     * appendObject14 and appendObject17.
     */
    private static MethodHandle appendObjectHandle() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(5);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(5,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(5, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(5, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * (StringBuilder, Object)StringBuilder, so the colour reaches the target as a plain Object
     * reference.
     */
    private static MethodType appendObjectType() {
        Class<?>[] parameterTypes = new Class<?>[] { StringBuilder.class, Object.class };
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 6 call site via the handle in cell 7; takes the tile and returns the String appended to
     * the title.
     */
    private static String tileToText3(TileEntityAssemblyMachine t) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(6);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(6,
                        CallSiteLinkage.link(tileToTextHandle(), MethodHandles.lookup(),
                                "", tileToTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(6, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((String) handle.invokeExact(t));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 7 holds the bootstrap handle used only by tileToText3.
     */
    private static MethodHandle tileToTextHandle() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(7);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(7,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(7, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(7, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * The tile is the receiver type here; the bootstrap drops it before findVirtual and asType
     * restores it.
     */
    private static MethodType tileToTextType() {
        Class<?>[] parameterTypes = new Class<?>[] { TileEntityAssemblyMachine.class };
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * Cell 8 call site of the toText kind; finishes the green status text chosen when processTicks
     * is positive.
     */
    private static String toText4(StringBuilder b) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(8);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(8,
                        CallSiteLinkage.link(toTextHandle(), MethodHandles.lookup(),
                                "", toTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(8, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((String) handle.invokeExact(b));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 9 call site; appends the translated text of the green status.
     */
    private static StringBuilder appendText5(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(9);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(9,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(9, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 10 call site; starts the green status builder with EnumColor.BRIGHT_GREEN.
     */
    private static StringBuilder appendObject6(StringBuilder b, Object co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(10);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(10,
                        CallSiteLinkage.link(appendObjectHandle(), MethodHandles.lookup(),
                                "", appendObjectType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(10, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 11 call site; finishes the orange status text chosen when processTicks is zero or
     * below.
     */
    private static String toText7(StringBuilder b) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(11);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(11,
                        CallSiteLinkage.link(toTextHandle(), MethodHandles.lookup(),
                                "", toTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(11, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((String) handle.invokeExact(b));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 12 call site; appends the translated text of the orange status.
     */
    private static StringBuilder appendText8(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(12);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(12,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(12, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 13 call site; starts the orange status builder with EnumColor.ORANGE.
     */
    private static StringBuilder appendObject9(StringBuilder b, Object co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(13);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(13,
                        CallSiteLinkage.link(appendObjectHandle(), MethodHandles.lookup(),
                                "", appendObjectType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(13, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 14 call site; turns the whole status line into the string that is measured and
     * centered.
     */
    private static String toText10(StringBuilder b) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(14);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(14,
                        CallSiteLinkage.link(toTextHandle(), MethodHandles.lookup(),
                                "", toTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(14, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((String) handle.invokeExact(b));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 15 call site; appends processStatus as the last part of the status line.
     */
    private static StringBuilder appendText11(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(15);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(15,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(15, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 16 call site; appends the literal placed between the translated label and the status.
     */
    private static StringBuilder appendText12(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(16);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(16,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(16, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 17 call site; appends the translated label right after the white colour.
     */
    private static StringBuilder appendText13(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(17);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(17,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(17, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 18 call site; opens the status line with EnumColor.WHITE.
     */
    private static StringBuilder appendObject14(StringBuilder b, Object co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(18);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(18,
                        CallSiteLinkage.link(appendObjectHandle(), MethodHandles.lookup(),
                                "", appendObjectType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(18, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 19 call site; finishes the bottom label drawn above the panel's lower edge.
     */
    private static String toText15(StringBuilder b) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(19);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(19,
                        CallSiteLinkage.link(toTextHandle(), MethodHandles.lookup(),
                                "", toTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(19, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((String) handle.invokeExact(b));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 20 call site; appends the translated bottom label text.
     */
    private static StringBuilder appendText16(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(20);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(20,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(20, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 21 call site; opens the bottom label with EnumColor.WHITE.
     */
    private static StringBuilder appendObject17(StringBuilder b, Object co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(21);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(21,
                        CallSiteLinkage.link(appendObjectHandle(), MethodHandles.lookup(),
                                "", appendObjectType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(21, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 22 call site, type (TileEntityAssemblyMachine)float, via the handle in cell 23; the
     * float cast on invokeExact must match the primitive return exactly. Supplies the first float
     * for the energy tooltip.
     */
    private static float tileFloat18(TileEntityAssemblyMachine t) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(22);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(22,
                        CallSiteLinkage.link(tileFloatHandleA(), MethodHandles.lookup(),
                                "", tileFloatType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(22, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((float) handle.invokeExact(t));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 23 holds the bootstrap handle shared by tileFloat18 and tileFloat25, which still link
     * separate call site cells.
     */
    private static MethodHandle tileFloatHandleA() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(23);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(23,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(23, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(23, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * One float-returning type serves all three float wrappers, so each target must return a
     * primitive float.
     */
    private static MethodType tileFloatType() {
        Class<?>[] parameterTypes = new Class<?>[] { TileEntityAssemblyMachine.class };
        return MethodType.methodType(float.class, parameterTypes);
    }

    /**
     * Cell 24 call site via its own handle in cell 25, unlike tileFloat18; supplies the second
     * float for the energy tooltip.
     */
    private static float tileFloat19(TileEntityAssemblyMachine t) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(24);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(24,
                        CallSiteLinkage.link(tileFloatHandleB(), MethodHandles.lookup(),
                                "", tileFloatType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(24, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((float) handle.invokeExact(t));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 25 holds the bootstrap handle used only by tileFloat19.
     */
    private static MethodHandle tileFloatHandleB() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(25);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(25,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(25, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(25, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * Cell 26 call site; finishes the percentage tooltip line.
     */
    private static String toText20(StringBuilder b) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(26);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(26,
                        CallSiteLinkage.link(toTextHandle(), MethodHandles.lookup(),
                                "", toTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(26, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((String) handle.invokeExact(b));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 27 call site; appends the literal that follows the percentage.
     */
    private static StringBuilder appendText21(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(27);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(27,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(27, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 28 call site via the handle in cell 29; the int goes in unboxed because the type names
     * int.class.
     */
    private static StringBuilder appendInt22(StringBuilder b, int co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(28);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(28,
                        CallSiteLinkage.link(appendIntHandle(), MethodHandles.lookup(),
                                "", appendIntType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(28, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 29 holds the bootstrap handle used only by appendInt22.
     */
    private static MethodHandle appendIntHandle() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(29);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(29,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(29, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(29, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * (StringBuilder, int)StringBuilder; a boxed Integer argument would not match invokeExact.
     */
    private static MethodType appendIntType() {
        Class<?>[] parameterTypes = new Class<?>[] { StringBuilder.class, int.class };
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Cell 30 call site; appends the literal between the label and the percentage.
     */
    private static StringBuilder appendText23(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(30);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(30,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(30, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 31 call site; appends the translated tooltip label first.
     */
    private static StringBuilder appendText24(StringBuilder b, String co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(31);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(31,
                        CallSiteLinkage.link(appendTextHandle(), MethodHandles.lookup(),
                                "", appendTextType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(31, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((StringBuilder) handle.invokeExact(b, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 32 call site, linked through the same cell 23 handle as tileFloat18 but kept in its own
     * cell; its result decides whether the energy bar is drawn.
     */
    private static float tileFloat25(TileEntityAssemblyMachine t) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(32);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(32,
                        CallSiteLinkage.link(tileFloatHandleA(), MethodHandles.lookup(),
                                "", tileFloatType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(32, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((float) handle.invokeExact(t));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 33 call site via the handle in cell 34, type (TileEntityAssemblyMachine, int)int;
     * func_146976_a passes 54 and draws the result as the energy bar width.
     */
    private static int tileIntAt26(TileEntityAssemblyMachine t, int co) {
        CallSite cs;
        MethodHandle handle;
        CallSiteLinkage l = CallSiteLinkage.cells.get(33);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(33,
                        CallSiteLinkage.link(tileIntAtHandle(), MethodHandles.lookup(),
                                "", tileIntAtType()),
                        null);
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(33, null, e);
            }
        }
        try {
            cs = (CallSite) l.get();
            handle = cs.getTarget();
            return ((int) handle.invokeExact(t, co));
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * Cell 34 holds the bootstrap handle used only by tileIntAt26.
     */
    private static MethodHandle tileIntAtHandle() {
        CallSiteLinkage l = CallSiteLinkage.cells.get(34);
        if (l == null) {
            try {
                l = CallSiteLinkage.keep(34,
                        MethodHandles.lookup().findStatic(GuiAssemblyMachine.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                l = CallSiteLinkage.keep(34, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                l = CallSiteLinkage.keep(34, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * Two parameters, so the bootstrap drops only the tile receiver and searches for a method
     * taking one int and returning int.
     */
    private static MethodType tileIntAtType() {
        Class<?>[] parameterTypes = new Class<?>[] { TileEntityAssemblyMachine.class, int.class };
        return MethodType.methodType(int.class, parameterTypes);
    }

    // Lazily linked values, one cell per call site or bootstrap handle; a failed link is kept and rethrown
    private static final class CallSiteLinkage {
        /**
         * The linked CallSite or MethodHandle; null whenever error is set.
         */
        final Object value;
        final LinkageError error;
        /**
         * 35 cells, indexes 0 to 34, one per wrapper or handle method; a new wrapper needs a free
         * index below the size, or the array access throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(
                35);

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty cell, and the method returns whatever the cell holds
         * afterwards, so a thread that loses the race drops its own value and uses the winner's.
         */
        static CallSiteLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows a stored error on every call, so a failed link keeps failing the same way.
         */
        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type), so arguments[2] is the requested
         * MethodType used in the checks below.
         */
        static Object link(MethodHandle handle, Object... arguments) {
            try {
                Object result = handle.invokeWithArguments(arguments);
                // A non-CallSite result fails here at link time instead of at the cast in the
                // wrapper.
                if (result instanceof CallSite == false)
                    throw new ClassCastException();
                // A target whose type differs from the requested one would fail invokeExact on
                // every call; checking here turns it into one cached link error.
                if (((CallSite) result).getTarget().type().equals(arguments[2]) == false)
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Accepts only a handle of at least two parameters whose first is MethodHandles.Lookup,
         * invokes it, then passes the result through an identity handle for the class in
         * arguments[2], which casts it to that class.
         */
        static Object constant(MethodHandle handle, Object... arguments) {
            try {
                if (handle.type().parameterCount() < 2
                        || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // invoke adapts the identity handle to take Object, so a result of the wrong class
                // throws ClassCastException, wrapped below in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(handle.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            // A cause that is already a LinkageError is returned as is, without wrapping.
            if (exception.getCause() instanceof LinkageError)
                return (LinkageError) exception.getCause();
            // Mapping by type: NoSuchMethodException becomes NoSuchMethodError,
            // IllegalAccessException becomes IllegalAccessError, NoSuchFieldException becomes
            // NoSuchFieldError, and any other kind, such as ClassNotFoundException, stays
            // IncompatibleClassChangeError; each keeps the message.
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException)
                error = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException)
                error = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException)
                error = new NoSuchFieldError(exception.getMessage());
            // The cause is the exception's own cause when present, else the exception itself, so
            // the stack trace reaches the original failure.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            // The cast to T is erased and unchecked, so checked throwables leave without being
            // declared; the RuntimeException return type lets callers write throw pass(e), though
            // it never returns.
            throw (T) exception;
        }
    }
}
