/*
 * Draws the client-side screen for a storage module tile entity: a foreground pass writes the
 * title, the stored and maximum energy, the extraction rate and the inventory label, and a
 * background pass draws the panel texture and an energy bar scaled to a 72-pixel width. Every text
 * piece, tile read and string build goes through a private static wrapper that links a call site
 * on first use and then invokes its target with invokeExact. Links are cached in the shared
 * Linkage.cells array, one cell per wrapper and per bootstrap handle, so linking runs once per
 * cell. The bindCallSite methods are the bootstrap targets: they resolve a virtual method in a
 * class loaded by name and cache it as a ConstantCallSite in the callSites array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerStorageModule;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiStorageModule extends GuiContainer {

	/** The ResourceLocation containing the GUI texture. */
	private static final ResourceLocation batteryBoxTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAdvFuelLoader$GuiOxStorageModule.닮(""));

	/** The TileEntity of the storage module. */
	private TileEntityStorageModule tileEntity;

	/**
	 * Builds the container from the player's inventory and the tile, and keeps the tile so both
	 * draw passes can read its energy values on every frame.
	 */
	public GuiStorageModule(final InventoryPlayer player, final TileEntityStorageModule tileEntity) {
		super(new ContainerStorageModule(player, tileEntity));
		this.tileEntity = tileEntity;
	}

	/**
	 * Draw the foreground layer for the GuiContainer (everything in front of the items)
	 */
	@Override
	protected void func_146979_b(final int x, final int y) {
		// The title string is the white colour code followed by getTitle's text, but its centring
		// offset is half of getLabel's width, taken from half of field_146999_f; a label 60 pixels
		// wide on a 176-wide panel starts at x 58.
		this.field_146289_q.func_78276_b(this.toText(this.appendText(this.appendColor(new StringBuilder(), EnumColor.WHITE), this.getTitle(this.tileEntity))), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(this.getLabel(this.tileEntity)) / 2, 4, 4210752);
		// This read is refreshed on every foreground draw, so the shown value follows the tile as
		// it changes.
		float energy = this.getEnergy(this.tileEntity);
		// Shown energy is capped at the capacity once the extraction buffer would exceed it
		if (energy + 49.0F > this.getCapacity(this.tileEntity)) {
			// The replacement value comes from getCapacity2, which links through the same
			// bootstrap handle and type as getCapacity but holds its own cell. With capacity 1000,
			// a stored 960 gives 1009 and is replaced, while 900 gives 949 and stays.
			energy = this.getCapacity2(this.tileEntity);
		}
		// Built inside-out: the yellow colour is appended first, then the formatted energy, and
		// the builder is turned into a String last.
		final String text = this.toText2(this.appendText2(this.appendColor2(new StringBuilder(), EnumColor.YELLOW), EnergyDisplayHelper.getEnergyDisplayS(energy)));
		// Centred on x 122 by subtracting half the rendered width; a text 40 pixels wide starts at
		// x 102 and sits at y 25.
		this.field_146289_q.func_78276_b(text, 122 - this.field_146289_q.func_78256_a(text) / 2, 25, 4210752);
		// The append calls nest, so the innermost runs first: white colour, then the translated
		// key, then a separator string, then the formatted value of getEnergy2.
		final String textCars = this.toText3(this.appendText3(this.appendText4(this.appendText5(this.appendColor3(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), EnergyDisplayHelper.getEnergyDisplayS(this.getEnergy2(this.tileEntity))));
		this.field_146289_q.func_78276_b(textCars, 122 - this.field_146289_q.func_78256_a(textCars) / 2, 34, 4210752);
		// Same inside-out order as above with one extra append at the end: colour, translated key,
		// separator, the storage's maximum extract rate, then a trailing string.
		final String textExtract = this.toText4(this.appendText6(this.appendText7(this.appendText8(this.appendText9(this.appendColor4(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ(""))), GuiGuideBook$GuiRecycler.ꍥ("")), EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.storage.getMaxExtract())), GuiGuideBook$GuiRecycler.ꍥ("")));
		// Centred on x 126 rather than 122, on the y 62 row below the bar.
		this.field_146289_q.func_78276_b(textExtract, 126 - this.field_146289_q.func_78256_a(textExtract) / 2, 62, 4210752);
		// The inventory label is left-aligned at x 14, eight pixels above field_147000_g minus 94;
		// with a height of 166 that gives y 74.
		this.field_146289_q.func_78276_b(this.toText5(this.appendText10(this.appendColor5(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")))), 14, this.field_147000_g - 94 + 2, 4210752);
	}

	/**
	 * Draws the background layer for the GuiContainer (everything behind the items)
	 */
	@Override
	protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
		// The texture must be bound before the blits below, because each of them samples whatever
		// texture is currently bound.
		this.field_146297_k.field_71446_o.func_110577_a(GuiStorageModule.batteryBoxTexture);
		// Resets the colour to opaque white so tinting left over from earlier drawing does not
		// colour the panel.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Centres the panel on screen; a 480-wide screen and a 176-wide panel give left 152.
		final int left = (this.field_146294_l - this.field_146999_f) / 2;
		final int top = (this.field_146295_m - this.field_147000_g) / 2;
		// Copies the panel from texture coordinates 0,0 at the panel's full size.
		this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
		// The bar width is the fraction of capacity times 72, truncated to int. Energy 451 with
		// capacity 1000 gives 500/1000*72, which is 36 pixels. With a capacity of zero the float
		// division yields infinity or NaN, and the int cast turns these into Integer.MAX_VALUE or
		// 0.
		final int scale = (int) ((this.getEnergy3(this.tileEntity) + 49.0F) / this.getCapacity3(this.tileEntity) * 72.0F);
		// The bar graphic is taken from texture column 176, to the right of the panel image, and
		// drawn 5 pixels high at offset 87,52.
		this.func_73729_b(left + 87, top + 52, 176, 0, scale, 5);
	}

	//@formatter:off
	// Each wrapper links its call site once through a bootstrap method and keeps the result in its own cell.
	private static String toText(StringBuilder builder) {
		// Cell 0 belongs only to this wrapper; a null cell means no link attempt has finished yet.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Site passes the bootstrap handle, a lookup, a name and the expected type, and it
				// rejects any result whose target type differs from textType.
				linked = Linkage.keep(0, Linkage.site(textBootstrap(), MethodHandles.lookup(), "", textType()), null);
			} catch (LinkageError error) {
				// A failed link is also cached, so every later call rethrows the same error
				// instead of linking again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the cast and argument types to match the call site type
			// (StringBuilder)String exactly; changing the String cast would raise
			// WrongMethodTypeException.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			// Rethrows whatever the target threw unchanged, including checked exceptions, without
			// wrapping them.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Caches in cell 1 a handle to a static method of this class that has the bootstrap shape;
	 * every toText wrapper shares this one handle.
	 */
	private static MethodHandle textBootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// The lookup uses the (Object, String, MethodType)Object shape that all six
				// bindCallSite methods share.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiStorageModule.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// Reflective lookup failures are turned into the matching LinkageError so they can
				// be cached and rethrown like a linkage failure.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		// Throws the cached error if the lookup failed.
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// Bootstrap parameters are the lookup (typed loosely as Object), the call name and the
		// call site's type.
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType textType() {
		// Matches a call that takes the builder and returns its text.
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendText(StringBuilder builder, String text) {
		// Cell 2 holds the append call site, and cell 3 holds its bootstrap handle, which the
		// other appendText wrappers share.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			// The result is the builder the call site returns, which lets the foreground pass nest
			// these calls.
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendTextBootstrap() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiStorageModule.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendTextType() {
		// Receiver builder plus one String argument, returning a StringBuilder.
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder appendColor(StringBuilder builder, Object value) {
		// Cells 4 and 5 hold this wrapper's call site and the colour bootstrap handle shared by
		// the appendColor wrappers.
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendColorBootstrap(), MethodHandles.lookup(), "", appendColorType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			// The value is typed Object so an EnumColor constant passes through without a cast;
			// the call site type must stay (StringBuilder, Object)StringBuilder.
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendColorBootstrap() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(GuiStorageModule.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendColorType() {
		Class<?>[] parameters = {StringBuilder.class, Object.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static String getTitle(TileEntityStorageModule tile) {
		// Cell 6 holds the call site; cell 7 caches titleBootstrap, which getLabel uses as well.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(titleBootstrap(), MethodHandles.lookup(), "", titleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			// The target receives the tile entity and must return a String.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle titleBootstrap() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(GuiStorageModule.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType titleType() {
		Class<?>[] parameters = {TileEntityStorageModule.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static String getLabel(TileEntityStorageModule tile) {
		// Shares titleBootstrap and titleType with getTitle but keeps its own call site in cell 8.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(titleBootstrap(), MethodHandles.lookup(), "", titleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float getEnergy(TileEntityStorageModule tile) {
		// Cell 9 holds this call site, and cell 10 holds the energy bootstrap that getEnergy3 also
		// uses.
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(energyBootstrap(), MethodHandles.lookup(), "", energyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			// The float cast is part of the exact call type (TileEntityStorageModule)float.
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle energyBootstrap() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(GuiStorageModule.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(10, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Shared by every float reader of the tile, including the capacity wrappers.
	 */
	private static MethodType energyType() {
		Class<?>[] parameters = {TileEntityStorageModule.class};
		return MethodType.methodType(float.class, parameters);
	}

	private static float getCapacity(TileEntityStorageModule tile) {
		// Links through capacityBootstrap, with its handle cached in cell 12, using energyType
		// because capacity has the same tile-to-float shape.
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(capacityBootstrap(), MethodHandles.lookup(), "", energyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle capacityBootstrap() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(GuiStorageModule.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(12, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static float getCapacity2(TileEntityStorageModule tile) {
		// Same bootstrap and type as getCapacity, but stored in cell 13, so it is linked
		// separately.
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(capacityBootstrap(), MethodHandles.lookup(), "", energyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toText2(StringBuilder builder) {
		// Cell 14; links like toText through the shared text bootstrap.
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(textBootstrap(), MethodHandles.lookup(), "", textType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText2(StringBuilder builder, String text) {
		// Cell 15; the append for the energy line.
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendColor2(StringBuilder builder, Object value) {
		// Cell 16; appends the yellow colour for the energy line.
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(appendColorBootstrap(), MethodHandles.lookup(), "", appendColorType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toText3(StringBuilder builder) {
		// Cell 17; turns the second energy line into text.
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(textBootstrap(), MethodHandles.lookup(), "", textType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText3(StringBuilder builder, String text) {
		// Cell 18; the outermost append of the second energy line, adding the formatted energy.
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText4(StringBuilder builder, String text) {
		// Cell 19; appends the separator string.
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText5(StringBuilder builder, String text) {
		// Cell 20; appends the translated key right after the colour.
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendColor3(StringBuilder builder, Object value) {
		// Cell 21; appends the white colour that starts the second energy line.
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(appendColorBootstrap(), MethodHandles.lookup(), "", appendColorType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float getEnergy2(TileEntityStorageModule tile) {
		// Cell 22; links through capacityBootstrap rather than energyBootstrap, the same as the
		// capacity readers.
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(capacityBootstrap(), MethodHandles.lookup(), "", energyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toText4(StringBuilder builder) {
		// Cell 23; turns the extract line into text.
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(textBootstrap(), MethodHandles.lookup(), "", textType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText6(StringBuilder builder, String text) {
		// Cell 24; the outermost append of the extract line, adding the trailing string.
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText7(StringBuilder builder, String text) {
		// Cell 25; appends the formatted maximum extract rate.
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText8(StringBuilder builder, String text) {
		// Cell 26; appends the separator after the translated key.
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText9(StringBuilder builder, String text) {
		// Cell 27; appends the translated key right after the colour.
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendColor4(StringBuilder builder, Object value) {
		// Cell 28; appends the white colour that starts the extract line.
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(appendColorBootstrap(), MethodHandles.lookup(), "", appendColorType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toText5(StringBuilder builder) {
		// Cell 29; turns the inventory label into text.
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(textBootstrap(), MethodHandles.lookup(), "", textType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText10(StringBuilder builder, String text) {
		// Cell 30; appends the translated inventory label.
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendColor5(StringBuilder builder, Object value) {
		// Cell 31; appends the white colour before the inventory label.
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(appendColorBootstrap(), MethodHandles.lookup(), "", appendColorType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float getEnergy3(TileEntityStorageModule tile) {
		// Cell 32; the background pass's energy read, linked through the same energy bootstrap as
		// getEnergy.
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(energyBootstrap(), MethodHandles.lookup(), "", energyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static float getCapacity3(TileEntityStorageModule tile) {
		// Cell 33, the last of the 34 cells; the capacity that divides the bar width.
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(capacityBootstrap(), MethodHandles.lookup(), "", energyType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(tile);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Six slots, indexed by the number in each bindCallSite name, each holding one
	 * ConstantCallSite once resolved.
	 */
	private static transient volatile Object[] callSites;
	private static Object bindCallSite2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The array is created on the first bootstrap call made by any of the six methods.
		if (callSites == null){
			callSites = new Object[6];
		}
		// Resolves only on the first request; later requests for slot 2 return the cached site.
		if (callSites[2] == null){
			Class<?> owner
			= Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕(""));
			// The first parameter of the call type is the receiver, which findVirtual expects
			// outside its method type, so it is dropped before the lookup.
			MethodHandle target=MethodHandles.lookup().findVirtual(owner, GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1 ));
			// asType adapts the handle back to the exact call type, receiver included, so the site
			// check in Linkage.site passes.
			CallSite site = new ConstantCallSite(target.asType(type));
			callSites[2] = site;
		}
		// The lookup and name arguments are not used; the class and method names come from the
		// string calls instead.
		return callSites[2];
	}
	private static Object bindCallSite4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Same pattern for slot 4, loading the owner class through the same string call as slot 2.
		if (callSites == null){
			callSites = new Object[6];
		}
		if (callSites[4] == null){
			Class<?> owner=Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕(""));
			MethodHandle target=MethodHandles.lookup().findVirtual(owner, GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1 ));
			CallSite site = new ConstantCallSite(target.asType(type));
			callSites[4] = site;
		}
		return callSites[4];
	}
	private static Object bindCallSite3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Same pattern for slot 3, with names from a different string call than slots 2 and 4.
		if (callSites == null){
			callSites = new Object[6];
		}
		if (callSites[3] == null){
			Class<?> owner
			= Class.forName(GuiGuideBook$GuiRecycler.ꍥ(""));
			MethodHandle target=MethodHandles.lookup().findVirtual(owner, GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1 ));
			CallSite site = new ConstantCallSite(target.asType(type));
			callSites[3] = site;
		}
		return callSites[3];
	}
	private static Object bindCallSite5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Slot 5, resolved the same way as slot 3.
		if (callSites == null){
			callSites = new Object[6];
		}
		if (callSites[5] == null){
			Class<?> owner
			= Class.forName(GuiGuideBook$GuiRecycler.ꍥ(""));
			MethodHandle target=MethodHandles.lookup().findVirtual(owner, GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1 ));
			CallSite site = new ConstantCallSite(target.asType(type));
			callSites[5] = site;
		}
		return callSites[5];
	}
	private static Object bindCallSite0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Slot 0, resolved the same way as slot 3.
		if (callSites == null){
			callSites = new Object[6];
		}
		if (callSites[0] == null){
			Class<?> owner
			= Class.forName(GuiGuideBook$GuiRecycler.ꍥ(""));
			MethodHandle target=MethodHandles.lookup().findVirtual(owner, GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1 ));
			CallSite site = new ConstantCallSite(target.asType(type));
			callSites[0] = site;
		}
		return callSites[0];
	}
	private static Object bindCallSite1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Slot 1, resolved the same way as slot 2.
		if (callSites == null){
			callSites = new Object[6];
		}
		if (callSites[1] == null){
			Class<?> owner
			= Class.forName(GuiAssemblyMachine$GuiConverterSurface.岕(""));
			MethodHandle target=MethodHandles.lookup().findVirtual(owner, GuiAssemblyMachine$GuiConverterSurface.岕(""), type.dropParameterTypes(0, 1 ));
			CallSite site = new ConstantCallSite(target.asType(type));
			callSites[1] = site;
		}
		return callSites[1];
	}

	/** Holds either the linked value or the linkage error of one call site cell. */
	private static final class Linkage {

	/**
	 * One slot for each of cells 0 to 33 used by the wrappers; raising a cell number past 33 would
	 * need a larger array.
	 */
	static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
        /**
         * Exactly one of the value and the error is set by the wrappers: a linked object on
         * success, or null with an error.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only the first result for a cell; a thread that loses the race
         * reads back the winner, so every caller sees one shared outcome.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // Rethrows the stored error on every call, so a failed cell keeps failing in the same
            // way.
            if (error != null) throw error;
            return value;
        }

        /**
         * The arguments are ordered as bootstrap handle arguments, so args[2] is the expected call
         * type.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // invokeWithArguments adapts the arguments to the bootstrap's parameters, so the
                // lookup can be passed as Object.
                Object result = bootstrap.invokeWithArguments(args);
                // A bootstrap that returns anything other than a CallSite is rejected here.
                if (!(result instanceof CallSite)) throw new ClassCastException();
                // The target type must equal the requested type exactly, because the wrappers call
                // it with invokeExact.
                if (!((CallSite)result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                // Errors, including the two thrown above, pass through unwrapped; other throwables
                // are wrapped in BootstrapMethodError.
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Requires a bootstrap whose first parameter is a real Lookup and that takes at
                // least two parameters.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                // The identity handle for the class in args[2] converts the bootstrap result to
                // that type, so a mismatched result fails here.
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

	static LinkageError failure(ReflectiveOperationException e) {
	    // A LinkageError cause is returned as it is, without wrapping.
	    if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
	    // IncompatibleClassChangeError is the default; each instanceof check below replaces it
	    // with a more specific error when it matches.
	    LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
	    if (e instanceof IllegalAccessException) linkageError = new IllegalAccessError(e.getMessage());
	    if (e instanceof NoSuchMethodException) linkageError = new NoSuchMethodError(e.getMessage());
	    if (e instanceof NoSuchFieldException) linkageError = new NoSuchFieldError(e.getMessage());
	    // The cause is set to the original cause when there is one, and to the exception itself
	    // otherwise.
	    linkageError.initCause(e.getCause() == null ? e : e.getCause());
	    return linkageError;
	}

	@SuppressWarnings("unchecked")
	static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
	    throw (T)thrown;
	}

    }
}
//@formatter:on
