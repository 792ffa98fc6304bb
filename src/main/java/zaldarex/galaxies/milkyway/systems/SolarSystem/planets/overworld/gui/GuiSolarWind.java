/*
 * Drives the client screen for a TileEntitySolarWind shown through a ContainerSolarWind.
 * func_73866_w_ sets up three tooltip regions and one button. func_146976_a paints the textured
 * panel, two indicator icons and a bar, and refreshes the energy tooltip. func_146979_b writes the
 * centred title, output, status and boost lines, and func_146284_a sends a PacketSimple to the
 * server when button 0 is pressed. Many of the calls, string building steps and numeric
 * conversions on these paths go through private static siteN helpers; each links a CallSite on
 * first use by invoking a bootstrap-shaped handle from a handleN helper with a MethodType from a
 * typeN helper, then keeps the result or the error in one slot of Linkage.cells. The bootstrapN
 * methods keep their own 16-slot cache of ConstantCallSite objects built from looked-up static or
 * virtual methods.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui;

import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntitySolarWind;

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
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class GuiSolarWind extends GuiContainerGC
{
    /**
     * Static and final, so the ResourceLocation is built once, when the class initialises, from
     * GalacticraftCore.ASSET_PREFIX and a path returned by
     * GuiStorageModule.GuiGravitationModule.氩. func_146976_a binds it before every background
     * draw, and all texture offsets used there refer to this image.
     */
    private static final ResourceLocation solarGuiTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiStorageModule.GuiGravitationModule.氩(""));
	/**
	 * The tile that every drawing method reads on each frame. It is set once in the constructor,
	 * and the same object is handed to the ContainerSolarWind built there.
	 */
	private final TileEntitySolarWind solarwindPanel;
    /**
     * Created in func_73866_w_ and read in func_146979_b to set field_146124_l and field_146126_j,
     * so func_146979_b depends on func_73866_w_ having run first; before that the field is null.
     */
    private GuiButton buttonEnableSolar;
    /**
     * This initializer runs after the superclass constructor but before the constructor body
     * assigns field_146999_f and field_147000_g, so the position computed here uses whatever
     * values those fields held at that moment. func_73866_w_ overwrites xPosition, yPosition,
     * parentWidth, parentHeight and tooltipStrings before it adds the region to infoRegions.
     */
    private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 107, (this.field_146295_m - this.field_147000_g) / 2 + 101, 56, 9, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
    // Cache of the call sites created by the bootstrap methods
    private static transient volatile Object[] bootstrapCache;

    /**
     * Builds the container from the player inventory and the tile, then fixes the panel size. The
     * drawing methods subtract these sizes from field_146294_l and field_146295_m and halve the
     * difference to get the margins they offset from.
     */
    public GuiSolarWind(InventoryPlayer par1InventoryPlayer, TileEntitySolarWind solarWindTile)
    {
        // Java requires the super call to come first, so the container is built inline from the
        // same two arguments before the tile can be stored.
        super(new ContainerSolarWind(par1InventoryPlayer, solarWindTile));
        this.solarwindPanel = solarWindTile;
        // Worked margin example: with field_146294_l at 400 and field_146999_f at 176, (400 - 176)
        // / 2 gives a left margin of 112. field_147000_g at 201 plays the same role vertically
        // against field_146295_m.
        this.field_147000_g = 201;
        this.field_146999_f = 176;
    }

    
    /**
     * Dispatches on field_146127_k. Only id 0, the id given to buttonEnableSolar in func_73866_w_,
     * does anything; any other id falls through the switch with no effect.
     */
    protected void func_146284_a(GuiButton button) {
        switch(button.field_146127_k) {
        case 0:
            // The payload array holds four Integers in this order: the tile's field_145851_c
            // through site0, field_145848_d through site1, field_145849_e through site2, and the
            // constant 0 through site3. Each value is read from the tile at the moment of the
            // click.
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { site0(solarwindPanel.field_145851_c), site1(solarwindPanel.field_145848_d), site2(solarwindPanel.field_145849_e), site3(0) }));
            break;
        }
    }

    
    /**
     * Calls super.func_73866_w_ first, then registers three GuiElementInfoRegion tooltips in
     * super.infoRegions and adds buttonEnableSolar to field_146292_n. Every position is an offset
     * from the margins (field_146294_l - field_146999_f) / 2 and (field_146295_m - field_147000_g)
     * / 2, so the layout follows whatever those fields hold when this runs.
     */
    public void func_73866_w_() {
    	super.func_73866_w_();
        // Builds the first tooltip for electricInfoRegion. It has a translated line, then a line
        // made from EnumColor.YELLOW, another translated string, the int of site10(site11(tile)),
        // a separator string and the int of site12(site13(tile)). func_146976_a replaces these
        // strings on every background draw.
        final List list = new ArrayList();
        list.add(GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")));
        // The line is built inside out. site9 takes the fresh builder and the colour, site8 the
        // translated text, site7 the first int, site6 the separator and site5 the second int, and
        // site4 yields the final String. site10 and site12 take a double, so each float from the
        // tile is widened first, and the (int) cast drops the fraction toward zero; 12.9 becomes
        // 12.
        list.add(site4(site5(site6(site7(site8(site9(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), (int)site10(site11(this.solarwindPanel))), GuiGuideBook.GuiFuelGenerator.湮("")), (int)site12(site13(this.solarwindPanel)))));
        this.electricInfoRegion.tooltipStrings = list;
        // Worked position: with a left margin of 112 the region starts at x 208. With
        // field_146295_m at 300 the top margin is (300 - 201) / 2 = 49, because integer division
        // drops the half, so y is 49 + 24 = 73.
        this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 96;
        this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 24;
        this.electricInfoRegion.parentWidth = this.field_146294_l;
        this.electricInfoRegion.parentHeight = this.field_146295_m;
        super.infoRegions.add(this.electricInfoRegion);
        // The second region shows two translated lines in an 18 by 18 box at +151, +82. Nothing in
        // this screen changes these strings afterwards.
        final List list2 = new ArrayList();
        list2.add(GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")));
        list2.add(GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")));
        super.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 151, (this.field_146295_m - this.field_147000_g) / 2 + 82, 18, 18, list2, this.field_146294_l, this.field_146295_m, this));
        final List list3 = new ArrayList();
        // site14 receives (solarStrength / 9.0f) * 1000.0f and returns an int, which is then
        // divided by 10.0f, so the value keeps at most one decimal place. A solarStrength of 9
        // gives 1000 and then 100.0, and 0 gives 0.0.
        final float energy = (float)site14((this.solarwindPanel.solarStrength / 9.0f) * 1000.0f) / 10.0f;
        // Only a positive solarStrength gets the composed line: a translated label, a separator,
        // the energy value and a suffix, assembled by site19, site18, site17, site16 and site15 in
        // that order. A value of zero or below shows a single translated string instead.
        list3.add(this.solarwindPanel.solarStrength > 0 ? site15(site16(site17(site18(site19(new StringBuilder(), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), GuiGuideBook.GuiFuelGenerator.湮("")), energy), GuiGuideBook.GuiFuelGenerator.湮(""))) : GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")));
        // The third region is 18 by 18 at +47, +20. It covers the 16 by 16 icon that func_146976_a
        // draws at +48, +21 under the same solarStrength > 0 condition that selects the composed
        // text here.
        super.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 47, (this.field_146295_m - this.field_147000_g) / 2 + 20, 18, 18, list3, this.field_146294_l, this.field_146295_m, this));
        // Id 0 is the id that func_146284_a reacts to. x = field_146294_l / 2 - 36 with width 72
        // centres the button: for 400 it spans 164 to 236. Vertically it starts 19 above half of
        // field_146295_m and is 20 tall.
        this.field_146292_n.add(this.buttonEnableSolar = new GuiButton(0, this.field_146294_l / 2 - 36, this.field_146295_m / 2 - 19, 72, 20, GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
    }
    
    /**
     * Runs after the background on each frame. It first syncs the button with the tile, then
     * writes the title, three centred lines and a left-aligned label. Each centred line starts at
     * field_146999_f / 2 minus half the width measured by func_78256_a; a 60-pixel string on the
     * 176-wide panel starts at 88 - 30 = 58.
     */
    protected void func_146979_b(final int mouseX, final int mouseY) {
        // 4210752 is 0x404040 in hex and is passed as the colour argument to every string drawn in
        // this method.
        final int textColor = 4210752;
        // Despite its name, xOffset is added only to y coordinates. The watt line sits at 11 + 35
        // = 46, status at 22 + 35 = 57 and boost at 33 + 35 = 68, so the drawing order below is
        // not the on-screen order.
        final int xOffset = 35;
        // The button is clickable only while disableCooldown is exactly 0; any other value,
        // negative ones included, disables it.
        this.buttonEnableSolar.field_146124_l = (this.solarwindPanel.disableCooldown == 0);
        // The label is chosen again on every frame from site20(tile, 0), so it follows the tile's
        // value while the screen stays open.
        this.buttonEnableSolar.field_146126_j = !site20(this.solarwindPanel, 0) ? GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")) : GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""));
        // site21 produces the title from the tile. The title is then centred at y 7 using the same
        // width-halving as the lines below.
        final String title = site21(this.solarwindPanel);
        this.field_146289_q.func_78276_b(title, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, 7, textColor);
        // site25, site24, site23 and site22 assemble a translated label, a separator and the
        // coloured text from getStatus into one String. getStatus is therefore evaluated on every
        // frame.
        final String status = site22(site23(site24(site25(new StringBuilder(), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), GuiGuideBook.GuiFuelGenerator.湮("")), this.getStatus()));
        this.field_146289_q.func_78276_b(status, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(status) / 2, 22 + xOffset, textColor);
        // When generateWatts is above 0.0f, its text from EnergyDisplayHelper.getEnergyDisplayS
        // gets a suffix through site32, site31 and site30; at zero or below a translated string is
        // used instead. Either result follows the label and separator added by site29, site28 and
        // site27, and site26 produces the final String.
        final String watt = site26(site27(site28(site29(new StringBuilder(), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), GuiGuideBook.GuiFuelGenerator.湮("")), this.solarwindPanel.generateWatts > 0.0f ? site30(site31(site32(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(this.solarwindPanel.generateWatts)), GuiGuideBook.GuiFuelGenerator.湮(""))) : GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))));
        this.field_146289_q.func_78276_b(watt, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(watt) / 2, 11 + xOffset, textColor);
        // site34(tile) minus 1.0f is scaled by 1000, converted to an int by site33 and divided by
        // 10.0f. A site34 result of 1.25f gives 250 and then 25.0, 1.0f gives 0.0, and anything
        // below 1.0f yields a negative figure.
        final float energy = (float)site33((site34(this.solarwindPanel) - 1.0f) * 1000.0f) / 10.0f;
        // site39, site38, site37, site36 and site35 join the label, a separator, the float
        // computed above and a suffix into one String.
        final String boost = site35(site36(site37(site38(site39(new StringBuilder(), GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮(""))), GuiGuideBook.GuiFuelGenerator.湮("")), energy), GuiGuideBook.GuiFuelGenerator.湮("")));
        this.field_146289_q.func_78276_b(boost, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(boost) / 2, 33 + xOffset, textColor);
        // Drawn left-aligned at x 8. With field_147000_g at 201 its y is 201 - 96 + 2 = 107.
        this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiGuideBook.GuiFuelGenerator.湮("")), 8, this.field_147000_g - 96 + 2, textColor);
    }
    
    /**
     * Returns one coloured line by testing conditions in a fixed order, and the first that holds
     * wins, so earlier tests hide later ones. site40(tile, 0) comes first, then the World from
     * site44 failing func_72935_r, then func_72896_J or func_72911_I holding on the World, then
     * solarStrength equal to 0, then solarStrength below 9 (for example 5), then generateWatts
     * above 0, and finally the ORANGE fallback.
     */
    private String getStatus() {
        String status;
    	// site40 is linked through the same handle10 and type10 as site20 in func_146979_b, but it
    	// keeps its own cell, so the two sites are linked separately even though they take the
    	// same (tile, int) arguments.
    	if(site40(solarwindPanel, 0))
		 	status = site41(site42(site43(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
		else if(!site44(solarwindPanel).func_72935_r())
			status = site45(site46(site47(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
		else if(site48(solarwindPanel).func_72896_J() || site49(solarwindPanel).func_72911_I() )
			status = site62(site63(site64(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
		else if( solarwindPanel.solarStrength == 0 )
			status = site50(site51(site52(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
		else if( solarwindPanel.solarStrength < 9 )
			status = site53(site54(site55(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
		else if( solarwindPanel.generateWatts > 0 )
			status = site56(site57(site58(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));
		else
			status = site59(site60(site61(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiStorageModule.GuiGravitationModule.氩(""))));

		// Every branch assigns status, so a String is always returned. An exception from any
		// linked target leaves this method and then func_146979_b unchanged.
		return status;
    }
    
    /**
     * Paints the panel, refreshes the energy tooltip and overlays two icons and a bar. All source
     * offsets refer to solarGuiTexture; the panel itself is the region from (0, 0) of size
     * field_146999_f by field_147000_g.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the current OpenGL colour to opaque white, so the textured quads drawn next are
        // not tinted by a colour left over from earlier drawing.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(solarGuiTexture);
        // j1 and k1 are the same margins as in the other methods, for example 112 and 49 for a 400
        // by 300 area. Every draw below is placed relative to them.
        final int j1 = (this.field_146294_l - this.field_146999_f) / 2;
        final int k1 = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(j1, k1, 0, 0, this.field_146999_f, this.field_147000_g );
        // A fresh list on each frame makes the tooltip follow the tile's current values. It
        // replaces the strings set in func_73866_w_, so those are visible only until the first
        // background draw.
        final ArrayList tooltip = new ArrayList();
        // site65 and site66 are linked through handle6 and handle7, the same handles as site11 and
        // site13 in the init tooltip. They sit in separate cells, so each one links on its own
        // first call.
        EnergyDisplayHelper.getEnergyDisplayTooltip(site65(this.solarwindPanel), site66(this.solarwindPanel), tooltip);
        this.electricInfoRegion.tooltipStrings = tooltip;
        // An 11 by 10 icon from texture (176, 0) is drawn at +83, +24 only while site67(tile) is
        // above 0.0f. site67 is linked through handle6 as well.
        if (site67(this.solarwindPanel) > 0.0f) {
            this.func_73729_b(j1 + 83, k1 + 24, 176, 0, 11, 10);
        }
        // The 16 by 16 icon from texture (176, 10) at +48, +21 appears under the same
        // solarStrength > 0 condition that picks the composed tooltip text in func_73866_w_.
        if (this.solarwindPanel.solarStrength > 0) {
        	this.func_73729_b(j1 + 48, k1 + 21, 176, 10, 16, 16);
        }
        // site69 takes the tile and 54 and returns an int. site68 then takes that int and 54
        // again, and its result becomes the width of a 7-pixel-high strip from texture (187, 0)
        // drawn at +97, +25.
        final int yScale = site69(this.solarwindPanel, 54);
        this.func_73729_b(j1 + 97, k1 + 25, 187, 0, site68(yScale, 54), 7);
    }

	/**
	 * Creates the shared cache on first use, then fills slot 7 once with a ConstantCallSite and
	 * returns that same site on every later call. The target is a static method whose class and
	 * name come from GuiGuideBook.GuiFuelGenerator.湮, looked up with this method's own type. The
	 * lookup and name arguments are not consulted; resolution uses this class's own
	 * MethodHandles.lookup().
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap7(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  // The null test and the allocation are not synchronized. Only the first call that sees null
	  // allocates the 16-slot array; slot indices match the number in each bootstrap method's
	  // name.
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  // If Class.forName or findStatic throws, the exception leaves the method and slot 7 stays
	  // null, so the next call tries the lookup again.
	  if (bootstrapCache[7] == null)
	    bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type).asType(type));
	    // Although indented under the if, this return runs whether or not the slot was just
	    // filled.
	    return bootstrapCache[7];
	}


	/**
	 * Fills slot 4 once with a ConstantCallSite for a virtual method whose class and name come
	 * from GuiStorageModule.GuiGravitationModule.氩. type.dropParameterTypes(0, 1) removes the
	 * first parameter because findVirtual adds the receiver back in front; asType(type) then
	 * adapts the handle to exactly the requested type.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap4(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[4] == null)
	    bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[4];
	}


	/**
	 * Fills slot 12 once with a ConstantCallSite for a static method whose class and name come
	 * from GuiGuideBook.GuiFuelGenerator.湮, found with the full type. Lookup failures propagate
	 * and leave the slot empty for a retry.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap12(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[12] == null)
	    bootstrapCache[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type).asType(type));
	    return bootstrapCache[12];
	}


	/**
	 * Fills slot 15 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiStorageModule.GuiGravitationModule.氩. The first parameter of type stands for the
	 * receiver, so it is dropped for findVirtual and restored by asType.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap15(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[15] == null)
	    bootstrapCache[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[15];
	}


	/**
	 * Fills slot 10 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. The leading parameter of type is the receiver, so it is
	 * removed before findVirtual and restored by asType(type).
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap10(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[10] == null)
	    bootstrapCache[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[10];
	}


	/**
	 * Fills slot 8 once with a static-method ConstantCallSite whose class and name come from
	 * GuiStorageModule.GuiGravitationModule.氩, found with the full type. The cached site is
	 * returned on every later call.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap8(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[8] == null)
	    bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type).asType(type));
	    return bootstrapCache[8];
	}


	/**
	 * Fills slot 2 once with a static-method ConstantCallSite whose class and name come from
	 * GuiStorageModule.GuiGravitationModule.氩. A ClassNotFoundException, NoSuchMethodException or
	 * IllegalAccessException reaches the caller and leaves the slot null.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap2(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[2] == null)
	    bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type).asType(type));
	    return bootstrapCache[2];
	}


	/**
	 * Fills slot 9 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. The receiver position is dropped for findVirtual, and the
	 * handle is adapted back to the full type.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap9(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[9] == null)
	    bootstrapCache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[9];
	}


	/**
	 * Fills slot 0 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. The receiver is taken as the first argument of the
	 * resulting site's target.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap0(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[0] == null)
	    bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[0];
	}


	/**
	 * Fills slot 13 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiStorageModule.GuiGravitationModule.氩. Because the site is a ConstantCallSite, its target
	 * cannot be changed after this point.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap13(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[13] == null)
	    bootstrapCache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[13];
	}


	/**
	 * Fills slot 6 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. The first parameter of type is dropped for the lookup and
	 * reinstated by asType.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap6(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[6] == null)
	    bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[6];
	}


	/**
	 * Fills slot 1 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. Later calls skip the lookup and return the cached slot.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap1(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[1] == null)
	    bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[1];
	}


	/**
	 * Fills slot 5 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. The receiver type is the first parameter of the requested
	 * type.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap5(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[5] == null)
	    bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[5];
	}


	/**
	 * Fills slot 14 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiGuideBook.GuiFuelGenerator.湮. As in the other virtual cases, asType(type) makes the
	 * target's type equal to the requested one.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap14(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[14] == null)
	    bootstrapCache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook.GuiFuelGenerator.湮("")), GuiGuideBook.GuiFuelGenerator.湮(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[14];
	}


	/**
	 * Fills slot 3 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiStorageModule.GuiGravitationModule.氩. The lookup parameter is ignored here too.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap3(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[3] == null)
	    bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[3];
	}


	/**
	 * Fills slot 11 once with a virtual-method ConstantCallSite whose class and name come from
	 * GuiStorageModule.GuiGravitationModule.氩. Slot 11 is indexed by the number in this method's
	 * name, like the other fifteen.
	 */
	@SuppressWarnings("unused")
	private static Object bootstrap11(final Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (bootstrapCache == null) {
	    bootstrapCache = new Object[16];
	  }
	  if (bootstrapCache[11] == null)
	    bootstrapCache[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiStorageModule.GuiGravitationModule.氩("")), GuiStorageModule.GuiGravitationModule.氩(""), type.dropParameterTypes(0, 1)).asType(type));
	    return bootstrapCache[11];
	}
	
	
	/**
	 * Yields an Integer for an int through a call site linked in cell 0 from handle0 and type1.
	 * func_146284_a uses it for the tile's field_145851_c value.
	 */
	private static Integer site0(int value) {
	   // The cell is read without locking. Null means the site has not been linked yet; a non-null
	   // entry holds either the ready CallSite or the error kept from the first attempt.
	   Linkage linkage = Linkage.cells.get(0);
	    if(linkage == null) {
	      try {
	        // Linkage.site invokes the handle from handle0 with this class's lookup, the name and
	        // type1, and checks that the returned CallSite's target type equals type1. keep stores
	        // the result only if the cell is still empty, so a concurrent caller's earlier entry
	        // wins.
	        linkage = Linkage.keep(0, Linkage.site((MethodHandle)handle0(), MethodHandles.lookup(), "", type1()), null);
	      } catch(LinkageError exception) {
	        // Any LinkageError is kept, whether a BootstrapMethodError from Linkage.site or the
	        // error stored in handle0's own cell, so this site fails the same way on every later
	        // call without relinking.
	        linkage = Linkage.keep(0, null, exception);
	      }
	    }
	    try {
	      // linkage.get() throws a kept error. Otherwise invokeExact needs the static types at
	      // this call, an int argument and an Integer result from the cast, to match type1
	      // exactly, or it throws WrongMethodTypeException.
	      return (Integer) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      // Whatever the target or get() threw, checked or not, leaves through pass unchanged; the
	      // throw keyword is there only to satisfy the compiler.
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	  	
	/**
	 * Finds and keeps in cell 1 a static method of GuiSolarWind with the shape given by type0,
	 * which takes (Object, String, MethodType) and returns Object, the same shape as the
	 * bootstrapN methods. site0 to site3 all share this handle.
	 */
	private static MethodHandle handle0() {
	   Linkage linkage = Linkage.cells.get(1);
	  if(linkage == null) {
	     try {
	       // findStatic goes through this class's own lookup, so private static methods of
	       // GuiSolarWind can be resolved.
	       linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       // Reflective exceptions are converted by Linkage.failure into the matching
	       // LinkageError, so cells only ever hold LinkageErrors as errors.
	       linkage = Linkage.keep(1, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(1, null, failure);
	     }
	   }
	   // Returns the handle or throws the kept error. Because callers invoke this inside their
	   // try, that error is then stored in the caller's cell as well.
	   return (MethodHandle) linkage.get();
	}

	/**
	 * The bootstrap shape: Linkage.site passes three arguments in this order, and it reads the
	 * third, a MethodType, as the expected target type.
	 */
	private static MethodType type0() {
	  	 Class[] parameters = new Class[] {Object.class, String.class, MethodType.class};
	  	 return MethodType.methodType(Object.class, parameters);
	}
	/**
	 * int to Integer. This is the exact type that site0 to site3 invoke with, and the type
	 * Linkage.site demands of their targets.
	 */
	private static MethodType type1() {
	  	 Class[] parameters = new Class[] {int.class};
	  	 return MethodType.methodType(Integer.class, parameters);
	}
	/**
	 * Like site0, but in cell 2 and used for the tile's field_145848_d value. It shares handle0
	 * and type1, so the handle already kept in cell 1 is reused.
	 */
	private static Integer site1(int value) {
	    Linkage linkage = Linkage.cells.get(2);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(2, Linkage.site((MethodHandle)handle0(), MethodHandles.lookup(), "",type1()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(2, null, exception);
	      }
	    }
	    try {
	      return (Integer) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	  /**
	   * Cell 3, linked from handle0 with type1, for the tile's field_145849_e value in the button
	   * packet.
	   */
	  private static Integer site2(int value) {
	    Linkage linkage = Linkage.cells.get(3);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(3, Linkage.site((MethodHandle)handle0(), MethodHandles.lookup(), "",type1()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(3, null, exception);
	      }
	    }
	    try {
	      return (Integer) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	  /**
	   * Cell 4, linked from handle0 with type1, for the constant 0 that ends the button packet's
	   * payload.
	   */
	  private static Integer site3(int value) {
	    Linkage linkage = Linkage.cells.get(4);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(4, Linkage.site((MethodHandle)handle0(), MethodHandles.lookup(), "",type1()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(4, null, exception);
	      }
	    }
	    try {
	      return (Integer) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	  
	  /**
	   * Takes a StringBuilder and returns a String through handle1 and type2, kept in cell 5. It
	   * is the last step of the first tooltip chain in func_73866_w_ and yields the line that is
	   * added to the list.
	   */
	  private static String site4(StringBuilder value) {
	    Linkage linkage = Linkage.cells.get(5);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(5, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(5, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	  /**
	   * Kept in cell 6. Every site that turns a StringBuilder into a String links through this
	   * handle, so a failure here breaks each of those thirteen sites.
	   */
	  private static MethodHandle handle1() {
	   Linkage linkage = Linkage.cells.get(6);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(6, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(6, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(6, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();

	}
	/**
	 * StringBuilder to String, the type of the final step of each built line.
	 */
	private static MethodType type2() {
	  	 Class[] parameters = new Class[] {StringBuilder.class};
	  	 return MethodType.methodType(String.class, parameters);
	}
	/**
	 * Passes the builder and an int to a target linked from handle2 with type3, kept in cell 7,
	 * and returns the builder it yields. It is the fifth step of the first tooltip chain, taking
	 * the int from site12.
	 */
	private static StringBuilder site5(StringBuilder builder, int value) {
	   Linkage linkage = Linkage.cells.get(7);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(7, Linkage.site((MethodHandle)handle2(), MethodHandles.lookup(), "",type3()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(7, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Kept in cell 8. Shared by site5 and site7, the two sites that take a StringBuilder and an
	 * int.
	 */
	private static MethodHandle handle2() {
	   Linkage linkage = Linkage.cells.get(8);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(8, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(8, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(8, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * (StringBuilder, int) to StringBuilder.
	 */
	private static MethodType type3() {
	  	 Class[] parameters = new Class[] {StringBuilder.class, int.class};
	  	 return MethodType.methodType(StringBuilder.class, parameters);
	}
	/**
	 * Cell 9 with handle3 and type4. This is the fourth step of the first tooltip chain, taking
	 * the separator string.
	 */
	private static StringBuilder site6(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(9);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(9, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(9, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 10. It is the most widely shared handle: every site that takes a StringBuilder
	 * and a String links through it.
	 */
	private static MethodHandle handle3() {
	   Linkage linkage = Linkage.cells.get(10);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(10, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(10, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * (StringBuilder, String) to StringBuilder.
	 */
	private static MethodType type4() {
	  	 Class[] parameters = new Class[] {StringBuilder.class, String.class};
	  	 return MethodType.methodType(StringBuilder.class, parameters);
	}
	/**
	 * Cell 11 with handle2 and type3. The third step of the first tooltip chain, taking the int
	 * made from site10(site11(tile)).
	 */
	private static StringBuilder site7(StringBuilder builder, int value) {
	   Linkage linkage = Linkage.cells.get(11);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(11, Linkage.site((MethodHandle)handle2(), MethodHandles.lookup(), "",type3()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(11, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 12 with handle3. The second step of the first tooltip chain, taking the translated text
	 * that follows the colour.
	 */
	private static StringBuilder site8(StringBuilder builder, String value) {
	    Linkage linkage = Linkage.cells.get(12);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(12, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(12, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Passes the builder and an Object to a target linked from handle4 with type5, kept in cell
	 * 13. It is the first step of the first tooltip chain, receiving EnumColor.YELLOW.
	 */
	private static StringBuilder site9(StringBuilder builder, Object value) {
	    Linkage linkage = Linkage.cells.get(13);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(13, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(13, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	  /**
	   * Kept in cell 14. It is also used by the seven colour-taking sites in getStatus, so it is
	   * linked once for all of them.
	   */
	  private static MethodHandle handle4() {
	   Linkage linkage = Linkage.cells.get(14);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(14, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(14, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	  /**
	   * (StringBuilder, Object) to StringBuilder. Because the parameter is Object, an EnumColor
	   * argument matches it exactly.
	   */
	  private static MethodType type5() {
	  	 Class[] parameters = new Class[] {StringBuilder.class, Object.class};
	  	 return MethodType.methodType(StringBuilder.class, parameters);
	  }
	  /**
	   * double to double through handle5 and type6, kept in cell 15. It receives site11's float
	   * widened to double; the caller then casts the result to int.
	   */
	  private static double site10(double value) {
	   Linkage linkage = Linkage.cells.get(15);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(15, Linkage.site((MethodHandle)handle5(), MethodHandles.lookup(), "",type6()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(15, null, exception);
	      }
	    }
	    try {
	      return (double) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 16. Shared by site10 and site12.
	 */
	private static MethodHandle handle5() {
	  Linkage linkage = Linkage.cells.get(16);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(16, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(16, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * double to double.
	 */
	private static MethodType type6() {
	  	 Class[] parameters = new Class[] {double.class};
	  	 return MethodType.methodType(double.class, parameters);
	}
	/**
	 * Reads a float from the tile through handle6 and type7, kept in cell 17. It feeds site10 in
	 * the first tooltip.
	 */
	private static float site11(TileEntitySolarWind value) {
	   Linkage linkage = Linkage.cells.get(17);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(17, Linkage.site((MethodHandle)handle6(), MethodHandles.lookup(), "",type7()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(17, null, exception);
	      }
	    }
	    try {
	      return (float) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 18. Shared by site11, site65 and site67.
	 */
	private static MethodHandle handle6() {
	   Linkage linkage = Linkage.cells.get(18);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(18, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(18, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(18, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * TileEntitySolarWind to float. site11, site13, site34, site65, site66 and site67 are linked
	 * with this type.
	 */
	private static MethodType type7() {
	  	 Class[] parameters = new Class[] {TileEntitySolarWind.class};
	  	 return MethodType.methodType(float.class, parameters);
	}
	
	/**
	 * Cell 19 with handle5. It converts site13's widened float for the second int of the first
	 * tooltip.
	 */
	private static double site12(double value) {
	   Linkage linkage = Linkage.cells.get(19);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(19, Linkage.site((MethodHandle)handle5(), MethodHandles.lookup(), "",type6()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(19, null, exception);
	      }
	    }
	    try {
	      return (double) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Reads a float from the tile through handle7, kept in cell 20. It feeds site12 in the first
	 * tooltip.
	 */
	private static float site13(TileEntitySolarWind value) {
	    Linkage linkage = Linkage.cells.get(20);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(20, Linkage.site((MethodHandle)handle7(), MethodHandles.lookup(), "",type7()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(20, null, exception);
	      }
	    }
	    try {
	      return (float) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 21. Shared by site13 and site66.
	 */
	private static MethodHandle handle7() {
	  Linkage linkage = Linkage.cells.get(21);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(21, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(21, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(21, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	
	/**
	 * float to int through handle8 and type8, kept in cell 22. It converts the scaled
	 * solarStrength before the division by 10.0f.
	 */
	private static int site14(float value) {
	   Linkage linkage = Linkage.cells.get(22);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(22, Linkage.site((MethodHandle)handle8(), MethodHandles.lookup(), "",type8()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(22, null, exception);
	      }
	    }
	    try {
	      return (int) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 23. Shared by site14 and site33.
	 */
	private static MethodHandle handle8() {
	  Linkage linkage = Linkage.cells.get(23);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(23, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(23, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(23, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	  /**
	   * float to int.
	   */
	  private static MethodType type8() {
	  	 Class[] parameters = new Class[] {float.class};
	  	 return MethodType.methodType(int.class, parameters);
	  }
	  /**
	   * Cell 24 with handle1. The last step of the solar strength line, yielding its String.
	   */
	  private static String site15(StringBuilder value) {
	   Linkage linkage = Linkage.cells.get(24);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(24, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(24, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 25 with handle3. The fourth step of the solar strength line, taking the suffix after
	 * the number.
	 */
	private static StringBuilder site16(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(25);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(25, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(25, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Passes the builder and a float to a target linked from handle9 with type9, kept in cell 26.
	 * It is the third step of the solar strength line, taking the energy value.
	 */
	private static StringBuilder site17(StringBuilder builder, float value) {
	  Linkage linkage = Linkage.cells.get(26);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(26, Linkage.site((MethodHandle)handle9(), MethodHandles.lookup(), "",type9()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(26, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 27. Shared by site17 and site37, the two sites that take a StringBuilder and a
	 * float.
	 */
	private static MethodHandle handle9() {
	   Linkage linkage = Linkage.cells.get(27);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(27, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(27, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(27, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * (StringBuilder, float) to StringBuilder.
	 */
	private static MethodType type9() {
	  	 Class[] parameters = new Class[] {StringBuilder.class, float.class};
	  	 return MethodType.methodType(StringBuilder.class, parameters);
	}
	/**
	 * Cell 28 with handle3. The second step of the solar strength line, taking the separator after
	 * the label.
	 */
	private static StringBuilder site18(StringBuilder builder, String value) {
	    Linkage linkage = Linkage.cells.get(28);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(28, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(28, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Cell 29 with handle3. The first step of the solar strength line, taking the translated label
	 * on a fresh builder.
	 */
	private static StringBuilder site19(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(29);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(29, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(29, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * (tile, int) to boolean through handle10 and type10, kept in cell 30. func_146979_b calls it
	 * with 0 to choose between the two button labels.
	 */
	private static boolean site20(TileEntitySolarWind value, int value2) {
	   Linkage linkage = Linkage.cells.get(30);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(30, Linkage.site((MethodHandle)handle10(), MethodHandles.lookup(), "",type10()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(30, null, exception);
	      }
	    }
	    try {
	      return (boolean) (((CallSite) linkage.get()).getTarget().invokeExact(value, value2));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Kept in cell 31. Shared by site20 and site40.
	 */
	private static MethodHandle handle10() {
	   Linkage linkage = Linkage.cells.get(31);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(31, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(31, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(31, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * (TileEntitySolarWind, int) to boolean.
	 */
	private static MethodType type10() {
	  	 Class[] parameters = new Class[] {TileEntitySolarWind.class, int.class};
	  	 return MethodType.methodType(boolean.class, parameters);
	}
	/**
	 * Reads a String from the tile through handle11 and type11, kept in cell 32. It supplies the
	 * title drawn at y 7.
	 */
	private static String site21(TileEntitySolarWind value) {
	   Linkage linkage = Linkage.cells.get(32);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(32, Linkage.site((MethodHandle)handle11(), MethodHandles.lookup(), "",type11()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(32, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 33. Used only by site21.
	 */
	private static MethodHandle handle11() {
	   Linkage linkage = Linkage.cells.get(33);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(33, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(33, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(33, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * TileEntitySolarWind to String.
	 */
	private static MethodType type11() {
	  	 Class[] parameters = new Class[] {TileEntitySolarWind.class};
	  	 return MethodType.methodType(String.class, parameters);
	}
	/**
	 * Cell 34 with handle1. Yields the finished status line drawn at y 57.
	 */
	private static String site22(StringBuilder value) {
	   Linkage linkage = Linkage.cells.get(34);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(34, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(34, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 35 with handle3. The third step of the status line, taking the text from getStatus.
	 */
	private static StringBuilder site23(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(35);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(35, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(35, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 36 with handle3. The second step of the status line, taking the separator.
	 */
	private static StringBuilder site24(StringBuilder builder, String value) {
	  Linkage linkage = Linkage.cells.get(36);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(36, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(36, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 37 with handle3. The first step of the status line, taking the translated label.
	 */
	private static StringBuilder site25(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(37);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(37, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(37, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 38 with handle1. Yields the finished watt line drawn at y 46.
	 */
	private static String site26(StringBuilder value) {
	    Linkage linkage = Linkage.cells.get(38);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(38, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(38, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Cell 39 with handle3. The third step of the watt line, taking either the formatted output or
	 * the translated fallback.
	 */
	private static StringBuilder site27(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(39);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(39, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(39, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 40 with handle3. The second step of the watt line, taking the separator.
	 */
	private static StringBuilder site28(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(40);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(40, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(40, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 41 with handle3. The first step of the watt line, taking the translated label.
	 */
	private static StringBuilder site29(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(41);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(41, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(41, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 42 with handle1. It finishes the inner builder that holds the formatted generateWatts
	 * text and its suffix.
	 */
	private static String site30(StringBuilder value) {
	   Linkage linkage = Linkage.cells.get(42);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(42, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(42, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 43 with handle3. It adds the suffix to the inner builder.
	 */
	private static StringBuilder site31(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(43);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(43, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(43, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 44 with handle3. It starts the inner builder with the text from
	 * EnergyDisplayHelper.getEnergyDisplayS.
	 */
	private static StringBuilder site32(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(44);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(44, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(44, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 45 with handle8. It converts the scaled boost figure to an int before the division by
	 * 10.0f.
	 */
	private static int site33(float value) {
	   Linkage linkage = Linkage.cells.get(45);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(45, Linkage.site((MethodHandle)handle8(), MethodHandles.lookup(), "",type8()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(45, null, exception);
	      }
	    }
	    try {
	      return (int) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Reads a float from the tile through handle12 and type7, kept in cell 46. The boost figure
	 * subtracts 1.0f from this value.
	 */
	private static float site34(TileEntitySolarWind value) {
	   Linkage linkage = Linkage.cells.get(46);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(46, Linkage.site((MethodHandle)handle12(), MethodHandles.lookup(), "",type7()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(46, null, exception);
	      }
	    }
	    try {
	      return (float) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Kept in cell 47. Used only by site34.
	 */
	private static MethodHandle handle12() {
	    Linkage linkage = Linkage.cells.get(47);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(47, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(47, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(47, null, failure);
	     }
	  }
	  return (MethodHandle) linkage.get();
	}
	/**
	 * Cell 48 with handle1. Yields the finished boost line drawn at y 68.
	 */
	private static String site35(StringBuilder value) {
	   Linkage linkage = Linkage.cells.get(48);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(48, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(48, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 49 with handle3. The fourth step of the boost line, taking the suffix after the number.
	 */
	private static StringBuilder site36(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(49);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(49, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(49, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 50 with handle9. The third step of the boost line, taking the one-decimal float.
	 */
	private static StringBuilder site37(StringBuilder builder, float value) {
	   Linkage linkage = Linkage.cells.get(50);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(50, Linkage.site((MethodHandle)handle9(), MethodHandles.lookup(), "",type9()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(50, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 51 with handle3. The second step of the boost line, taking the separator.
	 */
	private static StringBuilder site38(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(51);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(51, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(51, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder,value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 52 with handle3. The first step of the boost line, taking the translated label.
	 */
	private static StringBuilder site39(StringBuilder builder, String value) {
	  Linkage linkage = Linkage.cells.get(52);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(52, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(52, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 53 with handle10. Its result decides the first, highest-priority branch of getStatus.
	 */
	private static boolean site40(TileEntitySolarWind value,int value2) {
	   Linkage linkage = Linkage.cells.get(53);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(53, Linkage.site((MethodHandle)handle10(), MethodHandles.lookup(), "",type10()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(53, null, exception);
	      }
	    }
	    try {
	      return (boolean) (((CallSite) linkage.get()).getTarget().invokeExact(value, value2));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 54 with handle1. Finishes the ORANGE line of the first getStatus branch.
	 */
	private static String site41(StringBuilder value) {
	    Linkage linkage = Linkage.cells.get(54);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(54, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(54, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Cell 55 with handle3. Takes the translated text of the first getStatus branch.
	 */
	private static StringBuilder site42(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(55);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(55, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(55, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 56 with handle4. Receives EnumColor.ORANGE on a fresh builder for the first branch.
	 */
	private static StringBuilder site43(StringBuilder builder, Object value) {
	   Linkage linkage = Linkage.cells.get(56);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(56, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(56, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	/**
	 * Reads a World from the tile through handle13 and type12, kept in cell 57. func_72935_r is
	 * called on it for the second getStatus test.
	 */
	private static World site44(TileEntitySolarWind value){
	   Linkage linkage = Linkage.cells.get(57);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(57, Linkage.site((MethodHandle)handle13(), MethodHandles.lookup(), "",type12()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(57, null, exception);
	      }
	    }
	    try {
	      return (World) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Kept in cell 58. Shared by site44, site48 and site49.
	 */
	private static MethodHandle handle13() {
	   Linkage linkage = Linkage.cells.get(58);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(58, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(58, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(58, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * TileEntitySolarWind to World.
	 */
	private static MethodType type12() {
	  	 Class[] parameters = new Class[] {TileEntitySolarWind.class};
	  	 return MethodType.methodType(World.class, parameters);
	}
	/**
	 * Cell 59 with handle1. Finishes the DARK_RED line chosen when func_72935_r is false.
	 */
	private static String site45(StringBuilder value) {
	  Linkage linkage = Linkage.cells.get(59);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(59, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(59, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 60 with handle3. Takes that branch's translated text.
	 */
	private static StringBuilder site46(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(60);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(60, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(60, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 61 with handle4. Receives EnumColor.DARK_RED for that branch.
	 */
	private static StringBuilder site47(StringBuilder builder, Object value) {
	  Linkage linkage = Linkage.cells.get(61);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(61, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(61, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	/**
	 * Cell 62 with handle13. Supplies the World for the func_72896_J test in the third getStatus
	 * branch.
	 */
	private static World site48(TileEntitySolarWind value){
	    Linkage linkage = Linkage.cells.get(62);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(62, Linkage.site((MethodHandle)handle13(), MethodHandles.lookup(), "",type12()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(62, null, exception);
	      }
	    }
	    try {
	      return (World) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}

	/**
	 * Cell 63 with handle13. Supplies the World for func_72911_I; because of the short-circuit ||,
	 * it is called only when func_72896_J returned false.
	 */
	private static World site49(TileEntitySolarWind value){
	   Linkage linkage = Linkage.cells.get(63);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(63, Linkage.site((MethodHandle)handle13(), MethodHandles.lookup(), "",type12()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(63, null, exception);
	      }
	    }
	    try {
	      return (World) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Cell 64 with handle1. Finishes the DARK_RED line for solarStrength equal to 0.
	 */
	private static String site50(StringBuilder value) {
	   Linkage linkage = Linkage.cells.get(64);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(64, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(64, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 65 with handle3. Takes the translated text of the solarStrength == 0 branch.
	 */
	private static StringBuilder site51(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(65);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(65, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(65, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 66 with handle4. Receives EnumColor.DARK_RED for the solarStrength == 0 branch.
	 */
	private static StringBuilder site52(StringBuilder builder, Object value) {
	    Linkage linkage = Linkage.cells.get(66);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(66, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(66, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	/**
	 * Cell 67 with handle1. Finishes the DARK_RED line for a positive solarStrength below 9.
	 */
	private static String site53(StringBuilder value) {
	  Linkage linkage = Linkage.cells.get(67);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(67, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(67, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 68 with handle3. Takes the translated text of the below-9 branch.
	 */
	private static StringBuilder site54(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(68);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(68, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(68, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 69 with handle4. Receives EnumColor.DARK_RED for the below-9 branch.
	 */
	private static StringBuilder site55(StringBuilder builder, Object value) {
	   Linkage linkage = Linkage.cells.get(69);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(69, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(69, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	/**
	 * Cell 70 with handle1. Finishes the DARK_GREEN line used when generateWatts is above 0.
	 */
	private static String site56(StringBuilder value) {
	    Linkage linkage = Linkage.cells.get(70);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(70, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(70, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Cell 71 with handle3. Takes the translated text of the DARK_GREEN branch.
	 */
	private static StringBuilder site57(StringBuilder builder, String value) {
	    Linkage linkage = Linkage.cells.get(71);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(71, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(71, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Cell 72 with handle4. Receives EnumColor.DARK_GREEN.
	 */
	private static StringBuilder site58(StringBuilder builder, Object value) {
	    Linkage linkage = Linkage.cells.get(72);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(72, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(72, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}
	/**
	 * Cell 73 with handle1. Finishes the ORANGE fallback line reached when no earlier test holds.
	 */
	private static String site59(StringBuilder value) {
	    Linkage linkage = Linkage.cells.get(73);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(73, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(73, null, exception);
	      }
	    }
	    try {
	      return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * Cell 74 with handle3. Takes the fallback's translated text.
	 */
	private static StringBuilder site60(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(74);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(74, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(74, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 75 with handle4. Receives EnumColor.ORANGE for the fallback.
	 */
	private static StringBuilder site61(StringBuilder builder, Object value) {
	    Linkage linkage = Linkage.cells.get(75);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(75, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(75, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	}

	/**
	 * Cell 76 with handle1. Finishes the DARK_RED line of the func_72896_J or func_72911_I branch,
	 * which is the third test even though its sites are numbered after the fallback's.
	 */
	private static String site62(StringBuilder value){
	   Linkage linkage = Linkage.cells.get(76);
	   if(linkage == null) {
	     try {
	       linkage = Linkage.keep(76, Linkage.site((MethodHandle)handle1(), MethodHandles.lookup(), "",type2()), null);
	     } catch(LinkageError exception) {
	       linkage = Linkage.keep(76, null, exception);
	     }
	   }
	   try {
	     return (String) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	   } catch(Throwable throwed) {
	     throw Linkage.<RuntimeException>pass(throwed);
	   }
	}
	/**
	 * Cell 77 with handle3. Takes the translated text of the func_72896_J or func_72911_I branch.
	 */
	private static StringBuilder site63(StringBuilder builder, String value) {
	   Linkage linkage = Linkage.cells.get(77);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(77, Linkage.site((MethodHandle)handle3(), MethodHandles.lookup(), "",type4()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(77, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 78 with handle4. Receives EnumColor.DARK_RED for that branch.
	 */
	private static StringBuilder site64(StringBuilder builder, Object value) {
	   Linkage linkage = Linkage.cells.get(78);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(78, Linkage.site((MethodHandle)handle4(), MethodHandles.lookup(), "",type5()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(78, null, exception);
	      }
	    }
	    try {
	      return (StringBuilder) (((CallSite) linkage.get()).getTarget().invokeExact(builder, value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }

	/**
	 * Cell 79 with handle6. Supplies the first float passed to
	 * EnergyDisplayHelper.getEnergyDisplayTooltip on each frame.
	 */
	private static float site65(TileEntitySolarWind value) {
	   Linkage linkage = Linkage.cells.get(79);
	   if(linkage == null) {
	     try {
	       linkage = Linkage.keep(79, Linkage.site((MethodHandle)handle6(), MethodHandles.lookup(), "",type7()), null);
	     } catch(LinkageError exception) {
	       linkage = Linkage.keep(79, null, exception);
	     }
	   }
	   try {
	     return (float) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	   } catch(Throwable throwed) {
	     throw Linkage.<RuntimeException>pass(throwed);
	   }
	}
	/**
	 * Cell 80 with handle7. Supplies the second float passed to
	 * EnergyDisplayHelper.getEnergyDisplayTooltip.
	 */
	private static float site66(TileEntitySolarWind value) {
	   Linkage linkage = Linkage.cells.get(80);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(80, Linkage.site((MethodHandle)handle7(), MethodHandles.lookup(), "",type7()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(80, null, exception);
	      }
	    }
	    try {
	      return (float) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Cell 81 with handle6. A result above 0.0f makes func_146976_a draw the 11 by 10 icon.
	 */
	private static float site67(TileEntitySolarWind value) {
	    Linkage linkage = Linkage.cells.get(81);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(81, Linkage.site((MethodHandle)handle6(), MethodHandles.lookup(), "",type7()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(81, null, exception);
	      }
	    }
	    try {
	      return (float) (((CallSite) linkage.get()).getTarget().invokeExact(value));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
	  }
	/**
	 * (int, int) to int through handle14 and type13, kept in cell 82. func_146976_a passes the
	 * scaled value from site69 and 54, and the result is the bar's drawn width.
	 */
	private static int site68(int value, int value2) {
	   Linkage linkage = Linkage.cells.get(82);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(82, Linkage.site((MethodHandle)handle14(), MethodHandles.lookup(), "",type13()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(82, null, exception);
	      }
	    }
	    try {
	      return (int) (((CallSite) linkage.get()).getTarget().invokeExact(value, value2));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Kept in cell 83. Used only by site68.
	 */
	private static MethodHandle handle14() {
	   Linkage linkage = Linkage.cells.get(83);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(83, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(83, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(83, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * (int, int) to int.
	 */
	private static MethodType type13() {
	  	 Class[] parameters = new Class[] {int.class, int.class};
	  	 return MethodType.methodType(int.class, parameters);
	}
	/**
	 * (tile, int) to int through handle15 and type14, kept in cell 84. func_146976_a calls it with
	 * 54 to get the value it hands to site68.
	 */
	private static int site69(TileEntitySolarWind value, int value2) {
	   Linkage linkage = Linkage.cells.get(84);
	    if(linkage == null) {
	      try {
	        linkage = Linkage.keep(84, Linkage.site((MethodHandle)handle15(), MethodHandles.lookup(), "",type14()), null);
	      } catch(LinkageError exception) {
	        linkage = Linkage.keep(84, null, exception);
	      }
	    }
	    try {
	      return (int) (((CallSite) linkage.get()).getTarget().invokeExact(value, value2));
	    } catch(Throwable throwed) {
	      throw Linkage.<RuntimeException>pass(throwed);
	    }
}
	/**
	 * Kept in cell 85, the last slot of the 86-slot array.
	 */
	private static MethodHandle handle15() {
	   Linkage linkage = Linkage.cells.get(85);
	  if(linkage == null) {
	     try {
	       linkage = Linkage.keep(85, MethodHandles.lookup().findStatic(GuiSolarWind.class, "", type0()), null);
	     } catch(ReflectiveOperationException reflError) {
	       linkage = Linkage.keep(85, null, Linkage.failure(reflError));
	     } catch(LinkageError failure) {
	      linkage = Linkage.keep(85, null, failure);
	     }
	   }
	   return (MethodHandle) linkage.get();
	}
	/**
	 * (TileEntitySolarWind, int) to int.
	 */
	private static MethodType type14() {
	  	 Class[] parameters = new Class[] {TileEntitySolarWind.class, int.class};
	  	 return MethodType.methodType(int.class, parameters);
	}
	
	// Holds each lazily linked call site or handle, or the error raised while linking it
	private static final class Linkage {
	    /**
	     * 86 slots, indices 0 to 85, each hard-coded in exactly one siteN or handleN method. A new
	     * method needs an unused index and a larger array; reusing an index would hand it another
	     * method's entry, so its cast or invokeExact would fail or call the wrong target.
	     */
	    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(86);
	    /**
	     * Holds a CallSite for site cells or a MethodHandle for handle cells. Every call in this
	     * class stores either a value with a null error or a null value with an error.
	     */
	    final Object value;
	    final LinkageError error;

	    Linkage(Object value, LinkageError error) {
	      this.value = value;
	      this.error = error;
	    }

	    /**
	     * compareAndSet installs the new entry only while the slot is still null, and the slot is
	     * read back afterwards. When two threads link the same slot, both get the first stored
	     * entry, and the other result is discarded.
	     */
	    static Linkage keep(int index, Object value, LinkageError error) {
	      cells.compareAndSet(index, null, new Linkage(value, error));
	      return cells.get(index);
	    }

	    /**
	     * Throws the kept error on every call, so a failed link is never retried for that slot.
	     */
	    Object get() {
	      if(this.error != null)
	        throw this.error;
	      return this.value;
	    }

	    /**
	     * arguments is (lookup, name, MethodType). invokeWithArguments spreads them into the
	     * bootstrap handle, whose three parameters are typed Object, String and MethodType, so the
	     * lookup is passed as a plain Object.
	     */
	    static Object site(MethodHandle bootstrap_m, Object... arguments) {
	      Object callsite;
	      try {
	        if(!((callsite = bootstrap_m.invokeWithArguments(arguments)) instanceof CallSite))
	          throw new ClassCastException();
	        // Compares the target's type with arguments[2], the MethodType from the caller's
	        // typeN. A mismatch is reported here at link time instead of later from invokeExact.
	        if(!((CallSite) callsite).getTarget().type().equals(arguments[2]))
	          throw new WrongMethodTypeException();
	        return callsite;
	      } catch(Error exception) {
	        throw exception;
	      } catch(Throwable exception) {
	        throw new BootstrapMethodError(exception);
	      }
	    }

	    /**
	     * Requires a bootstrap handle with at least two parameters and MethodHandles.Lookup as the
	     * first. It invokes the handle, then passes the result through an identity handle of the
	     * class in arguments[2]; invoke converts the result to that class, and a failed conversion
	     * is wrapped in BootstrapMethodError.
	     */
	    static Object constant(MethodHandle bootstrap_m, Object... arguments) {
	      try {
	        if(bootstrap_m.type().parameterCount() < 2 || bootstrap_m.type().parameterType(0) != MethodHandles.Lookup.class)
	          throw new BootstrapMethodError();
	        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap_m.invokeWithArguments(arguments));
	      } catch(Error exception) {
	        throw exception;
	      } catch(Throwable exception) {
	        throw new BootstrapMethodError(exception);
	      }
	    }

	    /**
	     * Maps a reflective exception to a LinkageError for storage in a cell. If its cause
	     * already is a LinkageError, that cause is returned as is; otherwise the checks below pick
	     * the matching error class, with IncompatibleClassChangeError for anything unmatched.
	     */
	    static LinkageError failure(ReflectiveOperationException cause) {
	      if(cause.getCause() instanceof LinkageError)
	        return(LinkageError) cause.getCause();
	      LinkageError failure = new IncompatibleClassChangeError(cause.getMessage());
	      if(cause instanceof IllegalAccessException)
	        failure = new IllegalAccessError(cause.getMessage());
	      if(cause instanceof NoSuchMethodException)
	        failure = new NoSuchMethodError(cause.getMessage());
	      if(cause instanceof NoSuchFieldException)
	        failure = new NoSuchFieldError(cause.getMessage());
	      // The new error's cause is the original cause if there is one, otherwise the reflective
	      // exception itself, so the stack of the failed lookup stays reachable.
	      failure.initCause(cause.getCause() == null ? cause : cause.getCause());
	      return failure;
	    }

	    /**
	     * The cast to T is erased at run time, so the original Throwable, checked or not, is
	     * rethrown without wrapping. Callers write throw pass(...) so that the compiler treats the
	     * path as ending there; the method itself never returns.
	     */
	    @SuppressWarnings("unchecked")
	    static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
	      throw(T) exception;
	    }
	  }
}
