/*
 * Client screen for an advanced fuel loader machine: it shows the tile's fuel tank, stored energy,
 * status text and a toggle button, all read from the TileEntityAdvFuelLoader passed in at
 * construction. func_73866_w_ builds the hover regions and the button. func_146979_b refreshes the
 * button's state and label each frame and draws text. func_146976_a draws the panel, the fluid
 * column and the energy bar, and replaces the energy tooltip. Pressing the button sends the tile's
 * block coordinates and index 0 to the server, which matches the index later read back through
 * getDisabled(0). The static bootstrap methods resolve call targets by class and member name and
 * cache them in a shared 15-slot array.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvFuelLoader;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;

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

public class GuiAdvFuelLoader extends GuiContainerGC
{
	/**
	 * Panel texture under the Galacticraft asset prefix. func_146976_a binds it before the
	 * background blit and again after the fluid is drawn.
	 */
	private static final ResourceLocation fuelLoaderTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, GuiModificationTable$GuiAdvFuelLoader.辌(""));

	/**
	 * Tile whose tank, energy, cooldown and disabled flag drive every dynamic element of this
	 * screen. The same object is handed to the container.
	 */
	private final TileEntityAdvFuelLoader fuelLoader;
	private GuiButton buttonLoadFuel;
	/**
	 * Created at construction, before func_73866_w_ has run. That method overwrites this region's
	 * tooltip, position and parent size before adding it, so the coordinates computed here are
	 * replaced on every init.
	 */
	private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 112, (this.field_146295_m - this.field_147000_g) / 2 + 65, 56, 9, new ArrayList<String>(), this.field_146294_l, this.field_146295_m, this);
	/**
	 * One slot for each bootstrap method below. The fifteen methods use indices 0 through 14, each
	 * exactly once, and every method creates the array if it is still null.
	 */
	private static transient volatile Object[] callSites;

	public GuiAdvFuelLoader(InventoryPlayer playerInventory, TileEntityAdvFuelLoader advFuelLoader)
	{
		super(new ContainerAdvFuelLoader(playerInventory, advFuelLoader));
		this.fuelLoader = advFuelLoader;
		// Set after super so the panel height is already 180 when init and drawing centre the
		// panel vertically. For a 300-pixel-high screen, top = (300 - 180) / 2 = 60.
		this.field_147000_g = 180;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Only id 0, the load button created in init, has an action. Any other id falls through
		// and does nothing.
		switch (button.field_146127_k)
		{
		case 0:
			// The payload is the tile's three block coordinates followed by 0. The 0 is the same
			// disabled index that func_146979_b reads through getDisabled(0) to choose the label.
			GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON, new Object[] { Integer.valueOf(this.fuelLoader.field_145851_c), Integer.valueOf(this.fuelLoader.field_145848_d), Integer.valueOf(this.fuelLoader.field_145849_e), Integer.valueOf(0) }));
			break;
		}
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// Two lines of hover text for the fuel column. The region at offset (7, 33), sized 16 by
		// 38, covers the same rectangle that drawFluid fills.
		List<String> fuelTooltip = new ArrayList();
		fuelTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));
		fuelTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));

		// Offsets are relative to the centred panel corner. With a screen 400 wide and a panel 176
		// wide, left = (400 - 176) / 2 = 112, so this region starts at x = 119.
		this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 33, 16, 38, fuelTooltip, this.field_146294_l, this.field_146295_m, this));

		List<String> slotTooltip = new ArrayList();
		slotTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));
		slotTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));

		this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 50, (this.field_146295_m - this.field_147000_g) / 2 + 54, 18, 18, slotTooltip, this.field_146294_l, this.field_146295_m, this));

		List<String> energyTooltip = new ArrayList();
		energyTooltip.add(GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")));
		// Stored and maximum energy are floored to ints and joined by a separator string. This
		// text lasts only until the first background draw replaces the tooltip list.
		energyTooltip.add(EnumColor.YELLOW + GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")) + (int)Math.floor(this.fuelLoader.getEnergyStoredGC()) + GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("") + (int)Math.floor(this.fuelLoader.getMaxEnergyStoredGC()));
		this.electricInfoRegion.tooltipStrings = energyTooltip;
		this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 112;
		this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 65;
		this.electricInfoRegion.parentWidth = this.field_146294_l;
		this.electricInfoRegion.parentHeight = this.field_146295_m;
		// Same region object as the field, so the reassignment of tooltipStrings in func_146976_a
		// changes what this registered region shows.
		this.infoRegions.add(this.electricInfoRegion);

		// Id 0 ties this button to case 0 of func_146284_a. Its position is taken from the screen
		// centre rather than from the panel corner.
		this.field_146292_n.add(this.buttonLoadFuel = new GuiButton(0, this.field_146294_l / 2 + 2, this.field_146295_m / 2 - 49, 76, 20, GCCoreUtil.translate(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""))));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b(this.fuelLoader.func_145825_b(), 60, 10, 4210752);
		// Recomputed every frame. The button is clickable only when the tile's disableCooldown is
		// zero and the tank holds fluid with a nonzero amount, so a null fluid or an empty stack
		// disables it.
		this.buttonLoadFuel.field_146124_l = this.fuelLoader.disableCooldown == 0 && this.fuelLoader.fuelTank.getFluid() != null && this.fuelLoader.fuelTank.getFluid().amount != 0;
		// The label toggles between two translated strings according to the tile's disabled flag
		// at index 0.
		this.buttonLoadFuel.field_146126_j = !this.fuelLoader.getDisabled(0) ? GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) : GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
		// Status text from getStatus is appended after a translated prefix and a separator, at
		// panel coordinates (28, 22).
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")) + GuiModificationTable$GuiAdvFuelLoader.辌("") + getStatus(), 28, 22, 4210752);
		// With the panel height fixed at 180, this y is 180 - 118 + 2 + 11 = 75 pixels below the
		// panel top.
		this.field_146289_q.func_78276_b(GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌("")), 8, this.field_147000_g - 118 + 2 + 11, 4210752);
	}

	/**
	 * Handles the empty case locally: with no fluid or a zero amount, it returns dark red
	 * translated text. Only a non-empty tank defers to the tile's own status string.
	 */
	private String getStatus() {
		if (this.fuelLoader.fuelTank.getFluid() == null || this.fuelLoader.fuelTank.getFluid().amount == 0) return EnumColor.DARK_RED + GCCoreUtil.translate(GuiModificationTable$GuiAdvFuelLoader.辌(""));
		return this.fuelLoader.getGUIstatus();
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The blit below copies 181 rows starting 5 pixels below the computed top, so the drawn
		// panel sits slightly lower than the area used for the hover regions.
		this.field_146297_k.func_110434_K().func_110577_a(fuelLoaderTexture);
		int left = (this.field_146294_l - this.field_146999_f) / 2;
		int top = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(left, top + 5, 0, 0, this.field_146999_f, 181);
		this.fuelLoader.getScaledFuelLevel(38);

		FluidStack fluid = this.fuelLoader.fuelTank.getFluid();
		// drawFluid receives the tank capacity along with the 16 by 38 rectangle. With no fluid,
		// nothing is drawn and the column stays as painted on the panel texture.
		if (fluid != null)
		{
			// Push and pop keep any matrix changes made while drawing the fluid from affecting the
			// sprite blits that follow.
			GL11.glPushMatrix();
			drawFluid(fluid, left + 7, top + 33, 16, 38, this.fuelLoader.fuelTank.getCapacity());
			GL11.glPopMatrix();
		}

		// Rebound so the energy sprites below sample the panel texture whatever texture the fluid
		// drawing left bound.
		this.field_146297_k.func_110434_K().func_110577_a(fuelLoaderTexture);
		List<String> tooltip = new ArrayList();
		tooltip.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
		// A fresh list is filled by EnergyDisplayHelper every frame, replacing the tooltip built
		// in init with the current stored and maximum values.
		EnergyDisplayHelper.getEnergyDisplayTooltip(this.fuelLoader.getEnergyStoredGC(), this.fuelLoader.getMaxEnergyStoredGC(), tooltip);
		this.electricInfoRegion.tooltipStrings = tooltip;
		// Power indicator sprite at texture (192, 7), drawn only while the stored energy is above
		// zero.
		if (this.fuelLoader.getEnergyStoredGC() > 0.0F) {
			this.func_73729_b(left + 99, top + 65, 192, 7, 11, 10);
		}
		// Bar width is the scaled electrical level clamped to 54 pixels. A scaled value of 60
		// still draws 54 columns of the 7-pixel-high sprite at texture (192, 0).
		this.func_73729_b(left + 113, top + 66, 192, 0, Math.min(this.fuelLoader.getScaledElecticalLevel(54), 54), 7);

	}

	// Bootstrap methods for dynamically linked call sites; each caches its site in a fixed slot.
	private static Object ꕝ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Each bootstrap lazily creates the shared cache, so whichever one runs first allocates
		// it.
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[9] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			// The owner class and the member name come from decoded strings. A class or member
			// that does not resolve surfaces as the declared ClassNotFoundException or
			// NoSuchMethodException.
			Class<?> owner = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			MethodHandle target = lookup.findStatic(owner, GuiModificationTable$GuiAdvFuelLoader.辌(""), type);
			// asType makes the handle match the call-site type exactly, as ConstantCallSite
			// requires. The site is stored in slot 9 and reused on later calls.
			callSites[9] = new ConstantCallSite(target.asType(type));
		}

		return callSites[9];
	}

	/**
	 * Static-target variant for slot 12. The call-site type is passed unchanged to findStatic.
	 */
	private static Object 셉(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[12] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle target = lookup.findStatic(owner, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type);
			callSites[12] = new ConstantCallSite(target.asType(type));
		}

		return callSites[12];
	}

	/**
	 * Instance-target variant for slot 8. The receiver is the call site's first parameter, so it
	 * is dropped for findVirtual and restored by asType.
	 */
	private static Object ꗖ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[8] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			// MethodHandles.lookup() runs in this class, so the lookup uses this class's access
			// rights.
			MethodHandle target = lookup.findVirtual(owner, GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1));
			callSites[8] = new ConstantCallSite(target.asType(type));
		}

		return callSites[8];
	}

	/**
	 * Virtual lookup cached in slot 14, with owner and name taken from the NextPageButton decoder.
	 */
	private static Object 瑯(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[14] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle target = lookup.findVirtual(owner, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1));
			callSites[14] = new ConstantCallSite(target.asType(type));
		}

		return callSites[14];
	}

	/**
	 * Static lookup cached in slot 11, with owner and name taken from the GuiRecycler decoder.
	 */
	private static Object 屝(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[11] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle target = lookup.findStatic(owner, GuiStorageModule$GuiRecycler.씪(""), type);
			callSites[11] = new ConstantCallSite(target.asType(type));
		}

		return callSites[11];
	}

	/**
	 * Virtual lookup cached in slot 0, with owner and name taken from the NextPageButton decoder.
	 */
	private static Object 狘(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[0] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle target = lookup.findVirtual(owner, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1));
			callSites[0] = new ConstantCallSite(target.asType(type));
		}

		return callSites[0];
	}

	/**
	 * Static lookup cached in slot 13, with owner and name taken from the GuiRecycler decoder.
	 */
	private static Object แ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[13] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle target = lookup.findStatic(owner, GuiStorageModule$GuiRecycler.씪(""), type);
			callSites[13] = new ConstantCallSite(target.asType(type));
		}

		return callSites[13];
	}

	/**
	 * Virtual lookup cached in slot 6, with owner and name taken from the GuiAdvFuelLoader
	 * decoder.
	 */
	private static Object ᙩ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[6] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			MethodHandle target = lookup.findVirtual(owner, GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1));
			callSites[6] = new ConstantCallSite(target.asType(type));
		}

		return callSites[6];
	}

	/**
	 * Virtual lookup cached in slot 7, with owner and name taken from the GuiRecycler decoder.
	 */
	private static Object ᙒ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[7] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle target = lookup.findVirtual(owner, GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1));
			callSites[7] = new ConstantCallSite(target.asType(type));
		}

		return callSites[7];
	}

	/**
	 * Virtual lookup cached in slot 1, with owner and name taken from the NextPageButton decoder.
	 */
	private static Object 帎(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[1] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle target = lookup.findVirtual(owner, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1));
			callSites[1] = new ConstantCallSite(target.asType(type));
		}

		return callSites[1];
	}

	/**
	 * Virtual lookup cached in slot 4, with owner and name taken from the NextPageButton decoder.
	 */
	private static Object 䃱(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[4] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle target = lookup.findVirtual(owner, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1));
			callSites[4] = new ConstantCallSite(target.asType(type));
		}

		return callSites[4];
	}

	/**
	 * Virtual lookup cached in slot 5, with owner and name taken from the NextPageButton decoder.
	 */
	private static Object 联(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[5] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle target = lookup.findVirtual(owner, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), type.dropParameterTypes(0, 1));
			callSites[5] = new ConstantCallSite(target.asType(type));
		}

		return callSites[5];
	}

	/**
	 * Virtual lookup cached in slot 2, with owner and name taken from the GuiRecycler decoder.
	 */
	private static Object 툟(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[2] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle target = lookup.findVirtual(owner, GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1));
			callSites[2] = new ConstantCallSite(target.asType(type));
		}

		return callSites[2];
	}

	/**
	 * Virtual lookup cached in slot 3, with owner and name taken from the GuiRecycler decoder.
	 */
	private static Object 暯(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[3] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle target = lookup.findVirtual(owner, GuiStorageModule$GuiRecycler.씪(""), type.dropParameterTypes(0, 1));
			callSites[3] = new ConstantCallSite(target.asType(type));
		}

		return callSites[3];
	}

	/**
	 * Virtual lookup cached in slot 10, with owner and name taken from the GuiAdvFuelLoader
	 * decoder. This is the last of the fifteen slots.
	 */
	private static Object ᨨ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(callSites == null) {
			callSites = new Object[15];
		}

		if(callSites[10] == null) {
			MethodHandles.Lookup lookup = MethodHandles.lookup();
			Class<?> owner = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			MethodHandle target = lookup.findVirtual(owner, GuiModificationTable$GuiAdvFuelLoader.辌(""), type.dropParameterTypes(0, 1));
			callSites[10] = new ConstantCallSite(target.asType(type));
		}

		// Once a slot is filled, later calls return the cached site without resolving anything
		// again.
		return callSites[10];
	}

}
