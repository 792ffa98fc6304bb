/*
 * Builds a container screen for a TileEntityWindTurbine on top of a ContainerWindTurbine.
 * func_73866_w_ adds three tooltip regions and one button, func_146979_b and func_146976_a redraw
 * text, indicators and a bar from the turbine's current values, and func_146284_a sends a
 * PacketSimple to the server when the button whose field_146127_k is 0 is pressed. Turbine reads
 * and string assembly go through private static siteN methods. Each siteN links once to a CallSite
 * through a handleN lookup and Linkage.site, keeps the outcome in the shared Linkage.cells table,
 * and then invokes the cached target. Failures are cached too, so a site that fails to link throws
 * the same error on every later use.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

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

public class GuiWindTurbine extends GuiContainerGC
{
/**
 * Built from ZaldaRex.ASSET_PREFIX and a second string from GuiModificationTable$GuiAdvFuelLoader.
 * func_146976_a binds it on every background pass, before the panel and indicators are drawn.
 */
private static final ResourceLocation guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiModificationTable$GuiAdvFuelLoader.辌(""));
/**
 * The tile entity every draw pass reads. It is final, set once in the constructor and also handed
 * to the container, so the screen and the container work on the same object.
 */
private final TileEntityWindTurbine turbine;
/**
 * Stored so func_146979_b can update its field_146124_l and field_146126_j on each text pass. It
 * stays null until func_73866_w_ assigns it, so func_146979_b depends on func_73866_w_ having run
 * first.
 */
private GuiButton buttonEnable;


/**
 * Built when the screen object is created, from the values field_146294_l, field_146295_m,
 * field_146999_f and field_147000_g hold at that moment. Field initializers run before the
 * constructor body, so the 176 and 201 set there are not yet in place. func_73866_w_ later
 * overwrites this region's position and parent sizes, and func_146976_a replaces its tooltip list.
 */
private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2 + 107, (field_146295_m - field_147000_g) / 2 + 101, 56, 9,
        new ArrayList<String>(), field_146294_l, field_146295_m, this);

/**
 * Creates the ContainerWindTurbine from the player inventory and the same turbine, then sets
 * field_147000_g to 201 and field_146999_f to 176. Every layout offset in this class is measured
 * from the corner these two values produce. Example: with field_146294_l at 480, the corner's x is
 * (480 - 176) / 2 = 152.
 */
public GuiWindTurbine(InventoryPlayer playerInventory, TileEntityWindTurbine turbine)
{
    super(new ContainerWindTurbine(playerInventory, turbine));
    this.turbine = turbine;
    this.field_147000_g = 201;
    this.field_146999_f = 176;
}

/**
 * Only the value 0 of field_146127_k acts here, and 0 is the first constructor argument of
 * buttonEnable in func_73866_w_. Any other value falls through to the empty default branch.
 */
@Override
protected void func_146284_a(GuiButton button)
{        
    switch (button.field_146127_k)
    {           
        case 0:
            // Sends one server-bound PacketSimple of kind S_UPDATE_DISABLEABLE_BUTTON with four
            // Integer values: the turbine's field_145851_c, field_145848_d and field_145849_e,
            // then 0. Each int is boxed through its own site (site0 to site3), and the array is
            // built before the packet. A linkage error in any of the four is therefore thrown out
            // of this method before any packet exists.
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { site0(turbine.field_145851_c), site1(turbine.field_145848_d), site2(turbine.field_145849_e), site3(0) }));
            
            break;
        default:
            break;
    }
}

/**
 * Calls super.func_73866_w_ first, then adds three info regions to infoRegions and one button to
 * field_146292_n. All positions are fixed offsets from the corner ((field_146294_l -
 * field_146999_f) / 2, (field_146295_m - field_147000_g) / 2). Example: with 480 and 300, the
 * corner is (152, 49), because 99 / 2 rounds down, and the electric region lands at (248, 73).
 */
