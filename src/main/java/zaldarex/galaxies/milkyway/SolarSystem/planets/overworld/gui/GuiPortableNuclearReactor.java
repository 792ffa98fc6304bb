/*
 * Draws a client-side container screen for a portable nuclear reactor tile. The constructor and
 * func_73866_w_ size a 173 by 205 panel and place a tooltip region over the water tank.
 * func_146976_a paints the texture, tank, fluid and slot frames and refreshes that region's
 * tooltip, and func_146979_b writes the title, energy, status, heat and water lines. Several reads
 * of the tile and the fluid draw go through private helpers that link a CallSite once through a
 * bootstrap MethodHandle and cache it in Linkage.cells. A link failure is stored there and
 * rethrown on every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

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

@SideOnly(Side.CLIENT)
public class GuiPortableNuclearReactor extends GuiContainerGC {
	/**
	 * Bound before the panel is drawn and bound again after the fluid draw, so both the panel and
	 * the tank overlay come from this texture.
	 */
	private static final ResourceLocation guiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiStorageModule$GuiRecycler.씪(""));

	/**
	 * Read on every frame for tank contents, heat values and slot 1's stack; it is never replaced
	 * after construction.
	 */
	private TileEntityPortableNuclearReactor tileEntity;
	/**
	 * Created in the constructor, but its position and parent size are set again in func_73866_w_
	 * and its tooltip lines are replaced in func_146976_a.
	 */
	private GuiElementInfoRegion waterTankRegion;

	// Call sites created by the bootstrap methods below, indexed by slot
	private static transient volatile Object[] cache;

	/**
	 * field_146999_f and field_147000_g are read on the next lines before being set to 173 and
	 * 205, so the region's first coordinates use the inherited values; func_73866_w_ computes them
	 * again.
	 */
	public GuiPortableNuclearReactor(InventoryPlayer playerInventory, TileEntityPortableNuclearReactor tile) {
		super(new ContainerPortableNuclearReactor(playerInventory, tile));
		this.waterTankRegion = new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 28, 16, 38, new ArrayList(), this.field_146294_l, this.field_146295_m, this);
		this.tileEntity = tile;
		// The panel size that all the (screen size minus panel size) / 2 centring arithmetic in
		// this class depends on.
		this.field_146999_f = 173;
		this.field_147000_g = 205;
	}

	/**
	 * Runs the inherited setup first, then moves the tank region to 7 px right of and 42 px below
	 * the centred panel's top-left corner, with the current screen size as its parent size.
	 */
	public void func_73866_w_() {
		super.func_73866_w_();
		this.waterTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 7;
		this.waterTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 42;
		this.waterTankRegion.parentWidth = this.field_146294_l;
		this.waterTankRegion.parentHeight = this.field_146295_m;
		// Adds the region to the inherited infoRegions list, and does so on each call.
		infoRegions.add(waterTankRegion);
	}

	/**
	 * Text coordinates here are relative to the panel's top-left corner.
	 */
	protected void func_146979_b(int mouseX, int mouseY) {

		// Shifts the energy and status lines up by 18 px, so they land at y 48 and 102 instead of
		// 66 and 120.
		int buttonOffsetY = -18;
		// The x position subtracts half the measured width of tileName4's result from 86, so a 40
		// px wide title starts at x 66 and is centred on x 86.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + "" + tileName3(tileEntity), 86 - this.field_146289_q.func_78256_a(tileName4(tileEntity)) / 2, 1, 4210752);

		// Status starts white and is only replaced by the red variants below.
		String status = EnumColor.WHITE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));

		// heatGJperTick - 1 + 1 evaluates to heatGJperTick, so the energy shown is the tile's
		// current value.
		String energy = EnumColor.WHITE + "" + "" + EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.heatGJperTick-1 + 1) + GuiStorageModule$GuiRecycler.씪("");
		// x is 96 minus twice textWidth13's result, so a result of 30 puts the text at x 36.
		this.field_146289_q.func_78276_b(energy, 96 - 2*textWidth13(energy), 66 + buttonOffsetY, 4210752);

		// Red only when the tank holds no fluid and heat per tick is zero or below.
		if ((this.tileEntity.waterTank.getFluid() == null && this.tileEntity.heatGJperTick <= 0)) {
			status = EnumColor.RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
		}
		// Checked after the tank test and also assigns a red status, so an empty slot 1 decides
		// the status whatever the tank state.
		if (stackAt17(tileEntity, 1) == null) {
			status = EnumColor.RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""));
		}

		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) + GuiStorageModule$GuiRecycler.씪("") + status, 5, 120 + buttonOffsetY, 4210752);
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")), 14, this.field_147000_g - 93 + 5, 4210752);
		// The heat count is red above 180 and green otherwise, so 181 shows red and 180 shows
		// green.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) + GuiStorageModule$GuiRecycler.씪("") + (this.tileEntity.heatTick > 180 ? EnumColor.RED : EnumColor.BRIGHT_GREEN) + this.tileEntity.heatTick + EnumColor.WHITE + GuiStorageModule$GuiRecycler.씪(""), 56, 58, 4210752);
		// Picks the red or green translated word by whether the tank amount is zero or below.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) + GuiStorageModule$GuiRecycler.씪("") + (this.tileEntity.waterTank.getFluidAmount() <= 0 ? EnumColor.RED + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")) : EnumColor.BRIGHT_GREEN + GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))), 56, 68, 4210752);

	}

	/**
	 * Draws in layers: panel, tank background, fluid, tank overlay, then slot frames. The overlay
	 * is drawn after the fluid so it sits on top of it.
	 */
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Centres the panel. With a screen width of 427, xStart = (427 - 173) / 2 = 127.
		int xStart = (this.field_146294_l - this.field_146999_f) / 2;
		int yStart = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(xStart, yStart, 0, 0, this.field_146999_f, this.field_147000_g);


		FluidStack fluid = tileEntity.waterTank.getFluid();

		// Tank background taken from texture area (192, 66), 20 by 42, placed 5 px right and 40 px
		// down inside the panel.
		this.func_73729_b(xStart + 5, yStart + 40, 192, 66, 20, 42);

		GL11.glPushMatrix();
		// Called inside the outer push/pop pair, so any matrix change made during this call or the
		// fluid draw is undone at the matching glPopMatrix.
		heatAt48(this.tileEntity, 38);

		// Fluid is only drawn when the tank reports a fluid; a null FluidStack leaves the tank
		// background empty.
		if (fluid != null) {
			GL11.glPushMatrix();

			// The x offset of 7 and the 16 by 38 size match the tooltip region, and the tank
			// capacity is passed along with the fluid.
			drawFluid49(fluid, (this.field_146294_l - this.field_146999_f) / 2 + 7, this.field_146295_m / 2 - 60, 16, 38, this.tileEntity.waterTank.getCapacity());
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();

		// Texture bound again because the fluid draw ran in between; the overlay at (212, 66) has
		// the same size and place as the tank background.
		this.field_146297_k.field_71446_o.func_110577_a(guiTexture);
		this.func_73729_b(xStart + 5, yStart + 40, 212, 66, 20, 42);

		// Each container slot gets a 20 by 21 frame from texture area (192, 26), shifted 2 px up
		// and left of the slot's own coordinates.
		for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i) {
			int slotX = this.field_147002_h.func_75139_a(i).field_75223_e;
			int slotY = this.field_147002_h.func_75139_a(i).field_75221_f;

			GL11.glPushMatrix();
			// Both branches draw the same frame, so slot 0 looks like every other slot.
			switch(i) {
			case 0:
				this.func_73729_b(xStart + slotX - 2, yStart + slotY - 2, 192, 26, 20, 21);
				break;
			default:
				this.func_73729_b(xStart + slotX - 2, yStart + slotY - 2, 192, 26, 20, 21);
				break;
			}
			GL11.glPopMatrix();
		}

		List list = new ArrayList();
		// Falls back to 0 for both amount and capacity when the tank or its fluid is null, so the
		// tooltip arithmetic never dereferences null.
		int x = this.tileEntity.waterTank != null && this.tileEntity.waterTank.getFluid() != null ? this.tileEntity.waterTank.getFluid().amount : 0;
		int cap = this.tileEntity.waterTank != null ? this.tileEntity.waterTank.getCapacity() : 0;

		// Without fluid the list stays empty, which clears any tooltip left from an earlier frame.
		if (fluid != null)
		{
			list.add(EnumColor.YELLOW + fluid.getLocalizedName() + GuiStorageModule$GuiRecycler.씪("") + x + GuiStorageModule$GuiRecycler.씪("") + cap);
		}
		// Replaced on every background draw, so the tooltip follows the tank contents frame by
		// frame.
		this.waterTankRegion.tooltipStrings = list;

	}

	/**
	 * Creates cache on first use, then on the first call for slot 7 resolves a class by name and
	 * finds a virtual method whose parameter types are t minus its first one, which is the
	 * receiver. The result is adapted to t and fixed in a ConstantCallSite, so later calls return
	 * the same site without any lookup.
	 */
	private static Object bootstrapNextPage7(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[7] == null) {
			Class c = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), t.dropParameterTypes(0, 1));
			cache[7] = new ConstantCallSite(m.asType(t));
		}
		return cache[7];
	}

	/**
	 * Same pattern as bootstrapNextPage7 for slot 6, with the class and method names from
	 * GuiStorageModule$GuiRecycler.
	 */
	private static Object bootstrapRecycler6(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[6] == null) {
			Class c = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiStorageModule$GuiRecycler.씪(""), t.dropParameterTypes(0, 1));
			cache[6] = new ConstantCallSite(m.asType(t));
		}
		return cache[6];
	}

	/**
	 * Unlike the virtual variants, findStatic receives t unchanged because a static target has no
	 * receiver parameter to drop.
	 */
	private static Object bootstrapRecyclerStatic5(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[5] == null) {
			Class c = Class.forName(GuiStorageModule$GuiRecycler.씪(""));
			MethodHandle m = MethodHandles.lookup().findStatic(c, GuiStorageModule$GuiRecycler.씪(""), t);
			cache[5] = new ConstantCallSite(m.asType(t));
		}
		return cache[5];
	}

	/**
	 * Same virtual lookup as bootstrapNextPage7, cached in slot 0.
	 */
	private static Object bootstrapNextPage0(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[0] == null) {
			Class c = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), t.dropParameterTypes(0, 1));
			cache[0] = new ConstantCallSite(m.asType(t));
		}
		return cache[0];
	}

	/**
	 * Virtual lookup for slot 1 using names from GuiModificationTable$GuiAdvFuelLoader.
	 */
	private static Object bootstrapAdvFuel1(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[1] == null) {
			Class c = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiModificationTable$GuiAdvFuelLoader.辌(""), t.dropParameterTypes(0, 1));
			cache[1] = new ConstantCallSite(m.asType(t));
		}
		return cache[1];
	}

	/**
	 * Same lookup as bootstrapAdvFuel1, kept separately in slot 3.
	 */
	private static Object bootstrapAdvFuel3(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[3] == null) {
			Class c = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiModificationTable$GuiAdvFuelLoader.辌(""), t.dropParameterTypes(0, 1));
			cache[3] = new ConstantCallSite(m.asType(t));
		}
		return cache[3];
	}

	/**
	 * Same lookup as bootstrapAdvFuel1, kept separately in slot 8.
	 */
	private static Object bootstrapAdvFuel8(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[8] == null) {
			Class c = Class.forName(GuiModificationTable$GuiAdvFuelLoader.辌(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiModificationTable$GuiAdvFuelLoader.辌(""), t.dropParameterTypes(0, 1));
			cache[8] = new ConstantCallSite(m.asType(t));
		}
		return cache[8];
	}

	/**
	 * Same virtual lookup as bootstrapNextPage7, cached in slot 4.
	 */
	private static Object bootstrapNextPage4(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[4] == null) {
			Class c = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), t.dropParameterTypes(0, 1));
			cache[4] = new ConstantCallSite(m.asType(t));
		}
		return cache[4];
	}

	/**
	 * Same virtual lookup as bootstrapNextPage7, cached in slot 2.
	 */
	private static Object bootstrapNextPage2(Object l, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[9];
		}
		if (cache[2] == null) {
			Class c = Class.forName(GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
			MethodHandle m = MethodHandles.lookup().findVirtual(c, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), t.dropParameterTypes(0, 1));
			cache[2] = new ConstantCallSite(m.asType(t));
		}
		return cache[2];
	}

	// One cell per lazily linked call site or bootstrap handle; linkage failures are kept as well
	private static final class Linkage {
		/**
		 * The helpers below use pairs of cells, a call site followed by its bootstrap handle: 6/7
		 * (plus 8 for a second site), 17/18, 22/23, 55/56 and 57/58.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(66);
		final LinkageError error;
		final Object value;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet only fills an empty cell, so when threads race the first stored Linkage
		 * wins and every caller gets that same one back from cells.get.
		 */
		static Linkage keep(final int cell, final Object value, final LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));

			return cells.get(cell);
		}

		/**
		 * Rethrows a stored error each time, so a link that failed once keeps failing the same
		 * way.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}

			return value;
		}

		/**
		 * Calls the bootstrap handle with (lookup, name, type) and accepts only a CallSite whose
		 * target type equals information[2]. Errors pass through unchanged; any other throwable is
		 * wrapped in BootstrapMethodError.
		 */
		static Object createSite(final MethodHandle handle, final Object... information) {
			try {
				final Object result = handle.invokeWithArguments(information);

				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}

				if (!((CallSite) result).getTarget().type().equals(information[2])) {
					throw new WrongMethodTypeException();
				}

				return result;
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a handle with at least two parameters whose first is MethodHandles.Lookup. The
		 * bootstrap result is passed through an identity handle of the class in information[2],
		 * which casts it to that class.
		 */
		static Object constant(final MethodHandle handle, final Object... information) {
			try {
				if ((handle.type().parameterCount() < 2) || (handle.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}

				return MethodHandles.identity((Class) information[2]).invoke(handle.invokeWithArguments(information));
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Turns a reflective failure into a LinkageError. A LinkageError cause is returned as is;
		 * otherwise the type is chosen from the exception, with IncompatibleClassChangeError as
		 * the default, and the cause is set to the original cause or the exception itself.
		 */
		static LinkageError failure(final ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}

			LinkageError result = new IncompatibleClassChangeError(e.getMessage());

			if (e instanceof IllegalAccessException) {
				result = new IllegalAccessError(e.getMessage());
			}

			if (e instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(e.getMessage());
			}

			if (e instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(e.getMessage());
			}

			result.initCause((e.getCause() == null) ? e : e.getCause());

			return result;
		}

		/**
		 * Throws t unchecked through the generic cast, so checked throwables from invokeExact
		 * leave the helpers unwrapped. The return type only lets callers write throw pass(t).
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
			throw (T) t;
		}
	}

	/**
	 * (Object, String, MethodType) returning Object, the same shape as the bootstrap methods
	 * above.
	 */
	private static MethodType bootstrapType() { return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class); }

	/**
	 * Links on first use and then invokes the cached site with the tile. invokeExact needs the
	 * call's shape, String cast and one TileEntityPortableNuclearReactor argument, to equal
	 * tileNameType exactly, or it throws WrongMethodTypeException.
	 */
	private static String tileName3(TileEntityPortableNuclearReactor tile) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.createSite(handleTileName(), MethodHandles.lookup(), "", tileNameType()), null);
			} catch (final LinkageError linkageError) {
				linked = Linkage.keep(6, null, linkageError);
			}
		}

		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Resolves a static method of this class with bootstrapType and stores either the handle or
	 * the mapped failure in cell 7; tileName3 and tileName4 both use it.
	 */
	private static MethodHandle handleTileName() { final Linkage linked = Linkage.cells.get( 7);
	if ( linked != null) {return (MethodHandle) linked.get();}
	try {return (MethodHandle) Linkage.keep( 7, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "", bootstrapType()), null).get();
	} catch (final ReflectiveOperationException exception) {return (MethodHandle) Linkage.keep( 7, null, Linkage.failure(exception)).get();
	} catch (final LinkageError linkageError) {return (MethodHandle) Linkage.keep( 7, null, linkageError).get();}
	}

	/**
	 * Must match the cast and argument used at the invokeExact call in tileName3 and tileName4.
	 */
	private static MethodType tileNameType() { return MethodType.methodType(String.class, TileEntityPortableNuclearReactor.class); }

	/**
	 * Same as tileName3 but with its own call-site cell 8, so both sites share only the bootstrap
	 * handle.
	 */
	private static String tileName4(TileEntityPortableNuclearReactor tile) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.createSite(handleTileName(), MethodHandles.lookup(), "", tileNameType()), null);
			} catch (final LinkageError linkageError) {
				linked = Linkage.keep(8, null, linkageError);
			}
		}

		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Links cell 17 through handleTextWidth; the (int) cast and single String argument must stay
	 * in line with textWidthType for invokeExact.
	 */
	private static int textWidth13(String text) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.createSite(handleTextWidth(), MethodHandles.lookup(), "", textWidthType()), null);
			} catch (final LinkageError linkageError) {
				linked = Linkage.keep(17, null, linkageError);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Same lookup as handleTileName, stored in cell 18.
	 */
	private static MethodHandle handleTextWidth() {final Linkage linked = Linkage.cells.get(18);
	if (linked != null) {
		return (MethodHandle) linked.get();
	}

	try {
		return (MethodHandle) Linkage.keep(18, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "", bootstrapType()), null).get();
	} catch (final ReflectiveOperationException exception) {
		return (MethodHandle) Linkage.keep(18, null, Linkage.failure(exception)).get();
	} catch (final LinkageError linkageError) {
		return (MethodHandle) Linkage.keep(18, null, linkageError).get();
	}
	}

	private static MethodType textWidthType() { return MethodType.methodType(int.class, String.class); }

	/**
	 * Links cell 22; the call passes the tile and an int, and the result is cast to ItemStack, as
	 * stackType declares.
	 */
	private static	 ItemStack stackAt17(TileEntityPortableNuclearReactor tile, int i) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.createSite(handleStack(), MethodHandles.lookup(), "", stackType()), null);
			} catch (final LinkageError linkageError) {
				linked = Linkage.keep(22, null, linkageError);
			}
		}

		try {
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(tile, i);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Same lookup as handleTileName, stored in cell 23.
	 */
	private static	 MethodHandle handleStack() {final Linkage linked = Linkage.cells.get(23);
		if (linked != null) {
			return (MethodHandle) linked.get();
		}

		try {
			return (MethodHandle) Linkage.keep(23, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "", bootstrapType()), null).get();
		} catch (final ReflectiveOperationException exception) {
			return (MethodHandle) Linkage.keep(23, null, Linkage.failure(exception)).get();
		} catch (final LinkageError linkageError) {
			return (MethodHandle) Linkage.keep(23, null, linkageError).get();
		}
	}

	private static	 MethodType stackType() { return MethodType.methodType(ItemStack.class, TileEntityPortableNuclearReactor.class, int.class); }

	/**
	 * Links cell 55 with handleHeat; the (int) result cast and (tile, int) arguments must match
	 * heatType exactly.
	 */
	private static int heatAt48(TileEntityPortableNuclearReactor entityPortableNuclearReactor, int i) {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55, Linkage.createSite(handleHeat(), MethodHandles.lookup(), "", heatType()), null);
			} catch (final LinkageError linkageError) {
				linked = Linkage.keep(55, null, linkageError);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(entityPortableNuclearReactor, i);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Same lookup as handleTileName, stored in cell 56.
	 */
	private static MethodHandle handleHeat() {final Linkage linked = Linkage.cells.get(56);
		if (linked != null) {
			return (MethodHandle) linked.get();
		}

		try {
			return (MethodHandle) Linkage.keep(56, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "", bootstrapType()), null).get();
		} catch (final ReflectiveOperationException exception) {
			return (MethodHandle) Linkage.keep(56, null, Linkage.failure(exception)).get();
		} catch (final LinkageError linkageError) {
			return (MethodHandle) Linkage.keep(56, null, linkageError).get();
		}
	}

	private static MethodType heatType() { return MethodType.methodType(int.class, TileEntityPortableNuclearReactor.class, int.class); }

	/**
	 * Links cell 57; the statement form of invokeExact here matches the void return in fluidType.
	 */
	private static void drawFluid49(FluidStack fluidStack, int i, int i1, int i2, int i3, int capacity) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.createSite(handleFluid(), MethodHandles.lookup(), "", fluidType()), null);
			} catch (final LinkageError linkageError) {
				linked = Linkage.keep(57, null, linkageError);
			}
		}

		try {
			((CallSite) linked.get()).getTarget().invokeExact(fluidStack, i, i1, i2, i3, capacity);
		} catch (final Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Same lookup as handleTileName, stored in cell 58.
	 */
	private static MethodHandle handleFluid() {final Linkage linked = Linkage.cells.get(58);
		if (linked != null) {
			return (MethodHandle) linked.get();
		}

		try {
			return (MethodHandle) Linkage.keep(58, MethodHandles.lookup().findStatic(GuiPortableNuclearReactor.class, "", bootstrapType()), null).get();
		} catch (final ReflectiveOperationException exception) {
			return (MethodHandle) Linkage.keep(58, null, Linkage.failure(exception)).get();
		} catch (final LinkageError linkageError) {
			return (MethodHandle) Linkage.keep(58, null, linkageError).get();
		}
	}

	/**
	 * The five ints follow the FluidStack in the order drawFluid49 passes them: x, y, width,
	 * height, capacity.
	 */
	private static MethodType fluidType() { return MethodType.methodType(void.class, FluidStack.class, int.class, int.class, int.class, int.class,	int.class); }
}
