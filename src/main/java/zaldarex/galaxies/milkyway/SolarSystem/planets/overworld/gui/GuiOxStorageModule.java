/*
 * Draws the client screen for an oxygen storage tile: an info region with two translated lines,
 * text lines for the tile's label, stored oxygen, capacity and a fixed output figure, and a bar
 * scaled from stored to maximum oxygen. The constructor builds the container from the player
 * inventory and the tile, and keeps the tile so the draw methods can read it every frame. Each
 * StringBuilder step in the foreground pass goes through a private static helper that owns one
 * cell of Linkage.cells. On first use a helper fetches a bootstrap handle, which is cached in its
 * own cell, asks that handle for a call site, and stores the site or the linkage error for all
 * later calls. The bootstrapSlot methods have the bootstrap signature and fill a shared five-entry
 * callSites array with constant call sites bound to virtual methods found by reflection.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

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
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Client-only screen: under FML the annotation removes the class on the server side, so server
 * code must not refer to it.
 */
@SideOnly(Side.CLIENT)
public class GuiOxStorageModule extends GuiContainerGC
{
	/**
	 * Texture for both the panel and the oxygen bar, built once when the class loads from the
	 * mod's asset prefix and a path returned by a static string call; it is bound at the start of
	 * every background pass.
	 */
	private static final ResourceLocation batteryBoxTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""));
	/**
	 * Read on each frame for storedOxygen and maxOxygen, and passed to the tileText helpers to
	 * obtain the title text.
	 */
	private TileEntityOxStorageModule tileEntity;

    /**
     * Pairs a new container for this player and tile with the screen; the tile reference is the
     * only state this instance adds.
     */
    public GuiOxStorageModule(InventoryPlayer playerInventory, TileEntityOxStorageModule tileEntity)
    {
        super(new ContainerOxStorageModule(playerInventory, tileEntity));
        this.tileEntity = tileEntity;
    }

    /**
     * Runs when the screen is laid out; after the parent's setup it registers one info region
     * whose text is two translated lines.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // A new list is made on each layout, so separate layouts never share one list.
        final List<String> list = new ArrayList<String>();
        list.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
        list.add(GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪("")));
        // The region sits 16 right and 21 down from the panel's top-left corner, which centres the
        // panel on the screen; for a 427 by 240 screen and a 176 by 166 panel the corner is (125,
        // 37) and the region spans (141, 58) to (159, 76). The screen size and this screen are
        // passed along as well.
        this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 16, (this.field_146295_m - this.field_147000_g) / 2 + 21, 18, 18, list, this.field_146294_l, this.field_146295_m, this));
    }

    /**
     * Foreground pass, drawn relative to the panel: a centred title, three oxygen lines centred on
     * x 87, and a label near the bottom-left.
     */
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The title is a white colour prefix followed by the tile's text, centred on half the
        // panel width; the width subtracted comes from a second call through tileText4 and
        // measures the tile text without the prefix.
        this.field_146289_q.func_78276_b(toText0(appendStr1(appendObj2(new StringBuilder(), EnumColor.WHITE), tileText3(tileEntity))), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(tileText4(tileEntity)) / 2, 4, 4210752);
        
        // The stored amount is rounded to the nearest whole by adding 0.5 before the cast, so
        // 1234.6 becomes 1235 and 1234.4 stays 1234; for negative values the cast truncates toward
        // zero, so -2.7 becomes -2. Two more strings follow, and the second one is translated.
        String storedText = toText5(appendStr6(appendStr7(appendInt8(new StringBuilder(), (int)(this.tileEntity.storedOxygen + 0.5F)), GuiStorageModule$GuiRecycler.씪("")), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
        // Capacity is cast without rounding, so 999.9 shows as 999; it follows a leading string
        // added through appendStr11.
        String capacityText = toText9(appendInt10(appendStr11(new StringBuilder(), ""), (int) this.tileEntity.maxOxygen));
        // The output line is a translated string, another string, the constant 20000 and a
        // translated suffix, so its figure does not depend on the tile's state.
        String outputText = toText12(appendStr13(appendInt14(appendStr15(appendStr16(new StringBuilder(), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))), GuiStorageModule$GuiRecycler.씪("")), 20000), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
        // Stored line in yellow at y 30; x is 122 - width/2 - 35, which centres the text on x 87,
        // so a 40-pixel string starts at 67. The width is measured on storedText before the colour
        // prefix is added.
        this.field_146289_q.func_78276_b(toText17(appendStr18(appendObj19(new StringBuilder(), EnumColor.YELLOW), storedText)), 122 - this.field_146289_q.func_78256_a(storedText) / 2 - 35, 30, 4210752);
        // Capacity line in white with the same centring on x 87, ten pixels lower at y 40.
        this.field_146289_q.func_78276_b(toText20(appendStr21(appendObj22(new StringBuilder(), EnumColor.WHITE), capacityText)), 122 - this.field_146289_q.func_78256_a(capacityText) / 2 - 35, 40, 4210752);
        // Output line in white at y 60, 20 pixels below the capacity line, using the same centring
        // rule.
        this.field_146289_q.func_78276_b(toText23(appendStr24(appendObj25(new StringBuilder(), EnumColor.WHITE), outputText)), 122 - this.field_146289_q.func_78256_a(outputText) / 2 - 35, 60, 4210752);
        // storedText is reused for a separate white translated label; the stored line has already
        // been drawn, so its old value is no longer needed.
        storedText = toText26(appendStr27(appendObj28(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiStorageModule$GuiRecycler.씪(""))));
        // Drawn at x 14, 92 pixels above the panel's bottom edge (height - 94 + 2); with a
        // 166-pixel-high panel that puts it at y 74.
        this.field_146289_q.func_78276_b(storedText, 14, this.field_147000_g - 94 + 2, 4210752);
    }

    /**
     * Background pass: binds the texture, draws the panel centred on the screen, then overlays the
     * oxygen bar.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.field_146297_k.field_71446_o.func_110577_a(batteryBoxTexture);
        // Resets the colour to opaque white so a tint left by earlier drawing does not shade the
        // panel.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // left and top centre the panel; integer division drops an odd pixel, so (427 - 176) / 2
        // gives 125.
        final int left = (this.field_146294_l - this.field_146999_f) / 2;
        final int top = (this.field_146295_m - this.field_147000_g) / 2;
        // Copies the panel from the texture's top-left corner at the panel's full width and
        // height.
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
        int displayOxygen;

        // Bar width is the stored fraction of 72 pixels, computed in double and then truncated:
        // 500 of 1000 gives 36, and 999 of 1000 gives 71.928, which becomes 71. When both values
        // are zero, 0/0 is NaN, and NaN casts to 0.
        displayOxygen = (int)(((double)this.tileEntity.storedOxygen / (double)this.tileEntity.maxOxygen) * 72D);
        // The bar is 3 pixels high at (52, 52) inside the panel and is taken from texture position
        // (176, 0); only displayOxygen pixels of width are copied, so the bar fills from left to
        // right.
        this.func_73729_b(left + 52, top + 52, 176, 0, displayOxygen, 3);
    }
    
    /**
     * Shared by the five bootstrapSlot methods, one entry each at the index in the method's name;
     * whichever slot runs first creates the array, and an entry is not replaced once it is set.
     */
    private static transient volatile Object[] callSites;
	
	/**
	 * A method with the bootstrap shape, taking Object, String and MethodType and returning
	 * Object, that builds a constant call site once over a virtual method found by reflection; the
	 * receiver becomes the call site's first parameter.
	 */
	private static Object bootstrapSlot0(Object lookup, String method, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Each slot method repeats this lazy creation so any of them can run first.
		if (callSites == null) {
			callSites = new Object[5];
		}

		// Only the first call fills the entry; later calls return the stored site whatever name
		// and type they pass.
		if (callSites[0] == null) {
			// findVirtual wants the method type without its receiver, so the first parameter is
			// dropped; the handle it returns takes the receiver first again, and asType then
			// adapts it to exactly the requested type. For a type of (StringBuilder, String)
			// returning StringBuilder, the lookup uses (String) returning StringBuilder. The class
			// and method names come from the two string calls.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
		        .findVirtual(Class.forName(zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiStorageModule$GuiRecycler.씪("")), 
		        zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiStorageModule$GuiRecycler.씪(""), 
		        type.dropParameterTypes(0, 1)).asType(type));
		}

		// Returned as Object to match the bootstrap return type; Linkage.site then checks that the
		// result is a CallSite.
		return callSites[0];
	}
	
	/**
	 * Same scheme for entry 1, with the class and method names taken from a different static
	 * string source.
	 */
	private static Object bootstrapSlot1(Object lookup, String method, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
		        .findVirtual(Class.forName(zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiModificationTable$GuiAdvFuelLoader.辌("")), 
		        zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiModificationTable$GuiAdvFuelLoader.辌(""), 
		        type.dropParameterTypes(0, 1)).asType(type));
		}

		return callSites[1];
	}
	
	/**
	 * Same scheme for entry 2; its names come from the same source as entry 1, but each entry
	 * resolves and caches on its own.
	 */
	private static Object bootstrapSlot2(Object lookup, String method, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
		        .findVirtual(Class.forName(zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiModificationTable$GuiAdvFuelLoader.辌("")), 
		        zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiModificationTable$GuiAdvFuelLoader.辌(""), 
		        type.dropParameterTypes(0, 1)).asType(type));
		}

		return callSites[2];
	}
	
	/**
	 * Entry 3, built the same way as entries 1 and 2.
	 */
	private static Object bootstrapSlot3(Object lookup, String method, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
		        .findVirtual(Class.forName(zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiModificationTable$GuiAdvFuelLoader.辌("")), 
		        zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiModificationTable$GuiAdvFuelLoader.辌(""), 
		        type.dropParameterTypes(0, 1)).asType(type));
		}

		return callSites[3];
	}
	
	/**
	 * Entry 4; its names come from the same string source as the texture path.
	 */
	private static Object bootstrapSlot4(Object lookup, String method, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
		        .findVirtual(Class.forName(zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿("")), 
		        zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiAssemblyMachine$GuiGuideBook$NextPageButton.옿(""), 
		        type.dropParameterTypes(0, 1)).asType(type));
		}

		return callSites[4];
	}

    // Holds each linked call site or handle, or the error from linking it, once per cell.
    private static final class Linkage {

        /**
         * One cell per linkage point: 34 cells, indices 0 to 33, matching the indices the helpers
         * below use. A null cell means that point has not been linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);

        /**
         * The linked result: a CallSite in the cells the string helpers use, or a MethodHandle in
         * the cells the handle methods use; it is null when linking failed.
         */
        final Object value;
        /**
         * Set instead of value when linking failed; get rethrows it, so a failed link fails again
         * on every use without retrying.
         */
        final LinkageError error;

        Linkage(
            final Object value,
            final LinkageError error
        ) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a result for a cell only if the cell is still empty, then returns whatever the
         * cell holds.
         */
        static Linkage keep(
            final int cell,
            final Object value,
            final LinkageError error
        ) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Reads the cell back instead of returning the new entry, because another thread may
            // have stored first; this way every caller ends up with the same site or the same
            // error.
            return cells.get(cell);
        }

        /**
         * Returns the value or throws the stored error; callers cast the result to the type their
         * cell holds.
         */
        Object get() {
            if (error != null) throw error;

            return value;
        }

        /**
         * Runs a bootstrap handle with a lookup, a name and a type, and accepts the result only if
         * it is a CallSite whose target type equals the requested MethodType in arguments[2].
         */
        static Object site(
            final MethodHandle linkage,
            final Object... arguments
        ) {
            final Object ret;
            try {
                // invokeWithArguments spreads the array, so the handle must accept exactly these
                // three arguments in this order.
                ret = linkage.invokeWithArguments(arguments);
                if (ret instanceof CallSite) {
                    // The types must match exactly because callers invoke the target with
                    // invokeExact, which fails on any difference.
                    if (!((CallSite) ret).getTarget().type().equals(arguments[2])) {
                        throw new WrongMethodTypeException();
                    }
                } else {
                    // A result that is not a CallSite is rejected; the ClassCastException is then
                    // wrapped below into a BootstrapMethodError.
                    throw new ClassCastException();
                }
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
            return ret;
        }

        /**
         * Runs a bootstrap handle whose first parameter must be MethodHandles.Lookup and returns
         * its result converted to the Class in arguments[2].
         */
        static Object constant(
            final MethodHandle linkage,
            final Object... arguments
        ) {
            try {
                // Rejects a handle with fewer than two parameters, or whose first parameter is not
                // Lookup, before calling anything.
                if (linkage.type().parameterCount() < 2 ||
                    linkage.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // Passing the result through an identity handle of the requested class applies
                // invoke's conversion: a reference is cast, and a boxed value is unboxed when the
                // class is primitive. The call fails if the value does not fit.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(linkage.invokeWithArguments(arguments));
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError so it can be stored and
         * rethrown like any other linking error.
         */
        static LinkageError failure(
            final ReflectiveOperationException e
        ) {
            // A cause that is already a LinkageError is returned as it is, not wrapped.
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            // Default for other exceptions, such as ClassNotFoundException; the checks below
            // replace it for access, missing-method and missing-field failures, and each tests a
            // different exception class, so at most one applies.
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) err = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) err = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) err = new NoSuchFieldError(e.getMessage());
            // The cause is the original cause when there is one, otherwise the exception itself,
            // so the trace of the failure is kept.
            err.initCause(e.getCause() == null ? e : e.getCause());
            return err;
        }

        /**
         * Rethrows any throwable without declaring it: the cast to T is unchecked and erased, so
         * checked exceptions from invokeExact escape unchanged. It never returns; the
         * RuntimeException return type only lets callers put throw in front of the call.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable e) throws T {
            throw (T) e;
        }
    }
    
    /**
     * Turns a builder into a String through the call site in cell 0, linking it on first use with
     * the bootstrap handle from handleToText and the type from toTextType.
     */
    private static String toText0(final StringBuilder prepend) {
        // Fast path: once a cell holds a site or an error, linking is not repeated.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // handleToText is evaluated inside this try, so a failure to obtain the bootstrap
                // handle is also caught and stored in cell 0.
                linkage = Linkage.keep(
                    0,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                // A linking failure is stored so that later calls rethrow the same error.
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static types to match the target exactly: the cast to String
            // and the StringBuilder argument must agree with toTextType, or the call throws
            // WrongMethodTypeException.
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            // Anything the target throws, checked or not, is rethrown unchanged.
            throw Linkage.pass(t);
        }
    }

    /**
     * Looks up, once, the static bootstrap method on this class that every toText helper uses,
     * caching the handle or the error in cell 1.
     */
    private static MethodHandle handleToText() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                // The lookup asks for bootstrapType's signature, which is the one the
                // bootstrapSlot methods declare.
                linkage = Linkage.keep(
                    1,
                    MethodHandles.lookup().findStatic(
                        GuiOxStorageModule.class,
                        "",
                        bootstrapType()
                    ),
                    null
                );
            } catch (final ReflectiveOperationException e) {
                // Reflective failures are first converted to LinkageErrors so that get can throw
                // them unchecked.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                // A LinkageError raised directly by the lookup, for example while loading a class,
                // is stored as it is.
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Bootstrap signature of Object, String and MethodType returning Object, used by findStatic;
     * it matches how site calls the handle with a lookup, a name and a type.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(
            Object.class,
            new Class<?>[] {
                Object.class,
                String.class,
                MethodType.class
            }
        );
    }

    /**
     * Call-site type for the toText helpers, taking a StringBuilder and returning a String; site
     * compares it with the type of the returned target.
     */
    private static MethodType toTextType() {
        return MethodType.methodType(
            String.class,
            new Class<?>[] { StringBuilder.class }
        );
    }

    /**
     * Appends a String through cell 2; it shares the bootstrap handle in cell 3 with every other
     * appendStr helper, but each helper links its own call site.
     */
    private static StringBuilder appendStr1(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    2,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for all appendStr helpers, cached in cell 3 and resolved the same way as in
     * handleToText.
     */
    private static MethodHandle handleAppendStr() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    3,
                    MethodHandles.lookup().findStatic(
                        GuiOxStorageModule.class,
                        "",
                        bootstrapType()
                    ),
                    null
                );
            } catch (final ReflectiveOperationException e) {
                linkage = Linkage.keep(3, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Takes a StringBuilder and a String and returns a StringBuilder; returning the builder is
     * what lets the calls in the foreground pass nest.
     */
    private static MethodType appendStrType() {
        return MethodType.methodType(
            StringBuilder.class,
            new Class<?>[] {
                StringBuilder.class,
                String.class
            }
        );
    }

    /**
     * Appends an Object through cell 4, taking the bootstrap handle from cell 5; the foreground
     * pass uses it for the EnumColor prefixes.
     */
    private static StringBuilder appendObj2(final StringBuilder prepend, final Object postpend) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    4,
                    Linkage.site(
                        handleAppendObj(),
                        MethodHandles.lookup(),
                        "",
                        appendObjType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the appendObj helpers, cached in cell 5.
     */
    private static MethodHandle handleAppendObj() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    5,
                    MethodHandles.lookup().findStatic(
                        GuiOxStorageModule.class,
                        "",
                        bootstrapType()
                    ),
                    null
                );
            } catch (final ReflectiveOperationException e) {
                linkage = Linkage.keep(5, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Takes a StringBuilder and an Object and returns a StringBuilder, so any value, here a colour
     * constant, can be appended.
     */
    private static MethodType appendObjType() {
        return MethodType.methodType(
            StringBuilder.class,
            new Class<?>[] {
                StringBuilder.class,
                Object.class
            }
        );
    }

    /**
     * Gets the tile's text for the title through cell 6; the call site takes the tile as its only
     * argument and returns a String.
     */
    private static String tileText3(final TileEntityOxStorageModule tileEntity) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    6,
                    Linkage.site(
                        handleTileText(),
                        MethodHandles.lookup(),
                        "",
                        tileTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(tileEntity);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle shared by tileText3 and tileText4, cached in cell 7.
     */
    private static MethodHandle handleTileText() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    7,
                    MethodHandles.lookup().findStatic(
                        GuiOxStorageModule.class,
                        "",
                        bootstrapType()
                    ),
                    null
                );
            } catch (final ReflectiveOperationException e) {
                linkage = Linkage.keep(7, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Takes a TileEntityOxStorageModule and returns a String; the call site's target must have
     * exactly this type.
     */
    private static MethodType tileTextType() {
        return MethodType.methodType(
            String.class,
            new Class<?>[] { TileEntityOxStorageModule.class }
        );
    }

    /**
     * Same as tileText3, but with its own cell 8 and used only to measure the title width; because
     * the cell is separate, it links, and can fail, independently of tileText3.
     */
    private static String tileText4(final TileEntityOxStorageModule tileEntity) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    8,
                    Linkage.site(
                        handleTileText(),
                        MethodHandles.lookup(),
                        "",
                        tileTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(tileEntity);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Finishes the stored line through cell 9, before the yellow prefix is added.
     */
    private static String toText5(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    9,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the translated final part of the stored line through cell 10.
     */
    private static StringBuilder appendStr6(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    10,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(10, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the untranslated string that follows the stored number, through cell 11.
     */
    private static StringBuilder appendStr7(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    11,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends an int through cell 12, here the rounded stored amount; the bootstrap handle comes
     * from cell 13.
     */
    private static StringBuilder appendInt8(final StringBuilder prepend, final int postpend) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    12,
                    Linkage.site(
                        handleAppendInt(),
                        MethodHandles.lookup(),
                        "",
                        appendIntType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(12, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the appendInt helpers, cached in cell 13.
     */
    private static MethodHandle handleAppendInt() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    13,
                    MethodHandles.lookup().findStatic(
                        GuiOxStorageModule.class,
                        "",
                        bootstrapType()
                    ),
                    null
                );
            } catch (final ReflectiveOperationException e) {
                linkage = Linkage.keep(13, null, Linkage.failure(e));
            } catch (final LinkageError e) {
                linkage = Linkage.keep(13, null, e);
            }
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Integer.TYPE is the primitive int class, so the value is passed without boxing, and the
     * target must take a primitive int exactly.
     */
    private static MethodType appendIntType() {
        return MethodType.methodType(
            StringBuilder.class,
            new Class<?>[] {
                StringBuilder.class,
                Integer.TYPE
            }
        );
    }

    /**
     * Finishes the capacity line through cell 14.
     */
    private static String toText9(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    14,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(14, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the truncated capacity through cell 15.
     */
    private static StringBuilder appendInt10(final StringBuilder prepend, final int postpend) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    15,
                    Linkage.site(
                        handleAppendInt(),
                        MethodHandles.lookup(),
                        "",
                        appendIntType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(15, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the leading string of the capacity line to an empty builder, through cell 16.
     */
    private static StringBuilder appendStr11(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    16,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(16, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Finishes the output line through cell 17.
     */
    private static String toText12(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    17,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(17, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the translated suffix of the output line through cell 18.
     */
    private static StringBuilder appendStr13(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    18,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(18, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the constant 20000 through cell 19.
     */
    private static StringBuilder appendInt14(final StringBuilder prepend, final int postpend) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    19,
                    Linkage.site(
                        handleAppendInt(),
                        MethodHandles.lookup(),
                        "",
                        appendIntType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(19, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends, through cell 20, the untranslated string that follows the first translated part of
     * the output line.
     */
    private static StringBuilder appendStr15(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    20,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(20, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the first translated part of the output line to an empty builder, through cell 21.
     */
    private static StringBuilder appendStr16(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    21,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(21, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Joins the yellow prefix and the stored line into the drawn string, through cell 22.
     */
    private static String toText17(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    22,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(22, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends storedText after the yellow prefix, through cell 23.
     */
    private static StringBuilder appendStr18(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    23,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(23, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the yellow colour through cell 24.
     */
    private static StringBuilder appendObj19(final StringBuilder prepend, final Object postpend) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    24,
                    Linkage.site(
                        handleAppendObj(),
                        MethodHandles.lookup(),
                        "",
                        appendObjType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(24, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Finishes the white capacity line through cell 25.
     */
    private static String toText20(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    25,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(25, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends capacityText after the white prefix, through cell 26.
     */
    private static StringBuilder appendStr21(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    26,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(26, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the white prefix for the capacity line through cell 27.
     */
    private static StringBuilder appendObj22(final StringBuilder prepend, final Object postpend) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    27,
                    Linkage.site(
                        handleAppendObj(),
                        MethodHandles.lookup(),
                        "",
                        appendObjType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(27, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Finishes the white output line through cell 28.
     */
    private static String toText23(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    28,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(28, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends outputText after the white prefix, through cell 29.
     */
    private static StringBuilder appendStr24(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    29,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(29, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the white prefix for the output line through cell 30.
     */
    private static StringBuilder appendObj25(final StringBuilder prepend, final Object postpend) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    30,
                    Linkage.site(
                        handleAppendObj(),
                        MethodHandles.lookup(),
                        "",
                        appendObjType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(30, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Finishes the bottom label through cell 31.
     */
    private static String toText26(final StringBuilder prepend) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    31,
                    Linkage.site(
                        handleToText(),
                        MethodHandles.lookup(),
                        "",
                        toTextType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(31, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(prepend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the translated text of the bottom label through cell 32.
     */
    private static StringBuilder appendStr27(final StringBuilder prepend, final String postpend) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    32,
                    Linkage.site(
                        handleAppendStr(),
                        MethodHandles.lookup(),
                        "",
                        appendStrType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(32, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Appends the white prefix for the bottom label through cell 33, the last index of the 34-cell
     * array.
     */
    private static StringBuilder appendObj28(final StringBuilder prepend, final Object postpend) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    33,
                    Linkage.site(
                        handleAppendObj(),
                        MethodHandles.lookup(),
                        "",
                        appendObjType()
                    ),
                    null
                );
            } catch (final LinkageError e) {
                linkage = Linkage.keep(33, null, e);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(prepend, postpend);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
}
