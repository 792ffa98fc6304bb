/*
 * Renders a client-side machine screen for a TileEntityRecycler on top of a ContainerRecycler: a
 * background texture, slot frames, a fluid tank, an energy bar, and arrow and gauge overlays that
 * switch to an animated set while the tile's processTicks is above 0. func_73866_w_ places hover
 * regions and registers them in infoRegions, and func_146976_a rewrites their tooltip lists on
 * every background draw, so the tooltips follow live tile state. Text building, tile readings and
 * fluid drawing go through private static helpers. Each helper links a CallSite on first use,
 * keeps it in a Linkage cell, and then calls its target with invokeExact. A failed link is cached
 * as well, so that helper rethrows the same error on every later call.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerRecycler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityRecycler;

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

/**
 * Marked with FML's SideOnly(Side.CLIENT), so the class is stripped from a dedicated server and no
 * server-side code may refer to it.
 */
@SideOnly(Side.CLIENT)
public class GuiRecycler extends GuiContainerGC {
	/**
	 * One texture shared by all instances; func_146976_a binds it before its first blit and binds
	 * it again after the fluid draw.
	 */
	private static final ResourceLocation guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
			GuiGuideBook$GuiRecycler.ꍥ(""));
	/**
	 * Set once in the constructor and read by func_73866_w_ and both draw methods, so one screen
	 * always shows the same tile.
	 */
	private TileEntityRecycler tileEntity;
	/**
	 * Hover area over the energy bar. The zero position and null tooltip given here are replaced:
	 * func_73866_w_ sets the position, and func_146976_a assigns a fresh tooltip list every frame.
	 */
	private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
	/**
	 * Hover area of 52 by 25 for the progress tooltip. func_73866_w_ moves it to origin +27, +30,
	 * and func_146976_a refills its text every frame.
	 */
	private GuiElementInfoRegion processInfoRegion = new GuiElementInfoRegion(0, 0, 52, 25, null, 0, 0, this);
	/**
	 * Carries the water tank tooltip. func_73866_w_ moves it to origin +148, +40, which lines it
	 * up with the 16 by 38 fluid area that func_146976_a draws at the same offset.
	 */
	private GuiElementInfoRegion fuelTankRegion = new GuiElementInfoRegion((field_146294_l - this.field_146999_f) / 2 + 7,
			(this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList<String>(), field_146294_l, field_146295_m, this);
	private GuiElementInfoRegion waterTankRegion = new GuiElementInfoRegion((field_146294_l - this.field_146999_f) / 2 + 7,
			(this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList<String>(), field_146294_l, field_146295_m, this);

	/**
	 * Builds the screen for one player inventory and one tile; the container handed to the
	 * superclass is created fresh for this screen.
	 */
	public GuiRecycler(InventoryPlayer par1InventoryPlayer, TileEntityRecycler tileEntity) {
		super(new ContainerRecycler(par1InventoryPlayer, tileEntity));
		this.tileEntity = tileEntity;
		// Set after super so that it overrides the inherited value. 204 feeds every vertical
		// origin (field_146295_m - field_147000_g) / 2 and the label row at field_147000_g - 88,
		// which comes to 116.
		this.field_147000_g = 204;
	}

	/**
	 * Calls the superclass first and only then computes positions, because every offset below
	 * depends on field_146294_l, field_146295_m, field_146999_f and field_147000_g. For example,
	 * with field_146294_l 400 and field_146999_f 176 the left origin is (400 - 176) / 2 = 112, so
	 * electricInfoRegion lands at x 129.
	 */
	public void func_73866_w_() {
		super.func_73866_w_();
		this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
		// The +17, +102 offset and the 56 by 9 size line up with the energy strip that
		// func_146976_a draws at k + 16, l + 102, one pixel to its right.
		this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
		this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 102;
		this.electricInfoRegion.parentWidth = this.field_146294_l;
		this.electricInfoRegion.parentHeight = this.field_146295_m;
		// The region is added only after its position and parent size are set, so infoRegions
		// never holds it half-configured.
		this.infoRegions.add(this.electricInfoRegion);

		// Fixed two-line tooltip over an 18 by 18 area at origin +77, +93. Unlike the other
		// regions it is created here each time and never updated afterwards.
		final List<String> warning = new ArrayList<String>();
		warning.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
		warning.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
		this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 77,
				(this.field_146295_m - this.field_147000_g) / 2 + 93, 18, 18, warning, this.field_146294_l, this.field_146295_m, this));

		// A fresh empty list is assigned so the region has a non-null tooltip until the first
		// background draw replaces it.
		this.processInfoRegion.tooltipStrings = new ArrayList<String>();
		this.processInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 27;
		this.processInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 30;
		this.processInfoRegion.parentWidth = this.field_146294_l;
		this.processInfoRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.processInfoRegion);

		List<String> waterText = new ArrayList<String>();
		// Falls back to 0 when the tank or its fluid is null, so the first tooltip can always be
		// built; capacity also falls back to 0 when there is no tank.
		int amount = tileEntity.waterTank != null && tileEntity.waterTank.getFluid() != null ? tileEntity.waterTank.getFluid().amount : 0;
		int capacity = tileEntity.waterTank != null ? tileEntity.waterTank.getCapacity() : 0;
		// Builds one line by nesting the helpers innermost first. The StringBuilder gets
		// EnumColor.YELLOW, a translated label, a separator string, amount, another separator and
		// capacity, and buildText0 turns the builder into the String. Each helper passes on the
		// StringBuilder returned by its call-site target.
		waterText.add(buildText0(appendInt1(appendText2(appendInt3(appendText4(appendText5(appendObject6(new StringBuilder(), EnumColor.YELLOW), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), amount),
				GuiGuideBook$GuiRecycler.ꍥ("")), capacity)));
		// This is only the first value: func_146976_a replaces fuelTankRegion.tooltipStrings on
		// every background draw.
		this.fuelTankRegion.tooltipStrings = waterText;
		this.fuelTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 148;
		this.fuelTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 40;
		this.fuelTankRegion.parentWidth = this.field_146294_l;
		this.fuelTankRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.fuelTankRegion);
	}

	/**
	 * Draws three text rows whose coordinates carry no k or l offset, unlike the blits in
	 * func_146976_a.
	 */
	@Override
	protected void func_146979_b(int par1, int par2) {
		// Title row at y 1. The drawn string is EnumColor.WHITE followed by tileTitle10's result,
		// while its x is 86 minus half of func_78256_a applied to tileDetail11's result. These two
		// helpers share tileTitleHandle and tileTitleType but link separately, in cells 14 and 16.
		this.field_146289_q.func_78276_b(buildText7(appendText8(appendObject9(new StringBuilder(), EnumColor.WHITE), tileTitle10(tileEntity))), 86 - this.field_146289_q.func_78256_a(tileDetail11(tileEntity)) / 2, 1, 4210752);
		
		String prefixText = null;
		
		// Picks the status fragment: a BRIGHT_GREEN one while processTicks is above 0, otherwise
		// an ORANGE one, each followed by its own translated text. The fragment then goes last
		// into output.
		if ((tileEntity).processTicks > 0) 	prefixText = buildText12(appendText13(appendObject14(new StringBuilder(),EnumColor.BRIGHT_GREEN), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
		else	prefixText = buildText15(appendText16(appendObject17(new StringBuilder(), EnumColor.ORANGE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))));
		
		String output = buildText18(appendText19(appendText20(appendText21(appendObject22(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮(""))), GuiAdvFuelLoader$GuiOxStorageModule.닮("")), prefixText));
		
		// Centred on x 128: an output 60 wide starts at 128 - 30 = 98, on row 104.
		this.field_146289_q.func_78276_b(output ,128 - this.field_146289_q.func_78256_a(output)/2, 104, 4210752);
		// Fixed label at x 15 and y field_147000_g - 88, which is 116 with the constructor's
		// height of 204.
		this.field_146289_q.func_78276_b(buildText23(appendText24(appendObject25(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiAdvFuelLoader$GuiOxStorageModule.닮("")))), 15, this.field_147000_g - 88, 4210752);
	}

	/**
	 * Draw the background layer for the GuiContainer (everything behind the
	 * items)
	 */
	@Override
	protected void func_146976_a(float var1, int var2, int var3) {
		// Binds guiTexture and resets the GL colour to opaque white so that the blits that follow
		// are not tinted by an earlier colour. k and l are the left and top offsets that every
		// blit in this method adds.
		this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int w, h, k, l;
		k = (this.field_146294_l - this.field_146999_f) / 2;
		l = (this.field_146295_m - this.field_147000_g) / 2;
		// The full background is drawn from texture position 0, 0 before any overlay, because
		// every later blit paints over it.
		this.func_73729_b(k, l, 0, 0, this.field_146999_f, this.field_147000_g);

		// Rebuilt every frame: one translated heading, then EnergyDisplayHelper appends its lines
		// for the two values read through tileEnergy26 and tileEnergyCapacity27.
		final List<String> energy = new ArrayList<String>();
		energy.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")));
		EnergyDisplayHelper.getEnergyDisplayTooltip(tileEnergy26(tileEntity), tileEnergyCapacity27(tileEntity), energy);
		this.electricInfoRegion.tooltipStrings = energy;

		// Tooltip percentage. It starts at 100, and while processTicks is above 0 it becomes
		// processTicks / processTimeRequired * 100. The truncated value is then subtracted from
		// 100: ticks 30 of 120 give 25.0 and so 75, and processTicks 0 gives 100 - 100 = 0.
		double progress = 100;
		if ((tileEntity).processTicks > 0)
			progress = (double) ((double) (tileEntity).processTicks / (double) (tileEntity).processTimeRequired)
					* 100;
		// A processTimeRequired of 0 with processTicks above 0 makes the double ratio infinite,
		// and the int cast turns that into Integer.MAX_VALUE before the subtraction.
		progress = 100 - (int) progress;

		List<String> progr = new ArrayList<String>();
		progr.clear();
		// A single line: a translated label, a separator, the integer percentage and a trailing
		// fragment, built with the same nested helper chain as the other tooltips.
		progr.add(buildText28(appendText29(appendInt30(appendText31(appendText32(new StringBuilder(),GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))),GuiAssemblyMachine$GuiConverterSurface.岕("")), (int) progress), GuiAssemblyMachine$GuiConverterSurface.岕(""))));
		
		this.processInfoRegion.tooltipStrings = progr;

		//Slots
		this.func_73729_b(k + 55, l + 30 + 6, 230, 60, 24, 26);
		
		// Idle gauge frame at k + 84, l + 44, 16 by 17. While processing, the animated block draws
		// over the same spot from a texture row 16 lower, with a shrinking width.
		this.func_73729_b(k + 84, l + 36 + 8, 212, 108, 16, 17);

		
		//Arrows
		
		for (int i = 0; i < 8; i++) {
			// Eight passes lay three idle arrow trails. One row steps 4 across from k + 52 to k +
			// 80 at l + 66. One column steps 3 down from l + 42 to l + 63 at k + 52. The other
			// column steps 2 down from l + 50 to l + 64 at k + 81.
			this.func_73729_b(k + 52 + i * 4, l + 60 + 6, 203, 114, 4, 4);
			this.func_73729_b(k + 52, l + 36 + 6 + i * 3, 203, 114, 3, 4);
			this.func_73729_b(k + 81, l + 44 + 6 + i * 2, 203, 114, 3, 4);
		}



		//Animation
		
		if ((tileEntity).processTicks > 0) {
			//Gauge
			this.func_73729_b(k + 84, l + 36 + 8, 212, 108 + 16,
			16 - (int) ((double) (tileEntity).processTicks / (double) (tileEntity).processTimeRequired * 16), 17);
			
			// Just above, the gauge width is 16 - (int)(processTicks / processTimeRequired * 16):
			// ticks 30 of 120 give 16 - 4 = 12, and ticks equal to processTimeRequired give 0.
			// This loop then repaints all 24 arrow positions from texture row 130 instead of 114,
			// and the horizontal ones are one pixel taller.
			for (int i = 0; i < 8; i++) {
				this.func_73729_b(k + 52 + i * 4, l + 60 + 6, 203, 130, 4, 5);
				this.func_73729_b(k + 52, l + 36 + 6 + i * 3, 203, 130, 3, 4);
				this.func_73729_b(k + 81, l + 44 + 6 + i * 2, 203, 130, 3, 4);
			}
			
			// Animated version of the 24 by 26 block at k + 55, drawn at l + 39 rather than the
			// idle l + 36.
			this.func_73729_b(k + 55, l + 30 + 9, 230, 86, 24, 26);
			
		}

		
		//Energy Bar
		this.func_73729_b(k + 16, l + 102, 192, 47, 56, 9);
		// The energy strip and this icon are always drawn. The fill and a second icon at k + 3
		// follow only when tileGauge33's value is above 0.
		this.func_73729_b(k + 4, l + 102, 192, 56, 11, 10);

		if (this.tileGauge33(tileEntity) > 0)
		{
	

			// k + 116 - 99 evaluates to k + 17, one pixel inside the strip drawn at k + 16. The
			// width comes from tileGaugeWidth34 with 55 as its second argument, one less than the
			// strip's 56, and the height of 7 fits inside the strip's 9.
			this.func_73729_b(k + 116 - 99, l + 103, 192, 0, this.tileGaugeWidth34(tileEntity, 55), 7);
			this.func_73729_b(k + 3, l + 102, 192, 7, 11, 10);
		}

		//Slots
		for (int slot = 0; slot < this.field_147002_h.field_75151_b.size(); slot++) {
			// w and h are read from each container slot's field_75223_e and field_75221_f, so the
			// frames follow the slot layout that ContainerRecycler sets up. Each frame is 20 by 21
			// and drawn 2 pixels up and left of that point.
			w = this.field_147002_h.func_75139_a(slot).field_75223_e;
			h = this.field_147002_h.func_75139_a(slot).field_75221_f;
			GL11.glPushMatrix();
			// Index 0 in field_75151_b takes its frame from texture x 213; every other index takes
			// it from 192.
			switch (slot) {
			default:
				this.func_73729_b(k + w - 2, l + h - 2, 192, 26, 20, 21);
				break;
			case 0:
				this.func_73729_b(k + w - 2, l + h - 2, 213, 26, 20, 21);
				break;
			}
			// Each push is matched by this pop within the same pass, so the GL matrix stack has
			// the same depth after the loop as before it.
			GL11.glPopMatrix();
		}


		
		// Tank background of 20 by 42 at k + field_146999_f - 30, l + 38. With field_146999_f 176
		// that is k + 146, the same place as the overlay drawn after the fluid.
		this.func_73729_b(k + this.field_146999_f - 30, l + 38, 192, 66, 20, 42);

		// Read once here because both the fluid draw and the tooltip text below use this stack.
		FluidStack tank = tileEntity.waterTank.getFluid();
		tileEntity.waterTank1.getFluid();
		GL11.glPushMatrix();
		if (tank != null) {
			GL11.glPushMatrix();
			// Runs only for a non-null stack. Its y, field_146295_m / 2 - 62, equals l + 40
			// because field_147000_g is the even 204: for field_146295_m 301, l = 97 / 2 = 48 and
			// 150 - 62 = 88 = 48 + 40.
			drawFluid35(tank, (this.field_146294_l - this.field_146999_f) / 2 + 148, this.field_146295_m / 2 - 62, 16, 38,
					tileEntity.waterTank.getCapacity());
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();

		// Rebinds guiTexture so that the tank overlay at k + 146, l + 38 draws from it whatever
		// binding the fluid draw left. Because it is drawn after the fluid, the overlay sits on
		// top of it.
		this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
		this.func_73729_b(k + 146, l + 38, 212, 66, 20, 42);
		List<String> tankText = new ArrayList<String>();
		// Same null fallbacks as in func_73866_w_. These values only reach the tooltip when tank
		// is non-null.
		int amount = tileEntity.waterTank != null && tileEntity.waterTank.getFluid() != null
				? tileEntity.waterTank.getFluid().amount
				: 0;
		int capacity = tileEntity.waterTank != null ? tileEntity.waterTank.getCapacity() : 0;
		// A line is produced only when fluid is present, led by EnumColor.YELLOW and
		// tank.getLocalizedName(); otherwise the region receives an empty list.
		if (tank != null)
			tankText.add(buildText36(appendInt37(appendText38(appendInt39(appendText40(appendText41(appendObject42(new StringBuilder(), EnumColor.YELLOW), tank.getLocalizedName()), GuiAssemblyMachine$GuiConverterSurface.岕("")), amount), GuiAssemblyMachine$GuiConverterSurface.岕("")), capacity)));
		// Assigned every frame, so this list replaces the one built in func_73866_w_.
		this.fuelTankRegion.tooltipStrings = tankText;

	}

