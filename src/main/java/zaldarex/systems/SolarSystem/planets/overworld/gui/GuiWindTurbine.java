/*
 * Shows and drives the control screen of a TileEntityWindTurbine: the constructor pairs the
 * player's inventory with the tile, func_73866_w_ builds the hover regions and the single button,
 * func_146979_b writes the name, status, output and efficiency rows each frame, and func_146976_a
 * draws the panel texture, its state overlays and a bar. Pressing button 0 sends the tile's
 * coordinates to the server in a PacketSimple. Every value read from the tile, every StringBuilder
 * step and every boxing goes through a private static helper that links a CallSite on first use.
 * Each helper keeps its link or its LinkageError in one slot of the shared CallLinkage.cells
 * array, so each site is linked at most once. func_73866_w_ has to run before func_146979_b,
 * because the button field is only assigned there.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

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
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiWindTurbine extends GuiContainerGC {
    /**
     * The resource path comes from a string returned by GuiAdvFuelLoader$GuiOxStorageModule.닮,
     * joined to ZaldaRex.ASSET_PREFIX. func_146976_a binds this texture on every background draw,
     * and all its texture coordinates (0,0 for the panel, 176 and 187 for overlays) index into
     * this one image.
     */
    private static final ResourceLocation solarGuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAdvFuelLoader$GuiOxStorageModule.닮(""));
    /**
     * The tile passed to the constructor. Every row of text, every overlay, the button label and
     * the packet coordinates are read from it, so the screen always shows the state of this one
     * tile.
     */
    private final TileEntityWindTurbine solarPanel;
    /**
     * Assigned only in func_73866_w_. func_146979_b writes its enabled flag and its label on every
     * frame and would fail on a null field if it ran first.
     */
    private GuiButton buttonEnableSolar;
    /**
     * Field initializers run before the constructor body sets the 176 and 201 sizes, so this first
     * position is computed from whatever the size fields hold at that moment. func_73866_w_
     * replaces the position and parent size. The empty tooltip list is replaced in func_73866_w_
     * and again on every background frame.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 107, (this.field_146295_m - this.field_147000_g) / 2 + 101, 56, 9, new ArrayList<>(), this.field_146294_l, this.field_146295_m, this);
    
    public GuiWindTurbine(InventoryPlayer player, TileEntityWindTurbine tileEntity)
    {
        // The ContainerWindTurbine built from the player's inventory and the same tile becomes the
        // base screen's container. The tile reference is kept separately so drawing code can read
        // it directly.
        super(new ContainerWindTurbine(player, tileEntity));
        this.solarPanel = tileEntity;
        // A panel height of 201 and a width of 176 feed all the centring arithmetic. For example,
        // a screen 427 wide gives a left edge of (427 - 176) / 2 = 125 with integer division, and
        // a screen 240 high gives a top edge of (240 - 201) / 2 = 19.
        this.field_147000_g = 201;
        this.field_146999_f = 176;
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
        case 0:
        	 // The packet's Object[] needs boxed values: the tile's three coordinate fields and a
        	 // trailing 0. The 0 is the same int that func_146979_b passes to tileBoolean15 when
        	 // it picks the button label. Each number is boxed by its own boxInt helper, each of
        	 // which has its own cell.
        	 GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { boxInt0(this.solarPanel.field_145851_c), boxInt1(this.solarPanel.field_145848_d), boxInt2(this.solarPanel.field_145849_e), boxInt3(0) }));
            // Returning at once keeps the case from running into any code after the switch.
            return;
        }

    }

    @Override
    public void func_73866_w_() {
    	super.func_73866_w_();

        // First tooltip for electricInfoRegion. func_146976_a replaces it with an energy tooltip
        // on the first background frame, so this text is only shown before that.
        List<String> tooltip = new ArrayList<>();
        // First line: the translation of a key returned by GuiGuideBook$GuiRecycler.ꍥ.
        tooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
        // The chain is built from the inside out: new StringBuilder, then the yellow colour, then
        // translated text, then a whole number, then a separator, then a second whole number, then
        // toString. Each float from the tile is widened to double and passed through a
        // convertDouble helper, and the (int) cast drops the fraction of the result: 12.9 becomes
        // 12 and -0.5 becomes 0.
        tooltip.add(builderToString4(appendInt5(appendString6(appendInt7(appendString8(appendObject9(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), (int) convertDouble10(tileFloat11(solarPanel))), GuiGuideBook$GuiRecycler.ꍥ("")), (int) convertDouble12(tileFloat13(solarPanel)))));

        // The tooltip list is swapped in whole rather than added to, so calling init again does
        // not stack lines inside this region.
        this.electricInfoRegion.tooltipStrings = tooltip;
        // The region is moved to 96,24 from the panel corner, replacing the 107,101 offset set in
        // the field initializer. With the 125,19 corner from the example above, it lands at
        // 221,43.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 96;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 24;
        // The parent width and height are refreshed as well, because the field initializer
        // captured them before the screen had its size.
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        // Adding the region to infoRegions is what makes its tooltip appear on hover. The same
        // object stays in the list, so later changes to tooltipStrings take effect without adding
        // it again.
        this.infoRegions.add(this.electricInfoRegion);
        
        
        // Tooltip for an 18x18 slot-sized area at 151,82 from the panel corner. It has two
        // translated lines, each from a key returned by ꍥ.
        List<String> plateTooltip = new ArrayList<>();
        plateTooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
        plateTooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
        // A new region object is created here and only kept in infoRegions, so its text is fixed
        // until init runs again.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 151,  (this.field_146295_m - this.field_147000_g) / 2 + 82, 18, 18, plateTooltip, this.field_146294_l, this.field_146295_m, this));
        
        
        List<String> mainEngineTooltip = new ArrayList<>();
        
        // The line is picked once, by whether tileFloat14 is above 0. Because it is not rebuilt
        // during drawing, this tooltip stays as it was when init ran, even if the tile's value
        // changes while the screen is open.
        mainEngineTooltip.add(tileFloat14(solarPanel) > 0 ? GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")) : GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
        
        // The 18x18 area at 47,20 sits inside the 20x20 overlay that func_146976_a draws at 46,19
        // whenever generateWatts is positive.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 47,  (this.field_146295_m - this.field_147000_g) / 2 + 20, 18, 18, mainEngineTooltip, this.field_146294_l, this.field_146295_m, this));
        
        // The button is 72 wide and placed at half the screen width minus 36, so it is centred
        // horizontally. For example, a screen 427 wide gives x = 213 - 36 = 177. Id 0 ties it to
        // the case in func_146284_a. The assignment stores it in the field and the list in one
        // expression.
        this.field_146292_n.add(this.buttonEnableSolar = new GuiButton(0, this.field_146294_l / 2 - 36, this.field_146295_m / 2 - 19, 72, 20, GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))));
    }

    @Override
    protected void func_146979_b(int par1, int par2)
    {
    	// Vertical shift shared by the status, output and efficiency rows, which are drawn at 57,
    	// 46 and 68.
    	final int off = 35;
    	
    	// The button is enabled only while disableCooldown is exactly 0. Any other value, positive
    	// or negative, greys it out until the tile's counter comes back to 0.
    	this.buttonEnableSolar.field_146124_l = this.solarPanel.disableCooldown == 0;
        // The label is one of two translations, each from a key returned by 岕, chosen by
        // tileBoolean15 with argument 0. It is set on every frame, so it follows the tile's state.
        this.buttonEnableSolar.field_146126_j = !tileBoolean15(solarPanel, 0) ? GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")) : GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""));
        
        
        // The tile's name as a String, fetched through a linked call site each frame.
        String name = tileString16(solarPanel);
        
        // The name is centred on the panel: 176 / 2 minus half the measured width, e.g. 88 - 50 /
        // 2 = 63 for a name 50 pixels wide. The width is measured on name alone, before the white
        // colour prefix is added. 4210752 is the text colour passed to the font renderer.
        this.field_146289_q.func_78276_b(builderToString17(appendString18(appendObject19(new StringBuilder(), EnumColor.WHITE), name)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(name) / 2, 1, 4210752);

        // Status text: a translated label, then a separator string, then getStatus(), which adds
        // its own colour code. It is kept as a String so its width can be measured before drawing.
        String txtStatus = builderToString20(appendString21(appendString22(appendString23(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))),GuiAssemblyMachine$GuiConverterSurface.岕("")), getStatus()));
        // The status row is drawn at y = 22 + 35 = 57 and centred the same way as the name.
        this.field_146289_q.func_78276_b(builderToString24(appendString25(appendObject26(new StringBuilder(), EnumColor.WHITE), txtStatus)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(txtStatus) / 2, 22 + off, 4210752);

        // Output row. When generateWatts is positive, the value is shown by
        // EnergyDisplayHelper.getEnergyDisplayS and a suffix string is added; otherwise a
        // translated fallback is shown in its place. The inner StringBuilder chain is evaluated
        // before the outer append that receives it.
        final String water = builderToString27(appendString28(appendString29(appendString30(new StringBuilder(),GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")) ),GuiAssemblyMachine$GuiConverterSurface.岕("")),this.solarPanel.generateWatts > 0 ? builderToString31(appendString32(appendString33(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(this.solarPanel.generateWatts)), GuiAssemblyMachine$GuiConverterSurface.岕(""))) : GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
        
        // Drawn at y = 11 + 35 = 46, so it appears above the status row even though it is computed
        // after it.
        this.field_146289_q.func_78276_b(builderToString34(appendString35(appendObject36(new StringBuilder(), EnumColor.WHITE), water)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(water) / 2, 11 + off, 4210752);

        // The tile value minus 1 is scaled by 1000 and passed to floatToInt37. The int it returns
        // is cast to float and divided by 10, which leaves a single decimal place. For example, a
        // value of 1.253 becomes 253.0 before the helper, and if the helper returns 253 the row
        // shows 25.3.
        final float eff = (float) floatToInt37((tileFloat38(solarPanel)-1) * 1000) / 10;
        // Label, separator, the one-decimal number, then a trailing string from 岕. appendFloat41
        // takes the float directly, so its text follows StringBuilder's float formatting.
        final String eff_text = builderToString39(appendString40(appendFloat41(appendString42(appendString43(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))),GuiAssemblyMachine$GuiConverterSurface.岕("")), eff),GuiAssemblyMachine$GuiConverterSurface.岕("")));
        // The efficiency row is drawn at y = 33 + 35 = 68, centred.
        this.field_146289_q.func_78276_b(builderToString44(appendString45(appendObject46(new StringBuilder(), EnumColor.WHITE), eff_text)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(eff_text) / 2, 33 + off, 4210752);

        String text = builderToString47(appendString48(appendObject49(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
        // This label is not centred. It sits at x 13, y 201 - 91 = 110, and because the y is taken
        // from the panel height it would move if the height changed.
        this.field_146289_q.func_78276_b(text, 13, this.field_147000_g - 91, 4210752);
    }
    
    /**
     * Picks one coloured status word by priority. The tileBoolean50 flag with argument 0 wins
     * first, then positive generateWatts, then a tile value below 0.1; anything else falls to the
     * last case. For example, with the flag false, 0 watts and a value of 0.05 the result is dark
     * red, while a value of exactly 0.1 gives orange, because the test is strict.
     */
    private String getStatus() {
    	// The flag is checked before output, so a tile with the flag set shows orange even while
    	// it is generating power.
    	if (tileBoolean50(solarPanel, 0))
    		return builderToString51(appendString52(appendObject53(new StringBuilder(), EnumColor.ORANGE) ,GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")) ));
    	else if (this.solarPanel.generateWatts > 0)
    		return builderToString54(appendString55(appendObject56(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
    	else if ((tileFloat57(solarPanel)) < 1E-1)
    		return builderToString58(appendString59(appendObject60(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
    	else
    		return builderToString61(appendString62(appendObject63(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
    }

    @Override
    protected void func_146976_a(float var1, int var2, int var3)
    {
        // Resets the draw colour to opaque white, because the GL colour multiplies the texture and
        // a tint left by earlier drawing would otherwise colour the panel.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(solarGuiTexture);
        // The panel's top-left corner on screen, found by centring 176x201 in the screen. Every
        // overlay below is placed relative to this corner.
        int guiWidth = (this.field_146294_l - this.field_146999_f) / 2;
        int guiHeight = (this.field_146295_m - this.field_147000_g) / 2;
        // Copies the 176x201 region at the texture origin to the panel corner.
        this.func_73729_b(guiWidth, guiHeight, 0, 0, this.field_146999_f, this.field_147000_g);

        List<String> tooltip = new ArrayList<>();
        // A new list is built each frame and filled by EnergyDisplayHelper.getEnergyDisplayTooltip
        // from two tile floats. tileFloat64 and tileFloat65 use the same bootstrap handles as
        // tileFloat11 and tileFloat13 in the init tooltip.
        EnergyDisplayHelper.getEnergyDisplayTooltip(tileFloat64(solarPanel), tileFloat65(solarPanel), tooltip);
        this.electricInfoRegion.tooltipStrings = tooltip;

        // The 11x10 overlay from texture 176,0 is drawn at 83,24 only when tileFloat66 is above 0.
        // Zero or a negative value leaves the plain panel showing.
        if(tileFloat66(solarPanel) > 0) {
        	this.func_73729_b(guiWidth + 83, guiHeight + 24, 176, 0, 11, 10);    
        }
        
        // The 20x20 overlay from texture 176,10 at 46,19 appears only while generateWatts is
        // positive. It covers the mainEngine hover area added in init.
        if(this.solarPanel.generateWatts > 0) {
        	this.func_73729_b(guiWidth + 46, guiHeight + 19, 176, 10, 20, 20);    
        }
        
        // Bar 7 high from texture 187,0 at 97,25. Its width is the result of intOp67 applied to
        // the tile's int for argument 54 and to 54 itself, so 54 sets the scale both calls work
        // from.
        this.func_73729_b(guiWidth + 97, guiHeight + 25, 187, 0, intOp67(tileInt68(solarPanel, (54)),(54)), 7);
        
    }

    // Call sites resolved at first use through the bootstrap methods below
    private static transient volatile Object[] cache;

    /**
     * Bootstrap for cache slot 13. It builds a ConstantCallSite for a virtual method whose class
     * and method names are strings from 닮, and it returns that same site on every later call. The
     * caller and name arguments are not read.
     */
    private static Object bootstrapVirtual13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The 15-slot cache is created on first use and covers indices 0 to 14, one for each
        // bootstrap method in this class.
        if (cache == null) { cache = new Object[15]; }
        // findVirtual expects the method type without its receiver, so the leading parameter is
        // dropped from type. asType then adapts the handle back to the full type, receiver first,
        // which the invoking helper requires. A missing class or method is thrown here as a
        // checked exception.
        if (cache[13] == null) { cache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[13];
    }

    /**
     * Bootstrap for slot 12, a static method. The requested type is passed to findStatic
     * unchanged, because a static target has no receiver to strip. The owner and method names come
     * from 닮.
     */
    private static Object bootstrapStatic12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[12] == null) { cache[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type).asType(type)); }
        return cache[12];
    }

    /**
     * Virtual bootstrap for slot 6. The class and method names come from ꍥ, and the receiver is
     * removed from the lookup type, then restored by asType.
     */
    private static Object bootstrapVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[6] == null) { cache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[6];
    }

    /**
     * Static bootstrap for slot 11, with both names taken from 岕. After the first call it returns
     * the cached site without looking anything up.
     */
    private static Object bootstrapStatic11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[11] == null) { cache[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type).asType(type)); }
        return cache[11];
    }

    /**
     * Virtual bootstrap for slot 7, with names from 岕. The site is a ConstantCallSite, so its
     * target cannot be changed after linking.
     */
    private static Object bootstrapVirtual7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[7] == null) { cache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[7];
    }

    /**
     * Virtual bootstrap for slot 3, with names from 岕 and the same strip-then-asType adjustment of
     * the receiver.
     */
    private static Object bootstrapVirtual3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[3] == null) { cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[3];
    }

    /**
     * Static bootstrap for slot 5, with names from 닮. Lookup failures such as
     * ClassNotFoundException leave the slot null, so a later call tries the lookup again.
     */
    private static Object bootstrapStatic5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[5] == null) { cache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type).asType(type)); }
        return cache[5];
    }

    /**
     * Virtual bootstrap for slot 1, with names from 닮.
     */
    private static Object bootstrapVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[1] == null) { cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[1];
    }

    /**
     * Virtual bootstrap for slot 9, with names from ꍥ.
     */
    private static Object bootstrapVirtual9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[9] == null) { cache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[9];
    }

    /**
     * Static bootstrap for slot 10, with names from 岕.
     */
    private static Object bootstrapStatic10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[10] == null) { cache[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type).asType(type)); }
        return cache[10];
    }

    /**
     * Virtual bootstrap for slot 0, with names from 岕.
     */
    private static Object bootstrapVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[0] == null) { cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")), GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[0];
    }

    /**
     * Virtual bootstrap for slot 8, with names from 닮.
     */
    private static Object bootstrapVirtual8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[8] == null) { cache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[8];
    }

    /**
     * Virtual bootstrap for slot 14, the highest index the 15-slot cache allows. Names come from
     * 닮.
     */
    private static Object bootstrapVirtual14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[14] == null) { cache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[14];
    }

    /**
     * Virtual bootstrap for slot 4, with names from ꍥ.
     */
    private static Object bootstrapVirtual4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[4] == null) { cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[4];
    }

    /**
     * Virtual bootstrap for slot 2, with names from 닮.
     */
    private static Object bootstrapVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) { cache = new Object[15]; }
        if (cache[2] == null) { cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type)); }
        return cache[2];
    }

    /**
     * Turns an int into an Integer for the packet's array through a call site kept in cell 0. It
     * is used for the tile's first coordinate in func_146284_a.
     */
    private static Integer boxInt0(int v0) {
        // An empty cell means this site has not been linked yet. Once a CallLinkage is stored,
        // later calls skip linking entirely.
        CallLinkage linkage = CallLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // Links the site by calling the bootstrap handle with a lookup, an empty name and
                // the int-to-Integer type. CallLinkage.site rejects any result that is not a
                // CallSite or whose target type differs from that type.
                linkage = CallLinkage.keep(0, CallLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToIntegerType()), null);
            } catch (LinkageError error) {
                // The linking error is stored in the cell, so every later call throws the same
                // error instead of retrying. Errors that are not LinkageErrors are not caught here
                // and leave the cell empty.
                linkage = CallLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact symbolic type (int)Integer. The cast and the int
            // argument supply it, and it matches because site already checked the target type.
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(v0);
        } catch (Throwable t) {
            // pass rethrows the original throwable unchanged, checked or not. Declaring a
            // RuntimeException return lets the helper write throw, which tells the compiler the
            // method ends here.
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Produces the bootstrap MethodHandle shared by the four boxInt helpers and caches it in cell
     * 1, so the findStatic lookup runs at most once.
     */
    private static MethodHandle bootstrapHandle0() {
        CallLinkage linkage = CallLinkage.cells.get(1);
        if (linkage == null) {
            try {
                // Looks up a static method of this class by an empty name with the (Object,
                // String, MethodType)Object shape built by bootstrapType.
                linkage = CallLinkage.keep(1, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective exceptions are checked, so failure converts them into the matching
                // LinkageError before they are stored. get() then throws that error on this call
                // and on every later call.
                linkage = CallLinkage.keep(1, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(1, null, e);
            }
        }
        // get() returns the handle, or throws the stored error. A boxInt helper's catch block then
        // records that error in its own cell too.
        return (MethodHandle) linkage.get();
    }

    /**
     * The shape every bootstrap handle lookup asks for: Object returned, with parameters Object,
     * String and MethodType. It matches the private bootstrap methods above.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Call-site type for the boxing helpers: one int in and one Integer out. CallLinkage.site
     * compares the linked target's type against this exact type.
     */
    private static MethodType intToIntegerType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = int.class;
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Boxes the tile's second coordinate for the packet. It has its own cell 2 but shares
     * bootstrap handle cell 1 with boxInt0.
     */
    private static Integer boxInt1(int v0) {
        CallLinkage linkage = CallLinkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(2, CallLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToIntegerType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(2, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(v0);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Boxes the tile's third coordinate for the packet, with the link stored in cell 3.
     */
    private static Integer boxInt2(int v0) {
        CallLinkage linkage = CallLinkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(3, CallLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToIntegerType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(3, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(v0);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Boxes the trailing 0 in the packet, with the link stored in cell 4.
     */
    private static Integer boxInt3(int v0) {
        CallLinkage linkage = CallLinkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(4, CallLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", intToIntegerType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(4, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(v0);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Turns a finished StringBuilder into a String, ending the tooltip chain in func_73866_w_. The
     * link is in cell 5 and the bootstrap handle in cell 6.
     */
    private static String builderToString4(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(5);
        if (linkage == null) {
            try {
                // The same lazy linking as the boxing helpers, but with the (StringBuilder)String
                // type, so the site check requires a target of exactly that shape.
                linkage = CallLinkage.keep(5, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for every builderToString helper, cached in cell 6. Nine helpers share this
     * single lookup.
     */
    private static MethodHandle bootstrapHandle1() {
        CallLinkage linkage = CallLinkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(6, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(6, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(6, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for the toString sites: one StringBuilder in and a String out.
     */
    private static MethodType builderToStringType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = StringBuilder.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Adds an int to the builder and returns the builder so the call can be chained. It adds the
     * second whole number in the init tooltip, with the link in cell 7.
     */
    private static StringBuilder appendInt5(StringBuilder sb, int value) {
        CallLinkage linkage = CallLinkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(7, CallLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the two int-append helpers, cached in cell 8.
     */
    private static MethodHandle bootstrapHandle2() {
        CallLinkage linkage = CallLinkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(8, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(8, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(8, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type (StringBuilder, int)StringBuilder. Passing the primitive keeps invokeExact from having
     * to box the value.
     */
    private static MethodType appendIntType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = int.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Adds a String to the builder. It adds the separator in the init tooltip, with the link in
     * cell 9.
     */
    private static StringBuilder appendString6(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(9, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle shared by every String-append helper, cached in cell 10. It is the most
     * reused handle in the class.
     */
    private static MethodHandle bootstrapHandle3() {
        CallLinkage linkage = CallLinkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(10, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(10, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(10, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for the String appends: a StringBuilder and a String in, the StringBuilder returned for
     * chaining.
     */
    private static MethodType appendStringType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = String.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Adds the first whole number in the init tooltip, with the link in cell 11 and bootstrap
     * handle cell 8.
     */
    private static StringBuilder appendInt7(StringBuilder sb, int value) {
        CallLinkage linkage = CallLinkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(11, CallLinkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the translated label in the init tooltip, with the link in cell 12.
     */
    private static StringBuilder appendString8(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(12, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds an Object to the builder. Here that Object is an EnumColor placed at the start of a
     * line. This helper serves the init tooltip, with the link in cell 13.
     */
    private static StringBuilder appendObject9(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(13, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for every Object-append helper, cached in cell 14. Each coloured line in
     * the screen goes through it.
     */
    private static MethodHandle bootstrapHandle4() {
        CallLinkage linkage = CallLinkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(14, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(14, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(14, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type (StringBuilder, Object)StringBuilder. Because the parameter is declared as Object, an
     * EnumColor argument matches without adaptation.
     */
    private static MethodType appendObjectType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = Object.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Sends a double through a linked site in cell 15. Its result is then cast to int for the
     * first number in the init tooltip.
     */
    private static double convertDouble10(double value) {
        CallLinkage linkage = CallLinkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(15, CallLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(15, null, error);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for both convertDouble helpers, cached in cell 16.
     */
    private static MethodHandle bootstrapHandle5() {
        CallLinkage linkage = CallLinkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(16, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(16, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(16, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for the conversion sites: one double in and one double out.
     */
    private static MethodType doubleType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = double.class;
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Reads a float from the tile through the site in cell 17. The value feeds the first number in
     * the init tooltip.
     */
    private static float tileFloat11(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(17, CallLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(17, null, error);
            }
        }
        try {
            // The TileEntityWindTurbine receiver is the call's only argument, matching the
            // (TileEntityWindTurbine)float type the site was checked against.
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle cached in cell 18, shared by tileFloat11, tileFloat64 and tileFloat66.
     */
    private static MethodHandle bootstrapHandle6() {
        CallLinkage linkage = CallLinkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(18, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(18, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(18, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for tile float reads: the tile in and a float out.
     */
    private static MethodType tileFloatType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = TileEntityWindTurbine.class;
        return MethodType.methodType(float.class, parameters);
    }

    /**
     * The second double conversion in the init tooltip, with its own cell 19 and the bootstrap
     * handle from cell 16.
     */
    private static double convertDouble12(double value) {
        CallLinkage linkage = CallLinkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(19, CallLinkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(19, null, error);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Reads the tile float behind the second number in the init tooltip, with the link in cell 20.
     */
    private static float tileFloat13(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(20, CallLinkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(20, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle cached in cell 21, shared by tileFloat13 and tileFloat65.
     */
    private static MethodHandle bootstrapHandle7() {
        CallLinkage linkage = CallLinkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(21, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(21, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(21, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Reads the tile float whose sign picks the mainEngine tooltip line in init, with the link in
     * cell 22.
     */
    private static float tileFloat14(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(22, CallLinkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(22, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle cached in cell 23, shared by tileFloat14, tileFloat38 and tileFloat57.
     */
    private static MethodHandle bootstrapHandle8() {
        CallLinkage linkage = CallLinkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(23, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(23, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(23, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Reads a boolean from the tile for an int argument. The screen passes 0 to choose the button
     * label. The link is in cell 24.
     */
    private static boolean tileBoolean15(TileEntityWindTurbine receiver, int arg) {
        CallLinkage linkage = CallLinkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(24, CallLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", tileBooleanType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(24, null, error);
            }
        }
        try {
            // The primitive return and the int argument must match the (TileEntityWindTurbine,
            // int)boolean type exactly, or invokeExact throws WrongMethodTypeException.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle cached in cell 25, shared by tileBoolean15 and tileBoolean50.
     */
    private static MethodHandle bootstrapHandle9() {
        CallLinkage linkage = CallLinkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(25, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(25, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(25, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for the tile boolean reads: the tile and an int in, a boolean out.
     */
    private static MethodType tileBooleanType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = TileEntityWindTurbine.class;
        parameters[1] = int.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Reads the tile's name String drawn at the top of the panel, with the link in cell 26.
     */
    private static String tileString16(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(26, CallLinkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", tileStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the tile String read, cached in cell 27.
     */
    private static MethodHandle bootstrapHandle10() {
        CallLinkage linkage = CallLinkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(27, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(27, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(27, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for the tile String read: the tile in and a String out.
     */
    private static MethodType tileStringType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = TileEntityWindTurbine.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * toString for the centred name row, with the link in cell 28.
     */
    private static String builderToString17(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(28, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the name after the white colour, with the link in cell 29.
     */
    private static StringBuilder appendString18(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(29, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(29, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the white colour that starts the name row, with the link in cell 30.
     */
    private static StringBuilder appendObject19(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(30, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(30, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the status text, which func_146979_b measures before drawing. The link is in
     * cell 31.
     */
    private static String builderToString20(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(31, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds getStatus()'s coloured word, the last part of the status text, with the link in cell
     * 32.
     */
    private static StringBuilder appendString21(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(32, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(32, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the separator between the status label and the status word, with the link in cell 33.
     */
    private static StringBuilder appendString22(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(33, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the translated status label, the first append in that chain, with the link in cell 34.
     */
    private static StringBuilder appendString23(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(34, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the white-prefixed status row that is drawn, with the link in cell 35.
     */
    private static String builderToString24(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(35, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the measured status text after the colour, with the link in cell 36.
     */
    private static StringBuilder appendString25(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(36, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(36, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the white colour before the status row, with the link in cell 37.
     */
    private static StringBuilder appendObject26(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(37, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the whole output row, with the link in cell 38.
     */
    private static String builderToString27(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(38, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds either the energy figure or the translated fallback to the output row, with the link in
     * cell 39.
     */
    private static StringBuilder appendString28(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(39, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(39, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the separator in the output row, with the link in cell 40.
     */
    private static StringBuilder appendString29(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(40, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the translated output label, the first part of that row, with the link in cell 41.
     */
    private static StringBuilder appendString30(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(41, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(41, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the nested energy figure built only when generateWatts is positive, with the
     * link in cell 42.
     */
    private static String builderToString31(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(42, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the suffix after the energy figure, with the link in cell 43.
     */
    private static StringBuilder appendString32(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(43, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(43, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds EnergyDisplayHelper's text for generateWatts, with the link in cell 44.
     */
    private static StringBuilder appendString33(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(44, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the drawn output row, with the link in cell 45.
     */
    private static String builderToString34(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(45, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the output text after its colour, with the link in cell 46.
     */
    private static StringBuilder appendString35(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(46, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(46, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the white colour before the output row, with the link in cell 47.
     */
    private static StringBuilder appendObject36(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(47, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Turns the scaled efficiency float into an int, which func_146979_b then divides by 10 to
     * keep one decimal place. The link is in cell 48.
     */
    private static int floatToInt37(float value) {
        CallLinkage linkage = CallLinkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(48, CallLinkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", floatToIntType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(48, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the float-to-int site, cached in cell 49.
     */
    private static MethodHandle bootstrapHandle11() {
        CallLinkage linkage = CallLinkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(49, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(49, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(49, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for that conversion: one float in and an int out.
     */
    private static MethodType floatToIntType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = float.class;
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Reads the tile float used for efficiency; the screen subtracts 1 from it and then scales it.
     * The link is in cell 50, using the handle from cell 23.
     */
    private static float tileFloat38(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(50, CallLinkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(50, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the efficiency text, with the link in cell 51.
     */
    private static String builderToString39(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(51, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(51, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the trailing string after the efficiency number, with the link in cell 52.
     */
    private static StringBuilder appendString40(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(52, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(52, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the one-decimal efficiency float directly, so no String conversion happens before the
     * append. The link is in cell 53.
     */
    private static StringBuilder appendFloat41(StringBuilder sb, float value) {
        CallLinkage linkage = CallLinkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(53, CallLinkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", appendFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the float append, cached in cell 54. No other helper uses it.
     */
    private static MethodHandle bootstrapHandle12() {
        CallLinkage linkage = CallLinkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(54, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(54, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(54, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type (StringBuilder, float)StringBuilder. It must keep float rather than double to match the
     * value computed in func_146979_b.
     */
    private static MethodType appendFloatType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = float.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Adds the separator after the efficiency label, with the link in cell 55.
     */
    private static StringBuilder appendString42(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(55, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(55, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the translated efficiency label, with the link in cell 56.
     */
    private static StringBuilder appendString43(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(56, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(56, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the drawn efficiency row, with the link in cell 57.
     */
    private static String builderToString44(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(57, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(57, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the efficiency text after its colour, with the link in cell 58.
     */
    private static StringBuilder appendString45(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(58, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the white colour before the efficiency row, with the link in cell 59.
     */
    private static StringBuilder appendObject46(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(59, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(59, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the bottom-left label, with the link in cell 60.
     */
    private static String builderToString47(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(60, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(60, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the translated bottom-left label, with the link in cell 61.
     */
    private static StringBuilder appendString48(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(61, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the white colour before that label, with the link in cell 62.
     */
    private static StringBuilder appendObject49(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(62, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(62, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Reads the flag getStatus checks first, with argument 0. It has its own cell 63 but the same
     * bootstrap handle as tileBoolean15.
     */
    private static boolean tileBoolean50(TileEntityWindTurbine receiver, int arg) {
        CallLinkage linkage = CallLinkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(63, CallLinkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", tileBooleanType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(63, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the orange status word chosen when the flag is set, with the link in cell 64.
     */
    private static String builderToString51(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(64, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds that translated status word, with the link in cell 65.
     */
    private static StringBuilder appendString52(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(65);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(65, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the orange colour for that case, with the link in cell 66.
     */
    private static StringBuilder appendObject53(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(66);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(66, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the dark green status word shown while generating, with the link in cell 67.
     */
    private static String builderToString54(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(67);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(67, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(67, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the generating status word, with the link in cell 68.
     */
    private static StringBuilder appendString55(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(68);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(68, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(68, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the dark green colour, with the link in cell 69.
     */
    private static StringBuilder appendObject56(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(69);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(69, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(69, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Reads the float compared against 0.1 in getStatus, with the link in cell 70.
     */
    private static float tileFloat57(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(70);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(70, CallLinkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(70, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the dark red status word chosen below the threshold, with the link in cell 71.
     */
    private static String builderToString58(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(71);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(71, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the below-threshold status word, with the link in cell 72.
     */
    private static StringBuilder appendString59(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(72);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(72, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the dark red colour, with the link in cell 73.
     */
    private static StringBuilder appendObject60(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(73);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(73, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * toString for the fallback orange status word, with the link in cell 74.
     */
    private static String builderToString61(StringBuilder sb) {
        CallLinkage linkage = CallLinkage.cells.get(74);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(74, CallLinkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(74, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the fallback status word, with the link in cell 75.
     */
    private static StringBuilder appendString62(StringBuilder sb, String text) {
        CallLinkage linkage = CallLinkage.cells.get(75);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(75, CallLinkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(75, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Adds the orange colour for the fallback case, with the link in cell 76.
     */
    private static StringBuilder appendObject63(StringBuilder sb, Object value) {
        CallLinkage linkage = CallLinkage.cells.get(76);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(76, CallLinkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(76, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * The first float handed to EnergyDisplayHelper for the per-frame energy tooltip, with the
     * link in cell 77.
     */
    private static float tileFloat64(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(77);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(77, CallLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(77, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * The second float handed to EnergyDisplayHelper, with the link in cell 78.
     */
    private static float tileFloat65(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(78);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(78, CallLinkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(78, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Reads the float whose positive value shows the 11x10 overlay, with the link in cell 79.
     */
    private static float tileFloat66(TileEntityWindTurbine receiver) {
        CallLinkage linkage = CallLinkage.cells.get(79);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(79, CallLinkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", tileFloatType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(79, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Combines two ints into the bar width drawn in func_146976_a, with the link in cell 80.
     */
    private static int intOp67(int left, int right) {
        CallLinkage linkage = CallLinkage.cells.get(80);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(80, CallLinkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", intOpType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(80, null, error);
            }
        }
        try {
            // The two ints go in as primitives, matching the (int, int)int type checked when
            // linking.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(left, right);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the two-int site, cached in cell 81.
     */
    private static MethodHandle bootstrapHandle13() {
        CallLinkage linkage = CallLinkage.cells.get(81);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(81, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(81, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(81, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for that operation: two ints in and an int out.
     */
    private static MethodType intOpType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = int.class;
        parameters[1] = int.class;
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Reads an int from the tile for an int argument; the screen passes 54 for the bar. The link
     * is in cell 82.
     */
    private static int tileInt68(TileEntityWindTurbine receiver, int arg) {
        CallLinkage linkage = CallLinkage.cells.get(82);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(82, CallLinkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", tileIntType()), null);
            } catch (LinkageError error) {
                linkage = CallLinkage.keep(82, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, arg);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the tile int read, cached in cell 83, the last cell.
     */
    private static MethodHandle bootstrapHandle14() {
        CallLinkage linkage = CallLinkage.cells.get(83);
        if (linkage == null) {
            try {
                linkage = CallLinkage.keep(83, MethodHandles.lookup().findStatic(GuiWindTurbine.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = CallLinkage.keep(83, null, CallLinkage.failure(e));
            } catch (LinkageError e) {
                linkage = CallLinkage.keep(83, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type for the tile int read: the tile and an int in, an int out.
     */
    private static MethodType tileIntType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = TileEntityWindTurbine.class;
        parameters[1] = int.class;
        return MethodType.methodType(int.class, parameters);
    }

    // Holds each linked call site or the linkage error raised while linking it
    private static final class CallLinkage {
        /**
         * Eighty-four cells, indices 0 to 83, each owned by one helper or one bootstrap-handle
         * getter. The atomic array lets threads publish a link without locking.
         */
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(84);
        /**
         * The linked result, either a CallSite or a MethodHandle. It is null when error is set.
         */
        final Object value;
        /**
         * The LinkageError raised while linking, kept so every later use fails the same way.
         */
        final LinkageError error;

        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a result only if the cell is still empty, then returns whatever the cell holds.
         * If two threads link at once, both continue with the first stored outcome, and the losing
         * result is discarded.
         */
        static CallLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Returns the stored value, or rethrows the stored error on every call, so a failed link
         * is never retried.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Calls the bootstrap handle with the lookup, name and type, then checks the result.
         * args[2] is the requested MethodType, and the site's target must have exactly that type.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object value = bootstrap.invokeWithArguments(args);
                if (!(value instanceof CallSite)) {
                    // A non-CallSite result raises ClassCastException. It is caught below and
                    // wrapped, so the caller sees a BootstrapMethodError.
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Runs a bootstrap whose first parameter must be a MethodHandles.Lookup and that takes at
         * least two parameters. The result is passed through an identity handle typed by args[2],
         * so a value of the wrong class fails there.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity(...).invoke casts the bootstrap's result to the class in args[2],
                // unboxing it if that class is primitive.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to the LinkageError a failed link would raise. If the
         * exception's cause is already a LinkageError, that cause is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            // IncompatibleClassChangeError is the default. The instanceof checks below replace it
            // with a more specific error, and the last check that matches wins.
            LinkageError created = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                created = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                created = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                created = new NoSuchFieldError(e.getMessage());
            }
            // The original cause is kept when there is one; otherwise the reflective exception
            // itself becomes the cause, so its stack trace is not lost.
            created.initCause(e.getCause() == null ? e : e.getCause());
            return created;
        }

        /**
         * Throws t unchanged by casting it to an inferred unchecked type, so checked throwables
         * leave the helpers without being declared or wrapped. The method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