@Override
public void func_73866_w_()
{
    super.func_73866_w_();

    final List<String> tooltip = new ArrayList<String>();
    tooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));
    // The nested calls run innermost first: site9 takes a fresh StringBuilder and
    // EnumColor.YELLOW, then site8 a translated string, site7 an int from site10(site11(turbine)),
    // site6 a literal, and site5 an int from site12(site13(turbine)). site4 turns the builder into
    // the String. The floats from site11 and site13 widen to double, and the (int) casts truncate,
    // so 12.9 becomes 12. This list is shown only until func_146976_a next swaps in a fresh one.
    tooltip.add(site4(site5(site6(site7(site8(site9(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""))), (int) site10(site11(this.turbine))), GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), (int) site12(site13(this.turbine)))));
    
    // Replaces the tooltip, position and parent sizes given by the field initializer. Its offsets
    // 107 and 101 become 96 and 24, and the parent sizes are re-read from the current
    // field_146294_l and field_146295_m.
    electricInfoRegion.tooltipStrings = tooltip;
    electricInfoRegion.xPosition = (field_146294_l - field_146999_f) / 2 + 96;
    electricInfoRegion.yPosition = (field_146295_m - field_147000_g) / 2 + 24;
    electricInfoRegion.parentWidth = field_146294_l;
    electricInfoRegion.parentHeight = field_146295_m;

    // The region object registered here is kept for the life of the screen. func_146976_a only
    // swaps its tooltipStrings, so the reference held by infoRegions stays the one being updated.
    this.infoRegions.add(electricInfoRegion);

    // Two translated lines for an 18 by 18 region at offsets 151 and 82 from the corner. This list
    // is not replaced later.
    final List<String> tooltipMain = new ArrayList<String>();
    tooltipMain.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));
    tooltipMain.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));

    this.infoRegions.add(new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2 + 151, (field_146295_m - field_147000_g) / 2 + 82, 18, 18, tooltipMain, field_146294_l, field_146295_m, this));

    final List<String> tooltipSolar = new ArrayList<String>();
    // The region's only line is chosen once here: one translated string when site14(turbine) is
    // above 0, another for 0, negative or NaN. Later changes in that value are not reflected until
    // func_73866_w_ runs again.
    tooltipSolar.add(site14(turbine) > 0 ? GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")) : GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));
                                                           

    // The 18 by 18 region at offsets 47 and 20 overlaps the 20 by 20 indicator that func_146976_a
    // draws at offsets 46 and 19.
    this.infoRegions.add(new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2 + 47, (field_146295_m - field_147000_g) / 2 + 20, 18, 18, tooltipSolar, field_146294_l, field_146295_m, this));

    // buttonEnable is 72 wide and 20 high. Its x is half of field_146294_l minus 36, so it spans
    // 36 either side of that half, for example 204 to 276 when field_146294_l is 480. Its y is
    // half of field_146295_m minus 19. The field assignment and the add happen in one expression.
    this.field_146292_n.add(this.buttonEnable = new GuiButton(0, field_146294_l / 2 - 36, field_146295_m / 2 - 19, 72, 20, GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""))));
}

/**
 * Updates the button, then draws five lines of text. No left or top corner offset is added here,
 * unlike func_146976_a. Each centred line uses x = field_146999_f / 2 minus half of what
 * func_78256_a returns for the unprefixed string. Every text call passes the same constant
 * 4210752.
 */
@Override
protected void func_146979_b(int mouseX, int mouseY)
{
    // The button is enabled only while turbine.disableCooldown is exactly 0. Any other value,
    // negative ones included, sets field_146124_l to false.
    this.buttonEnable.field_146124_l = this.turbine.disableCooldown == 0;
    
    // Picks one of two translated labels from site15(turbine, 0): the first when site15 returns
    // false, the second when it returns true. site15 links only on its first call and afterwards
    // reuses cell 24 on every frame.
    this.buttonEnable.field_146126_j = !site15(this.turbine, 0) ? GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) : GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
    
    // yPosTitle shifts the three status lines by 35, putting them at y 46, 57 and 68, while the
    // title sits at y 1.
    final int yPosTitle = 35;
    final String mainTitle = site16(this.turbine);
    // The drawn string is EnumColor.WHITE through site19, then mainTitle through site18, converted
    // by site17. The x offset is computed from mainTitle alone, not from the built string.
    // Example: if func_78256_a returns 40, the x is 176 / 2 - 40 / 2 = 68.
    this.field_146289_q.func_78276_b(site17(site18(site19(new StringBuilder(), EnumColor.WHITE), mainTitle)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(mainTitle) / 2, 1, 4210752);
    
    // textEnergy is built by site23 (a translated label), site22 (a literal) and site21
    // (getStatus), and site20 yields the String. It is then prefixed with EnumColor.WHITE and
    // drawn at y 57, centred on textEnergy's own measure.
    final String textEnergy = site20(site21(site22(site23(new StringBuilder(), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))), GuiModificationTable$GuiAdvFuelLoader.辌("")), getStatus()));
    this.field_146289_q.func_78276_b(site24(site25(site26(new StringBuilder(), EnumColor.WHITE), textEnergy)),this.field_146999_f / 2 - this.field_146289_q.func_78256_a(textEnergy) / 2, 22 + yPosTitle, 4210752);
    
    // When turbine.generateWatts is above 0, the last part is
    // EnergyDisplayHelper.getEnergyDisplayS(generateWatts) followed by a literal, through site33,
    // site32 and site31. At 0 or below it is a single translated string. The line goes to y 46,
    // smaller than textEnergy's 57 even though it is built after it.
    final String textInfoSolar = site27(site28(site29(site30(new StringBuilder(), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))), GuiModificationTable$GuiAdvFuelLoader.辌("")), (turbine.generateWatts > 0) ? site31(site32(site33(new StringBuilder(), EnergyDisplayHelper.getEnergyDisplayS(turbine.generateWatts)), GuiModificationTable$GuiAdvFuelLoader.辌(""))) :  GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    this.field_146289_q.func_78276_b(site34(site35(site36(new StringBuilder(), EnumColor.WHITE), textInfoSolar)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(textInfoSolar) / 2, 11 + yPosTitle, 4210752);
    
    // Derived from site38(turbine): 1.0F is subtracted, the rest is multiplied by 1000.0F, site37
    // turns the float into an int, and dividing by 10.0F gives steps of one tenth. Example: 1.25F
    // gives 250.0F, and an int result of 250 gives data 25.0F. A site38 value below 1.0F makes
    // data negative.
    float data = site37((site38(turbine) - 1.0F) * 1000.0F) / 10.0F;
    // eff chains a translated label, a literal, data through site41 (the only site that takes a
    // float) and a closing literal. site39 yields the String, drawn at y 68.
    final String eff = site39(site40(site41(site42(site43(new StringBuilder(), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))), GuiModificationTable$GuiAdvFuelLoader.辌("")), data), GuiModificationTable$GuiAdvFuelLoader.辌("")));
    this.field_146289_q.func_78276_b(site44(site45(site46(new StringBuilder(), EnumColor.WHITE), eff)), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(eff) / 2, 33 + yPosTitle, 4210752);
    
    // panelTitle is not centred. It is drawn at x 13 and y field_147000_g - 91, which is 110 for
    // the 201 set in the constructor.
    final String panelTitle = site47(site48(site49(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""))));
    this.field_146289_q.func_78276_b(panelTitle, 13, this.field_147000_g - 91, 4210752);
}