/**
 * Call-site factory with bootstrapType's (Object, String, MethodType) shape. It resolves a virtual
 * method whose class and name come from helper calls, dropping methodType's first parameter
 * because findVirtual takes the receiver separately. asType(methodType) then restores the full
 * type, so Linkage.link's type check passes. The ConstantCallSite is kept in callSites slot 5 and
 * returned on every later call.
 */
private static Object bootstrapVirtualConverter(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[5] == null) {callSites[5]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),GuiAssemblyMachine$GuiConverterSurface.岕(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[5];}
/**
 * Same scheme as bootstrapVirtualConverter, but with slot 6 and the class and name strings from
 * GuiGuideBook$GuiRecycler.
 */
private static Object bootstrapVirtualGuideA(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[6] == null) {callSites[6]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),GuiGuideBook$GuiRecycler.ꍥ(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[6];}
/**
 * The only factory that uses findStatic: methodType is used whole, with no receiver parameter
 * dropped, and the result goes to slot 1.
 */
private static Object bootstrapStaticOx(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[1] == null) {callSites[1]=new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),GuiAdvFuelLoader$GuiOxStorageModule.닮(""),methodType).asType(methodType));}return callSites[1];}
/**
 * Virtual lookup as in bootstrapVirtualConverter, kept in slot 0.
 */
