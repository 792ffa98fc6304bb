/*
 * Client screen for a fuel loader tile. It draws a textured panel, the tile's fuel tank as a
 * gauge, an energy bar and icon, a status line and one button. Pressing that button sends a
 * PacketSimple to the server carrying the tile's field_145851_c, field_145848_d and field_145849_e
 * values and the index 0. func_73866_w_ registers the tooltip regions and creates buttonLoadFuel,
 * which func_146979_b then enables and relabels from tile state, so func_73866_w_ must run first.
 * Many tile reads, string-building steps and int boxing go through private link methods; each
 * resolves a method-handle call site on first use and keeps it, or the LinkageError it raised, in
 * Linkage.cells.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;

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
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

/**
 * Every screen position here is an offset from the panel's top-left corner. That corner is half
 * the gap between the screen size (field_146294_l, field_146295_m) and the panel size
 * (field_146999_f, field_147000_g); for example, a width of 400 and a panel width of 176 put the
 * left edge at 112.
 */
public class GuiAdvFuelLoader extends GuiContainerGC
{
    /**
     * One texture is shared by the background, the energy icon and the energy bar. func_146976_a
     * binds it once before drawing and again after the fluid gauge.
     */
    private static final ResourceLocation fuelLoaderTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiAssemblyMachine$GuiConverterSurface.岕(""));

    /**
     * The tile whose tank, cooldown and energy this screen reads on every draw. It is set once in
     * the constructor and never replaced.
     */
    private final TileEntityAdvFuelLoader fuelLoader;
    /**
     * Assigned only in func_73866_w_. func_146979_b dereferences it on every call, so until
     * func_73866_w_ has run it is null and that call would throw.
     */
    private GuiButton buttonLoadFuel;
    /**
     * The coordinates computed here use whatever the inherited size fields hold during
     * construction. func_73866_w_ overwrites the position, the parent size and the tooltip, and
     * func_146976_a replaces the tooltip again on each call, so these initial values are only
     * placeholders for the object.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 65, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
    
    /**
     * Builds the container from the player inventory and the tile, then keeps the tile for
     * drawing. Setting field_147000_g to 180 fixes the panel height used in every vertical
     * centring formula; for example, a screen height of 240 gives a top offset of (240 - 180) / 2
     * = 30.
     */
    public GuiAdvFuelLoader(InventoryPlayer par1InventoryPlayer, TileEntityAdvFuelLoader fuelLoader0)
    {
        super(new ContainerAdvFuelLoader(par1InventoryPlayer, fuelLoader0));
        this.fuelLoader = fuelLoader0;
        this.field_147000_g = 180;
    }

    /**
     * Dispatches on the pressed button's field_146127_k. Only id 0, the id given to buttonLoadFuel
     * in func_73866_w_, does anything; any other id falls through the switch without sending a
     * packet.
     */
    @Override
    protected void func_146284_a(GuiButton par1GuiButton)
    {
        switch (par1GuiButton.field_146127_k)
        {
        case 0:
            // The packet's Object array is filled with four Integers. link0, link4, link5 and
            // link6 each pass one int through a call site typed int to Integer, in the order
            // field_145851_c, field_145848_d, field_145849_e, then the constant 0.
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { link0(fuelLoader.field_145851_c), link4(fuelLoader.field_145848_d), link5(fuelLoader.field_145849_e), link6(0) }));
            break;
        }
    }

    @Override
    public void func_73866_w_()
    {
        // The superclass setup runs first, so the inherited size fields and the infoRegions list
        // are in place before the offsets below read or extend them.
        super.func_73866_w_();

        // tooltip, position, size
        List<String> tooltip = new ArrayList<String>();
        // The first region's tooltip holds two translated lines, each looked up from a key that a
        // helper method returns.
        tooltip.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
        tooltip.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));

        // Offset (7, 33) and size 16 by 38 match the rectangle that func_146976_a passes to link25
        // for the fluid gauge, so hovering the gauge shows this tooltip.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 33, 16, 38, tooltip, this.field_146294_l, this.field_146295_m, this));

        List<String> tooltip1 = new ArrayList<String>();
        tooltip1.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
        tooltip1.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));

        // A second, 18 by 18 region at offset (50, 54), again with two translated lines.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 50, (this.field_146295_m - this.field_147000_g) / 2 + 54, 18, 18, tooltip1, this.field_146294_l, this.field_146295_m, this));

        List<String> tooltip2 = new ArrayList<String>();
        tooltip2.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
        // The nested calls run innermost first. A new StringBuilder is handed EnumColor.YELLOW
        // (link17), then a translated string (link16), then the int part of link10 applied to
        // link11's float from the tile (link15). After that comes a helper string (link14), then
        // the int part of link12 applied to link9's float (link13). link7 finally turns the
        // builder into the String. The (int) casts drop any fraction; for example, 1234.9 becomes
        // 1234.
        tooltip2.add(link7(link13(link14(link15(link16(link17(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), (int) link10(link11(this.fuelLoader))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), (int) link12(link9(this.fuelLoader)))));

        // This list is only the region's starting tooltip. func_146976_a assigns a freshly built
        // list to the same region on each call.
        electricInfoRegion.tooltipStrings = tooltip2;
        // Position and parent size are recomputed here because the screen dimensions are final at
        // this point. The values set in the field initializer used the fields as they stood during
        // construction.
        electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 65;
        electricInfoRegion.parentWidth = this.field_146294_l;
        electricInfoRegion.parentHeight = this.field_146295_m;

        // The same object held in electricInfoRegion is registered, so later tooltip assignments
        // through that field change what this registered region shows.
        this.infoRegions.add(electricInfoRegion);

        // Id 0 ties the button to the only case handled in func_146284_a. It sits 2 pixels right
        // of the screen's centre line and 49 above the vertical centre, 76 by 20 in size. Its
        // label is replaced on every func_146979_b call.
        this.field_146292_n.add(this.buttonLoadFuel = new GuiButton(0, this.field_146294_l / 2 + 2, this.field_146295_m / 2 - 49, 76, 20, GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
    }

    @Override
    protected void func_146979_b(int par1, int par2)
    {
        // Draws the string returned by link22 for the tile at (60, 10), relative to the panel.
        this.field_146289_q.func_78276_b(link22(this.fuelLoader), 60, 10, 4210752);

        // The button is enabled only when all three hold: disableCooldown is exactly 0, the tank
        // holds a non-null FluidStack, and that stack's amount is not 0. An empty tank or a
        // running cooldown disables it.
        this.buttonLoadFuel.field_146124_l = this.fuelLoader.disableCooldown == 0 && this.fuelLoader.fuelTank.getFluid() != null && this.fuelLoader.fuelTank.getFluid().amount != 0;

        // link15Check receives the tile and 0 and picks the label. A false result selects the
        // first translated string, a true result the second.
        this.buttonLoadFuel.field_146126_j = !link15Check(fuelLoader, 0) ? GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")) : GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""));

        // The status line is built from a translated heading (link20Builder), then a helper string
        // (link19), then getStatus() (link18), and link26 turns the builder into the text drawn at
        // (28, 22).
        this.field_146289_q.func_78276_b(link26(link18(link19(link20Builder(new StringBuilder(), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), getStatus())), 28, 22, 4210752);

        // With field_147000_g at 180 from the constructor, the y offset is 180 - 118 + 2 + 11 =
        // 75.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), 8, this.field_147000_g - 118 + 2 + 11, 4210752);
    }

    /**
     * Chooses the status text from the tank. Its check is the same fluid test that enables the
     * button, without the cooldown part.
     */
    private String getStatus()
    {
        // Both conditions are needed: getFluid() may return null, and a non-null stack may still
        // hold an amount of 0.
        if (this.fuelLoader.fuelTank.getFluid() != null && this.fuelLoader.fuelTank.getFluid().amount != 0)
        {
            // With fuel present, the text comes entirely from link20 applied to the tile.
            return link20(this.fuelLoader);
        }

        // With no fuel, the text is EnumColor.DARK_RED (link23), then a translated string
        // (link22Builder), turned into a String by link21.
        return link21(link22Builder(link23(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))));
    }

    @Override
    protected void func_146976_a(float f, int i, int j)
    {
        // Resets the GL colour to opaque white so that the texture draws below are not tinted by
        // colour state left from earlier rendering.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_146297_k.func_110434_K().func_110577_a(fuelLoaderTexture);

        // The panel's left edge is half the horizontal gap between the screen and field_146999_f.
        // Integer division drops odd pixels; for example, a gap of 225 gives 112.
        final int j2 = (this.field_146294_l - this.field_146999_f) / 2;
        // The top edge is found the same way from field_146295_m and the 180-pixel panel height
        // set in the constructor.
        final int k2 = (this.field_146295_m - this.field_147000_g) / 2;

        // Copies a 181-pixel-tall block from the texture's top-left corner, placed 5 pixels below
        // k2.
        this.func_73729_b(j2, k2 + 5, 0, 0, this.field_146999_f, 181);
        link24(fuelLoader, 38);
        // The tank's contents are read again here; the gauge is drawn only when the stack is
        // non-null.
        FluidStack fluid = this.fuelLoader.fuelTank.getFluid();
        if (fluid != null)
        {
            // The push/pop pair keeps any matrix changes made inside link25 from affecting the
            // later draws.
            GL11.glPushMatrix();
            // Draws the fluid in the same 16 by 38 rectangle as the first info region. The tank
            // capacity is passed as the last argument.
            link25(fluid, j2 + 7, k2 + 33, 16, 38, this.fuelLoader.fuelTank.getCapacity());
            GL11.glPopMatrix();
        }
        // Re-binds the panel texture so that the icon and bar below take their pixels from it,
        // whatever texture link25 left bound.
        this.field_146297_k.func_110434_K().func_110577_a(fuelLoaderTexture);

        // A new list is built on every call. Its first line is a translated heading, and
        // EnergyDisplayHelper then receives the two floats that link26Energy and link27Energy read
        // from the tile, together with this list.
        List<String> tooltip = new ArrayList<String>();
        tooltip.add(GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")));
        EnergyDisplayHelper.getEnergyDisplayTooltip(link26Energy(fuelLoader), link27Energy(fuelLoader), tooltip);

        // The region registered in func_73866_w_ now shows this list; the tooltip set there is
        // replaced.
        this.electricInfoRegion.tooltipStrings = tooltip;

        // The 11 by 10 icon at texture (192, 7) is drawn only when link28 gives a value strictly
        // above 0. A value of 0 or below leaves that spot showing the background.
        if (link28(fuelLoader) > 0)
        {
            this.func_73729_b(j2 + 99, k2 + 65, 192, 7, 11, 10);
        }

        // The bar comes from texture row (192, 0) and is 7 pixels high. Its width is link29
        // applied to link30(tile, 54) and 54. It starts at (113, 66), one pixel inside the 56 by 9
        // electric info region at (112, 65).
        this.func_73729_b(j2 + 113, k2 + 66, 192, 0, link29(link30(fuelLoader, 54), 54), 7);
    }

    /**
     * Holds up to 15 call sites, one slot per bootstrapN method, indexed by N. Each method creates
     * the array if it is null and fills only its own slot, once.
     */
    private static transient volatile Object[] callSites$;

    /**
     * Like every bootstrapN, it ignores token and name. It uses the class and method names that
     * helper calls return. findVirtual is looked up with the first parameter dropped from type,
     * because that first parameter is the receiver; asType then adapts the handle back to the full
     * requested type. The ConstantCallSite is stored in slot 12 and reused on later calls.
     */
    private static Object bootstrap12(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[12] == null) {
            callSites$[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[12];
    }

    /**
     * Static variant: findStatic uses the requested type as is, since no receiver is prepended.
     * The result is cached in slot 10.
     */
    private static Object bootstrap10(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[10] == null) {
            callSites$[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type).asType(type));
        }

        return callSites$[10];
    }

    /**
     * Virtual lookup cached in slot 11. If the class or method cannot be found,
     * ClassNotFoundException or NoSuchMethodException propagates and the slot stays null, so the
     * next call tries again.
     */
    private static Object bootstrap11(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[11] == null) {
            callSites$[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[11];
    }

    /**
     * Static lookup cached in slot 8; the class and method names come from the same helper as in
     * bootstrap12.
     */
    private static Object bootstrap8(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[8] == null) {
            callSites$[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type).asType(type));
        }

        return callSites$[8];
    }

    /**
     * Virtual lookup cached in slot 1, with its names taken from the GuiGuideBook$GuiRecycler
     * helper.
     */
    private static Object bootstrap1(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[1] == null) {
            callSites$[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[1];
    }

    /**
     * Virtual lookup cached in slot 2. The receiver type is removed before findVirtual and
     * restored by asType, so callers see the type they asked for.
     */
    private static Object bootstrap2(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[2] == null) {
            callSites$[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[2];
    }

    /**
     * Static lookup cached in slot 5.
     */
    private static Object bootstrap5(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[5] == null) {
            callSites$[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type).asType(type));
        }

        return callSites$[5];
    }

    /**
     * Virtual lookup cached in slot 6.
     */
    private static Object bootstrap6(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[6] == null) {
            callSites$[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[6];
    }

    /**
     * Static lookup cached in slot 9, with its names taken from the
     * GuiAdvFuelLoader$GuiOxStorageModule helper.
     */
    private static Object bootstrap9(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[9] == null) {
            callSites$[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type).asType(type));
        }

        return callSites$[9];
    }

    /**
     * Virtual lookup cached in slot 7.
     */
    private static Object bootstrap7(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[7] == null) {
            callSites$[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[7];
    }

    /**
     * Virtual lookup cached in slot 3.
     */
    private static Object bootstrap3(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[3] == null) {
            callSites$[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[3];
    }

    /**
     * Virtual lookup cached in slot 0.
     */
    private static Object bootstrap0(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[0] == null) {
            callSites$[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[0];
    }

    /**
     * Virtual lookup cached in slot 13.
     */
    private static Object bootstrap13(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[13] == null) {
            callSites$[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[13];
    }

    /**
     * Virtual lookup cached in slot 14, the last index the 15-slot array allows.
     */
    private static Object bootstrap14(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[14] == null) {
            callSites$[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[14];
    }

    /**
     * Virtual lookup cached in slot 4.
     */
    private static Object bootstrap4(Object token, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites$ == null) {
            callSites$ = new Object[15];
        }

        if (callSites$[4] == null) {
            callSites$[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites$[4];
    }

 
    /**
     * The pattern every link method follows. Read its own Linkage.cells slot (0 here); if that
     * slot is empty, run the bootstrap handle from linkHandle0 with a lookup, an empty name and
     * linkType1, and store either the call site or the LinkageError. Then invoke the site's
     * target.
     */
    private static Integer link0(int i0) {

        Linkage l = Linkage.cells.get(0);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1());
                // keep returns whatever the slot holds after its compare-and-set. If two threads
                // link at once, both use the first stored result.
                l = Linkage.keep(0, site, null);
            } catch (LinkageError e) {
                // A failed link is stored too. l.get() below then rethrows the same error on this
                // and every later call, and linking is never retried.
                l = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact requires the argument and return types at this call to match linkType1
            // exactly (int to Integer); a mismatch throws WrongMethodTypeException.
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (Integer) target.invokeExact(i0);
        } catch (Throwable e) {
            // Any Throwable from the target is rethrown unchanged by Linkage.pass; checked
            // exceptions are not wrapped.
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Finds, in this class, a static method with linkType0's shape, (Object, String, MethodType)
     * to Object, which is the shape of the bootstrapN methods. The handle is cached in slot 1, and
     * link0, link4, link5 and link6 all use it.
     */
    private static MethodHandle linkHandle0() {

        Linkage l = Linkage.cells.get(1);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(1, mh, null);
            } catch (ReflectiveOperationException e) {
                // Reflective failures become the matching LinkageError through Linkage.failure, so
                // a failed lookup is cached and rethrown like any other link failure.
                l = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The bootstrap signature that every linkHandle lookup requests.
     */
    private static MethodType linkType0() {

        final Class<?>[] p = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, p);
    }
 
    /**
     * The int to Integer type that the four boxing call sites in func_146284_a are checked
     * against.
     */
    private static MethodType linkType1() {

        final Class<?>[] p = { int.class };
        return MethodType.methodType(Integer.class, p);
    }
 
    /**
     * Same as link0, but with its own slot (2), so its call site is linked and cached apart from
     * link0's even though both share one bootstrap handle.
     */
    private static Integer link4(int i0) {

        Linkage l = Linkage.cells.get(2);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1());
                l = Linkage.keep(2, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(2, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (Integer) target.invokeExact(i0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Boxing call site cached in slot 3; it supplies the third coordinate value in the packet.
     */
    private static Integer link5(int i0) {

        Linkage l = Linkage.cells.get(3);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1());
                l = Linkage.keep(3, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(3, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (Integer) target.invokeExact(i0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Boxing call site cached in slot 4; in func_146284_a it boxes the constant 0.
     */
    private static Integer link6(int i0) {

        Linkage l = Linkage.cells.get(4);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1());
                l = Linkage.keep(4, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(4, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (Integer) target.invokeExact(i0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Turns a StringBuilder into a String through a call site typed by linkType2. It is used to
     * finish the third tooltip in func_73866_w_.
     */
    private static String link7(StringBuilder t1) {

        Linkage l = Linkage.cells.get(5);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2());
                l = Linkage.keep(5, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(5, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (String) target.invokeExact(t1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 6, shared by the three StringBuilder-to-String sites link7,
     * link26 and link21.
     */
    private static MethodHandle linkHandle1() {

        Linkage l = Linkage.cells.get(6);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(6, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The StringBuilder to String type checked by Linkage.site for link7, link21 and link26.
     */
    private static MethodType linkType2() {

        final Class<?>[] p = { StringBuilder.class };
        return MethodType.methodType(String.class, p);
    }
 
    /**
     * Passes a builder and an int through the site in slot 7. In func_73866_w_ the int is the
     * truncated link12 value.
     */
    private static StringBuilder link13(StringBuilder t1, int c) {

        Linkage l = Linkage.cells.get(7);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle2(), MethodHandles.lookup(), "", linkType3());
                l = Linkage.keep(7, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(7, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, c);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 8, shared by the two StringBuilder-and-int sites, link13 and
     * link15.
     */
    private static MethodHandle linkHandle2() {

        Linkage l = Linkage.cells.get(8);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(8, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(8, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The (StringBuilder, int) to StringBuilder type used by link13 and link15.
     */
    private static MethodType linkType3() {

        final Class<?>[] p = { StringBuilder.class, int.class };
        return MethodType.methodType(StringBuilder.class, p);
    }
 
    /**
     * Passes a builder and a String through the site in slot 9.
     */
    private static StringBuilder link14(StringBuilder t1, String t2) {

        Linkage l = Linkage.cells.get(9);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4());
                l = Linkage.keep(9, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(9, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 10. Five sites use it: link14, link16, link18, link19,
     * link20Builder and link22Builder share this one handle but each keeps its own slot.
     */
    private static MethodHandle linkHandle3() {

        Linkage l = Linkage.cells.get(10);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(10, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(10, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(10, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The (StringBuilder, String) to StringBuilder type.
     */
    private static MethodType linkType4() {

        final Class<?>[] p = { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, p);
    }
 
    /**
     * The builder-and-int site cached in slot 11. It receives the truncated link10 value.
     */
    private static StringBuilder link15(StringBuilder t1, int i2) {

        Linkage l = Linkage.cells.get(11);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle2(), MethodHandles.lookup(), "", linkType3());
                l = Linkage.keep(11, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(11, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, i2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The builder-and-String site cached in slot 12. It receives the first translated string of
     * the third tooltip.
     */
    private static StringBuilder link16(StringBuilder t1, String t2) {

        Linkage l = Linkage.cells.get(12);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4());
                l = Linkage.keep(12, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(12, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The first step of both coloured builders: it receives an EnumColor as a plain Object,
     * through the site in slot 13.
     */
    private static StringBuilder link17(StringBuilder t1, Object t2) {

        Linkage l = Linkage.cells.get(13);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5());
                l = Linkage.keep(13, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(13, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 14, shared by link17 and link23.
     */
    private static MethodHandle linkHandle4() {

        Linkage l = Linkage.cells.get(14);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(14, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(14, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(14, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The (StringBuilder, Object) to StringBuilder type. The Object parameter is what lets an
     * EnumColor be passed without conversion.
     */
    private static MethodType linkType5() {

        final Class<?>[] p = { StringBuilder.class, Object.class };
        return MethodType.methodType(StringBuilder.class, p);
    }
 
    /**
     * A double to double site cached in slot 15. Its caller widens link11's float to a double and
     * casts the result to int.
     */
    private static double link10(double d0) {

        Linkage l = Linkage.cells.get(15);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType6());
                l = Linkage.keep(15, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(15, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (double) target.invokeExact(d0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 16, shared by link10 and link12.
     */
    private static MethodHandle linkHandle5() {

        Linkage l = Linkage.cells.get(16);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(16, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(16, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(16, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The double to double type.
     */
    private static MethodType linkType6() {

        final Class<?>[] p = { double.class };
        return MethodType.methodType(double.class, p);
    }
 
    /**
     * Reads a float from the tile through the site in slot 17. Its result feeds link10 in the
     * third tooltip.
     */
    private static float link11(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(17);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7());
                l = Linkage.keep(17, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(17, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (float) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 18, shared by link11, link26Energy and link28.
     */
    private static MethodHandle linkHandle6() {

        Linkage l = Linkage.cells.get(18);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(18, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(18, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(18, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The tile to float type, used by five sites: link9, link11, link26Energy, link27Energy and
     * link28.
     */
    private static MethodType linkType7() {

        final Class<?>[] p = { TileEntityAdvFuelLoader.class };
        return MethodType.methodType(float.class, p);
    }
 
    /**
     * The second double to double site, cached in slot 19. It processes link9's value.
     */
    private static double link12(double d0) {

        Linkage l = Linkage.cells.get(19);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType6());
                l = Linkage.keep(19, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(19, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (double) target.invokeExact(d0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Reads a float from the tile through the site in slot 20.
     */
    private static float link9(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(20);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType7());
                l = Linkage.keep(20, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(20, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (float) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 21, shared by link9 and link27Energy.
     */
    private static MethodHandle linkHandle7() {

        Linkage l = Linkage.cells.get(21);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(21, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(21, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(21, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * Produces the String drawn at the top of the panel in func_146979_b, using the site in slot
     * 22.
     */
    private static String link22(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(22);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle8(), MethodHandles.lookup(), "", linkType8());
                l = Linkage.keep(22, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(22, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (String) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 23, shared by link22 and link20.
     */
    private static MethodHandle linkHandle8() {

        Linkage l = Linkage.cells.get(23);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(23, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(23, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(23, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The tile to String type.
     */
    private static MethodType linkType8() {

        final Class<?>[] p = { TileEntityAdvFuelLoader.class };
        return MethodType.methodType(String.class, p);
    }
 
    /**
     * A tile-and-int to boolean site cached in slot 24. func_146979_b calls it with 0 to choose
     * the button label.
     */
    private static boolean link15Check(TileEntityAdvFuelLoader t0, int s) {

        Linkage l = Linkage.cells.get(24);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle9(), MethodHandles.lookup(), "", linkType9());
                l = Linkage.keep(24, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(24, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (boolean) target.invokeExact(t0, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 25, used only by link15Check.
     */
    private static MethodHandle linkHandle9() {

        Linkage l = Linkage.cells.get(25);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(25, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(25, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(25, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The (tile, int) to boolean type.
     */
    private static MethodType linkType9() {

        final Class<?>[] p = { TileEntityAdvFuelLoader.class, int.class };
        return MethodType.methodType(boolean.class, p);
    }
 
    /**
     * Finishes the status line in func_146979_b, through the site in slot 26.
     */
    private static String link26(StringBuilder t1) {

        Linkage l = Linkage.cells.get(26);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2());
                l = Linkage.keep(26, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(26, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (String) target.invokeExact(t1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The builder-and-String site in slot 27. In the status line it receives getStatus()'s text
     * last.
     */
    private static StringBuilder link18(StringBuilder t1, String t2) {

        Linkage l = Linkage.cells.get(27);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4());
                l = Linkage.keep(27, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(27, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The builder-and-String site in slot 28. In the status line it receives the helper string
     * between the heading and the status.
     */
    private static StringBuilder link19(StringBuilder t1, String t2) {

        Linkage l = Linkage.cells.get(28);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4());
                l = Linkage.keep(28, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(28, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The builder-and-String site in slot 29. It receives the status line's translated heading and
     * is the first call on the new StringBuilder.
     */
    private static StringBuilder link20Builder(StringBuilder t1, String t2) {

        Linkage l = Linkage.cells.get(29);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4());
                l = Linkage.keep(29, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(29, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Produces the whole status text when the tank holds fuel, through the site in slot 30.
     */
    private static String link20(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(30);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle10(), MethodHandles.lookup(), "", linkType8());
                l = Linkage.keep(30, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(30, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (String) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 31, used only by link20.
     */
    private static MethodHandle linkHandle10() {

        Linkage l = Linkage.cells.get(31);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(31, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(31, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(31, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * Finishes the empty-tank status text in getStatus, through the site in slot 32.
     */
    private static String link21(StringBuilder t1) {

        Linkage l = Linkage.cells.get(32);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2());
                l = Linkage.keep(32, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(32, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (String) target.invokeExact(t1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The builder-and-String site in slot 33. It receives the translated empty-tank text after the
     * colour.
     */
    private static StringBuilder link22Builder(StringBuilder t1, String t2) {

        Linkage l = Linkage.cells.get(33);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType4());
                l = Linkage.keep(33, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(33, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * The builder-and-Object site in slot 34. It receives EnumColor.DARK_RED in getStatus.
     */
    private static StringBuilder link23(StringBuilder t1, Object t2) {

        Linkage l = Linkage.cells.get(34);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType5());
                l = Linkage.keep(34, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(34, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (StringBuilder) target.invokeExact(t1, t2);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * A (tile, int) to int site cached in slot 35; func_146976_a calls it with 38.
     */
    private static int link24(TileEntityAdvFuelLoader t0, int r) {

        Linkage l = Linkage.cells.get(35);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType10());
                l = Linkage.keep(35, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(35, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (int) target.invokeExact(t0, r);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 36, used only by link24.
     */
    private static MethodHandle linkHandle11() {

        Linkage l = Linkage.cells.get(36);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(36, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(36, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(36, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The (tile, int) to int type, shared by link24 and link30.
     */
    private static MethodType linkType10() {

        final Class<?>[] p = { TileEntityAdvFuelLoader.class, int.class };
        return MethodType.methodType(int.class, p);
    }
 
    /**
     * A void site cached in slot 37 that receives a fluid stack, a rectangle's x, y, width and
     * height, and the tank capacity. Because the type returns void, invokeExact is called as a
     * statement.
     */
    private static void link25(FluidStack t1, int i2, int i3, int i4, int i5, int i6) {

        Linkage l = Linkage.cells.get(37);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle12(), MethodHandles.lookup(), "", linkType11());
                l = Linkage.keep(37, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(37, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            target.invokeExact(t1, i2, i3, i4, i5, i6);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 38, used only by link25.
     */
    private static MethodHandle linkHandle12() {

        Linkage l = Linkage.cells.get(38);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(38, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(38, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(38, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The six-argument void type for link25. All five numbers are ints, so passing a long or a
     * boxed value here would fail invokeExact.
     */
    private static MethodType linkType11() {

        final Class<?>[] p = { FluidStack.class, int.class, int.class, int.class, int.class, int.class };
        return MethodType.methodType(void.class, p);
    }
 
    /**
     * Reads the first float handed to EnergyDisplayHelper, through the site in slot 39.
     */
    private static float link26Energy(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(39);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7());
                l = Linkage.keep(39, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(39, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (float) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Reads the second float handed to EnergyDisplayHelper, through the site in slot 40.
     */
    private static float link27Energy(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(40);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType7());
                l = Linkage.keep(40, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(40, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (float) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Reads the float that decides whether the energy icon is drawn, through the site in slot 41.
     */
    private static float link28(TileEntityAdvFuelLoader t0) {

        Linkage l = Linkage.cells.get(41);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType7());
                l = Linkage.keep(41, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(41, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (float) target.invokeExact(t0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * An (int, int) to int site cached in slot 42. In func_146976_a its result becomes the energy
     * bar's width, with 54 as the second argument.
     */
    private static int link29(int i0, int i1) {

        Linkage l = Linkage.cells.get(42);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle13(), MethodHandles.lookup(), "", linkType12());
                l = Linkage.keep(42, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(42, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (int) target.invokeExact(i0, i1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 43, used only by link29.
     */
    private static MethodHandle linkHandle13() {

        Linkage l = Linkage.cells.get(43);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(43, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(43, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(43, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * The (int, int) to int type.
     */
    private static MethodType linkType12() {

        final Class<?>[] p = { int.class, int.class };
        return MethodType.methodType(int.class, p);
    }
 
    /**
     * A (tile, int) to int site cached in slot 44, called with 54. Its result feeds link29 for the
     * bar width.
     */
    private static int link30(TileEntityAdvFuelLoader t0, int r) {

        Linkage l = Linkage.cells.get(44);
        if (l == null) {
            try {
                Object site = Linkage.site(linkHandle14(), MethodHandles.lookup(), "", linkType10());
                l = Linkage.keep(44, site, null);
            } catch (LinkageError e) {
                l = Linkage.keep(44, null, e);
            }
        }
        try {
            MethodHandle target = ((CallSite) l.get()).getTarget();
            return (int) target.invokeExact(t0, r);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
 
    /**
     * Bootstrap handle cached in slot 45, the highest index that the 46-slot cells array allows.
     */
    private static MethodHandle linkHandle14() {

        Linkage l = Linkage.cells.get(45);
        if (l == null) {
            try {
                MethodHandle mh = MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", linkType0());
                l = Linkage.keep(45, mh, null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(45, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(45, null, e);
            }
        }
        return (MethodHandle) l.get();
    }
 
    /**
     * A write-once result for one link slot: either a linked value or the LinkageError that
     * linking raised, never replaced once stored.
     */
    private static final class Linkage {
        /**
         * 46 slots, indexed 0 to 45 by the link and linkHandle methods. Each index belongs to
         * exactly one method, and an unfilled slot is null.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(46);

        final Object value;
        final LinkageError error;

        Linkage(Object v, LinkageError e) { value = v; error = e; }

        /**
         * compareAndSet only writes into an empty slot, so the first stored result wins. The
         * method returns the slot's current content rather than its own new object, which makes
         * every caller agree.
         */
        static Linkage keep(int c, Object v, LinkageError e) {
            cells.compareAndSet(c, null, new Linkage(v, e));
            return cells.get(c);
        }
        /**
         * Throws the stored error when there is one, so a failed slot fails identically each time
         * it is read; otherwise it returns the stored value, which may be a CallSite or a
         * MethodHandle.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }
        // Runs a bootstrap method and checks that the call site has the requested type

        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            // args are the lookup, the name and the requested MethodType, so args[2] is the type
            // that the target must equal. The WrongMethodTypeException and ClassCastException
            // thrown in this block are not Errors, so the outer catch wraps them in
            // BootstrapMethodError. Since that is a LinkageError, the link methods cache it.
            try {
                Object s = bootstrap.invokeWithArguments(args);
                if (s instanceof CallSite) {
                    if (((CallSite) s).getTarget().type().equals(args[2])) return s;
                    throw new WrongMethodTypeException();
                }
                throw new ClassCastException();
            } catch (Error e) { throw e; 
            } catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        // Runs a bootstrap method for a constant and casts its result to the requested class

        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            // Requires a bootstrap whose first parameter is a Lookup and which has at least two
            // parameters. Its result passes through an identity handle for the class in args[2],
            // which fails if the value is not of that class.
            try {
                if (bootstrap.type().parameterCount() >= 2
                        && bootstrap.type().parameterType(0) == java.lang.invoke.MethodHandles.Lookup.class)
                    return java.lang.invoke.MethodHandles.identity((Class<?>) args[2])
                                                         .invoke(bootstrap.invokeWithArguments(args));
                throw new BootstrapMethodError();
            } catch (Error e) { throw e; 
            } catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        // Maps a reflective lookup failure to the matching linkage error

        static LinkageError failure(ReflectiveOperationException e) {
            // If the reflective exception already wraps a LinkageError, that error is returned as
            // is. Otherwise the later checks pick the error type; for example, a
            // NoSuchMethodException becomes a NoSuchMethodError with the same message, and any
            // other exception becomes an IncompatibleClassChangeError.
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError x = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) x = new IllegalAccessError(e.getMessage());
            if (e instanceof java.lang.NoSuchMethodException) x = new java.lang.NoSuchMethodError(e.getMessage());
            if (e instanceof java.lang.NoSuchFieldException) x = new java.lang.NoSuchFieldError(e.getMessage());
            return (LinkageError) x.initCause(e.getCause() == null ? e : e.getCause());
        }
        /**
         * Rethrows any Throwable without wrapping by casting it to an inferred unchecked type. Its
         * RuntimeException return type only lets callers write throw Linkage.pass(e); it never
         * actually returns.
         */
        @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }
}
