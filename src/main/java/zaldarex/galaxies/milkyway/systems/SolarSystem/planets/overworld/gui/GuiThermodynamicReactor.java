/*
 * Draws the client-side container screen for a TileEntityThermodynamicReactor: a textured panel
 * with water and fuel gauges, indicators that light while heatGJperTick is positive, slot frames,
 * a status line and fluid tooltips. func_73866_w_ places two GuiElementInfoRegion hover areas, and
 * each run of func_146976_a rebuilds their tooltip lists from the tile's tanks. String building,
 * the tile description, a string length, two tile value calls and the fluid drawing all go through
 * small static helpers. Each helper links a CallSite once into a numbered cell of Linkage.cells
 * and then invokes its target. Cells are filled first-wins, and a linking error is stored and
 * rethrown on each later use of that cell.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerThermodynamicReactor;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityThermodynamicReactor;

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
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiThermodynamicReactor extends GuiContainerGC {
    /**
     * Single texture for the panel, gauge frames and overlays, indicators and slot frames;
     * func_146976_a binds it twice so the overlays drawn after the fluids also come from it.
     */
    private static final ResourceLocation fuelGeneratorTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiStorageModule$GuiGravitationModule.氩(""));
    /**
     * Hover area over the water gauge. func_146976_a replaces its tooltipStrings with one line
     * while the water tank holds fluid, and with an empty list otherwise.
     */
    private GuiElementInfoRegion waterTankRegion;
    /**
     * Hover area over the fuel gauge, handled like waterTankRegion but fed from fuelTank.
     */
    private GuiElementInfoRegion fuelTankRegion;
    /**
     * Reactor whose tanks and heatGJperTick are read on each draw; the same object is handed to
     * the container.
     */
    private TileEntityThermodynamicReactor tileEntity;
    // Call sites created by the bootstrap methods below, one slot per bootstrap method
    private static transient volatile Object[] bootstrapCache;

    /**
     * Builds the ContainerThermodynamicReactor first, since super needs it, then creates both
     * regions as 16 by 38 areas with empty tooltip lists. The positions computed here use
     * field_146999_f and field_147000_g before they are set to 173 and 205 below. func_73866_w_
     * overwrites xPosition, yPosition and the parent sizes, so these values only hold until it
     * runs.
     */
    public GuiThermodynamicReactor(InventoryPlayer playerInventory, TileEntityThermodynamicReactor tileEntity) {
        super(new ContainerThermodynamicReactor(playerInventory, tileEntity));
        this.waterTankRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
        this.fuelTankRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 85, (this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
        this.tileEntity = tileEntity;
        this.field_146999_f = 173;
        this.field_147000_g = 205;
    }

    /**
     * Runs the superclass setup, then places both regions relative to the centred panel and adds
     * them to infoRegions. Example with field_146294_l 427, field_146295_m 240 and the 173 by 205
     * panel: the x base is (427 - 173) / 2 = 127 and the y base is (240 - 205) / 2 = 17. Water
     * therefore sits at (134, 59) and fuel at (274, 59).
     */
    public void func_73866_w_() {
        super.func_73866_w_();
        this.waterTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 7;
        this.waterTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 42;
        this.waterTankRegion.parentWidth = this.field_146294_l;
        this.waterTankRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.waterTankRegion);
        this.fuelTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 147;
        this.fuelTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 42;
        this.fuelTankRegion.parentWidth = this.field_146294_l;
        this.fuelTankRegion.parentHeight = this.field_146295_m;
        this.infoRegions.add(this.fuelTankRegion);
    }

    /**
     * Draws the text layer in colour 4210752: the tile description as a title, the heat output, a
     * status line and one more translated label. yShiftFG moves the heat and status rows up 18
     * pixels, putting the heat row at y 48 and the status row at y 103.
     */
    protected void func_146979_b(int mouseX, int mouseY) {
        int yShiftFG = -18;
        // Title at (20, 1): the builder receives the white colour code, then the string from
        // describeTile3, and toStr0 produces the drawn text.
        this.field_146289_q.func_78276_b(toStr0(appendString1(appendObject2(new StringBuilder(), EnumColor.WHITE), describeTile3(this.tileEntity))), 20, 1, 4210752);
        // Default status text in white. The branches below replace it with a red message when the
        // reactor is idle for lack of fuel or water.
        String localizedName = toStr4(appendString5(appendObject6(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        // Heat text: the white code, an empty string, the energy display of heatGJperTick, then a
        // suffix from 氩.
        String heatGjSecond = toStr7(appendString8(appendString9(appendString10(appendObject11(new StringBuilder(), EnumColor.WHITE), ""), EnergyDisplayHelper.getEnergyDisplayS((this.tileEntity.heatGJperTick - 1.0F) + 1.0F)), GuiStorageModule$GuiGravitationModule.氩("")));
        // Shifts the text left two pixels per character from x 86; a 12 character string starts at
        // 86 - 24 = 62.
        this.field_146289_q.func_78276_b(heatGjSecond, 86 - 2 * lengthOf12(heatGjSecond), 66+yShiftFG, 4210752);

        // The red messages apply only while heatGJperTick is zero or less. The fuel tank is tested
        // first, so when both tanks are empty the fuel message is shown and the water branch is
        // not reached.
        if ((this.tileEntity.fuelTank.getFluid() == null) && (this.tileEntity.heatGJperTick <= 0.0F)) {
            localizedName = toStr13(appendString14(appendObject15(new StringBuilder(), EnumColor.RED), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        } else if ((this.tileEntity.waterTank.getFluid() == null) && (this.tileEntity.heatGJperTick <= 0.0F)) {
            localizedName = toStr16(appendString17(appendObject18(new StringBuilder(), EnumColor.RED), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))));
        }
        // Status row at (10, 103): a translated label, a separator from 氩, then localizedName,
        // which already carries its own colour code.
        this.field_146289_q.func_78276_b(toStr19(appendString20(appendString21(appendString22(appendObject23(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩(""))), GuiStorageModule$GuiGravitationModule.氩("")), localizedName)), 10, 121+yShiftFG, 4210752);

        // Bottom label at x 14; with field_147000_g at 205 its y is 205 - 93 + 5 = 117.
        this.field_146289_q.func_78276_b(toStr24(appendString25(appendObject26(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiGravitationModule.氩("")))), 14, this.field_147000_g - 93 + 5, 4210752);
    }

    /**
     * Draws the background layer back to front: panel, gauge frames, indicators, fluids, gauge
     * overlays, then slot frames, and finally rebuilds both tooltip lists. The tanks' fluids are
     * read once at the start, so the gauges use that snapshot while the tooltip amounts are read
     * again further down.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        this.field_146297_k.field_71446_o.func_110577_a(fuelGeneratorTexture);
        // Resets the colour to opaque white so the textured quads are not tinted by a colour left
        // from earlier drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Panel origin; with field_146294_l 427 and field_146999_f 173, left is 127.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        FluidStack water = this.tileEntity.waterTank.getFluid();
        FluidStack fuel = this.tileEntity.fuelTank.getFluid();

        // Gauge frames at x 5 and field_146999_f - 28, which is 145 for the 173 panel and so lines
        // up with the second overlay drawn at left + 145.
        func_73729_b(left + 5, top + 40, 192, 66, 20, 42);
        func_73729_b(left + this.field_146999_f - 28, top + 40, 192, 66, 20, 42);

        // Unlit indicators. Their lit variants sit 17 texture rows lower (v 125 and 158) and are
        // drawn over them only while heatGJperTick is positive.
        func_73729_b(left + 35, top + 43, 202, 108, 26, 16);

        func_73729_b(left + 100, top + 43, 182, 141, 36, 16);
        if (this.tileEntity.heatGJperTick > 0.0F) {
            func_73729_b(left + 35, top + 43, 202, 125, 26, 16);

            func_73729_b(left + 100, top + 43, 182, 158, 36, 16);
        }
        // This push and the pop after the fuel block keep any matrix changes made by the tile
        // value calls or the fluid drawing away from the overlays and slot frames.
        GL11.glPushMatrix();
        // The returned int is discarded; only the call itself matters here. The same pattern
        // repeats before the fuel gauge with tileValue29.
        tileValue27(this.tileEntity, 38);

        // Water is drawn only when the snapshot holds fluid, into a 16 by 38 area at x base + 7
        // and y field_146295_m / 2 - 60, with the tank capacity passed along.
        if (water != null) {
            GL11.glPushMatrix();
            drawFluid28(water, (this.field_146294_l - this.field_146999_f) / 2 + 7, this.field_146295_m / 2 - 60, 16, 38,
                    this.tileEntity.waterTank.getCapacity());
            GL11.glPopMatrix();
        }
        tileValue29(this.tileEntity, 38);

        // Fuel uses the same area size at x base + 147, matching the fuel region placed in
        // func_73866_w_.
        if (fuel != null) {
            GL11.glPushMatrix();
            drawFluid30(fuel, (this.field_146294_l - this.field_146999_f) / 2 + 147, this.field_146295_m / 2 - 60, 16, 38,
                    this.tileEntity.fuelTank.getCapacity());
            GL11.glPopMatrix();
        }

        GL11.glPopMatrix();
        // Rebinding before the overlays keeps them sourced from fuelGeneratorTexture, whatever
        // texture the fluid drawing left bound.
        this.field_146297_k.field_71446_o.func_110577_a(fuelGeneratorTexture);
        // Gauge overlays from u 212, drawn after the fluids so they sit on top.
        func_73729_b(left + 5, top + 40, 212, 66, 20, 42);
        func_73729_b(left + 145, top + 40, 212, 66, 20, 42);
        // Frames each container slot with the same 20 by 21 sprite, offset 2 pixels up and left of
        // the slot position. Case 0 and default share one body, so the slot index does not change
        // the sprite.
        for (int slotIndex = 0; slotIndex < this.field_147002_h.field_75151_b.size(); slotIndex++) {
            int slotX = this.field_147002_h.func_75139_a(slotIndex).field_75223_e;
            int slotY = this.field_147002_h.func_75139_a(slotIndex).field_75221_f;

            GL11.glPushMatrix();
            switch (slotIndex) {
                case 0:
                default:
                    func_73729_b(left + slotX - 2, top + slotY - 2, 192, 26, 20, 21);
            }
            GL11.glPopMatrix();
        }

        List<String> list = new ArrayList<String>();
        // Falls back to 0 when the tank is missing or empty, so the tooltip never reads amount
        // from a null FluidStack.
        int amount = (this.tileEntity.waterTank != null) && (this.tileEntity.waterTank.getFluid() != null) ? this.tileEntity.waterTank.getFluid().amount : 0;
        int capacity = this.tileEntity.waterTank != null ? this.tileEntity.waterTank.getCapacity() : 0;

        // A line is built only while the earlier snapshot is non-null: yellow code, the fluid's
        // localized name, a separator, amount, another separator, then capacity.
        if (water != null) {
            list.add(toStr31(appendInt32(appendString33(appendInt34(appendString35(appendString36(appendObject37(new StringBuilder(), EnumColor.YELLOW), water.getLocalizedName()), GuiStorageModule$GuiGravitationModule.氩("")), amount), GuiStorageModule$GuiGravitationModule.氩("")), capacity)));
        }

        // The list is replaced rather than cleared, so an empty tank leaves the region with an
        // empty list.
        this.waterTankRegion.tooltipStrings = list;

        // A fresh list is made so the two regions never share one list object.
        list = new ArrayList<String>();
        int amount1 = (this.tileEntity.fuelTank != null) && (this.tileEntity.fuelTank.getFluid() != null) ? this.tileEntity.fuelTank.getFluid().amount : 0;
        int capacity1 = this.tileEntity.fuelTank != null ? this.tileEntity.fuelTank.getCapacity() : 0;

        if (fuel != null) {
            list.add(toStr38(appendInt39(appendString40(appendInt41(appendString42(appendString43(appendObject44(new StringBuilder(), EnumColor.YELLOW), fuel.getLocalizedName()), GuiStorageModule$GuiGravitationModule.氩("")), amount1), GuiStorageModule$GuiGravitationModule.氩("")), capacity1)));
        }

        this.fuelTankRegion.tooltipStrings = list;
    }

    /**
     * Bootstrap for bootstrapCache slot 8. It creates the 9-slot cache on first use, then wraps a
     * virtual method handle in a ConstantCallSite. Class and method names come from 氩. Dropping
     * the first parameter of type gives the method's own signature, because findVirtual adds the
     * receiver back. asType then adapts the handle to the full requested type. Later calls return
     * the cached site.
     */
    private static Object 鴑(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[8] == null) {
            bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[8];
    }

    /**
     * Same pattern as the slot 8 bootstrap, filling slot 4.
     */
    private static Object 棂(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[4] == null) {
            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[4];
    }

    /**
     * Unlike the others, this uses findStatic with the full type, since a static target has no
     * receiver parameter to drop. The names come from GuiGuideBook$GuiFuelGenerator.湮, and the
     * site is cached in slot 3.
     */
    private static Object 漬(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[3] == null) {
            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type).asType(type));
        }

        return bootstrapCache[3];
    }

    /**
     * Same virtual-lookup pattern, filling slot 6.
     */
    private static Object 鳎(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[6] == null) {
            bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[6];
    }

    /**
     * Same virtual-lookup pattern, filling slot 7.
     */
    private static Object 䳍(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[7] == null) {
            bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[7];
    }

    /**
     * Same virtual-lookup pattern, filling slot 0.
     */
    private static Object 㟩(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[0] == null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[0];
    }

    /**
     * Virtual lookup like the slot 8 bootstrap, but with names from 湮; cached in slot 5.
     */
    private static Object 彠(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[5] == null) {
            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiFuelGenerator.湮("")), GuiGuideBook$GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[5];
    }

    /**
     * Same virtual-lookup pattern, filling slot 2.
     */
    private static Object 裬(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[2] == null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[2];
    }

    /**
     * Same virtual-lookup pattern, filling slot 1.
     */
    private static Object ᓀ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[9];
        }

        if (bootstrapCache[1] == null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule$GuiGravitationModule.氩("")), GuiStorageModule$GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return bootstrapCache[1];
    }

    /**
     * Returns the bootstrap method handle for a cell, resolving it once and storing it in
     * Linkage.cells. The lookup is for a static method of this class with type (Object, String,
     * MethodType) returning Object. Failures are stored in the cell, so later calls for that cell
     * rethrow the same error instead of retrying.
     */
    private static MethodHandle findBootstrap(int cell) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(
                   cell,
                   MethodHandles.lookup()
                      .findStatic(
                         GuiThermodynamicReactor.class,
                         "",
                         MethodType.methodType(
                            Object.class, new Class[]{Object.class, String.class, MethodType.class}
                         )
                      ),
                   null
                );
            } catch (NoSuchMethodException error) {
                // Both reflective exceptions go through Linkage.failure, which returns the cause
                // directly when it is already a LinkageError.
                linked = Linkage.keep(cell, null, Linkage.failure(error));
            } catch (IllegalAccessException error) {
                linked = Linkage.keep(cell, null, Linkage.failure(error));
            } catch (LinkageError error) {
                // A LinkageError raised during lookup is stored as it is.
                linked = Linkage.keep(cell, null, error);
            }
        }

        // Throws the stored error if resolving failed. The cast relies on this cell having been
        // filled by this method with a handle, not by a call-site helper with a CallSite.
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 1 holds the bootstrap shared by every toStringAt site: cells 0, 8, 11, 18, 21, 24, 29,
     * 39 and 47.
     */
    private static MethodHandle toStringBootstrap() {
        return findBootstrap(1);
    }

    /**
     * Cell 3 serves every appendStringAt site, from cell 2 through cell 52.
     */
    private static MethodHandle appendStringBootstrap() {
        return findBootstrap(3);
    }

    /**
     * Cell 5 serves the appendObjectAt sites in cells 4, 10, 15, 20, 23, 28, 31, 46 and 53.
     */
    private static MethodHandle appendObjectBootstrap() {
        return findBootstrap(5);
    }

    /**
     * Cell 7 serves only the describeTile3 site in cell 6.
     */
    private static MethodHandle describeTileBootstrap() {
        return findBootstrap(7);
    }

    /**
     * Cell 17 serves only the lengthOf12 site in cell 16.
     */
    private static MethodHandle lengthBootstrap() {
        return findBootstrap(17);
    }

    /**
     * Cells 33, 35, 37 and 41 back tileValue27, both drawFluid sites, tileValue29 and the
     * appendIntAt sites.
     */
    private static MethodHandle tileValueBootstrap() {
        return findBootstrap(33);
    }

    private static MethodHandle drawFluidBootstrap() {
        return findBootstrap(35);
    }

    private static MethodHandle secondTileValueBootstrap() {
        return findBootstrap(37);
    }

    private static MethodHandle appendIntBootstrap() {
        return findBootstrap(41);
    }

    /**
     * Links a call site into a cell for a given bootstrap and type and returns it. Unlike the
     * typed helpers below, it does not invoke the target.
     */
    private static CallSite linkSite(int cell, MethodHandle bootstrap, MethodType type) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(bootstrap, MethodHandles.lookup(), "", type), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }
        return (CallSite) linked.get();
    }

    /**
     * Pattern shared by the typed helpers. On the first call for a cell, it runs the bootstrap
     * through Linkage.site with a lookup, a name and the exact MethodType that the invokeExact
     * below needs, then stores the result. The types must match exactly, because invokeExact
     * rejects any difference; site therefore checks the target type against arguments[2] up front.
     */
    private static String toStringAt(int cell, StringBuilder builder) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(String.class, new Class[]{StringBuilder.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }

        try {
            // Any Throwable from the target, checked or not, is rethrown unchanged through
            // Linkage.pass, so callers see the target's own exception.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendStringAt(int cell, StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendObjectAt(int cell, StringBuilder builder, Object value) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, Object.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static StringBuilder appendIntAt(int cell, StringBuilder builder, int value) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, int.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The bootstrap is a parameter because the two tile value sites, in cells 32 and 36, link
     * through different bootstrap cells, 33 and 37.
     */
    private static int tileValueAt(int cell, MethodHandle bootstrap, TileEntityThermodynamicReactor tile, int value) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(bootstrap, MethodHandles.lookup(), "",
                        MethodType.methodType(int.class, new Class[]{TileEntityThermodynamicReactor.class, int.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(tile, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * invokeExact used as a plain statement has a void return type, which is why the MethodType
     * requested here is void.
     */
    private static void drawFluidAt(int cell, FluidStack fluid, int x, int y, int width, int height, int capacity) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.keep(cell, Linkage.site(drawFluidBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(void.class,
                                new Class[]{FluidStack.class, int.class, int.class, int.class, int.class, int.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(cell, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(fluid, x, y, width, height, capacity);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Each call position gets its own cell for its CallSite, while the cells listed above hold the
     * shared bootstrap handles. A new wrapper needs a cell that neither kind already uses, and
     * Linkage.cells must be enlarged for any index past 53.
     */
    private static String toStr0(StringBuilder builder) {
        return toStringAt(0, builder);
    }

    private static StringBuilder appendString1(StringBuilder builder, String value) {
        return appendStringAt(2, builder, value);
    }

    private static StringBuilder appendObject2(StringBuilder builder, Object value) {
        return appendObjectAt(4, builder, value);
    }

    /**
     * Inlines the helper pattern for a single TileEntityThermodynamicReactor-to-String site in
     * cell 6.
     */
    private static String describeTile3(TileEntityThermodynamicReactor tile) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(describeTileBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(String.class, new Class[]{TileEntityThermodynamicReactor.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(tile);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String toStr4(StringBuilder builder) {
        return toStringAt(8, builder);
    }

    private static StringBuilder appendString5(StringBuilder builder, String value) {
        return appendStringAt(9, builder, value);
    }

    private static StringBuilder appendObject6(StringBuilder builder, Object value) {
        return appendObjectAt(10, builder, value);
    }

    private static String toStr7(StringBuilder builder) {
        return toStringAt(11, builder);
    }

    private static StringBuilder appendString8(StringBuilder builder, String value) {
        return appendStringAt(12, builder, value);
    }

    private static StringBuilder appendString9(StringBuilder builder, String value) {
        return appendStringAt(13, builder, value);
    }

    private static StringBuilder appendString10(StringBuilder builder, String value) {
        return appendStringAt(14, builder, value);
    }

    private static StringBuilder appendObject11(StringBuilder builder, Object value) {
        return appendObjectAt(15, builder, value);
    }

    /**
     * Same pattern for a String-to-int site in cell 16; the result sets the heat text x position
     * in func_146979_b.
     */
    private static int lengthOf12(String text) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(lengthBootstrap(), MethodHandles.lookup(), "",
                        MethodType.methodType(int.class, new Class[]{String.class})), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String toStr13(StringBuilder builder) {
        return toStringAt(18, builder);
    }

    private static StringBuilder appendString14(StringBuilder builder, String value) {
        return appendStringAt(19, builder, value);
    }

    private static StringBuilder appendObject15(StringBuilder builder, Object value) {
        return appendObjectAt(20, builder, value);
    }

    private static String toStr16(StringBuilder builder) {
        return toStringAt(21, builder);
    }

    private static StringBuilder appendString17(StringBuilder builder, String value) {
        return appendStringAt(22, builder, value);
    }

    private static StringBuilder appendObject18(StringBuilder builder, Object value) {
        return appendObjectAt(23, builder, value);
    }

    private static String toStr19(StringBuilder builder) {
        return toStringAt(24, builder);
    }

    private static StringBuilder appendString20(StringBuilder builder, String value) {
        return appendStringAt(25, builder, value);
    }

    private static StringBuilder appendString21(StringBuilder builder, String value) {
        return appendStringAt(26, builder, value);
    }

    private static StringBuilder appendString22(StringBuilder builder, String value) {
        return appendStringAt(27, builder, value);
    }

    private static StringBuilder appendObject23(StringBuilder builder, Object value) {
        return appendObjectAt(28, builder, value);
    }

    private static String toStr24(StringBuilder builder) {
        return toStringAt(29, builder);
    }

    private static StringBuilder appendString25(StringBuilder builder, String value) {
        return appendStringAt(30, builder, value);
    }

    private static StringBuilder appendObject26(StringBuilder builder, Object value) {
        return appendObjectAt(31, builder, value);
    }

    /**
     * Site cell 32 with the bootstrap from cell 33.
     */
    private static int tileValue27(TileEntityThermodynamicReactor tile, int value) {
        return tileValueAt(32, tileValueBootstrap(), tile, value);
    }

    private static void drawFluid28(FluidStack fluid, int x, int y, int width, int height, int capacity) {
        drawFluidAt(34, fluid, x, y, width, height, capacity);
    }

    /**
     * Site cell 36 with the bootstrap from cell 37, a separate pair from tileValue27.
     */
    private static int tileValue29(TileEntityThermodynamicReactor tile, int value) {
        return tileValueAt(36, secondTileValueBootstrap(), tile, value);
    }

    /**
     * Site cell 38 reuses the cell 35 bootstrap that drawFluid28 also uses.
     */
    private static void drawFluid30(FluidStack fluid, int x, int y, int width, int height, int capacity) {
        drawFluidAt(38, fluid, x, y, width, height, capacity);
    }

    private static String toStr31(StringBuilder builder) {
        return toStringAt(39, builder);
    }

    /**
     * Int appends use site cells 40, 43, 48 and 50, all linked through the bootstrap in cell 41.
     */
    private static StringBuilder appendInt32(StringBuilder builder, int value) {
        return appendIntAt(40, builder, value);
    }

    private static StringBuilder appendString33(StringBuilder builder, String value) {
        return appendStringAt(42, builder, value);
    }

    private static StringBuilder appendInt34(StringBuilder builder, int value) {
        return appendIntAt(43, builder, value);
    }

    private static StringBuilder appendString35(StringBuilder builder, String value) {
        return appendStringAt(44, builder, value);
    }

    private static StringBuilder appendString36(StringBuilder builder, String value) {
        return appendStringAt(45, builder, value);
    }

    private static StringBuilder appendObject37(StringBuilder builder, Object value) {
        return appendObjectAt(46, builder, value);
    }

    private static String toStr38(StringBuilder builder) {
        return toStringAt(47, builder);
    }

    private static StringBuilder appendInt39(StringBuilder builder, int value) {
        return appendIntAt(48, builder, value);
    }

    private static StringBuilder appendString40(StringBuilder builder, String value) {
        return appendStringAt(49, builder, value);
    }

    private static StringBuilder appendInt41(StringBuilder builder, int value) {
        return appendIntAt(50, builder, value);
    }

    private static StringBuilder appendString42(StringBuilder builder, String value) {
        return appendStringAt(51, builder, value);
    }

    private static StringBuilder appendString43(StringBuilder builder, String value) {
        return appendStringAt(52, builder, value);
    }

    private static StringBuilder appendObject44(StringBuilder builder, Object value) {
        return appendObjectAt(53, builder, value);
    }

    /**
     * Holds one linking result per cell: either a value, a MethodHandle or a CallSite, or the
     * LinkageError met while creating it.
     */
    private static final class Linkage {
        /**
         * 54 slots, indices 0 to 53; index 53 is the highest used by the wrappers above.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(54);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * First writer wins: compareAndSet succeeds only on an empty cell, and the entry is read
         * back afterwards. If two threads link the same cell, both return the same object and the
         * other result is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A failed link stays failed: the stored error is thrown on each use of the cell.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * arguments are (lookup, name, type). A result that is not a CallSite, or whose target
         * type differs from arguments[2], is rejected. Errors pass through unchanged, and any
         * other Throwable from the bootstrap is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Accepts only bootstraps whose first parameter is MethodHandles.Lookup and that take at
         * least two arguments. The result passes through identity for the class in arguments[2],
         * which converts it to that type or throws.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError. A LinkageError cause is returned
         * directly. Otherwise IllegalAccessException, NoSuchMethodException and
         * NoSuchFieldException become IllegalAccessError, NoSuchMethodError and NoSuchFieldError,
         * and anything else becomes IncompatibleClassChangeError. The new error's cause is the
         * original cause, or the exception itself when there is none.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            } else {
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

                error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
                return error;
            }
        }

        /**
         * Throws any Throwable without declaring it, because the cast to T is unchecked and
         * erased. The RuntimeException return type only lets callers write throw
         * Linkage.pass(...), so the calling method needs no return after it.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