private static Object bootstrapVirtualOxA(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[0] == null) {callSites[0]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),GuiAdvFuelLoader$GuiOxStorageModule.닮(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[0];}
/**
 * Virtual lookup kept in slot 8, the last index of the nine-element callSites array.
 */
private static Object bootstrapVirtualOxB(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[8] == null) {callSites[8]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),GuiAdvFuelLoader$GuiOxStorageModule.닮(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[8];}
/**
 * Virtual lookup with GuiGuideBook$GuiRecycler strings, kept in slot 4.
 */
private static Object bootstrapVirtualGuideB(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[4] == null) {callSites[4]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),GuiGuideBook$GuiRecycler.ꍥ(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[4];}
/**
 * Virtual lookup with GuiAssemblyMachine$GuiConverterSurface strings, kept in slot 3.
 */
private static Object bootstrapVirtualConverterB(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[3] == null) {callSites[3]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕("")),GuiAssemblyMachine$GuiConverterSurface.岕(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[3];}
/**
 * Virtual lookup with GuiAdvFuelLoader$GuiOxStorageModule strings, kept in slot 2.
 */
private static Object bootstrapVirtualOxC(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[2] == null) {callSites[2]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")),GuiAdvFuelLoader$GuiOxStorageModule.닮(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[2];}
/**
 * Virtual lookup with GuiGuideBook$GuiRecycler strings, kept in slot 7.
 */
private static Object bootstrapVirtualGuideC(Object caller, String n, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (callSites == null) {callSites=new Object[9];} if (callSites[7] == null) {callSites[7]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")),GuiGuideBook$GuiRecycler.ꍥ(""),methodType.dropParameterTypes(0,1)).asType(methodType));}return callSites[7];}
/**
 * Created by whichever factory runs first. The nine factories use slots 0 through 8 once each, so
 * none overwrites another's call site.
 */
private static transient volatile Object[]callSites;

/**
 * Pattern shared by every wrapper below. It reads Linkage cell 0, and on first use links a call
 * site by invoking toTextHandle with a fresh lookup, an empty name and toTextType, storing the
 * site or the LinkageError via Linkage.keep. invokeExact needs exactly (StringBuilder)String,
 * which the cast and the argument's static type supply. Any Throwable from the target is rethrown
 * unchanged through Linkage.pass.
 */
private static String buildText0(StringBuilder builder) {Linkage result=Linkage.cells.get(0);if (result == null) {try {result = Linkage.keep(0,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(0,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * Handle getters resolve a static method of GuiRecycler with bootstrapType's shape and cache it in
 * their own cell, 1 here. Linkage.failure turns a ReflectiveOperationException into a matching
 * LinkageError, so a failed lookup is cached and rethrown by get like any other link failure.
 */
private static MethodHandle toTextHandle() {Linkage result=Linkage.cells.get(1);if (result == null) {try {result = Linkage.keep(1,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(1,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(1,null,e);}} return (MethodHandle)result.get();}
/**
 * Object returned from (Object, String, MethodType): the same parameters as the nine factories and
 * the three arguments Linkage.link passes to them.
 */
private static MethodType bootstrapType() {return MethodType.methodType(Object.class,new Class[]{Object.class,String.class,MethodType.class});}
/**
 * The type the linked target must have exactly; Linkage.link compares the target's type against
 * it.
 */
private static MethodType toTextType() {return MethodType.methodType(String.class,new Class[]{StringBuilder.class});}
/**
 * Uses cell 2. appendInt3, appendInt30, appendInt37 and appendInt39 each have their own cell but
 * share appendIntHandle in cell 3, so the handle is looked up once while each call site is linked
 * once.
 */
private static StringBuilder appendInt1(StringBuilder builder, int value) {Linkage result=Linkage.cells.get(2);if (result == null) {try {result = Linkage.keep(2,Linkage.link(appendIntHandle(),MethodHandles.lookup(),"",appendIntType()),null);} catch (LinkageError e) {result=Linkage.keep(2,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle appendIntHandle() {Linkage result=Linkage.cells.get(3);if (result == null) {try {result = Linkage.keep(3,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(3,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(3,null,e);}} return (MethodHandle)result.get();}
private static MethodType appendIntType() {return MethodType.methodType(StringBuilder.class,new Class[]{StringBuilder.class,int.class});}
/**
 * The String argument keeps the call type at (StringBuilder, String)StringBuilder, matching
 * appendTextType; each appendText helper links through appendTextHandle in cell 5.
 */
private static StringBuilder appendText2(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(4);if (result == null) {try {result = Linkage.keep(4,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(4,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle appendTextHandle() {Linkage result=Linkage.cells.get(5);if (result == null) {try {result = Linkage.keep(5,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(5,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(5,null,e);}} return (MethodHandle)result.get();}
private static MethodType appendTextType() {return MethodType.methodType(StringBuilder.class,new Class[]{StringBuilder.class,String.class});}
private static StringBuilder appendInt3(StringBuilder builder, int value) {Linkage result=Linkage.cells.get(6);if (result == null) {try {result = Linkage.keep(6,Linkage.link(appendIntHandle(),MethodHandles.lookup(),"",appendIntType()),null);} catch (LinkageError e) {result=Linkage.keep(6,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText4(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(7);if (result == null) {try {result = Linkage.keep(7,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(7,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText5(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(8);if (result == null) {try {result = Linkage.keep(8,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(8,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * value is typed Object, so an EnumColor argument still makes the exact call type match
 * appendObjectType.
 */
private static StringBuilder appendObject6(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(9);if (result == null) {try {result = Linkage.keep(9,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(9,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle appendObjectHandle() {Linkage result=Linkage.cells.get(10);if (result == null) {try {result = Linkage.keep(10,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(10,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(10,null,e);}} return (MethodHandle)result.get();}
private static MethodType appendObjectType() {return MethodType.methodType(StringBuilder.class,new Class[]{StringBuilder.class,Object.class});}
private static String buildText7(StringBuilder builder) {Linkage result=Linkage.cells.get(11);if (result == null) {try {result = Linkage.keep(11,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(11,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText8(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(12);if (result == null) {try {result = Linkage.keep(12,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(12,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendObject9(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(13);if (result == null) {try {result = Linkage.keep(13,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(13,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * Shares tileTitleHandle and tileTitleType with tileDetail11, but keeps its call site in cell 14
 * while tileDetail11 uses cell 16, so each is linked on its own first call.
 */
private static String tileTitle10(TileEntityRecycler tile) {Linkage result=Linkage.cells.get(14);if (result == null) {try {result = Linkage.keep(14,Linkage.link(tileTitleHandle(),MethodHandles.lookup(),"",tileTitleType()),null);} catch (LinkageError e) {result=Linkage.keep(14,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(tile);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle tileTitleHandle() {Linkage result=Linkage.cells.get(15);if (result == null) {try {result = Linkage.keep(15,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(15,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(15,null,e);}} return (MethodHandle)result.get();}
private static MethodType tileTitleType() {return MethodType.methodType(String.class,new Class[]{TileEntityRecycler.class});}
private static String tileDetail11(TileEntityRecycler tile) {Linkage result=Linkage.cells.get(16);if (result == null) {try {result = Linkage.keep(16,Linkage.link(tileTitleHandle(),MethodHandles.lookup(),"",tileTitleType()),null);} catch (LinkageError e) {result=Linkage.keep(16,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(tile);} catch (Throwable t) {throw Linkage.pass(t);}}
private static String buildText12(StringBuilder builder) {Linkage result=Linkage.cells.get(17);if (result == null) {try {result = Linkage.keep(17,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(17,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText13(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(18);if (result == null) {try {result = Linkage.keep(18,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(18,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendObject14(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(19);if (result == null) {try {result = Linkage.keep(19,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(19,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static String buildText15(StringBuilder builder) {Linkage result=Linkage.cells.get(20);if (result == null) {try {result = Linkage.keep(20,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(20,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText16(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(21);if (result == null) {try {result = Linkage.keep(21,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(21,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendObject17(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(22);if (result == null) {try {result = Linkage.keep(22,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(22,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static String buildText18(StringBuilder builder) {Linkage result=Linkage.cells.get(23);if (result == null) {try {result = Linkage.keep(23,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(23,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText19(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(24);if (result == null) {try {result = Linkage.keep(24,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(24,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText20(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(25);if (result == null) {try {result = Linkage.keep(25,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(25,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText21(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(26);if (result == null) {try {result = Linkage.keep(26,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(26,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendObject22(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(27);if (result == null) {try {result = Linkage.keep(27,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(27,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static String buildText23(StringBuilder builder) {Linkage result=Linkage.cells.get(28);if (result == null) {try {result = Linkage.keep(28,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(28,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText24(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(29);if (result == null) {try {result = Linkage.keep(29,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(29,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendObject25(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(30);if (result == null) {try {result = Linkage.keep(30,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(30,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * The (float) cast makes the exact call type (TileEntityRecycler)float, matching tileFloatType;
 * tileGauge33 links through the same tileFloatHandle, using cell 40.
 */
private static float tileEnergy26(TileEntityRecycler tile) {Linkage result=Linkage.cells.get(31);if (result == null) {try {result = Linkage.keep(31,Linkage.link(tileFloatHandle(),MethodHandles.lookup(),"",tileFloatType()),null);} catch (LinkageError e) {result=Linkage.keep(31,null,e);}} try {return (float)((CallSite)result.get()).getTarget().invokeExact(tile);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle tileFloatHandle() {Linkage result=Linkage.cells.get(32);if (result == null) {try {result = Linkage.keep(32,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(32,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(32,null,e);}} return (MethodHandle)result.get();}
private static MethodType tileFloatType() {return MethodType.methodType(float.class,new Class[]{TileEntityRecycler.class});}
/**
 * Uses tileEnergyHandle in cell 34 instead of tileFloatHandle, but with the same tileFloatType.
 */
private static float tileEnergyCapacity27(TileEntityRecycler tile) {Linkage result=Linkage.cells.get(33);if (result == null) {try {result = Linkage.keep(33,Linkage.link(tileEnergyHandle(),MethodHandles.lookup(),"",tileFloatType()),null);} catch (LinkageError e) {result=Linkage.keep(33,null,e);}} try {return (float)((CallSite)result.get()).getTarget().invokeExact(tile);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle tileEnergyHandle() {Linkage result=Linkage.cells.get(34);if (result == null) {try {result = Linkage.keep(34,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(34,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(34,null,e);}} return (MethodHandle)result.get();}
private static String buildText28(StringBuilder builder) {Linkage result=Linkage.cells.get(35);if (result == null) {try {result = Linkage.keep(35,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(35,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText29(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(36);if (result == null) {try {result = Linkage.keep(36,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(36,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendInt30(StringBuilder builder, int value) {Linkage result=Linkage.cells.get(37);if (result == null) {try {result = Linkage.keep(37,Linkage.link(appendIntHandle(),MethodHandles.lookup(),"",appendIntType()),null);} catch (LinkageError e) {result=Linkage.keep(37,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText31(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(38);if (result == null) {try {result = Linkage.keep(38,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(38,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText32(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(39);if (result == null) {try {result = Linkage.keep(39,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(39,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static float tileGauge33(TileEntityRecycler tile) {Linkage result=Linkage.cells.get(40);if (result == null) {try {result = Linkage.keep(40,Linkage.link(tileFloatHandle(),MethodHandles.lookup(),"",tileFloatType()),null);} catch (LinkageError e) {result=Linkage.keep(40,null,e);}} try {return (float)((CallSite)result.get()).getTarget().invokeExact(tile);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * Takes the tile and an int, matching tileGaugeType; this class calls it with 55.
 */
private static int tileGaugeWidth34(TileEntityRecycler tile, int width) {Linkage result=Linkage.cells.get(41);if (result == null) {try {result = Linkage.keep(41,Linkage.link(tileGaugeHandle(),MethodHandles.lookup(),"",tileGaugeType()),null);} catch (LinkageError e) {result=Linkage.keep(41,null,e);}} try {return (int)((CallSite)result.get()).getTarget().invokeExact(tile,width);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle tileGaugeHandle() {Linkage result=Linkage.cells.get(42);if (result == null) {try {result = Linkage.keep(42,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(42,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(42,null,e);}} return (MethodHandle)result.get();}
private static MethodType tileGaugeType() {return MethodType.methodType(int.class,new Class[]{TileEntityRecycler.class,int.class});}
/**
 * The target is invoked as a statement, so the call type ends in void, matching drawFluidType; all
 * six arguments pass through unchanged.
 */
private static void drawFluid35(FluidStack fluid, int x, int y, int width, int height, int capacity) {Linkage result=Linkage.cells.get(43);if (result == null) {try {result = Linkage.keep(43,Linkage.link(drawFluidHandle(),MethodHandles.lookup(),"",drawFluidType()),null);} catch (LinkageError e) {result=Linkage.keep(43,null,e);}} try {((CallSite)result.get()).getTarget().invokeExact(fluid,x,y,width,height,capacity);} catch (Throwable t) {throw Linkage.pass(t);}}
private static MethodHandle drawFluidHandle() {Linkage result=Linkage.cells.get(44);if (result == null) {try {result = Linkage.keep(44,MethodHandles.lookup().findStatic(GuiRecycler.class,"",bootstrapType()),null);} catch (ReflectiveOperationException e) {result=Linkage.keep(44,null,Linkage.failure(e));} catch (LinkageError e) {result=Linkage.keep(44,null,e);}} return (MethodHandle)result.get();}
private static MethodType drawFluidType() {return MethodType.methodType(void.class,new Class[]{FluidStack.class,int.class,int.class,int.class,int.class,int.class});}
private static String buildText36(StringBuilder builder) {Linkage result=Linkage.cells.get(45);if (result == null) {try {result = Linkage.keep(45,Linkage.link(toTextHandle(),MethodHandles.lookup(),"",toTextType()),null);} catch (LinkageError e) {result=Linkage.keep(45,null,e);}} try {return (String)((CallSite)result.get()).getTarget().invokeExact(builder);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendInt37(StringBuilder builder, int value) {Linkage result=Linkage.cells.get(46);if (result == null) {try {result = Linkage.keep(46,Linkage.link(appendIntHandle(),MethodHandles.lookup(),"",appendIntType()),null);} catch (LinkageError e) {result=Linkage.keep(46,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText38(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(47);if (result == null) {try {result = Linkage.keep(47,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(47,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendInt39(StringBuilder builder, int value) {Linkage result=Linkage.cells.get(48);if (result == null) {try {result = Linkage.keep(48,Linkage.link(appendIntHandle(),MethodHandles.lookup(),"",appendIntType()),null);} catch (LinkageError e) {result=Linkage.keep(48,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText40(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(49);if (result == null) {try {result = Linkage.keep(49,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(49,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
private static StringBuilder appendText41(StringBuilder builder, String value) {Linkage result=Linkage.cells.get(50);if (result == null) {try {result = Linkage.keep(50,Linkage.link(appendTextHandle(),MethodHandles.lookup(),"",appendTextType()),null);} catch (LinkageError e) {result=Linkage.keep(50,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * Uses cell 51, the highest index. Helper cells run 0 to 51 with one per wrapper or handle getter,
 * matching the 52 slots of Linkage.cells.
 */
private static StringBuilder appendObject42(StringBuilder builder, Object value) {Linkage result=Linkage.cells.get(51);if (result == null) {try {result = Linkage.keep(51,Linkage.link(appendObjectHandle(),MethodHandles.lookup(),"",appendObjectType()),null);} catch (LinkageError e) {result=Linkage.keep(51,null,e);}} try {return (StringBuilder)((CallSite)result.get()).getTarget().invokeExact(builder,value);} catch (Throwable t) {throw Linkage.pass(t);}}
/**
 * Holds one outcome per cell: a linked value, or the LinkageError from linking it. keep uses
 * compareAndSet, so when two threads link the same cell the first stored Linkage wins and both
 * return it, and get rethrows a stored error on every call. link rejects a non-CallSite result and
 * a target type unequal to arguments[2], lets Errors through and wraps other Throwables in
 * BootstrapMethodError. failure maps reflective exceptions to the matching LinkageError subtype,
 * and pass rethrows any Throwable without declaring it.
 */
private static final class Linkage {static final AtomicReferenceArray<Linkage>cells=new AtomicReferenceArray<Linkage>(52);final Object value;final LinkageError error;Linkage(Object value,LinkageError error) {this.value=value;this.error=error;}static Linkage keep(int index,Object value,LinkageError error) {cells.compareAndSet(index,null,new Linkage(value,error));return cells.get(index);}Object get() {if (this.error != null) {throw this.error;}return this.value;}static Object link(MethodHandle bootstrap,Object... arguments) {try {Object made=bootstrap.invokeWithArguments(arguments);if (!(made instanceof CallSite)) {throw new ClassCastException();}if (!((CallSite)made).getTarget().type().equals(arguments[2])) {throw new WrongMethodTypeException();}return made;} catch (Error e) {throw e;} catch (Throwable t) {throw new BootstrapMethodError(t);}}static Object constant(MethodHandle bootstrap,Object... arguments) {try {if (bootstrap.type().parameterCount() < 2) {throw new BootstrapMethodError();}if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {throw new BootstrapMethodError();}return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));} catch (Error e) {throw e;} catch (Throwable t) {throw new BootstrapMethodError(t);}}static LinkageError failure(ReflectiveOperationException e) {if (e.getCause() instanceof LinkageError) {return (LinkageError)e.getCause();}LinkageError error=new IncompatibleClassChangeError(e.getMessage());if (e instanceof IllegalAccessException) {error=new IllegalAccessError(e.getMessage());}if (e instanceof NoSuchMethodException) {error=new NoSuchMethodError(e.getMessage());}if (e instanceof NoSuchFieldException) {error=new NoSuchFieldError(e.getMessage());}error.initCause(e.getCause() == null ? e : e.getCause());return error;}static <T extends Throwable> RuntimeException pass(Throwable t) throws T {throw (T)t;}}
}
