/*
 * Client-side container screen for a TileEntityPortableNuclearReactor. It draws a textured panel,
 * a fluid gauge for the tile's waterTank, a background patch behind every container slot, and
 * several text lines about heatGJperTick, heatTick, slot 1 and the water level. func_73866_w_
 * places waterTankRegion and registers it in infoRegions; func_146976_a draws the textured layers
 * and rebuilds that region's tooltip on each call; func_146979_b renders the text. String
 * building, slot reads, text widths, tank scaling and fluid drawing go through private static
 * helpers. Each helper links a CallSite through one of the bootstrap methods on first use, keeps
 * it in its own cell of Linkage.cells, and calls it with invokeExact. A failed link is kept in the
 * cell too, so later calls of that helper rethrow the same error.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerPortableNuclearReactor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityPortableNuclearReactor;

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
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

/**
 * Under FML this annotation limits the class to the client side, so only client code may load it;
 * it draws directly with GL11.
 */
@SideOnly(Side.CLIENT)
public class GuiPortableNuclearReactor extends GuiContainerGC
{
    /**
     * Bound in func_146976_a before the panel blit, and again before the tank overlay. The domain
     * is ZaldaRex.ASSET_PREFIX and the path is whatever GuiGuideBook$GuiRecycler.ꍥ returns; both
     * are resolved once, when the class initialises.
     */
    private static final ResourceLocation fuelGeneratorTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiGuideBook$GuiRecycler.ꍥ(""));

    /**
     * Hover area over the water gauge, 16 by 38 to match the fluid column drawn in func_146976_a.
     * The coordinates computed here use field values from construction time. func_73866_w_
     * overwrites xPosition, yPosition and the parent size before registering the region, so those
     * later values are the ones in effect. Its empty tooltip list is replaced on every background
     * draw.
     */
    private GuiElementInfoRegion			waterTankRegion	= new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 +7, (this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
    /**
     * The reactor whose waterTank, heat fields and slots are read on every draw; the constructor
     * passes the same instance to the container.
     */
    private TileEntityPortableNuclearReactor tileEntity;

    /**
     * Builds the container over the player inventory and this tile, then sets the panel size to
     * 173 by 205. The centring offsets in func_73866_w_ and func_146976_a, and the full-panel
     * blit, depend on that size.
     */
    public GuiPortableNuclearReactor(InventoryPlayer par1InventoryPlayer, TileEntityPortableNuclearReactor tileEntity)
    {
        super(new ContainerPortableNuclearReactor(par1InventoryPlayer, tileEntity));
        this.tileEntity = tileEntity;
        // Set here so they hold before func_73866_w_ subtracts them. For example, with
        // field_146294_l at 427 the left offset is (427 - 173) / 2 = 127.
        this.field_146999_f = 173;
        this.field_147000_g = 205;
    }
    
    @Override
    public void func_73866_w_()
    {
        // The super call runs first, so the base setup is done before the region is positioned and
        // added.
        super.func_73866_w_();

        // Uses the same left offset as var5 in func_146976_a, plus 7, so the hover area lines up
        // with the fluid column drawn at that x. With field_146294_l at 427 this gives 127 + 7 =
        // 134.
        this.waterTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 7;
        // Top offset plus 42. With field_146295_m at 240 and field_147000_g at 205, (240 - 205) /
        // 2 = 17, so yPosition is 59, next to the fluid top of 240 / 2 - 60 = 60 used when
        // drawing.
        this.waterTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 42;
        // The parent size is copied from the current field values so the region works against the
        // screen as it is now, not as it was at construction.
        this.waterTankRegion.parentWidth = this.field_146294_l;
        this.waterTankRegion.parentHeight = this.field_146295_m;

        // Added only after its coordinates are set, so the entry in infoRegions already carries
        // the new position.
        this.infoRegions.add(this.waterTankRegion);
    }

    @Override
    protected void func_146979_b(int par1, int par2)
    {
    	// xStart - 4 puts the heat and water lines at x 56. yMove pulls the power line up to y 48
    	// and the status line up to y 102.
    	int xStart = 60;
    	int yMove = -18;
        // Title line. The builder receives EnumColor.WHITE and then tileEntityText3's string, and
        // buildText0 turns it into a String. The x position centres on 86 using the width
        // func_78256_a returns for tileEntityText4's string: a width of 40 gives 86 - 20 = 66. The
        // same colour argument, 4210752, is passed to every draw call in this method.
        this.field_146289_q.func_78276_b(buildText0(appendText1(appendObject2(new StringBuilder(), EnumColor.WHITE), tileEntityText3(tileEntity))), 86 - this.field_146289_q.func_78256_a(tileEntityText4(tileEntity)) / 2, 1, 4210752);
        // Default value of stringOpenGui: white plus the translation of a
        // GuiGuideBook$GuiRecycler.ꍥ result. The two checks below may replace it.
        String stringOpenGui = buildText5(appendText6(appendObject7(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))));
        // Power line, appended in this order: white, an empty string, EnergyDisplayHelper's
        // rendering of heatGJperTick, and a suffix from GuiGuideBook$GuiRecycler.ꍥ. The innermost
        // call runs first, so appendObject12 acts before appendText11, appendText10 and
        // appendText9.
        String stringPowerGenerating = buildText8(appendText9(appendText10(appendText11(appendObject12(new StringBuilder(), EnumColor.WHITE), ""), EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.heatGJperTick - 1.0F + 1.0F)), GuiGuideBook$GuiRecycler.ꍥ("")));
        // Drawn at x = 96 minus twice the value textWidth13 returns. A width of 30 places the line
        // at 36, and any width above 48 gives a negative x. The y is 66 + yMove = 48.
        this.field_146289_q.func_78276_b(stringPowerGenerating, 96 - 2*textWidth13(stringPowerGenerating), 66 + yMove, 4210752);

        // Both conditions must hold for the red text: an empty tank with heatGJperTick above zero
        // keeps the white default.
        if (this.tileEntity.waterTank.getFluid() == null && this.tileEntity.heatGJperTick <= 0)
        {
            stringOpenGui = buildText14(appendText15(appendObject16(new StringBuilder(), EnumColor.RED), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))));
        }

        // This check runs after the tank check, so when slot 1 is empty its red text replaces
        // whatever the previous branch chose. stackInSlot17 passes the tile and index 1 to its
        // linked target, and null counts as empty.
        if (stackInSlot17(this.tileEntity, 1) == null)
        {
            stringOpenGui = buildText18(appendText19(appendObject20(new StringBuilder(), EnumColor.RED), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))));
        }

        // Status line at (5, 102): white, a translated label, a GuiGuideBook$GuiRecycler.ꍥ result,
        // then whichever stringOpenGui remains after the two checks.
        this.field_146289_q.func_78276_b(buildText21(appendText22(appendText23(appendText24(appendObject25(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), stringOpenGui)), 5, 120 + yMove, 4210752);
        // The y is computed as field_147000_g - 93 + 5, which is 117 with the 205 set in the
        // constructor, so it follows that field if the panel height changes.
        this.field_146289_q.func_78276_b(buildText26(appendText27(appendObject28(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")))), 14, this.field_147000_g - 93 + 5, 4210752);
        // Heat line at (56, 58). heatTick is appended between a colour and a white reset. Values
        // above 180 use EnumColor.RED and 180 or below use EnumColor.BRIGHT_GREEN, so 181 shows
        // red and 180 green. The calls run in the order appendObject36, appendText35,
        // appendText34, appendObject33, appendInt32, appendObject31, appendText30, buildText29.
        this.field_146289_q.func_78276_b(buildText29(appendText30(appendObject31(appendInt32(appendObject33(appendText34(appendText35(appendObject36(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), tileEntity.heatTick > 180 ? EnumColor.RED : EnumColor.BRIGHT_GREEN), this.tileEntity.heatTick), EnumColor.WHITE), GuiGuideBook$GuiRecycler.ꍥ(""))), xStart - 4, 58, 4210752);
        // Water line at (56, 68). Its last piece is a separately built string: red when
        // getFluidAmount is zero or below, bright green otherwise. The conditional evaluates only
        // one branch, so only one of the two inner chains runs per draw.
        this.field_146289_q.func_78276_b(buildText37(appendText38(appendText39(appendText40(appendObject41(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), this.tileEntity.waterTank.getFluidAmount() <= 0 ? buildText42(appendText43(appendObject44(new StringBuilder(), EnumColor.RED), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")))) : buildText45(appendText46(appendObject47(new StringBuilder(), EnumColor.BRIGHT_GREEN), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")))))), xStart - 4, 68, 4210752);
    }

    @Override
    protected void func_146976_a(float par1, int par2, int par3)
    {
        // The panel texture is bound before the first blit. The GL colour is then reset to opaque
        // white so the blit is not tinted by a colour left set by earlier drawing.
        this.field_146297_k.field_71446_o.func_110577_a(GuiPortableNuclearReactor.fuelGeneratorTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // var5 and var6 centre the 173 by 205 panel. With field_146294_l at 427 and field_146295_m
        // at 240 they come to 127 and 17.
        final int var5 = (this.field_146294_l - this.field_146999_f) / 2;
        final int var6 = (this.field_146295_m - this.field_147000_g) / 2;
        // Copies the whole panel from texture origin (0, 0) at the panel's own size.
        this.func_73729_b(var5, var6, 0, 0, this.field_146999_f, this.field_147000_g);
        
        // Read once. The same reference decides below whether fluid is drawn and whether a tooltip
        // line is built.
        FluidStack fs = this.tileEntity.waterTank.getFluid();
        // Height in pixels of the fluid column, matching the 38-pixel height of waterTankRegion.
        final int tank = 38;
        

        // tank frame, then the fluid, then the tank overlay on top
        final int animationHeight = 21;
        final int animationWidth = 20;
        
        // Frame patch: 20 by 42 pixels taken from texture u 192, v 66, placed 5 right of and 40
        // below the panel corner. The height is animationHeight doubled.
        func_73729_b(var5 + 5, var6 + 40, 8 + 184, 66, animationWidth, animationHeight*2);
        
        // The outer push and pop bracket the scale call and the fluid draw, so matrix changes made
        // there do not reach the overlay. The inner pair isolates the fluid draw on its own.
        GL11.glPushMatrix();
        // Passes the tile and the 38-pixel height to the target linked in cell 55, inside the
        // outer matrix bracket.
        tankScale48(tileEntity, tank);
        // With no fluid there is no draw call, so a null FluidStack never reaches drawFluid49.
        if (fs != null)
        {
            GL11.glPushMatrix();
            // Fluid column 16 wide and 38 tall, given the tank capacity to scale against. The x
            // equals var5 + 7. The y is field_146295_m / 2 - 60, which for 240 is 60, or 43 below
            // var6 of 17.
            drawFluid49(fs, (field_146294_l - field_146999_f)/2 + 7, field_146295_m/2 - 60, 16, tank, this.tileEntity.waterTank.getCapacity());
            GL11.glPopMatrix();
        }
        GL11.glPopMatrix();
        
        // Rebinds the panel texture so the overlay samples it whatever texture the fluid draw may
        // have left bound.
        this.field_146297_k.field_71446_o.func_110577_a(GuiPortableNuclearReactor.fuelGeneratorTexture);
        
        // Overlay patch: same size and placement as the frame, but taken from u 212 (28 + 184).
        func_73729_b(var5 + 5, var6 + 40, 28 + 184, 66, animationWidth, animationHeight*2);


        //DRAW SLOTS
        for (int item = 0; item < this.field_147002_h.field_75151_b.size(); item++)
        {
            // var8 and var9 are the slot's position within the panel, read through func_75139_a
            // using the loop index.
            final int var8 = this.field_147002_h.func_75139_a(item).field_75223_e;
            final int var9 = this.field_147002_h.func_75139_a(item).field_75221_f;

            // Each slot's patch gets its own matrix push and pop.
            GL11.glPushMatrix();

            // Every slot, index 0 included, gets a 20 by 21 patch from texture (192, 26), shifted
            // 2 up and 2 left so it surrounds the slot. A slot at (80, 30) on a panel at (127, 17)
            // is drawn at (205, 45).
            switch (item)
            {
            case 0:
                func_73729_b(var5 + var8 - 2, var6 + var9 - 2, 192, 26, 20, 21);
                break;
            default:
                func_73729_b(var5 + var8 - 2, var6 + var9 - 2, 192, 26, 20, 21);
            }
            GL11.glPopMatrix();
        }

        // A new list on every call. It replaces the region's previous tooltip at the end, so when
        // the tank is empty the region shows no lines.
        final List<String> tooltip = new ArrayList<String>();

        // Falls back to 0 when the tank or its fluid is null; the value is read only inside the
        // fluid branch below.
        final int waterAmount = this.tileEntity.waterTank != null && this.tileEntity.waterTank.getFluid() != null ? this.tileEntity.waterTank.getFluid().amount : 0;
        // Falls back to 0 when the tank is null, in the same way as the amount above.
        final int waterCapacity = this.tileEntity.waterTank != null ? this.tileEntity.waterTank.getCapacity() : 0;

        if (fs != null)
        {
            // One line, built in this order: yellow, the fluid's localized name, a
            // GuiAssemblyMachine$GuiConverterSurface.岕 result, the amount, another such result,
            // and the capacity. For 4000 of 8000, 4000 appears before 8000.
            tooltip.add(buildText50(appendInt51(appendText52(appendInt53(appendText54(appendText55(appendObject56(new StringBuilder(), EnumColor.YELLOW), fs.getLocalizedName()), GuiAssemblyMachine$GuiConverterSurface.岕("")), waterAmount), GuiAssemblyMachine$GuiConverterSurface.岕("")), waterCapacity)));
        }
        // Assigned only after the list is complete, so the region never holds a partly built list.
        this.waterTankRegion.tooltipStrings = tooltip;
    }

    // call sites created lazily by the bootstrap methods below
    private static transient volatile Object[] bootstrapSites;
    /**
     * Bootstrap for index 7 of bootstrapSites. Whichever bootstrap runs first creates the 9-slot
     * array; after that, each method fills only its own index once and returns that same
     * ConstantCallSite on later calls. The caller and name arguments are not read. The class comes
     * from Class.forName on a GuiAssemblyMachine$GuiConverterSurface.岕 result, and the method name
     * from another such result. findVirtual gets the requested type minus its first parameter,
     * which is the receiver, and asType adapts the handle back to the full type.
     */
    private static Object bootstrapVirtual7(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[7] == null) {
            bootstrapSites[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[7];
    }

    /**
     * Index 5, resolved the same way as index 7. As a worked example, a requested
     * (TileEntityPortableNuclearReactor, int)ItemStack type has its receiver dropped, so
     * findVirtual looks for an (int)ItemStack method on the named class.
     */
    private static Object bootstrapVirtual5(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[5] == null) {
            bootstrapSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[5];
    }

    /**
     * Unlike the virtual bootstraps, findStatic receives the full requested type, because a static
     * target has no receiver to drop. For (StringBuilder)String it looks for a static method
     * taking a StringBuilder and returning a String. The ConstantCallSite fixes that target for
     * good at index 1.
     */
    private static Object bootstrapStatic1(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[1] == null) {
            bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type)
                    .asType(type));
        }
        return bootstrapSites[1];
    }

    /**
     * Index 0. If Class.forName or the lookup throws, nothing is stored here, so a later call
     * would try the lookup again; Linkage, however, keeps that failure in the helper's own cell.
     */
    private static Object bootstrapVirtual0(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[0] == null) {
            bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[0];
    }

    /**
     * Index 3, with class and method names from GuiGuideBook$GuiRecycler.ꍥ results. asType only
     * adjusts declared types, so the found method must already take and return compatible types,
     * or asType throws.
     */
    private static Object bootstrapVirtual3(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[3] == null) {
            bootstrapSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[3];
    }

    /**
     * Index 4. As a worked example, for a requested (StringBuilder, Object)StringBuilder type,
     * dropping the first parameter makes findVirtual search for an (Object)StringBuilder method on
     * the named class.
     */
    private static Object bootstrapVirtual4(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[4] == null) {
            bootstrapSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[4];
    }

    /**
     * Index 8, the highest of the nine slots the array is sized for. A bootstrap writing index 9
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static Object bootstrapVirtual8(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[8] == null) {
            bootstrapSites[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[8];
    }

    /**
     * Index 6. As a worked example, a (StringBuilder, int)StringBuilder request becomes a lookup
     * for an (int)StringBuilder method, and asType restores the receiver parameter.
     */
    private static Object bootstrapVirtual6(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[6] == null) {
            bootstrapSites[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[6];
    }

    /**
     * Index 2, the only bootstrap whose names come from GuiAdvFuelLoader$GuiOxStorageModule.닮. As
     * a worked example, a (String)int request looks up a no-argument method returning int on the
     * named class.
     */
    private static Object bootstrapVirtual2(Object caller, String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[9];
        }
        if (bootstrapSites[2] == null) {
            bootstrapSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[2];
    }

    /**
     * Turns a builder into a String through the call site kept in cell 0. On first use the cell is
     * empty, so Linkage.site invokes buildTextHandle's bootstrap with this class's lookup, a name
     * and buildTextType. A LinkageError from either step, including one rethrown from
     * buildTextHandle's own cell, is stored instead of the site. keep returns whatever the cell
     * holds after its compare-and-set, so concurrent first calls agree on one entry. get() then
     * returns the site, or rethrows the stored error on every call without relinking.
     */
    private static String buildText0(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(0, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(0, null, error);
            }
        }
        try
        {
            // invokeExact needs the call's static types to equal the site type. The (String) cast
            // and the StringBuilder argument give (StringBuilder)String, the same type
            // Linkage.site already checked.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            // Whatever the target throws, checked or not, leaves unchanged. pass never returns
            // normally; the throw keyword here only satisfies the compiler's flow check.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up, once, the static bootstrap in this class with the (Object, String,
     * MethodType)Object shape under the given name, and caches it in cell 1. Every buildText
     * helper calls this, so they share one handle while each keeps its own call site.
     * Linkage.failure turns a ReflectiveOperationException into the matching LinkageError, so
     * lookup failures are cached and rethrown like link failures.
     */
    private static MethodHandle buildTextHandle()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * The shape every bootstrap method here has: caller, name and requested type in, call site
     * out. findStatic matches it exactly, so a bootstrap with any other signature would not be
     * found.
     */
    private static MethodType bootstrapType()
    {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (StringBuilder)String, the site type that every buildText helper both requests and invokes
     * with.
     */
    private static MethodType buildTextType()
    {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Appends a String through cell 2, linked with appendTextHandle and appendTextType; the title
     * chain uses it for tileEntityText3's string. A null argument is passed to the target as is.
     */
    private static StringBuilder appendText1(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3 caches the bootstrap handle that all appendText helpers link with; it is found the
     * same way as in buildTextHandle.
     */
    private static MethodHandle appendTextHandle()
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (StringBuilder, String)StringBuilder, shared by all appendText call sites.
     */
    private static MethodType appendTextType()
    {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Appends an Object, here EnumColor values, through cell 4. The parameter is declared Object,
     * so invokeExact sees (StringBuilder, Object) and matches appendObjectType even though callers
     * pass an EnumColor.
     */
    private static StringBuilder appendObject2(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5 holds the bootstrap handle shared by all appendObject helpers; failures are cached
     * here just as in buildTextHandle.
     */
    private static MethodHandle appendObjectHandle()
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (StringBuilder, Object)StringBuilder, the one site type for every appendObject call.
     */
    private static MethodType appendObjectType()
    {
        Class<?>[] parameters = {StringBuilder.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Gets a String from the tile through cell 6; the title chain appends the result.
     */
    private static String tileEntityText3(TileEntityPortableNuclearReactor tile)
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6, Linkage.site(tileEntityTextHandle(), MethodHandles.lookup(), "", tileEntityTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(6, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(tile);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 7 holds the bootstrap handle shared by tileEntityText3 and tileEntityText4.
     */
    private static MethodHandle tileEntityTextHandle()
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (TileEntityPortableNuclearReactor)String, the site type for both tile text helpers.
     */
    private static MethodType tileEntityTextType()
    {
        Class<?>[] parameters = {TileEntityPortableNuclearReactor.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same handle and type as tileEntityText3, but its own cell 8, so it links separately. Its
     * result feeds only the title's width calculation, not the drawn text.
     */
    private static String tileEntityText4(TileEntityPortableNuclearReactor tile)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(8, Linkage.site(tileEntityTextHandle(), MethodHandles.lookup(), "", tileEntityTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(tile);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 9; finishes the white default of stringOpenGui.
     */
    private static String buildText5(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(9, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(9, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 10; appends the translated default text after the colour.
     */
    private static StringBuilder appendText6(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(10, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(10, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 11; appends the white colour at the start of the default text.
     */
    private static StringBuilder appendObject7(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(11, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(11, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12; the outermost call of the power line chain, so it runs last.
     */
    private static String buildText8(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(12, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13; appends the GuiGuideBook$GuiRecycler.ꍥ suffix after the energy text.
     */
    private static StringBuilder appendText9(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(13, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(13, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 14; appends the string EnergyDisplayHelper built from heatGJperTick.
     */
    private static StringBuilder appendText10(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(14, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(14, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15; appends the empty string right after the colour.
     */
    private static StringBuilder appendText11(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(15, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(15, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 16; appends white, the first piece of the power line.
     */
    private static StringBuilder appendObject12(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(16, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(16, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns an int for a String through cell 17. func_146979_b doubles it and subtracts the
     * result from 96 to place the power line. The (int) cast gives invokeExact an int return type,
     * matching textWidthType.
     */
    private static int textWidth13(String text)
    {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(17, Linkage.site(textWidthHandle(), MethodHandles.lookup(), "", textWidthType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(17, null, error);
            }
        }
        try
        {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 18 caches the bootstrap handle for the width call site.
     */
    private static MethodHandle textWidthHandle()
    {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (String)int; the primitive int return has to match the (int) cast in textWidth13 exactly.
     */
    private static MethodType textWidthType()
    {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 19; finishes the red text chosen when the tank is empty and heatGJperTick is zero or
     * below.
     */
    private static String buildText14(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(19, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(19, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 20; appends the translated text of that red message.
     */
    private static StringBuilder appendText15(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(20, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(20, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 21; appends EnumColor.RED for that message.
     */
    private static StringBuilder appendObject16(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(21, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(21, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads a stack from the tile by slot index through cell 22. func_146979_b asks for slot 1 and
     * treats null as empty.
     */
    private static ItemStack stackInSlot17(TileEntityPortableNuclearReactor tile, int slot)
    {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(22, Linkage.site(stackInSlotHandle(), MethodHandles.lookup(), "", stackInSlotType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(22, null, error);
            }
        }
        try
        {
            return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(tile, slot);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 23 caches the bootstrap handle for the slot read.
     */
    private static MethodHandle stackInSlotHandle()
    {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(23, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(23, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (TileEntityPortableNuclearReactor, int)ItemStack; the index is passed as a primitive int,
     * matching the int parameter of stackInSlot17.
     */
    private static MethodType stackInSlotType()
    {
        Class<?>[] parameters = {TileEntityPortableNuclearReactor.class, int.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Cell 24; finishes the red text chosen when slot 1 is empty.
     */
    private static String buildText18(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(24, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(24, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 25; appends the translated text of the slot message.
     */
    private static StringBuilder appendText19(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(25, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(25, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 26; appends EnumColor.RED for the slot message.
     */
    private static StringBuilder appendObject20(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(26, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(26, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 27; finishes the status line drawn at (5, 102).
     */
    private static String buildText21(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(27, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(27, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 28; appends stringOpenGui, the last piece of the status line.
     */
    private static StringBuilder appendText22(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(28, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(28, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 29; appends the GuiGuideBook$GuiRecycler.ꍥ result between label and status.
     */
    private static StringBuilder appendText23(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(29, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(29, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 30; appends the translated label of the status line.
     */
    private static StringBuilder appendText24(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(30, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(30, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 31; appends white, the first piece of the status line.
     */
    private static StringBuilder appendObject25(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(31, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(31, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 32; finishes the line drawn at y 117.
     */
    private static String buildText26(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(32, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(32, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 33; appends the translated text of that line.
     */
    private static StringBuilder appendText27(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(33, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(33, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 34; appends white for that line.
     */
    private static StringBuilder appendObject28(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(34, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(34, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 35; finishes the heat line.
     */
    private static String buildText29(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(35, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(35, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 36; appends the GuiGuideBook$GuiRecycler.ꍥ result after the white reset.
     */
    private static StringBuilder appendText30(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(36, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(36, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 37; appends EnumColor.WHITE after the number, so the text that follows is not drawn in
     * red or green.
     */
    private static StringBuilder appendObject31(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(37, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(37, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Appends heatTick as an int through cell 38. The primitive parameter keeps the value unboxed,
     * so invokeExact matches (StringBuilder, int)StringBuilder.
     */
    private static StringBuilder appendInt32(StringBuilder builder, int value)
    {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(38, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(38, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 39 holds the bootstrap handle shared by appendInt32, appendInt51 and appendInt53.
     */
    private static MethodHandle appendIntHandle()
    {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(39, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(39, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(39, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (StringBuilder, int)StringBuilder; an Integer argument would not match under invokeExact.
     */
    private static MethodType appendIntType()
    {
        Class<?>[] parameters = {StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 40; appends the red or bright green colour chosen by the 180 threshold.
     */
    private static StringBuilder appendObject33(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(40, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(40, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 41; appends the GuiGuideBook$GuiRecycler.ꍥ result before the colour.
     */
    private static StringBuilder appendText34(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(41, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(41, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 42; appends the translated label of the heat line.
     */
    private static StringBuilder appendText35(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(42, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(42, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 43; appends white, the first piece of the heat line and the first call to run.
     */
    private static StringBuilder appendObject36(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(43, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(43, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 44; finishes the water line.
     */
    private static String buildText37(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(44, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(44, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 45; appends the red or green status string built by one of the two inner chains.
     */
    private static StringBuilder appendText38(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(45, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(45, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 46; appends the GuiGuideBook$GuiRecycler.ꍥ result before the status.
     */
    private static StringBuilder appendText39(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(46, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(46, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 47; appends the translated label of the water line.
     */
    private static StringBuilder appendText40(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(47, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(47, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 48; appends white at the start of the water line.
     */
    private static StringBuilder appendObject41(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(48, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(48, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 49; finishes the red status used when getFluidAmount is zero or below.
     */
    private static String buildText42(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(49, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(49, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 50; appends the translated red status text.
     */
    private static StringBuilder appendText43(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(50, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(50, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 51; appends EnumColor.RED for the empty-tank status.
     */
    private static StringBuilder appendObject44(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(51, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(51, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 52; finishes the green status used when the tank holds any amount.
     */
    private static String buildText45(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(52, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(52, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 53; appends the translated green status text.
     */
    private static StringBuilder appendText46(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(53, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(53, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 54; appends EnumColor.BRIGHT_GREEN for the filled status.
     */
    private static StringBuilder appendObject47(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(54, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(54, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Passes the tile and an int scale through cell 55. The (int) cast gives invokeExact the int
     * return type of tankScaleType.
     */
    private static int tankScale48(TileEntityPortableNuclearReactor tile, int scale)
    {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(55, Linkage.site(tankScaleHandle(), MethodHandles.lookup(), "", tankScaleType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(55, null, error);
            }
        }
        try
        {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(tile, scale);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 56 caches the bootstrap handle for the tank scale call.
     */
    private static MethodHandle tankScaleHandle()
    {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(56, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(56, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(56, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (TileEntityPortableNuclearReactor, int)int, the site type for tankScale48.
     */
    private static MethodType tankScaleType()
    {
        Class<?>[] parameters = {TileEntityPortableNuclearReactor.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Draws a fluid rectangle through cell 57, given position, size and the tank capacity to scale
     * against. It is called only with a non-null FluidStack, inside a matrix push and pop.
     */
    private static void drawFluid49(FluidStack fluid, int x, int y, int width, int height, int capacity)
    {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(57, Linkage.site(drawFluidHandle(), MethodHandles.lookup(), "", drawFluidType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(57, null, error);
            }
        }
        // The call has no cast and no assignment, so invokeExact's return type is void, matching
        // drawFluidType; adding a cast here would break the exact match.
        try
        {
            ((CallSite)linked.get()).getTarget().invokeExact(fluid, x, y, width, height, capacity);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 58 caches the bootstrap handle for the fluid draw.
     */
    private static MethodHandle drawFluidHandle()
    {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(58, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "",
                        bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(58, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(58, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * (FluidStack, int, int, int, int, int)void; the five ints are, in order, x, y, width, height
     * and capacity as drawFluid49 passes them.
     */
    private static MethodType drawFluidType()
    {
        Class<?>[] parameters = {FluidStack.class, int.class, int.class, int.class, int.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 59; finishes the tooltip line, the outermost call of its chain.
     */
    private static String buildText50(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(59, Linkage.site(buildTextHandle(), MethodHandles.lookup(), "", buildTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(59, null, error);
            }
        }
        try
        {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 60; appends the tank capacity, the last piece of the tooltip.
     */
    private static StringBuilder appendInt51(StringBuilder builder, int value)
    {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(60, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(60, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 61; appends the second GuiAssemblyMachine$GuiConverterSurface.岕 result, between amount
     * and capacity.
     */
    private static StringBuilder appendText52(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(61, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(61, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 62; appends the fluid amount.
     */
    private static StringBuilder appendInt53(StringBuilder builder, int value)
    {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(62, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(62, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 63; appends the first GuiAssemblyMachine$GuiConverterSurface.岕 result, after the fluid
     * name.
     */
    private static StringBuilder appendText54(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(63, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(63, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 64; appends the fluid's localized name.
     */
    private static StringBuilder appendText55(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(64, Linkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(64, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 65, the last index; appends EnumColor.YELLOW at the start of the tooltip.
     */
    private static StringBuilder appendObject56(StringBuilder builder, Object value)
    {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(65, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(65, null, error);
            }
        }
        try
        {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Holds, per cell, either a linked object or the LinkageError from trying to link it. The
     * callers here always set exactly one of the two. Indices 0 to 65 each belong to one helper or
     * handle method, so a new helper needs a fresh index and a larger array.
     */
    private static final class Linkage
    {
        /**
         * Atomic, so the compare-and-set in keep makes each entry visible to every thread. A null
         * slot means the helper has not linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(66);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first entry stored in a cell stays; a later attempt is dropped. Returning the
         * cell's current content means racing callers get the same entry: if one thread stores a
         * site and another a failure, both see whichever landed first.
         */
        static GuiPortableNuclearReactor.Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached failure is thrown again on every call, so a helper that failed to link keeps
         * failing with the same error object and never retries.
         */
        Object get()
        {
            if (error != null)
            {
                throw error;
            }
            return value;
        }

        /**
         * The arguments are the lookup, a name and the requested MethodType, in that order;
         * arguments[2] is the type checked below.
         */
        static Object site(MethodHandle bootstrap, Object ... arguments)
        {
            try
            {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                // The site's target must have exactly the requested type. Otherwise the helper's
                // invokeExact would fail later with a less direct error.
                if (!((CallSite)made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error)
            {
                // Errors pass through unwrapped, so a LinkageError from the bootstrap reaches the
                // helper's catch and is cached there. Other Errors propagate without being cached.
                throw error;
            }
            catch (Throwable thrown)
            {
                // Any other throwable, such as the ClassCastException or WrongMethodTypeException
                // above or a ClassNotFoundException from a bootstrap, becomes a
                // BootstrapMethodError. That is a LinkageError, so the helper caches it.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(
                        bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError. A LinkageError cause is returned
         * directly. Otherwise each later check overrides the default: IllegalAccessException gives
         * IllegalAccessError, NoSuchMethodException gives NoSuchMethodError, and
         * NoSuchFieldException gives NoSuchFieldError. Anything else, such as
         * ClassNotFoundException, stays IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError)thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the exception's own cause, or the exception itself when it has none, so
            // the stack trace keeps the original failure. initCause works here because the new
            // error was built without a cause.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call site, so the compiler asks for no throws
         * clause. The cast is unchecked and erased, so the original throwable is thrown unchanged,
         * checked exceptions included.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            throw (T)thrown;
        }
    }
}
