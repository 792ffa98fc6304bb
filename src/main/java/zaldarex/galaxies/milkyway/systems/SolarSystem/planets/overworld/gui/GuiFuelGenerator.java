/*
 * Client-side container screen for a fuel generator tile. It draws a textured panel, a fuel bar
 * scaled from the tile's tank, a frame around each slot and several lines of status text, and
 * keeps a hover tooltip over the tank that shows the fuel amount and capacity. func_73866_w_
 * places the tank info region and registers it. Each background draw then refreshes that region's
 * tooltip, and each foreground draw rebuilds the text from the tile's heat and fuel state. All
 * text, a String taken from the tile and the bar height go through private static helpers. Each
 * helper owns one cell of CallSiteLinkage.cells, links a CallSite the first time it runs, and from
 * then on calls that site's target exactly. A link result is stored once per cell, whether it
 * succeeded or failed, so a cell that failed keeps throwing the same error.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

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
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

/**
 * Marked client-only, so FML keeps this class out of a dedicated server. Build it only from
 * client-side code that opens the fuel generator's container.
 */
@SideOnly(Side.CLIENT)
public class GuiFuelGenerator extends GuiContainerGC
{
    /**
     * Bound at the start of every background draw. The path is computed once, when the class
     * loads, from ZaldaRex.ASSET_PREFIX and the string that GuiGuideBook$GuiFuelGenerator.湮
     * returns.
     */
    private static final ResourceLocation fuelGeneratorTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiGuideBook$GuiFuelGenerator.湮(""));

    /**
     * Hover area over the fuel bar, 16 wide and 38 tall. The position computed here uses whatever
     * screen and panel sizes the fields hold when the instance is built. func_73866_w_ recomputes
     * the same position and parent size from the current sizes before it registers the region. The
     * tooltip list starts empty; func_73866_w_ and each background draw replace it.
     */
    private GuiElementInfoRegion fuelTankRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList<>(), this.field_146294_l, this.field_146295_m, this);
    /**
     * Tile whose tank and heat are read on every draw. It is set once, in the constructor, and is
     * also handed to the container.
     */
    private TileEntityFuelGenerator tileEntity;

    /**
     * Java requires the super call first, so the container is built for the player's inventory and
     * this tile before the field below is assigned. Nothing that runs inside the superclass
     * constructor can read tileEntity through this object yet.
     */
    public GuiFuelGenerator(InventoryPlayer player, TileEntityFuelGenerator tileEntity)
    {
        super(new ContainerFuelGenerator(player, tileEntity));
        this.tileEntity = tileEntity;
    }

    /**
     * Runs the superclass setup first, then puts the current fuel amount and capacity into the
     * tank tooltip. It also recomputes the region's position from the current screen and panel
     * sizes and adds the region to infoRegions. The tooltip set here is only a starting value;
     * every background draw replaces it.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        List list = new ArrayList();
        // A missing tank and a missing fluid both give 0, so an empty or absent tank shows 0
        // instead of throwing. For example, a tank holding no FluidStack with capacity 4000 yields
        // 0 and 4000.
        final int fuelAmount = this.tileEntity.fuelTank != null && this.tileEntity.fuelTank.getFluid() != null ? this.tileEntity.fuelTank.getFluid().amount : 0;
        final int fuelCapacity = this.tileEntity.fuelTank != null ? this.tileEntity.fuelTank.getCapacity() : 0;
        // Arguments run innermost first. builderObjectSite6 takes a new builder with
        // EnumColor.YELLOW. builderStringSite5 then takes the translated text, builderStringSite4
        // and builderIntSite3 a string and fuelAmount, and builderStringSite2 and builderIntSite1
        // a string and fuelCapacity. Finally builderSite0 turns the builder into the one tooltip
        // line.
        list.add(builderSite0(builderIntSite1(builderStringSite2(builderIntSite3(builderStringSite4(builderStringSite5(builderObjectSite6(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), fuelAmount), GuiStorageModule$GuiGravitationModule.氩("")), fuelCapacity)));
        this.fuelTankRegion.tooltipStrings = list;
        // Same offsets as the field initializer: panel left plus 7 and panel top plus 28. For
        // example, a 427 by 240 screen and a 176 by 166 panel give (125 + 7, 37 + 28) = (132, 65),
        // because integer division drops the half pixel.
        this.fuelTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 7;
        this.fuelTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 28;
        // Parent size is refreshed as well, since the initializer only captured the sizes that
        // existed when the object was built.
        this.fuelTankRegion.parentWidth = this.field_146294_l;
        this.fuelTankRegion.parentHeight = this.field_146295_m;
        // Adds the region to the superclass list of info regions, which is what lets its tooltip
        // show. The same region object is added each time this method runs.
        this.infoRegions.add(this.fuelTankRegion);

    }

    /**
     * Draw the foreground layer for the GuiContainer (everything in front of the items). Args : mouseX, mouseY
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        int yAxisOffset = -18;

        // Title line: EnumColor.WHITE followed by a String obtained from the tile through
        // tileSite10, drawn at 45, 4. The tile is asked again on every foreground draw.
        this.field_146289_q.func_78276_b(builderSite7(builderStringSite8(builderObjectSite9(new StringBuilder(), EnumColor.WHITE), tileSite10(this.tileEntity))), 45, 4, 4210752);

        // Label centred on x = 122: func_78256_a gives its width and half of that is subtracted. A
        // label 40 wide therefore starts at 102, and integer division drops the half pixel of an
        // odd width.
        String centerLabel = builderSite11(builderStringSite12(builderObjectSite13(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        this.field_146289_q.func_78276_b(centerLabel, 122 - this.field_146289_q.func_78256_a(centerLabel) / 2, 33, 4210752);

        // heatGJperTick selects one of three forms of heat text. A value of 0 or below gives a
        // fixed translated label, a value under 1 gives a whole percentage, and a value of 1 or
        // more gives the energy display of the part above 1.
        String heatStatus;
        if (this.tileEntity.heatGJperTick <= 0.0F)
        {
            heatStatus = builderSite14(builderStringSite15(builderObjectSite16(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        }
        else if (this.tileEntity.heatGJperTick < 1.0F)
        {
            // The percentage is heat / 1 * 100 truncated toward zero, so 0.456 gives 45 and 0.999
            // gives 99. This branch shows 0 to 99, never 100. The line is WHITE, translated text,
            // a string, the percentage, then a string.
            heatStatus = builderSite17(builderStringSite18(builderIntSite19(builderStringSite20(builderStringSite21(builderObjectSite22(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), (int) (this.tileEntity.heatGJperTick / 1.0F * 100.0F)), GuiStorageModule$GuiGravitationModule.氩("")));
        }
        else
        {
            // The 1 is subtracted before display, so a heat of 3.5 shows the display of 2.5 and
            // exactly 1.0 shows the display of 0. Unlike the other branches, this text gets no
            // colour in front.
            heatStatus = builderSite23(builderStringSite24(builderStringSite25(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.heatGJperTick - 1.0F)), GuiStorageModule$GuiGravitationModule.氩("")));
        }

        // Runs after the branches above. With no fluid and no heat, the plain label from the first
        // branch is replaced by this RED one. With no fluid but heat still above 0, the heat text
        // stays as it was.
        if (this.tileEntity.fuelTank.getFluid() == null && this.tileEntity.heatGJperTick <= 0.0F)
        {
            heatStatus = builderSite26(builderStringSite27(builderObjectSite28(new StringBuilder(), EnumColor.RED), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        }

        // Status line: WHITE, a translated label, a string, then the heat text chosen above. It is
        // drawn at y = 68 - 18 = 50.
        String status = builderSite29(builderStringSite30(builderStringSite31(builderStringSite32(builderObjectSite33(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), heatStatus));
        this.field_146289_q.func_78276_b(status, 72, 68 + yAxisOffset, 4210752);

        // Bottom label at y = panel height - 93 + 2; a panel 166 tall puts it at 75.
        String bottomLabel = builderSite34(builderStringSite35(builderObjectSite36(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        this.field_146289_q.func_78276_b(bottomLabel, 14, this.field_147000_g - 93 + 2, 4210752);
    }

    /**
     * Draw the background layer for the GuiContainer (everything behind the items)
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Binds the panel texture and resets the colour to opaque white before any textured draw,
        // so a colour set by earlier rendering does not tint the panel.
        this.field_146297_k.field_71446_o.func_110577_a(fuelGeneratorTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Top-left corner of the panel: half the spare width and half the spare height, rounded
        // down. Every draw below uses these x and y, except the fuel bar, which recomputes the
        // same values.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        // Whole panel, copied from the top-left of the texture at size field_146999_f by
        // field_147000_g.
        this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

        // Read once and reused both for the bar and for the tooltip choice below; a null stack
        // skips both.
        FluidStack fuel = this.tileEntity.fuelTank.getFluid();

        // Two fixed overlays taken from texture areas at (176, 58) and (200, 38). The second
        // covers x+5..x+25 by y+26..y+68, which surrounds the bar's area of x+7..x+23 by
        // y+28..y+66 with a 2-pixel margin. It is drawn first so the bar lands on top of it.
        this.func_73729_b(x + 30, y + 33, 176, 58, 24, 16);
        this.func_73729_b(x + 5, y + 26, 200, 38, 20, 42);

        // The height comes from the tile through tileIntSite37, given 38, which is the full height
        // of the bar and of fuelTankRegion. It is fetched even when the tank holds no fluid.
        final int liquidScaled = tileIntSite37(this.tileEntity, 38);

        if (fuel != null)
        {
            // The bar grows upward from a fixed bottom at panel top + 66: its top is 66 -
            // liquidScaled and its texture row starts at 38 - liquidScaled, so the lower part of a
            // 38-tall strip is shown. For example, liquidScaled 19 copies rows 19..37 to
            // y+47..y+65. Lava uses the strip at u 176; any other fluid uses the one at u 192.
            this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 12 + 54 - liquidScaled, fuel.getFluid() == FluidRegistry.LAVA ? 176 : 192, 38 - liquidScaled, 16, liquidScaled);
        }

        // One frame per entry in the container's field_75151_b list. Each frame is placed at the
        // field_75223_e and field_75221_f of that entry's func_75139_a(i), each minus 2, so a 20
        // by 21 frame surrounds the slot. Every index, including 0, draws the same frame from
        // (176, 38).
        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i)
        {
            final int startX = this.field_147002_h.func_75139_a(i).field_75223_e;
            final int startY = this.field_147002_h.func_75139_a(i).field_75221_f;
            // The push and pop around each frame draw leave the GL matrix as it was for the next
            // slot.
            GL11.glPushMatrix();

            switch (i)
            {
            case 0:
                this.func_73729_b(x + startX - 2, y + startY - 2, 176, 38, 20, 21);
                break;
            default:
                this.func_73729_b(x + startX - 2, y + startY - 2, 176, 38, 20, 21);
                break;
            }

            GL11.glPopMatrix();
        }

        // Rebuilt on every background draw, so the tooltip follows the tank between func_73866_w_
        // calls. With no fluid the list stays empty and replaces any earlier lines.
        List list = new ArrayList();
        final int fuelAmount = this.tileEntity.fuelTank != null && this.tileEntity.fuelTank.getFluid() != null ? this.tileEntity.fuelTank.getFluid().amount : 0;
        final int fuelCapacity = this.tileEntity.fuelTank != null ? this.tileEntity.fuelTank.getCapacity() : 0;

        if (fuel != null)
        {
            // Both branches feed the same values in the same order: YELLOW, translated text, a
            // string, fuelAmount, a string and fuelCapacity. They use separate call-site helpers,
            // 38 to 44 for lava and 45 to 51 otherwise, and each passes its own results of
            // GuiStorageModule$GuiGravitationModule.氩.
            if (fuel.getFluid() == FluidRegistry.LAVA)
            {
                list.add(builderSite38(builderIntSite39(builderStringSite40(builderIntSite41(builderStringSite42(builderStringSite43(builderObjectSite44(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), fuelAmount), GuiStorageModule$GuiGravitationModule.氩("")), fuelCapacity)));
            } else {
            list.add(builderSite45(builderIntSite46(builderStringSite47(builderIntSite48(builderStringSite49(builderStringSite50(builderObjectSite51(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), fuelAmount), GuiStorageModule$GuiGravitationModule.氩("")), fuelCapacity)));
            }
        }

        // Assigned only after the list is complete, so the region never holds a half-filled list.
        this.fuelTankRegion.tooltipStrings = list;

    }

    /**
     * Six slots, one for each bootstrap method below. Each slot holds the ConstantCallSite its
     * method built, and the array is created by whichever of the six methods runs first.
     */
    private static transient volatile Object[] callSiteCache;

    // Bootstrap methods: each links one cached call site to a virtual method resolved by name at runtime.
    private static Object 휫(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[6];
        }
        // Slot 1 is filled only once. After that the stored site is returned for every call
        // whatever type is passed, so the first requested type fixes this site's target.
        if (callSiteCache[1] == null) {
            // The receiver is dropped from the requested type to find the virtual method, then
            // asType restores the full type. For example, a requested (StringBuilder,
            // int)StringBuilder looks up a method of type (int)StringBuilder on the named class,
            // and the handle is adapted so its first parameter is StringBuilder. The class and
            // method come from strings returned by GuiStorageModule$GuiGravitationModule.氩, and a
            // failed lookup throws a checked exception.
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[1];
    }

    /**
     * Works like the method above but caches in slot 3. Its class and method strings also come
     * from GuiStorageModule$GuiGravitationModule.氩.
     */
    private static Object ߢ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[6];
        }
        if (callSiteCache[3] == null) {
            callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[3];
    }

    /**
     * Caches in slot 4. Here the class and method strings come from
     * GuiGuideBook$GuiFuelGenerator.湮.
     */
    private static Object 炱(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[6];
        }
        if (callSiteCache[4] == null) {
            callSiteCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[4];
    }

    /**
     * Caches in slot 2, with its class and method strings from GuiGuideBook$GuiFuelGenerator.湮.
     */
    private static Object 模(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[6];
        }
        if (callSiteCache[2] == null) {
            callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[2];
    }

    /**
     * Caches in slot 5, with its class and method strings from
     * GuiStorageModule$GuiGravitationModule.氩.
     */
    private static Object 缉(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[6];
        }
        if (callSiteCache[5] == null) {
            callSiteCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[5];
    }

    /**
     * Caches in slot 0, with its class and method strings from GuiGuideBook$GuiFuelGenerator.湮.
     */
    private static Object 齓(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[6];
        }
        if (callSiteCache[0] == null) {
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[0];
    }

    /**
     * Cell 0 turns the builder into the tooltip String for func_73866_w_. On the first call it
     * links a CallSite by running the handle from builderHandle with this class's lookup, a name
     * and builderSignature, and stores that site with keep. If a LinkageError occurs it is stored
     * instead, so every later call rethrows it. After that the site's target is called with
     * invokeExact. The String cast and the StringBuilder argument must match (StringBuilder)String
     * exactly, or the call throws WrongMethodTypeException.
     */
    private static String builderSite0(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            // Any Throwable from the target goes out unchanged through pass, checked exceptions
            // included.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the bootstrap handle shared by every (StringBuilder)String site. It is a
     * static method of this class with the (Object, String, MethodType)Object shape, found by the
     * name given here. failure turns a ReflectiveOperationException into the matching
     * LinkageError, which is then stored, so every site that depends on this handle fails with the
     * same error.
     */
    private static MethodHandle builderHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(GuiFuelGenerator.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }
        // get rethrows a stored error, so this line either returns the handle or throws.
        return (MethodHandle) linked.get();
    }

    /**
     * Shape shared by the six bootstrap methods: a caller, a name and a requested type go in, and
     * the call site comes out as an Object.
     */
    private static MethodType bootstrapSignature() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Type of the sites that end each text chain: a builder goes in, a String comes out.
     */
    private static MethodType builderSignature() {
        Class<?>[] parameters = new Class[1];
        parameters[0] = StringBuilder.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 2 feeds fuelCapacity, the last value of the func_73866_w_ tooltip, through a
     * (StringBuilder, int)StringBuilder site. Linking and failure handling are the same as in
     * builderSite0.
     */
    private static StringBuilder builderIntSite1(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 3 holds the bootstrap handle for every (StringBuilder, int) site, using the same lookup
     * and error mapping as builderHandle.
     */
    private static MethodHandle builderIntHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, MethodHandles.lookup().findStatic(GuiFuelGenerator.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(3, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Receiver builder plus an int, returning the builder for the next call in the chain.
     */
    private static MethodType builderIntSignature() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = int.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 4 feeds the string placed between fuelAmount and fuelCapacity in the func_73866_w_
     * tooltip.
     */
    private static StringBuilder builderStringSite2(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 5 holds the bootstrap handle shared by every (StringBuilder, String) site, the most
     * common kind in this class.
     */
    private static MethodHandle builderStringHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, MethodHandles.lookup().findStatic(GuiFuelGenerator.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(5, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Receiver builder plus a String, returning the builder.
     */
    private static MethodType builderStringSignature() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = String.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 6 feeds fuelAmount into the func_73866_w_ tooltip.
     */
    private static StringBuilder builderIntSite3(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 7 feeds the string that follows the translated label in the func_73866_w_ tooltip.
     */
    private static StringBuilder builderStringSite4(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 8 feeds the translated label into the func_73866_w_ tooltip.
     */
    private static StringBuilder builderStringSite5(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 9 is the first link of the func_73866_w_ tooltip chain and takes EnumColor.YELLOW.
     * Because the parameter type is Object, the colour goes through the (StringBuilder, Object)
     * site and not a String one.
     */
    private static StringBuilder builderObjectSite6(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 10 holds the bootstrap handle for the (StringBuilder, Object) sites that take a colour.
     */
    private static MethodHandle builderObjectHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, MethodHandles.lookup().findStatic(GuiFuelGenerator.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(10, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Receiver builder plus any Object, returning the builder.
     */
    private static MethodType builderObjectSignature() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = Object.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 11 produces the title String drawn at 45, 4.
     */
    private static String builderSite7(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 12 feeds the String from tileSite10 into the title.
     */
    private static StringBuilder builderStringSite8(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 13 starts the title with EnumColor.WHITE.
     */
    private static StringBuilder builderObjectSite9(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 14 gets a String from the tile through a (TileEntityFuelGenerator)String site. It runs
     * before builderStringSite8 receives its result, on every foreground draw.
     */
    private static String tileSite10(TileEntityFuelGenerator tile) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(tileHandle(), MethodHandles.lookup(), "", tileSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tile);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 15 holds the bootstrap handle for the tile String site.
     */
    private static MethodHandle tileHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, MethodHandles.lookup().findStatic(GuiFuelGenerator.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(15, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The tile goes in, a String comes out; the String cast in tileSite10 must match this.
     */
    private static MethodType tileSignature() {
        Class<?>[] parameters = new Class[1];
        parameters[0] = TileEntityFuelGenerator.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 16 produces the centred label whose width func_78256_a measures.
     */
    private static String builderSite11(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 17 feeds the translated text of the centred label.
     */
    private static StringBuilder builderStringSite12(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 18 starts the centred label with EnumColor.WHITE.
     */
    private static StringBuilder builderObjectSite13(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 19 finishes the heat text used when heatGJperTick is 0 or below.
     */
    private static String builderSite14(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 20 feeds that branch's translated text.
     */
    private static StringBuilder builderStringSite15(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 21 starts that branch with EnumColor.WHITE.
     */
    private static StringBuilder builderObjectSite16(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(21, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 22 finishes the percentage heat text for values above 0 and below 1.
     */
    private static String builderSite17(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 23 feeds the string that follows the percentage.
     */
    private static StringBuilder builderStringSite18(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(23, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 24 feeds the whole percentage, which is 0 to 99 since a heat of 0.001 truncates to 0.
     */
    private static StringBuilder builderIntSite19(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(24, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 25 feeds the string between the translated text and the percentage.
     */
    private static StringBuilder builderStringSite20(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 26 feeds the translated text of the percentage branch.
     */
    private static StringBuilder builderStringSite21(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(26, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 27 starts the percentage branch with EnumColor.WHITE.
     */
    private static StringBuilder builderObjectSite22(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(27, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 28 finishes the heat text for values of 1 or more.
     */
    private static String builderSite23(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(28, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 29 feeds the string that follows the energy display.
     */
    private static StringBuilder builderStringSite24(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(29, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(29, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 30 is the first link of that chain. It feeds the energy display text straight into a
     * new builder, with no colour before it.
     */
    private static StringBuilder builderStringSite25(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(30, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(30, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 31 finishes the RED text that replaces the heat text when there is neither fluid nor
     * heat.
     */
    private static String builderSite26(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(31, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 32 feeds that text's translated label.
     */
    private static StringBuilder builderStringSite27(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(32, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(32, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 33 starts that text with EnumColor.RED.
     */
    private static StringBuilder builderObjectSite28(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(33, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 34 finishes the status line drawn at 72, 50.
     */
    private static String builderSite29(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(34, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 35 feeds the chosen heat text as the last part of the status line.
     */
    private static StringBuilder builderStringSite30(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(35, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 36 feeds the string between the status label and the heat text.
     */
    private static StringBuilder builderStringSite31(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(36, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 37 feeds the translated status label.
     */
    private static StringBuilder builderStringSite32(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 38 starts the status line with EnumColor.WHITE.
     */
    private static StringBuilder builderObjectSite33(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(38, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 39 finishes the bottom label.
     */
    private static String builderSite34(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 40 feeds the bottom label's translated text.
     */
    private static StringBuilder builderStringSite35(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(40, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 41 starts the bottom label with EnumColor.WHITE.
     */
    private static StringBuilder builderObjectSite36(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(41, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 42 asks the tile for the fuel bar height, given the maximum of 38, through a
     * (TileEntityFuelGenerator, int)int site. The result is used directly as a pixel height, and
     * the bar arithmetic in the background draw assumes it lies between 0 and 38.
     */
    private static int tileIntSite37(TileEntityFuelGenerator tile, int height) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(42, CallSiteLinkage.site(tileIntHandle(), MethodHandles.lookup(), "", tileIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(42, null, error);
            }
        }
        try {
            // The int cast is part of the exact call type; casting to int rather than Integer is
            // what lets invokeExact match (TileEntityFuelGenerator, int)int.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(tile, height);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 43 holds the bootstrap handle for the bar height site.
     */
    private static MethodHandle tileIntHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(43, MethodHandles.lookup().findStatic(GuiFuelGenerator.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(43, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(43, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A tile and an int go in, an int comes out.
     */
    private static MethodType tileIntSignature() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = TileEntityFuelGenerator.class;
        parameters[1] = int.class;
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 44 finishes the lava tooltip line.
     */
    private static String builderSite38(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(44, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(44, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 45 feeds fuelCapacity into the lava line.
     */
    private static StringBuilder builderIntSite39(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(45, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(45, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 46 feeds the string before fuelCapacity in the lava line.
     */
    private static StringBuilder builderStringSite40(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(46, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(46, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 47 feeds fuelAmount into the lava line.
     */
    private static StringBuilder builderIntSite41(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(47, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 48 feeds the string before fuelAmount in the lava line.
     */
    private static StringBuilder builderStringSite42(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(48, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(48, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 49 feeds the translated text of the lava line.
     */
    private static StringBuilder builderStringSite43(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(49, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 50 starts the lava line with EnumColor.YELLOW.
     */
    private static StringBuilder builderObjectSite44(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(50, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(50, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 51 finishes the tooltip line for any fluid other than lava.
     */
    private static String builderSite45(StringBuilder builder) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(51, CallSiteLinkage.site(builderHandle(), MethodHandles.lookup(), "", builderSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 52 feeds fuelCapacity into the non-lava line.
     */
    private static StringBuilder builderIntSite46(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(52, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(52, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 53 feeds the string before fuelCapacity in the non-lava line.
     */
    private static StringBuilder builderStringSite47(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(53, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 54 feeds fuelAmount into the non-lava line.
     */
    private static StringBuilder builderIntSite48(StringBuilder builder, int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(54, CallSiteLinkage.site(builderIntHandle(), MethodHandles.lookup(), "", builderIntSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(54, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 55 feeds the string before fuelAmount in the non-lava line.
     */
    private static StringBuilder builderStringSite49(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(55);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(55, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(55, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 56 feeds the translated text of the non-lava line.
     */
    private static StringBuilder builderStringSite50(StringBuilder builder, String value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(56);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(56, CallSiteLinkage.site(builderStringHandle(), MethodHandles.lookup(), "", builderStringSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(56, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 57, the last index of the 58 cells, starts the non-lava line with EnumColor.YELLOW.
     */
    private static StringBuilder builderObjectSite51(StringBuilder builder, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(57);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(57, CallSiteLinkage.site(builderObjectHandle(), MethodHandles.lookup(), "", builderObjectSignature()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(57, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Write-once record of one link attempt. It holds either a value, which is a CallSite or a
     * bootstrap MethodHandle, or the LinkageError that stopped the link. Each of the cells 0 to 57
     * belongs to exactly one helper above.
     */
    private static final class CallSiteLinkage {
        /**
         * 58 cells, indices 0 to 57. A new helper needs its own new index and a larger array,
         * because a reused index would hand one helper another helper's site and break its
         * invokeExact.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(58);
        /**
         * Every record the helpers create has either a non-null value with a null error, or a null
         * value with an error.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // Only the first record for a cell is kept. If two threads link the same cell at once,
            // the later record is dropped and both get the stored one, so every caller sees a
            // single site per cell.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return (CallSiteLinkage) cells.get(cell);
        }

        Object get() {
            // A stored failure is rethrown as the same error object on each get; the link is never
            // tried again.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap with the lookup, a name and a type, then checks the result. A result
         * that is not a CallSite gives ClassCastException, and a target whose type differs from
         * arguments[2] gives WrongMethodTypeException. These, and any other non-Error from the
         * bootstrap such as ClassNotFoundException, come out wrapped in BootstrapMethodError, a
         * LinkageError that the calling helper stores. Errors pass through unwrapped.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Exact type equality is needed because the helpers use invokeExact. The asType
                // step in the bootstrap methods lets a site pass this check for the type it was
                // first built with.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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
         * Turns a lookup exception into the LinkageError a failed link would raise. A LinkageError
         * cause is returned as it is. Otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException becomes NoSuchMethodError and NoSuchFieldException becomes
         * NoSuchFieldError. Any other kind, such as ClassNotFoundException, becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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
            // The cause is the exception's own cause when it has one, otherwise the exception
            // itself, so the stack trace leads back to the failed lookup.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable, checked or not, without wrapping it, by casting to the type
         * parameter, which callers infer as RuntimeException and erasure leaves unchecked. It
         * never returns. The RuntimeException return type only lets callers write throw pass(...),
         * so the compiler sees that branch end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