/**
 * Returns one colour-prefixed, translated status line. The checks run in a fixed order and the
 * first match wins, so a true site50(turbine, 0) gives the ORANGE line even when generateWatts is
 * positive. getStatus is called from func_146979_b, so the status is re-evaluated on each text
 * pass.
 */
private String getStatus()
{
    if (site50(this.turbine, 0))
    {
        return site51(site52(site53(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
    }
    else if (this.turbine.generateWatts > 0)
    {
        // Reached only when site50 is false. Any positive generateWatts gives the DARK_GREEN line
        // before site57 is consulted, which matches the test used for the wattage text and the 20
        // by 20 indicator.
        return site54(site55(site56(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
    }
    else if (site57(this.turbine) < 0.1)
    {
        // With generateWatts at 0 or below, a site57 value under 0.1 selects DARK_RED. The float
        // is widened to double for the comparison, and 0.1F is slightly above the double 0.1, so
        // 0.1F itself does not count as below. NaN also fails the test and falls through to the
        // last line.
        return site58(site59(site60(new StringBuilder(), EnumColor.DARK_RED), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
    }

    // Fallback when none of the three checks matched. It uses the same ORANGE colour as the first
    // case, but with its own translated string.
    return site61(site62(site63(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
}

/**
 * Runs the background pass. It resets the colour, binds guiTexture, and makes the panel call
 * before the optional indicator calls and the bar. It also refreshes the electric region's tooltip
 * on every call.
 */
@Override
protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
{
    // Sets the current OpenGL colour to opaque white, so the bound texture is not tinted by a
    // colour left over from earlier drawing.
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

    this.field_146297_k.func_110434_K().func_110577_a(guiTexture);
    // left and top use integer division, which rounds down. Example: (300 - 201) / 2 = 49.
    final int left = (this.field_146294_l - this.field_146999_f) / 2;
    final int top = (this.field_146295_m - this.field_147000_g) / 2;
    this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

    // A fresh list is filled by EnergyDisplayHelper.getEnergyDisplayTooltip from site64 and
    // site65, then assigned to electricInfoRegion. This replaces the list set in func_73866_w_ on
    // every pass, while the region object stays the one registered in infoRegions.
    final ArrayList<String> electricTooltip = new ArrayList<String>();
    EnergyDisplayHelper.getEnergyDisplayTooltip( site64(this.turbine), site65(this.turbine), electricTooltip);
    electricInfoRegion.tooltipStrings = electricTooltip;

    // The 11 by 10 piece at left+83, top+24 appears only while site66(turbine) is above 0. Its
    // second coordinate pair starts at x field_146999_f, which is 176, and y 0.
    if (site66(this.turbine) > 0)
    {
        this.func_73729_b(left + 83, top + 24, this.field_146999_f, 0, 11, 10);
    }

    // The 20 by 20 piece at left+46, top+19 follows the same generateWatts > 0 test as the status
    // and wattage text. Its second pair is (176, 10).
    if (this.turbine.generateWatts > 0)
    {
        this.func_73729_b(left + 46, top + 19, this.field_146999_f, 10, 20, 20);
    }

    // scale is the int from site68(turbine, 54). site67(scale, 54) then gives the width of a bar 7
    // high at left+97, top+25, whose second pair starts at x 176 + 11 = 187.
    final int scale = (int) site68((turbine), 54);
    this.func_73729_b(left + 97, top + 25, this.field_146999_f + 11, 0, site67(scale, 54), 7);
   
}

/**
 * Fills slot 13 of callSites once and returns the same object on every later call. The lookup is
 * virtual: the first parameter of type is the receiver, so it is dropped before findVirtual, and
 * asType(type) adapts the found handle back to the full call type. The class and method names come
 * from GuiAssemblyMachine$GuiGuideBook$NextPageButton.
 */
private static Object bootstrap13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// callSites is created with 15 slots, one per bootstrap method 0 to 14. Whichever
		// bootstrapN runs first creates the array, and each one fills only its own slot.
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[13] == null) {
			// A ConstantCallSite keeps its target for good, so once this slot is filled the linked
			// method never changes. A failed Class.forName or lookup throws before anything is
			// stored, leaving the slot null.
			callSites[13] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[13];
	}
	/**
	 * Static lookup: type is used as given because a static target takes no receiver, and
	 * asType(type) then leaves the shape unchanged. Fills slot 4.
	 */
	private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
				.findStatic(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), type)
				.asType(type));
		}
		return callSites[4];
	}
	/**
	 * Virtual lookup that fills slot 6, with names from
	 * GuiAssemblyMachine$GuiGuideBook$NextPageButton. The receiver is dropped from type for the
	 * search and restored by asType.
	 */
	private static Object bootstrap6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[6];
	}
	/**
	 * Static lookup with names from GuiStorageModule$GuiRecycler, filling slot 0. It is one of
	 * four static bootstraps, together with 4, 7 and 14; the other eleven use findVirtual.
	 */
	private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
				.findStatic(Class.forName(GuiStorageModule$GuiRecycler.씪("")), 
				(GuiStorageModule$GuiRecycler.씪("")), type)
				.asType(type));
		}
		return callSites[0];
	}
	/**
	 * Virtual lookup with names from GuiModificationTable$GuiAdvFuelLoader, filling slot 12.
	 */
	private static Object bootstrap12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[12] == null) {
			callSites[12] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), 
				(GuiModificationTable$GuiAdvFuelLoader.辌("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[12];
	}
	/**
	 * Virtual lookup for slot 1, with names from GuiAssemblyMachine$GuiGuideBook$NextPageButton.
	 * Like every bootstrapN, it may throw ClassNotFoundException, IllegalAccessException or
	 * NoSuchMethodException, which Linkage.site wraps in BootstrapMethodError.
	 */
	private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}
	/**
	 * Static lookup for slot 14, with names from GuiModificationTable$GuiAdvFuelLoader.
	 */
	private static Object bootstrap14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[14] == null) {
			callSites[14] = new ConstantCallSite(MethodHandles.lookup()
				.findStatic(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), 
				(GuiModificationTable$GuiAdvFuelLoader.辌("")), type)
				.asType(type));
		}
		return callSites[14];
	}
	/**
	 * Virtual lookup for slot 5, with names from GuiAssemblyMachine$GuiGuideBook$NextPageButton.
	 */
	private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}
	/**
	 * Static lookup for slot 7, with names from GuiStorageModule$GuiRecycler.
	 */
	private static Object bootstrap7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup()
				.findStatic(Class.forName(GuiStorageModule$GuiRecycler.씪("")), 
				(GuiStorageModule$GuiRecycler.씪("")), type)
				.asType(type));
		}
		return callSites[7];
	}
	/**
	 * Virtual lookup for slot 8, with names from GuiStorageModule$GuiRecycler.
	 */
	private static Object bootstrap8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), 
				(GuiStorageModule$GuiRecycler.씪("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[8];
	}
	/**
	 * Virtual lookup for slot 3, with names from GuiModificationTable$GuiAdvFuelLoader.
	 */
	private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌("")), 
				(GuiModificationTable$GuiAdvFuelLoader.辌("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}
	/**
	 * Virtual lookup for slot 10, with names from GuiAssemblyMachine$GuiGuideBook$NextPageButton.
	 */
	private static Object bootstrap10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[10] == null) {
			callSites[10] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[10];
	}
	/**
	 * Virtual lookup for slot 11, with names from GuiStorageModule$GuiRecycler.
	 */
	private static Object bootstrap11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[11] == null) {
			callSites[11] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), 
				(GuiStorageModule$GuiRecycler.씪("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[11];
	}
	/**
	 * Virtual lookup for slot 2, with names from GuiAssemblyMachine$GuiGuideBook$NextPageButton.
	 */
	private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}
	/**
	 * Virtual lookup for slot 9, with names from GuiStorageModule$GuiRecycler.
	 */
	private static Object bootstrap9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[15];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiStorageModule$GuiRecycler.씪("")), 
				(GuiStorageModule$GuiRecycler.씪("")), 
				type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[9];
	}
	/**
	 * On its first call, Linkage.site invokes handle0's method with a lookup, a name and type1().
	 * The result must be a CallSite whose target type equals (int)Integer, and it is stored in
	 * cell 0. Later calls skip linking and invoke the cached target directly.
	 */
	private static Integer site0(int arg1) {
		Linkage thunk = Linkage.cells.get(0);
		// thunk is null only before the first keep for cell 0. keep's compareAndSet means
		// concurrent first callers all end up using whichever Linkage was stored first.
		if (thunk == null) {
			try {
				thunk = Linkage.keep(0,
					Linkage.site(handle0(),
					MethodHandles.lookup(),
					(""),
					type1()),
					null);
			} catch (LinkageError link) {
				// Linkage.site lets Errors through unchanged and wraps everything else in
				// BootstrapMethodError, so every linking failure arrives here as a LinkageError.
				// This includes an error handle0 rethrows from its own cell. Stored in cell 0, the
				// error is rethrown by get on every later call, with no new attempt.
				thunk = Linkage.keep(0,
					null,
					link);
			}
		}
		try {
			// invokeExact needs the int argument and the (Integer) cast to match the target type
			// exactly. Anything the target throws, checked or not, is rethrown unchanged by
			// Linkage.pass, so the throw keyword here is never reached.
			return (Integer)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Finds a static method of GuiWindTurbine with type0's shape, (Object, String, MethodType)
	 * returning Object, the same shape as the bootstrapN methods. The result is cached in cell 1,
	 * and site0 to site3 all link through it.
	 */
	private static MethodHandle handle0() {
		Linkage thunk = Linkage.cells.get(1);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(1,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				// A failed findStatic is turned into a LinkageError by Linkage.failure, so it can
				// be cached and rethrown like any other linkage error.
				thunk = Linkage.keep(1,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(1,
					null,
					link);
			}
		}
		// get throws the stored error if there is one. Otherwise it returns the cached handle,
		// which Linkage.site then invokes with the lookup arguments.
		return (MethodHandle)thunk.get();
	}

	/**
	 * The bootstrap signature shape used by every handleN lookup: a caller, a name and a
	 * MethodType in, an Object out.
	 */
	private static MethodType type0() {
		Class<?>[] types = new Class[3];
		types[0] = java.lang.Object.class;
		types[1] = java.lang.String.class;
		types[2] = java.lang.invoke.MethodType.class;
		return MethodType.methodType(java.lang.Object.class,
			types);
	}

	/**
	 * Call type for site0 to site3: one int in, an Integer out. Linkage.site checks the linked
	 * target against exactly this type.
	 */
	private static MethodType type1() {
		Class<?>[] types = new Class[1];
		types[0] = int.class;
		return MethodType.methodType(java.lang.Integer.class,
			types);
	}
	/**
	 * Same handle and type as site0 but its own cell, 2. Each site therefore links on its own
	 * first call, and a failure in one does not mark the others.
	 */
	private static Integer site1(int arg1) {
		Linkage thunk = Linkage.cells.get(2);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(2,
					Linkage.site(handle0(),
					MethodHandles.lookup(),
					(""),
					type1()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(2,
					null,
					link);
			}
		}
		try {
			return (Integer)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 3, for the third value of the packet array.
	 */
	private static Integer site2(int arg1) {
		Linkage thunk = Linkage.cells.get(3);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(3,
					Linkage.site(handle0(),
					MethodHandles.lookup(),
					(""),
					type1()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(3,
					null,
					link);
			}
		}
		try {
			return (Integer)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 4, for the trailing 0 of the packet array.
	 */
	private static Integer site3(int arg1) {
		Linkage thunk = Linkage.cells.get(4);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(4,
					Linkage.site(handle0(),
					MethodHandles.lookup(),
					(""),
					type1()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(4,
					null,
					link);
			}
		}
		try {
			return (Integer)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 5. This is the last step of the yellow tooltip chain in func_73866_w_: it takes the
	 * filled StringBuilder and yields the String.
	 */
	private static String site4(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(5);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(5,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(5,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 6. It is shared by every site that turns a StringBuilder into a String: site4, site17,
	 * site20, site24, site27, site31, site34, site39, site44, site47, site51, site54, site58 and
	 * site61.
	 */
	private static MethodHandle handle1() {
		Linkage thunk = Linkage.cells.get(6);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(6,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(6,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(6,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * Call type with one StringBuilder in and a String out. It is used with handle1 by the same
	 * sites.
	 */
	private static MethodType type2() {
		Class<?>[] types = new Class[1];
		types[0] = java.lang.StringBuilder.class;
		return MethodType.methodType(java.lang.String.class,
			types);
	}
	/**
	 * Cell 7, linked through handle2 with (StringBuilder, int) returning StringBuilder. It
	 * receives the truncated int from site12(site13(turbine)).
	 */
	private static StringBuilder site5(StringBuilder arg1, int arg2) {
		Linkage thunk = Linkage.cells.get(7);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(7,
					Linkage.site(handle2(),
					MethodHandles.lookup(),
					(""),
					type3()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(7,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 8. It is used only by site5 and site7, the two sites that take a StringBuilder and an
	 * int.
	 */
	private static MethodHandle handle2() {
		Linkage thunk = Linkage.cells.get(8);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(8,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(8,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(8,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (StringBuilder, int) returning StringBuilder.
	 */
	private static MethodType type3() {
		Class<?>[] types = new Class[2];
		types[0] = java.lang.StringBuilder.class;
		types[1] = int.class;
		return MethodType.methodType(java.lang.StringBuilder.class,
			types);
	}
	/**
	 * Cell 9, linked through handle3. It receives a literal between the two ints of the yellow
	 * tooltip line.
	 */
	private static StringBuilder site6(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(9);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(9,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(9,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 10. It is shared by every site that takes a StringBuilder and a String, from site6
	 * through site62.
	 */
	private static MethodHandle handle3() {
		Linkage thunk = Linkage.cells.get(10);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(10,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(10,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(10,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (StringBuilder, String) returning StringBuilder, the most common call type in this class.
	 */
	private static MethodType type4() {
		Class<?>[] types = new Class[2];
		types[0] = java.lang.StringBuilder.class;
		types[1] = java.lang.String.class;
		return MethodType.methodType(java.lang.StringBuilder.class,
			types);
	}
	/**
	 * Cell 11, same handle and type as site5. It receives the truncated int from
	 * site10(site11(turbine)).
	 */
	private static StringBuilder site7(StringBuilder arg1, int arg2) {
		Linkage thunk = Linkage.cells.get(11);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(11,
					Linkage.site(handle2(),
					MethodHandles.lookup(),
					(""),
					type3()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(11,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 12. It receives the translated string that follows the colour in the yellow tooltip
	 * line.
	 */
	private static StringBuilder site8(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(12);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(12,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(12,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 13, linked through handle4. Its Object parameter is how EnumColor values enter a chain;
	 * here the value is EnumColor.YELLOW, the first thing given to the fresh builder.
	 */
	private static StringBuilder site9(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(13);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(13,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(13,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 14. It is shared by the sites that take a StringBuilder and an Object: site9, site19,
	 * site26, site36, site46, site49, site53, site56, site60 and site63.
	 */
	private static MethodHandle handle4() {
		Linkage thunk = Linkage.cells.get(14);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(14,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(14,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(14,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (StringBuilder, Object) returning StringBuilder.
	 */
	private static MethodType type5() {
		Class<?>[] types = new Class[2];
		types[0] = java.lang.StringBuilder.class;
		types[1] = java.lang.Object.class;
		return MethodType.methodType(java.lang.StringBuilder.class,
			types);
	}
	/**
	 * Cell 15, a double-to-double site through handle5. Its argument is site11's float widened to
	 * double.
	 */
	private static double site10(double arg1) {
		Linkage thunk = Linkage.cells.get(15);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(15,
					Linkage.site(handle5(),
					MethodHandles.lookup(),
					(""),
					type6()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(15,
					null,
					link);
			}
		}
		try {
			return (double)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 16, used by site10 and site12.
	 */
	private static MethodHandle handle5() {
		Linkage thunk = Linkage.cells.get(16);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(16,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(16,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(16,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * One double in, a double out.
	 */
	private static MethodType type6() {
		Class<?>[] types = new Class[1];
		types[0] = double.class;
		return MethodType.methodType(double.class,
			types);
	}
	/**
	 * Cell 17, linked through handle6. It reads a float from the turbine for the tooltip line, the
	 * same handle used later by site64 and site66.
	 */
	private static float site11(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(17);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(17,
					Linkage.site(handle6(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(17,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 18, shared by site11, site64 and site66.
	 */
	private static MethodHandle handle6() {
		Linkage thunk = Linkage.cells.get(18);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(18,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(18,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(18,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * One TileEntityWindTurbine in, a float out. It is shared by the sites on handle6, handle7 and
	 * handle8.
	 */
	private static MethodType type7() {
		Class<?>[] types = new Class[1];
		types[0] = zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine.class;
		return MethodType.methodType(float.class,
			types);
	}
	/**
	 * Cell 19, same handle and type as site10, applied to site13's widened float.
	 */
	private static double site12(double arg1) {
		Linkage thunk = Linkage.cells.get(19);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(19,
					Linkage.site(handle5(),
					MethodHandles.lookup(),
					(""),
					type6()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(19,
					null,
					link);
			}
		}
		try {
			return (double)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 20, linked through handle7, the same handle as site65.
	 */
	private static float site13(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(20);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(20,
					Linkage.site(handle7(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(20,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 21, shared by site13 and site65.
	 */
	private static MethodHandle handle7() {
		Linkage thunk = Linkage.cells.get(21);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(21,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(21,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(21,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}
	/**
	 * Cell 22, linked through handle8. Its result above or below 0 picks the line of the third
	 * tooltip region.
	 */
	private static float site14(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(22);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(22,
					Linkage.site(handle8(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(22,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 23, shared by site14, site38 and site57.
	 */
	private static MethodHandle handle8() {
		Linkage thunk = Linkage.cells.get(23);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(23,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(23,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(23,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}
	/**
	 * Cell 24, linked through handle9 with (TileEntityWindTurbine, int) returning boolean. It is
	 * called with 0 to choose the button label.
	 */
	private static boolean site15(TileEntityWindTurbine arg1, int arg2) {
		Linkage thunk = Linkage.cells.get(24);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(24,
					Linkage.site(handle9(),
					MethodHandles.lookup(),
					(""),
					type8()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(24,
					null,
					link);
			}
		}
		try {
			return (boolean)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 25, shared by site15 and site50.
	 */
	private static MethodHandle handle9() {
		Linkage thunk = Linkage.cells.get(25);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(25,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(25,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(25,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (TileEntityWindTurbine, int) returning boolean.
	 */
	private static MethodType type8() {
		Class<?>[] types = new Class[2];
		types[0] = zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine.class;
		types[1] = int.class;
		return MethodType.methodType(boolean.class,
			types);
	}
	/**
	 * Cell 26, the only site that takes the turbine and returns a String. Its result is the title
	 * drawn at y 1.
	 */
	private static String site16(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(26);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(26,
					Linkage.site(handle10(),
					MethodHandles.lookup(),
					(""),
					type9()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(26,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 27, used only by site16.
	 */
	private static MethodHandle handle10() {
		Linkage thunk = Linkage.cells.get(27);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(27,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(27,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(27,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * One TileEntityWindTurbine in, a String out.
	 */
	private static MethodType type9() {
		Class<?>[] types = new Class[1];
		types[0] = zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine.class;
		return MethodType.methodType(java.lang.String.class,
			types);
	}
	/**
	 * Cell 28. It yields the title String after the colour and mainTitle have gone in.
	 */
	private static String site17(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(28);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(28,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(28,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 29. It takes mainTitle for the title chain.
	 */
	private static StringBuilder site18(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(29);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(29,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(29,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 30. It takes EnumColor.WHITE at the start of the title chain.
	 */
	private static StringBuilder site19(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(30);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(30,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(30,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 31. It yields textEnergy.
	 */
	private static String site20(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(31);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(31,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(31,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 32. It takes the result of getStatus, so the status check runs before this site is
	 * reached.
	 */
	private static StringBuilder site21(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(32);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(32,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(32,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site22(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(33);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(33,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(33,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 34. It takes the translated label that opens textEnergy.
	 */
	private static StringBuilder site23(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(34);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(34,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(34,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 35. It yields the white-prefixed textEnergy that is actually drawn.
	 */
	private static String site24(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(35);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(35,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(35,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site25(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(36);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(36,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(36,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site26(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(37);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(37,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(37,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 38. It yields textInfoSolar from either the wattage string or the translated fallback.
	 */
	private static String site27(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(38);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(38,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(38,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site28(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(39);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(39,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(39,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site29(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(40);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(40,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(40,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site30(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(41);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(41,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(41,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 42. It builds the wattage part of textInfoSolar and runs only while generateWatts is
	 * above 0.
	 */
	private static String site31(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(42);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(42,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(42,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site32(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(43);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(43,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(43,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site33(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(44);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(44,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(44,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 45. It yields the drawn textInfoSolar line.
	 */
	private static String site34(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(45);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(45,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(45,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site35(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(46);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(46,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(46,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site36(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(47);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(47,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(47,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 48, linked through handle11 with one float in and an int out. It is the only such site
	 * and turns the scaled efficiency into an int before the division by 10.0F.
	 */
	private static int site37(float arg1) {
		Linkage thunk = Linkage.cells.get(48);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(48,
					Linkage.site(handle11(),
					MethodHandles.lookup(),
					(""),
					type10()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(48,
					null,
					link);
			}
		}
		try {
			return (int)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 49, used only by site37.
	 */
	private static MethodHandle handle11() {
		Linkage thunk = Linkage.cells.get(49);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(49,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(49,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(49,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * One float in, an int out.
	 */
	private static MethodType type10() {
		Class<?>[] types = new Class[1];
		types[0] = float.class;
		return MethodType.methodType(int.class,
			types);
	}
	/**
	 * Cell 50, same handle as site14. Its float is the input of the data formula, where 1.0F maps
	 * to 0.
	 */
	private static float site38(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(50);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(50,
					Linkage.site(handle8(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(50,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static String site39(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(51);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(51,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(51,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site40(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(52);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(52,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(52,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 53, linked through handle12. It takes data as a float, so no boxing happens on the way
	 * in.
	 */
	private static StringBuilder site41(StringBuilder arg1, float arg2) {
		Linkage thunk = Linkage.cells.get(53);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(53,
					Linkage.site(handle12(),
					MethodHandles.lookup(),
					(""),
					type11()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(53,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 54, used only by site41.
	 */
	private static MethodHandle handle12() {
		Linkage thunk = Linkage.cells.get(54);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(54,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(54,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(54,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (StringBuilder, float) returning StringBuilder.
	 */
	private static MethodType type11() {
		Class<?>[] types = new Class[2];
		types[0] = java.lang.StringBuilder.class;
		types[1] = float.class;
		return MethodType.methodType(java.lang.StringBuilder.class,
			types);
	}
	private static StringBuilder site42(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(55);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(55,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(55,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site43(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(56);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(56,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(56,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 57. It yields the drawn eff line.
	 */
	private static String site44(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(57);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(57,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(57,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site45(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(58);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(58,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(58,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site46(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(59);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(59,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(59,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 60. It yields panelTitle, drawn at x 13.
	 */
	private static String site47(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(60);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(60,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(60,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site48(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(61);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(61,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(61,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site49(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(62);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(62,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(62,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 63, same handle and type as site15 but its own cell. It is the first test in getStatus.
	 */
	private static boolean site50(TileEntityWindTurbine arg1, int arg2) {
		Linkage thunk = Linkage.cells.get(63);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(63,
					Linkage.site(handle9(),
					MethodHandles.lookup(),
					(""),
					type8()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(63,
					null,
					link);
			}
		}
		try {
			return (boolean)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 64. It yields the first ORANGE status line.
	 */
	private static String site51(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(64);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(64,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(64,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site52(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(65);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(65,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(65,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site53(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(66);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(66,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(66,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 67. It yields the DARK_GREEN status line.
	 */
	private static String site54(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(67);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(67,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(67,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site55(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(68);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(68,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(68,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site56(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(69);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(69,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(69,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 70, same handle as site14 and site38. Its float is compared with 0.1 in getStatus.
	 */
	private static float site57(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(70);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(70,
					Linkage.site(handle8(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(70,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 71. It yields the DARK_RED status line.
	 */
	private static String site58(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(71);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(71,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(71,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site59(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(72);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(72,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(72,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site60(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(73);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(73,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(73,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 74. It yields the fallback ORANGE status line.
	 */
	private static String site61(StringBuilder arg1) {
		Linkage thunk = Linkage.cells.get(74);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(74,
					Linkage.site(handle1(),
					MethodHandles.lookup(),
					(""),
					type2()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(74,
					null,
					link);
			}
		}
		try {
			return (String)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site62(StringBuilder arg1, String arg2) {
		Linkage thunk = Linkage.cells.get(75);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(75,
					Linkage.site(handle3(),
					MethodHandles.lookup(),
					(""),
					type4()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(75,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	private static StringBuilder site63(StringBuilder arg1, Object arg2) {
		Linkage thunk = Linkage.cells.get(76);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(76,
					Linkage.site(handle4(),
					MethodHandles.lookup(),
					(""),
					type5()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(76,
					null,
					link);
			}
		}
		try {
			return (StringBuilder)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 77, linked through handle6. It supplies the first float for getEnergyDisplayTooltip.
	 */
	private static float site64(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(77);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(77,
					Linkage.site(handle6(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(77,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 78, linked through handle7. It supplies the second float for getEnergyDisplayTooltip.
	 */
	private static float site65(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(78);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(78,
					Linkage.site(handle7(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(78,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 79, linked through handle6. Its result above 0 shows the 11 by 10 indicator.
	 */
	private static float site66(TileEntityWindTurbine arg1) {
		Linkage thunk = Linkage.cells.get(79);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(79,
					Linkage.site(handle6(),
					MethodHandles.lookup(),
					(""),
					type7()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(79,
					null,
					link);
			}
		}
		try {
			return (float)((CallSite)thunk.get()).getTarget().invokeExact(arg1);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}
	/**
	 * Cell 80, linked through handle13 with two ints in and an int out. It turns scale and 54 into
	 * the bar's width.
	 */
	private static int site67(int arg1, int arg2) {
		Linkage thunk = Linkage.cells.get(80);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(80,
					Linkage.site(handle13(),
					MethodHandles.lookup(),
					(""),
					type12()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(80,
					null,
					link);
			}
		}
		try {
			return (int)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 81, used only by site67.
	 */
	private static MethodHandle handle13() {
		Linkage thunk = Linkage.cells.get(81);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(81,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(81,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(81,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (int, int) returning int.
	 */
	private static MethodType type12() {
		Class<?>[] types = new Class[2];
		types[0] = int.class;
		types[1] = int.class;
		return MethodType.methodType(int.class,
			types);
	}
	/**
	 * Cell 82, linked through handle14 with the turbine and 54. It produces scale.
	 */
	private static int site68(TileEntityWindTurbine arg1, int arg2) {
		Linkage thunk = Linkage.cells.get(82);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(82,
					Linkage.site(handle14(),
					MethodHandles.lookup(),
					(""),
					type13()),
					null);
			} catch (LinkageError link) {
				thunk = Linkage.keep(82,
					null,
					link);
			}
		}
		try {
			return (int)((CallSite)thunk.get()).getTarget().invokeExact(arg1, arg2);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 83, the highest index used, so the 84 cells of Linkage.cells cover every site and
	 * handle exactly.
	 */
	private static MethodHandle handle14() {
		Linkage thunk = Linkage.cells.get(83);
		if (thunk == null) {
			try {
				thunk = Linkage.keep(83,
					MethodHandles.lookup().findStatic(GuiWindTurbine.class,
					(""),
					type0()),
					null);
			} catch (ReflectiveOperationException reflectiveOperation) {
				thunk = Linkage.keep(83,
					null,
					Linkage.failure(reflectiveOperation));

			} catch (LinkageError link) {
				thunk = Linkage.keep(83,
					null,
					link);
			}
		}
		return (MethodHandle)thunk.get();
	}

	/**
	 * (TileEntityWindTurbine, int) returning int.
	 */
	private static MethodType type13() {
		Class<?>[] types = new Class[2];
		types[0] = zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine.class;
		types[1] = int.class;
		return MethodType.methodType(int.class,
			types);
	}
	/**
	 * Shared by all bootstrapN methods. volatile makes each write of the array reference visible
	 * to later reads in other threads.
	 */
	private static transient volatile Object[] callSites;
// Links each call site once and caches either the result or the linkage error
private static final class Linkage {
		/**
		 * Has 84 slots, indices 0 to 83, one per siteN or handleN method. A slot holds null until
		 * keep stores its first Linkage, and after that it never changes.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(84);

		/**
		 * The linked CallSite or MethodHandle. It is null whenever error is set.
		 */
		final Object value;
		/**
		 * When not null, get throws it instead of returning value, so a failed link keeps failing
		 * the same way.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores the new Linkage only if the slot is still null, then returns
		 * whatever the slot holds. A thread that loses the race uses the winner's Linkage, and an
		 * error stored first stays even if a later attempt would succeed.
		 */
		static Linkage keep(int cellIndex, Object value, LinkageError error) {
			cells.compareAndSet(cellIndex, null, new Linkage(value, error));
			return cells.get(cellIndex);
		}

		/**
		 * Throws the same stored error object on every call, so callers see one identical failure
		 * rather than a fresh lookup each time.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Expects args to be a lookup, a name and a MethodType. The result must be a CallSite, or
		 * ClassCastException is thrown, and its target type must equal args[2], or
		 * WrongMethodTypeException is thrown. Both are then wrapped in BootstrapMethodError by the
		 * catch below, as are checked exceptions from the bootstrap methods such as
		 * ClassNotFoundException.
		 */
		static Object site(MethodHandle target, Object... args) {
			try {
				Object result = target.invokeWithArguments(args);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite)result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires the handle to take at least two parameters with MethodHandles.Lookup first, and
		 * otherwise throws BootstrapMethodError. It then invokes the handle and passes the result
		 * through an identity handle for the class in args[2], which converts it to that class.
		 */
		static Object constant(MethodHandle target, Object... args) {
			try {
				if (target.type().parameterCount() < 2 || target.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(target.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflective failure to a LinkageError: an existing LinkageError cause is returned
		 * as is, and otherwise the exception type picks the subclass. Example: a
		 * NoSuchMethodException without a cause becomes a NoSuchMethodError with the same message.
		 * A ClassNotFoundException matches none of the three checks and stays an
		 * IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException cause) {
			if (cause.getCause() instanceof LinkageError) return (LinkageError)cause.getCause();
			LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage());
			if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage());
			if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage());
			// The cause chain keeps the underlying cause when there is one, and the reflective
			// exception itself otherwise.
			error.initCause(cause.getCause() == null ? cause : cause.getCause());
			return error;
		}

		/**
		 * The cast to T is erased, so t is thrown exactly as it is, checked or not, without being
		 * declared. The RuntimeException return type lets callers write throw pass(t) inside
		 * methods that must return a value; the method never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
