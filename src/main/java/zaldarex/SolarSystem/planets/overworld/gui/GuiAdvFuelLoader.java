/*
 * Builds the client screen for a TileEntityAdvFuelLoader on a ContainerAdvFuelLoader: a fuel
 * gauge, an energy bar with hover tooltips, a status line, and one button whose press sends the
 * tile's coordinates and button id 0 to the server. Setup happens in the constructor and
 * func_73866_w_. After that, func_146979_b draws text and updates the button, and func_146976_a
 * draws the textures and rebuilds the energy tooltip on every frame. Most boxing, string building
 * and reads of the tile go through private static helpers. Each helper links a CallSite the first
 * time it runs, keeps it in its own slot of Linkage.cells, and calls its target with invokeExact.
 * A link that fails is stored as its LinkageError, so every later call through that slot throws
 * the same error again rather than retrying.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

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

import org.lwjgl.opengl.GL11;

public class GuiAdvFuelLoader extends GuiContainerGC
{
    /**
     * Static texture made from the mod's asset prefix and a decoded path, shared by every instance
     * of this screen; func_146976_a binds it before any background quad is drawn.
     */
    private static final ResourceLocation fuelLoaderTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiAssemblyMachine$GuiGuideBook.decode(""));
    
    /**
     * Tile the screen reflects, fixed at construction. Its tank, cooldown and energy are read
     * again on each frame, and its three coordinate fields go into the button packet.
     */
    private final TileEntityAdvFuelLoader fuelLoader;
    /**
     * Set only in func_73866_w_. func_146979_b dereferences it, so the foreground must not be
     * drawn before that init has run, or it throws a NullPointerException.
     */
    private GuiButton buttonLoadFuel;
    /**
     * Created in the constructor with provisional coordinates, moved and registered in
     * func_73866_w_, and given a fresh tooltip list by every background draw.
     */
    private GuiElementInfoRegion electricInfoRegion;
    /**
     * Lazily created table of 14 ConstantCallSite slots shared by the bootstrap methods below;
     * each of them owns one fixed index and fills it only while that index is still null.
     */
    private static transient volatile Object[] callSites;

    /**
     * Wraps the player inventory and the tile in a new ContainerAdvFuelLoader for the base
     * container screen, then records the tile and the panel height.
     */
    public GuiAdvFuelLoader(final InventoryPlayer par1InventoryPlayer, final TileEntityAdvFuelLoader fuelLoader) {
        super(new ContainerAdvFuelLoader(par1InventoryPlayer, fuelLoader));
        // The position computed here uses the size fields as they stand at construction, and
        // field_147000_g before it is set to 180 below. func_73866_w_ later overwrites x, y and
        // the parent size, so only the width 56 and height 9 carry over.
        this.electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 65, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
        this.fuelLoader = fuelLoader;
        // Panel height of 180; func_73866_w_, func_146979_b and func_146976_a all centre
        // vertically with this value, so it must be set before the first init.
        this.field_147000_g = 180;
    }
    
    /**
     * Reacts only to button id 0, the one made in func_73866_w_; presses of any other id fall
     * through the switch and do nothing.
     */
    protected void func_146284_a(final GuiButton par1GuiButton) {
        switch (par1GuiButton.field_146127_k) {
            case 0: {
                // Sends a PacketSimple of kind S_UPDATE_DISABLEABLE_BUTTON to the server. Its
                // payload is the tile's three coordinate ints and the button index 0, each boxed
                // through its own linked helper, in that order.
                GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { boxX(this.fuelLoader.field_145851_c), boxY(this.fuelLoader.field_145848_d), boxZ(this.fuelLoader.field_145849_e), boxButtonId(0) }));
                break;
            }
        }
    }
    
    /**
     * Runs on each init of the screen. It places the info regions relative to the centred panel
     * and creates the load button, keeping a reference to the button for the foreground pass.
     */
    @Override
    public void func_73866_w_() {
        // The base initialisation runs before this screen adds its own regions and button.
        super.func_73866_w_();
        // Two translated lines form the hover text for the tank region added below.
        final List<String> tooltip = new ArrayList<String>();
        tooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        tooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        // Tank hover region, 16 by 38, at panel offset (7, 33); its size matches the 16-wide,
        // 38-tall gauge drawn in func_146976_a. Example: screen width 400 and panel width 176 give
        // left (400 - 176) / 2 = 112, so x = 119.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 33, 16, 38, tooltip, this.field_146294_l, this.field_146295_m, this));
        // Two more translated lines for an 18 by 18 hover square at panel offset (50, 54).
        final List<String> tooltip3 = new ArrayList<String>();
        tooltip3.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        tooltip3.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 50, (this.field_146295_m - this.field_147000_g) / 2 + 54, 18, 18, tooltip3, this.field_146294_l, this.field_146295_m, this));
        // Initial energy tooltip: a translated heading, then one line of the form colour, label,
        // stored amount, separator, capacity.
        final List<String> energyStats = new ArrayList<String>();
        energyStats.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        // The calls run from the innermost out: yellow colour code, translated label, stored
        // energy, decoded separator, capacity, then conversion to a String. Each float read is
        // widened to double, passed through asDouble or asDoubleCopy, and cast to int, which drops
        // any fraction. For example, 1234.9 stored becomes 1234.
        energyStats.add(toText(appendInt(appendText(appendIntValue(appendLabel(appendColor(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode(""))), (int)asDouble(readEnergyStored(this.fuelLoader))), GuiAssemblyMachine$GuiGuideBook.decode("")), (int)asDoubleCopy(readEnergyCapacity(this.fuelLoader)))));
        // This list only lasts until the first background draw, because func_146976_a replaces
        // tooltipStrings on every frame.
        this.electricInfoRegion.tooltipStrings = energyStats;
        // Recomputes the energy region's position and parent size from the current screen size and
        // the 180 height, replacing the provisional values set in the constructor.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 65;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        // The region is added to infoRegions on each init call, alongside the two regions created
        // above.
        this.infoRegions.add(this.electricInfoRegion);
        final List<GuiButton> field_146292_n = this.field_146292_n;
        // Button id 0, 76 by 20, placed from the screen centre and not from the panel origin. For
        // example, a 400 by 300 screen gives x = 200 + 2 = 202 and y = 150 - 49 = 101. The label
        // set here is replaced on each foreground draw.
        final GuiButton buttonLoadFuel = new GuiButton(0, this.field_146294_l / 2 + 2, this.field_146295_m / 2 - 49, 76, 20, GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        // Kept in a field so func_146979_b can toggle enabled and relabel the same instance that
        // sits in the button list.
        this.buttonLoadFuel = buttonLoadFuel;
        field_146292_n.add(buttonLoadFuel);
    }
    
    /**
     * Foreground pass on each frame: draws the machine name, the status line and a bottom label,
     * and updates the load button's enabled state and text from the tile.
     */
    protected void func_146979_b(final int par1, final int par2) {
        // Machine name from the tile at (60, 10); all three text lines here use the same colour
        // value.
        this.field_146289_q.func_78276_b(getMachineName(this.fuelLoader), 60, 10, 4210752);
        // Enabled only when disableCooldown is exactly 0 and the tank holds a non-null fluid with
        // a non-zero amount. A cooldown of 3 keeps the button disabled even with a full tank, and
        // a null fluid disables it regardless of cooldown.
        this.buttonLoadFuel.field_146124_l = (this.fuelLoader.disableCooldown == 0 && this.fuelLoader.fuelTank.getFluid() != null && this.fuelLoader.fuelTank.getFluid().amount != 0);
        // Chooses between two translated captions by the result of isLoadingFuel for the tile with
        // argument 0; false picks the first caption and true the second.
        this.buttonLoadFuel.field_146126_j = (!isLoadingFuel(this.fuelLoader, 0) ? GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")) : GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        // Status line at (28, 22), built innermost first: translated prefix via appendTextC, a
        // decoded separator via appendTextB, then getStatus via appendTextA, then converted to a
        // String.
        this.field_146289_q.func_78276_b(toStringValue(appendTextA(appendTextB(appendTextC(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode(""))), GuiAssemblyMachine$GuiGuideBook.decode("")), this.getStatus())), 28, 22, 4210752);
        // Label placed relative to the panel height: with field_147000_g at 180, y = 180 - 118 + 2
        // + 11 = 75.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")), 8, this.field_147000_g - 118 + 2 + 11, 4210752);
    }
    
    /**
     * With fuel present, the status comes from getFuelStatus for the tile. With no fluid, or a
     * fluid amount of 0, it is a dark-red translated warning. This is the same fuel test as the
     * button's enable rule, but without the cooldown.
     */
    private String getStatus() {
        if (this.fuelLoader.fuelTank.getFluid() != null && this.fuelLoader.fuelTank.getFluid().amount != 0) {
            return getFuelStatus(this.fuelLoader);
        }
        // Built innermost first: DARK_RED colour code, translated warning text, then conversion to
        // a String.
        return buildString(warningText(appendDarkRedColor(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode(""))));
    }
    
    /**
     * Background pass on each frame: draws the panel texture, the fuel gauge from the bottom up,
     * an energy icon, and the energy bar, and refreshes the energy tooltip from live values.
     */
    protected void func_146976_a(final float par1, final int par2, final int par3) {
        // Resets the GL colour to opaque white, so any tint left by earlier drawing does not
        // colour the texture.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(GuiAdvFuelLoader.fuelLoaderTexture);
        // Panel origin: k and l centre the panel on the screen; the gauge line below recomputes
        // the same two expressions inline.
        final int k = (this.field_146294_l - this.field_146999_f) / 2;
        final int l = (this.field_146295_m - this.field_147000_g) / 2;
        // Copies a field_146999_f by 181 block from texture origin (0, 0) to five pixels below the
        // panel top.
        this.func_73729_b(k, l + 5, 0, 0, this.field_146999_f, 181);
        // Gauge fill height for a 38-pixel gauge, as returned by getScaledFuelHeight for the tile
        // and 38; the drawing below assumes a value from 0 to 38.
        final int scaledTankHeight = getScaledFuelHeight(this.fuelLoader, 38);
        // The fill grows upward from the bottom edge at top + 71. The destination y is top + 17 +
        // 54 - h, and the source v is 38 - h, so the lower h rows of the 38-tall sprite at u = 176
        // are copied. Example: h = 10 gives y = top + 61, v = 28, height 10.
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 17 + 54 - scaledTankHeight, 176, 38 - scaledTankHeight, 16, scaledTankHeight);
        // A new list is built on each frame from the current stored energy and capacity, so the
        // hover text tracks the tile live.
        final List<String> tooltipc = new ArrayList<String>();
        tooltipc.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook.decode("")));
        // EnergyDisplayHelper adds the formatted energy lines to tooltipc, after the translated
        // heading already in it.
        EnergyDisplayHelper.getEnergyDisplayTooltip(readEnergyStoredF(this.fuelLoader), readEnergyCapacityF(this.fuelLoader), tooltipc);
        // Replaces the list set in func_73866_w_; that earlier list is only seen before the first
        // background draw.
        this.electricInfoRegion.tooltipStrings = tooltipc;
        // The 11 by 10 icon at (99, 65) is drawn only while the tile's energy reading is above
        // zero; at exactly 0 it is not drawn.
        if (readEnergyRaw(this.fuelLoader) > 0.0f) {
            this.func_73729_b(k + 99, l + 65, 192, 7, 11, 10);
        }
        // The bar's width is the result of clampInt on the scaled energy width (scale 54) and 54.
        // It is drawn 7 high from texture (192, 0) at panel offset (113, 66).
        this.func_73729_b(k + 113, l + 66, 192, 0, clampInt(getScaledEnergyWidth(this.fuelLoader, 54), 54), 7);
    }
    
    // Bootstrap methods: each resolves its target once and caches the call site in callSites.
    private static Object 븿(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The table is created by whichever bootstrap method runs first; later methods find it
        // already present and only fill their own slot.
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[8] == null) {
            // findVirtual takes a type without the receiver, so the leading parameter of $type is
            // dropped for the lookup. asType then restores the exact $type, receiver first, so the
            // site matches what invokeExact callers pass. For example,
            // (TileEntityAdvFuelLoader)float is looked up as ()float.
            GuiAdvFuelLoader.callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[8];
    }
    
    /**
     * Same pattern as the method above for slot 13: a virtual lookup of a decoded class and method
     * name, adapted to $type.
     */
    private static Object 뒏(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[13] == null) {
            // Once stored, a ConstantCallSite keeps this target for good; later calls return the
            // cached site without any new reflective lookup.
            GuiAdvFuelLoader.callSites[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[13];
    }
    
    /**
     * Static lookup cached in slot 11; unlike the virtual variants, no receiver is dropped from
     * $type.
     */
    private static Object 篕(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[11] == null) {
            // findStatic uses $type unchanged, because a static target's parameters already match
            // the call site's. The asType call leaves the type as it is.
            GuiAdvFuelLoader.callSites[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type).asType($type));
        }
        return GuiAdvFuelLoader.callSites[11];
    }
    
    /**
     * Static lookup cached in slot 6, built the same way as slot 11.
     */
    private static Object 睊(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[6] == null) {
            GuiAdvFuelLoader.callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type).asType($type));
        }
        return GuiAdvFuelLoader.callSites[6];
    }
    
    /**
     * Virtual lookup for slot 0. The class and method names are decoded by
     * GuiAdvFuelLoader$GuiConverterSurface rather than GuiAssemblyMachine$GuiGuideBook.
     */
    private static Object ꔞ(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[0] == null) {
            // If Class.forName or findVirtual throws, the slot stays null and the checked
            // exception reaches the caller of this bootstrap method.
            GuiAdvFuelLoader.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.decode("")), GuiAdvFuelLoader$GuiConverterSurface.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[0];
    }
    
    /**
     * Virtual lookup cached in slot 12, with names from GuiAssemblyMachine$GuiGuideBook.
     */
    private static Object 츘(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[12] == null) {
            GuiAdvFuelLoader.callSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[12];
    }
    
    /**
     * Static lookup cached in slot 2.
     */
    private static Object 鼄(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[2] == null) {
            GuiAdvFuelLoader.callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type).asType($type));
        }
        return GuiAdvFuelLoader.callSites[2];
    }
    
    /**
     * Virtual lookup for slot 1, with names decoded by GuiAdvFuelLoader$GuiConverterSurface.
     */
    private static Object 붅(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[1] == null) {
            GuiAdvFuelLoader.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.decode("")), GuiAdvFuelLoader$GuiConverterSurface.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[1];
    }
    
    /**
     * Virtual lookup for slot 3, with names decoded by GuiAdvFuelLoader$GuiConverterSurface.
     */
    private static Object 岊(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[3] == null) {
            GuiAdvFuelLoader.callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.decode("")), GuiAdvFuelLoader$GuiConverterSurface.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[3];
    }
    
    /**
     * Virtual lookup for slot 10, with names decoded by GuiAdvFuelLoader$GuiConverterSurface.
     */
    private static Object 욎(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[10] == null) {
            GuiAdvFuelLoader.callSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiConverterSurface.decode("")), GuiAdvFuelLoader$GuiConverterSurface.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[10];
    }
    
    /**
     * Virtual lookup cached in slot 5.
     */
    private static Object 躿(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[5] == null) {
            GuiAdvFuelLoader.callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[5];
    }
    
    /**
     * Virtual lookup cached in slot 7.
     */
    private static Object 捶(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[7] == null) {
            GuiAdvFuelLoader.callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[7];
    }
    
    /**
     * Virtual lookup cached in slot 4.
     */
    private static Object ග(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[4] == null) {
            GuiAdvFuelLoader.callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[4];
    }
    
    /**
     * Virtual lookup cached in slot 9; together with the methods above, each of the 14 indices 0
     * to 13 is owned by exactly one bootstrap method.
     */
    private static Object 蚰(final Object $caller, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiAdvFuelLoader.callSites == null) {
            GuiAdvFuelLoader.callSites = new Object[14];
        }
        if (GuiAdvFuelLoader.callSites[9] == null) {
            GuiAdvFuelLoader.callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook.decode("")), GuiAssemblyMachine$GuiGuideBook.decode(""), $type.dropParameterTypes(0, 1)).asType($type));
        }
        return GuiAdvFuelLoader.callSites[9];
    }
    
    /**
     * Boxes the x coordinate for the button packet through the call site in Linkage.cells slot 0,
     * of type (int)Integer. The site is linked on first use; after that, each call only reads the
     * slot and invokes.
     */
    private static Integer boxX(final int n) {
        Linkage v8;
        // A null slot means no attempt has been made yet. A non-null slot holds either a linked
        // site or a stored error, and both are reused without linking again.
        if ((v8 = Linkage.cells.get(0)) == null) {
            try {
                // The bootstrap is invoked with a fresh Lookup, a name, and the (int)Integer type.
                // Linkage.site rejects any result that is not a CallSite or whose target type
                // differs from that type.
                v8 = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
            }
            catch (LinkageError v9) {
                // A failed link is recorded in the slot, so this call and every later one throw
                // the same LinkageError from get() instead of retrying.
                v8 = Linkage.keep(0, null, v9);
            }
        }
        try {
            // invokeExact needs the target type to be exactly (int)Integer. Linkage.site has
            // already checked this, and the Integer cast makes the call's symbolic type match.
            return (Integer)((CallSite)v8.get()).getTarget().invokeExact(n);
        }
        catch (Throwable v10) {
            // Linkage.pass rethrows whatever the target threw, checked or not, without wrapping
            // it.
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Resolves, once, a static method of this class with the bootstrap shape from bootstrapType0
     * and caches its handle in slot 1. boxX, boxY, boxZ and boxButtonId all link through this one
     * handle.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(1)) == null) {
            try {
                v8 = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                // A reflective failure such as NoSuchMethodException is turned into the matching
                // LinkageError by failure(), so it fits the slot's error field.
                v8 = Linkage.keep(1, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(1, null, v10);
            }
        }
        // Returns the cached handle, or throws the stored error if the lookup failed the first
        // time.
        return (MethodHandle)v8.get();
    }
    
    /**
     * Shape shared by all the bootstrap methods above: (Object, String, MethodType) returning
     * Object. Every bootstrapHandle lookup asks for this type.
     */
    private static MethodType bootstrapType0() {
        final Class<?>[] v2 = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, v2);
    }
    
    /**
     * Call-site type (int)Integer, used by the four boxing helpers.
     */
    private static MethodType bootstrapType1() {
        final Class<?>[] v2 = { Integer.TYPE };
        return MethodType.methodType(Integer.class, v2);
    }
    
    /**
     * Boxes the y coordinate through its own call site in slot 2. It shares the bootstrap handle
     * in slot 1 with boxX but is linked separately.
     */
    private static Integer boxY(final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(2)) == null) {
            try {
                // Linkage.site takes the lookup, name and type in that order, so the type is
                // args[2]; that is the element site compares against the target's type.
                v8 = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(2, null, v9);
            }
        }
        try {
            return (Integer)((CallSite)v8.get()).getTarget().invokeExact(n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Boxes the z coordinate through slot 3, with the same handle and type as boxX and boxY.
     */
    private static Integer boxZ(final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(3)) == null) {
            try {
                v8 = Linkage.keep(3, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(3, null, v9);
            }
        }
        try {
            return (Integer)((CallSite)v8.get()).getTarget().invokeExact(n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Boxes the button index sent with the packet (always 0 in func_146284_a) through slot 4.
     */
    private static Integer boxButtonId(final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(4)) == null) {
            try {
                v8 = Linkage.keep(4, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(4, null, v9);
            }
        }
        try {
            return (Integer)((CallSite)v8.get()).getTarget().invokeExact(n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Turns the energy tooltip builder into a String through slot 5, of type
     * (StringBuilder)String.
     */
    private static String toText(final StringBuilder sb) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(5)) == null) {
            try {
                v8 = Linkage.keep(5, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(5, null, v9);
            }
        }
        try {
            return (String)((CallSite)v8.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Bootstrap handle in slot 6, shared by toText, toStringValue and buildString. Each of these
     * still links its own call site, in slots 5, 26 and 32.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(6)) == null) {
            try {
                v8 = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(6, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(6, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (StringBuilder)String for the three String conversions.
     */
    private static MethodType bootstrapType2() {
        final Class<?>[] v2 = { StringBuilder.class };
        return MethodType.methodType(String.class, v2);
    }
    
    private static StringBuilder appendInt(final StringBuilder sb, final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(7)) == null) {
            try {
                v8 = Linkage.keep(7, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(7, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 8, shared by appendInt and appendIntValue, whose sites sit in slots 7 and 11.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(8)) == null) {
            try {
                v8 = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(8, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(8, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (StringBuilder, int)StringBuilder.
     */
    private static MethodType bootstrapType3() {
        final Class<?>[] v2 = { StringBuilder.class, Integer.TYPE };
        return MethodType.methodType(StringBuilder.class, v2);
    }
    
    /**
     * Appends the decoded separator between stored and capacity values, through slot 9.
     */
    private static StringBuilder appendText(final StringBuilder sb, final String s) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(9)) == null) {
            try {
                v8 = Linkage.keep(9, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(9, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 10, shared by every (StringBuilder, String) helper: appendText, appendLabel,
     * appendTextA, appendTextB, appendTextC and warningText.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(10)) == null) {
            try {
                v8 = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(10, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(10, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (StringBuilder, String)StringBuilder.
     */
    private static MethodType bootstrapType4() {
        final Class<?>[] v2 = { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, v2);
    }
    
    /**
     * Appends the stored energy int through slot 11. It has the same handle and type as appendInt,
     * but its call site is linked separately.
     */
    private static StringBuilder appendIntValue(final StringBuilder sb, final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(11)) == null) {
            try {
                v8 = Linkage.keep(11, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(11, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Appends the translated energy label through slot 12, right after the colour code.
     */
    private static StringBuilder appendLabel(final StringBuilder sb, final String s) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(12)) == null) {
            try {
                v8 = Linkage.keep(12, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(12, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Appends the EnumColor value, passed as Object, through slot 13. It starts the yellow tooltip
     * line.
     */
    private static StringBuilder appendColor(final StringBuilder sb, final Object o) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(13)) == null) {
            try {
                v8 = Linkage.keep(13, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType5()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(13, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, o);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 14, shared by appendColor and appendDarkRedColor.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(14)) == null) {
            try {
                v8 = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(14, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(14, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (StringBuilder, Object)StringBuilder.
     */
    private static MethodType bootstrapType5() {
        final Class<?>[] v2 = { StringBuilder.class, Object.class };
        return MethodType.methodType(StringBuilder.class, v2);
    }
    
    private static double asDouble(final double n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(15)) == null) {
            try {
                v8 = Linkage.keep(15, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType6()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(15, null, v9);
            }
        }
        try {
            return (double)((CallSite)v8.get()).getTarget().invokeExact(n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 16, shared by asDouble and asDoubleCopy.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(16)) == null) {
            try {
                v8 = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(16, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(16, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (double)double.
     */
    private static MethodType bootstrapType6() {
        final Class<?>[] v2 = { Double.TYPE };
        return MethodType.methodType(Double.TYPE, v2);
    }
    
    private static float readEnergyStored(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(17)) == null) {
            try {
                v8 = Linkage.keep(17, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", bootstrapType7()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(17, null, v9);
            }
        }
        try {
            return (float)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 18, shared by readEnergyStored, readEnergyStoredF and readEnergyRaw, which
     * link in slots 17, 37 and 39.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(18)) == null) {
            try {
                v8 = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(18, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(18, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (TileEntityAdvFuelLoader)float, used by all five float readers.
     */
    private static MethodType bootstrapType7() {
        final Class<?>[] v2 = { TileEntityAdvFuelLoader.class };
        return MethodType.methodType(Float.TYPE, v2);
    }
    
    private static double asDoubleCopy(final double n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(19)) == null) {
            try {
                v8 = Linkage.keep(19, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType6()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(19, null, v9);
            }
        }
        try {
            return (double)((CallSite)v8.get()).getTarget().invokeExact(n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Reads the float shown as capacity in the initial tooltip, through slot 20 and handle 7, not
     * the handle used by readEnergyStored.
     */
    private static float readEnergyCapacity(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(20)) == null) {
            try {
                v8 = Linkage.keep(20, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType7()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(20, null, v9);
            }
        }
        try {
            return (float)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 21, shared by readEnergyCapacity and readEnergyCapacityF.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(21)) == null) {
            try {
                v8 = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(21, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(21, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Reads the string drawn as the panel title through slot 22, of type
     * (TileEntityAdvFuelLoader)String.
     */
    private static String getMachineName(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(22)) == null) {
            try {
                v8 = Linkage.keep(22, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType8()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(22, null, v9);
            }
        }
        try {
            return (String)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 23, used only by getMachineName.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(23)) == null) {
            try {
                v8 = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(23, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(23, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (TileEntityAdvFuelLoader)String, shared by getMachineName and getFuelStatus.
     */
    private static MethodType bootstrapType8() {
        final Class<?>[] v2 = { TileEntityAdvFuelLoader.class };
        return MethodType.methodType(String.class, v2);
    }
    
    /**
     * Boolean test on the tile and an int, through slot 24. The foreground passes 0 and picks the
     * button caption from the result.
     */
    private static boolean isLoadingFuel(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader, final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(24)) == null) {
            try {
                v8 = Linkage.keep(24, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", bootstrapType9()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(24, null, v9);
            }
        }
        try {
            return (boolean)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader, n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 25, used only by isLoadingFuel.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(25)) == null) {
            try {
                v8 = Linkage.keep(25, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(25, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(25, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (TileEntityAdvFuelLoader, int)boolean.
     */
    private static MethodType bootstrapType9() {
        final Class<?>[] v2 = { TileEntityAdvFuelLoader.class, Integer.TYPE };
        return MethodType.methodType(Boolean.TYPE, v2);
    }
    
    /**
     * Finishes the status-line builder through slot 26, with the same handle and type as toText.
     */
    private static String toStringValue(final StringBuilder sb) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(26)) == null) {
            try {
                v8 = Linkage.keep(26, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(26, null, v9);
            }
        }
        try {
            return (String)((CallSite)v8.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Outermost append in the status chain: adds getStatus's text, through slot 27.
     */
    private static StringBuilder appendTextA(final StringBuilder sb, final String s) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(27)) == null) {
            try {
                v8 = Linkage.keep(27, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(27, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Middle append in the status chain: adds the decoded separator, through slot 28.
     */
    private static StringBuilder appendTextB(final StringBuilder sb, final String s) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(28)) == null) {
            try {
                v8 = Linkage.keep(28, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(28, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * First append in the status chain: adds the translated prefix to the empty builder, through
     * slot 29.
     */
    private static StringBuilder appendTextC(final StringBuilder sb, final String s) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(29)) == null) {
            try {
                v8 = Linkage.keep(29, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(29, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Produces the status text when the tank has fuel, through slot 30. Its type matches
     * getMachineName, but it uses a different handle.
     */
    private static String getFuelStatus(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(30)) == null) {
            try {
                v8 = Linkage.keep(30, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", bootstrapType8()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(30, null, v9);
            }
        }
        try {
            return (String)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 31, used only by getFuelStatus.
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(31)) == null) {
            try {
                v8 = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(31, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(31, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Finishes the dark-red warning builder from getStatus, through slot 32.
     */
    private static String buildString(final StringBuilder sb) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(32)) == null) {
            try {
                v8 = Linkage.keep(32, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(32, null, v9);
            }
        }
        try {
            return (String)((CallSite)v8.get()).getTarget().invokeExact(sb);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Appends the translated warning after the colour code, through slot 33.
     */
    private static StringBuilder warningText(final StringBuilder sb, final String s) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(33)) == null) {
            try {
                v8 = Linkage.keep(33, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(33, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, s);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Appends the DARK_RED colour to the fresh warning builder, through slot 34. It shares handle
     * 4 with appendColor.
     */
    private static StringBuilder appendDarkRedColor(final StringBuilder sb, final Object o) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(34)) == null) {
            try {
                v8 = Linkage.keep(34, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType5()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(34, null, v9);
            }
        }
        try {
            return (StringBuilder)((CallSite)v8.get()).getTarget().invokeExact(sb, o);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Returns the gauge fill height for the tile and the scale 38, through slot 35.
     */
    private static int getScaledFuelHeight(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader, final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(35)) == null) {
            try {
                v8 = Linkage.keep(35, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", bootstrapType10()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(35, null, v9);
            }
        }
        try {
            return (int)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader, n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 36, used only by getScaledFuelHeight.
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(36)) == null) {
            try {
                v8 = Linkage.keep(36, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(36, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(36, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (TileEntityAdvFuelLoader, int)int, shared by both scaled-size helpers.
     */
    private static MethodType bootstrapType10() {
        final Class<?>[] v2 = { TileEntityAdvFuelLoader.class, Integer.TYPE };
        return MethodType.methodType(Integer.TYPE, v2);
    }
    
    /**
     * Float passed as the first value to EnergyDisplayHelper each frame, through slot 37 on the
     * same handle as readEnergyStored.
     */
    private static float readEnergyStoredF(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(37)) == null) {
            try {
                v8 = Linkage.keep(37, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", bootstrapType7()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(37, null, v9);
            }
        }
        try {
            return (float)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Float passed as the second value to EnergyDisplayHelper each frame, through slot 38 on the
     * same handle as readEnergyCapacity.
     */
    private static float readEnergyCapacityF(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(38)) == null) {
            try {
                v8 = Linkage.keep(38, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType7()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(38, null, v9);
            }
        }
        try {
            return (float)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Float compared with 0 to decide whether the energy icon is drawn, through slot 39 on handle
     * 6.
     */
    private static float readEnergyRaw(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(39)) == null) {
            try {
                v8 = Linkage.keep(39, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", bootstrapType7()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(39, null, v9);
            }
        }
        try {
            return (float)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Two-int helper applied to the scaled bar width and 54 before the bar is drawn, through slot
     * 40.
     */
    private static int clampInt(final int n, final int n2) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(40)) == null) {
            try {
                v8 = Linkage.keep(40, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", bootstrapType11()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(40, null, v9);
            }
        }
        try {
            return (int)((CallSite)v8.get()).getTarget().invokeExact(n, n2);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 41, used only by clampInt.
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(41)) == null) {
            try {
                v8 = Linkage.keep(41, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(41, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(41, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    /**
     * Call-site type (int, int)int.
     */
    private static MethodType bootstrapType11() {
        final Class<?>[] v2 = { Integer.TYPE, Integer.TYPE };
        return MethodType.methodType(Integer.TYPE, v2);
    }
    
    /**
     * Bar width for the tile and scale 54, through slot 42. It has the same type as
     * getScaledFuelHeight but its own handle.
     */
    private static int getScaledEnergyWidth(final TileEntityAdvFuelLoader tileEntityAdvFuelLoader, final int n) {
        Linkage v8;
        if ((v8 = Linkage.cells.get(42)) == null) {
            try {
                v8 = Linkage.keep(42, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", bootstrapType10()), null);
            }
            catch (LinkageError v9) {
                v8 = Linkage.keep(42, null, v9);
            }
        }
        try {
            return (int)((CallSite)v8.get()).getTarget().invokeExact(tileEntityAdvFuelLoader, n);
        }
        catch (Throwable v10) {
            throw Linkage.pass(v10);
        }
    }
    
    /**
     * Handle in slot 43, the last of the 44 slots in Linkage.cells.
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage v8;
        if ((v8 = Linkage.cells.get(43)) == null) {
            try {
                v8 = Linkage.keep(43, MethodHandles.lookup().findStatic(GuiAdvFuelLoader.class, "", bootstrapType0()), null);
            }
            catch (ReflectiveOperationException v9) {
                v8 = Linkage.keep(43, null, Linkage.failure(v9));
            }
            catch (LinkageError v10) {
                v8 = Linkage.keep(43, null, v10);
            }
        }
        return (MethodHandle)v8.get();
    }
    
    // Holds a linked call site or bootstrap handle per cell, or the error raised while linking it.
    private static final class Linkage
    {
        /**
         * One slot per helper and per bootstrap handle, indices 0 to 43. A slot goes from null to
         * a Linkage once and is then read without locking.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The linked CallSite or MethodHandle. keep receives a null value whenever it is given an
         * error.
         */
        final Object value;
        /**
         * The error from a failed link; when it is non-null, get() throws it instead of returning
         * value.
         */
        final LinkageError error;
        
        Linkage(final Object n, final LinkageError exception) {
            this.value = n;
            this.error = exception;
        }
        
        /**
         * compareAndSet lets only the first record into an empty slot. The slot is then read
         * again, so a thread that lost a race uses the winner's record, and all callers share one
         * call site or one error.
         */
        static Linkage keep(final int n, final Object n2, final LinkageError exception) {
            Linkage.cells.compareAndSet(n, null, new Linkage(n2, exception));
            return Linkage.cells.get(n);
        }
        
        /**
         * Rethrows the same stored error object on each call, so a failed link fails the same way
         * on every later use.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Invokes the bootstrap handle with (lookup, name, type) and checks what comes back.
         */
        static Object site(final MethodHandle methodHandle, final Object... args) {
            try {
                final Object invokeWithArguments;
                // A result that is not a CallSite raises ClassCastException. That is not an Error,
                // so the catch below wraps it in BootstrapMethodError.
                if (!((invokeWithArguments = methodHandle.invokeWithArguments(args)) instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target's type must equal the requested MethodType exactly, which is what
                // lets callers use invokeExact. A mismatch raises WrongMethodTypeException, which
                // is wrapped the same way.
                if (((CallSite)invokeWithArguments).getTarget().type().equals(args[2])) {
                    return invokeWithArguments;
                }
                throw new WrongMethodTypeException();
            }
            catch (Error error) {
                // Errors, including any LinkageError from the bootstrap, pass through unchanged.
                // Everything else becomes a BootstrapMethodError, which callers catch as a
                // LinkageError and store.
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }
        
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() >= 2 && methodHandle.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>)array[2]).invoke(methodHandle.invokeWithArguments(array));
                }
                throw new BootstrapMethodError();
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }
        
        /**
         * Turns a reflective exception into a LinkageError for storage. If the cause is already a
         * LinkageError, that cause is returned as it is. Otherwise the error type follows the
         * exception type: IllegalAccessException gives IllegalAccessError, NoSuchMethodException
         * gives NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and any other
         * gives IncompatibleClassChangeError.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            final Throwable cause;
            if ((cause = ex.getCause()) instanceof LinkageError) {
                return (LinkageError)cause;
            }
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // The cause chain keeps the original cause, or the exception itself when it has none.
            // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
            // carrying the same message, with that exception as its cause.
            linkageError.initCause((cause == null) ? ex : cause);
            return linkageError;
        }
        
        /**
         * Throws any Throwable without declaring it. At the call sites T is inferred as
         * RuntimeException, so checked exceptions pass through. The RuntimeException return type
         * only lets callers write "throw"; the method never returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // Sized to 44, the number of slot indices the helpers and bootstrap handles use.
            cells = new AtomicReferenceArray<Linkage>(44);
        }
    }
}
