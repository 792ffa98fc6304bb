/*
 * Client-only container screen for an oxygen storage tile. It adds a tooltip region, draws the
 * tile's title, its stored amount, its maximum and a fixed 20000 figure as text lines, and draws a
 * background with a horizontal fill bar scaled to stored over max. Each text line is built by
 * passing a new StringBuilder through private static helpers whose targets are bound at first use.
 * A helper takes a CallSite from its slot in Linkage.cells, or links one by running a bootstrap
 * MethodHandle found with findStatic, and then calls the site's target with invokeExact. The
 * bootstrap methods create ConstantCallSites over virtual methods found with Class.forName and
 * findVirtual, and keep them in the shared callSites array. Linkage stores each slot's result or
 * failure once, so a failed link rethrows the same error on every later call.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui;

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
 * Marked client-only because it draws with GL11 and a screen font, so code that runs on the server
 * must not reference this class.
 */
@SideOnly(Side.CLIENT)
public class GuiOxStorageModule extends GuiContainerGC {
	/**
	 * Texture for the whole screen. The background is copied from its top-left corner and the fill
	 * bar from u=176, v=0, so both images must sit in this one file at those offsets.
	 */
	private static final ResourceLocation batteryBoxTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAssemblyMachine$GuiConverterSurface.岕(""));

	/**
	 * Source of the live storedOxygen and maxOxygen values. They are read again on every
	 * foreground and background draw; the field is set once in the constructor.
	 */
	private TileEntityOxStorageModule tileEntity;

	/**
	 * Lazily created five-slot array shared by the five bootstrap methods below. Each method owns
	 * one fixed slot from 0 to 4, fills it once with its ConstantCallSite, and returns that same
	 * site on later calls.
	 */
	private static transient volatile Object[] callSites;
	
	public GuiOxStorageModule(InventoryPlayer inventory, TileEntityOxStorageModule tile) {
		// The container is built from the player inventory and the same tile, and is handed to the
		// superclass before the tile is stored, because the super call has to come first.
		super(new ContainerOxStorageModule(inventory, tile));

		tileEntity = tile;
	}
	
    @Override
    public void func_73866_w_()
    {
        // The superclass init runs first so that its own setup is done before the region below is
        // added to infoRegions.
        super.func_73866_w_();
        
        // Two translated lines make up the tooltip. Each key comes from a helper string, and
        // GCCoreUtil.translate turns it into display text.
        final List<String> tooltip = new ArrayList<>();
        tooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
        tooltip.add(GCCoreUtil.translate(GuiGuideBook$GuiRecycler.ꍥ("")));
        // The 18x18 hover area sits 16 right and 21 down from the panel's corner. For example,
        // with field_146294_l 427 and field_146999_f 176, x = (427 - 176) / 2 + 16 = 125 + 16 =
        // 141 using integer division; y uses field_146295_m and field_147000_g the same way.
        this.infoRegions.add(new GuiElementInfoRegion((field_146294_l - this.field_146999_f) / 2 + 16, (field_146295_m - this.field_147000_g) / 2 + 21, 18, 18, tooltip, field_146294_l, field_146295_m, this));  
    }
	
	@Override
	protected void func_146979_b(int p_146979_1_, int p_146979_2_) {
		// The title line passes a fresh StringBuilder through appendObject with EnumColor.WHITE,
		// then appendText with tileTitle's string, then toText. It is centred by subtracting half
		// the width of tileTitleWidth's string from half of field_146999_f, and drawn at y 4 in
		// 0x404040.
		field_146289_q.func_78276_b(toText(appendText(appendObject(new StringBuilder(), EnumColor.WHITE), tileTitle(tileEntity))), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(tileTitleWidth(tileEntity)) / 2, 4, 0x404040);
		
		// The stored amount is rounded before it is appended: adding 0.5 and truncating turns 12.5
		// into 13 and 12.4 into 12 for values at or above zero. Two more strings, the second one
		// translated, then go through appendTextB and appendTextA, and toTextOxygen yields the
		// line as a String.
		String out = toTextOxygen(appendTextA(appendTextB(appendInt(new StringBuilder(), (int) (tileEntity.storedOxygen + 0.5f)), GuiAssemblyMachine$GuiConverterSurface.岕("")), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))));
		// The maximum is cut by a plain int cast, so 999.9 becomes 999 rather than being rounded
		// like the stored amount above.
		String out1 = toTextMax(appendIntMax(appendTextMax(new StringBuilder(), ""), (int) tileEntity.maxOxygen));
		

		// Built through nested helpers from the innermost out: a translated string, a second
		// string, the fixed number 20000, then another translated string, before toTextTotal turns
		// the builder into a String. The 20000 is written here rather than read from the tile, so
		// it does not follow maxOxygen.
		String out2 = toTextTotal(appendTextTotal2(appendIntTotal(appendTextTotal3(appendTextTotal(new StringBuilder(), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕(""))), GuiAssemblyMachine$GuiConverterSurface.岕("")), 20000), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")))); 
		// Each value line is centred on x 87, since 122 - width / 2 - 35 = 87 - width / 2, so a
		// 50-pixel-wide string starts at x 62. The width is measured on out alone; the colour is
		// joined to it in a separate builder.
		field_146289_q.func_78276_b(toTextYellow(appendObjectYellow(appendObjectY(new StringBuilder(), EnumColor.YELLOW), out)), 122 - field_146289_q.func_78256_a(out) / 2 - 35, 30, 0x404040);
		// Same centring as the line above, one row lower at y 40, with EnumColor.WHITE in front.
		field_146289_q.func_78276_b(toTextMaxOut(appendObjectMax(appendObjectMaxB(new StringBuilder(), EnumColor.WHITE), out1)), 122 - field_146289_q.func_78256_a(out1) / 2 - 35, 40, 0x404040);
		// Drawn at y 60, which leaves an empty 10-pixel row after the maximum line at y 40.
		field_146289_q.func_78276_b(toTextTotalOut(appendObjectTotal(appendObjectTotalB(new StringBuilder(), EnumColor.WHITE), out2)), 122 - field_146289_q.func_78256_a(out2) / 2 - 35, 60, 0x404040);
		// The footer is left-aligned at x 14 and placed from the bottom of the panel. With
		// field_147000_g 166, its y is 166 - 94 + 2 = 74.
		field_146289_q.func_78276_b(toTextFooter(appendObjectFooter(appendObjectFooterB(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiAssemblyMachine$GuiConverterSurface.岕("")))), 14, this.field_147000_g - 94 + 2, 0x404040);

	}

	@Override
	protected void func_146976_a(float par1, int par2, int par3) {
		// The texture has to be bound before the func_73729_b calls below, which copy from
		// whatever texture is bound at the time.
		this.field_146297_k.field_71446_o.func_110577_a(batteryBoxTexture);
		// Resetting the GL colour to opaque white stops a colour left over from earlier drawing
		// from tinting the background.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// var5 and var6 are the panel's top-left corner, centred by halving the spare space.
		// Integer division rounds odd spare space down.
		int var5 = (this.field_146294_l - this.field_146999_f) / 2;
		int var6 = (this.field_146295_m - this.field_147000_g) / 2;
		// Copies a field_146999_f by field_147000_g block from the texture's top-left corner as
		// the panel background.
		this.func_73729_b(var5, var6, 0, 0, this.field_146999_f, this.field_147000_g);
		
		// The bar is 3 pixels high, and its width is the stored fraction of 72 pixels, truncated:
		// 5000 of 20000 gives 0.25 * 72 = 18. The division is done in double, so a maxOxygen of 0
		// gives an infinite or NaN quotient, which the int cast turns into Integer.MAX_VALUE or 0.
		this.func_73729_b(var5 + 52, var6 + 52, 176, 0, (int) ((double) tileEntity.storedOxygen / tileEntity.maxOxygen * 72), 3);
	}

    // Bootstrap methods, resolved by name through findStatic below
    private static Object 즡(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Whichever bootstrap method runs first creates the array; all five check for null here.
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[4] == null) {
            // A ConstantCallSite fixes its target for good, so the method resolved first is what
            // every call through this site reaches.
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[4];
    }

    /**
     * Same linking as the method above, but the site is kept in slot 2 of callSites.
     */
    private static Object 숥(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAdvFuelLoader$GuiOxStorageModule.닮("")), GuiAdvFuelLoader$GuiOxStorageModule.닮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    /**
     * Same linking, kept in slot 0, with the class and method names taken from
     * GuiGuideBook$GuiRecycler's helper.
     */
    private static Object 龏(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Same linking as the method above, kept in slot 1 of callSites.
     */
    private static Object 瞧(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    /**
     * Same linking as the method above, kept in slot 3 of callSites.
     */
    private static Object 캳(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiGuideBook$GuiRecycler.ꍥ("")), GuiGuideBook$GuiRecycler.ꍥ(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    /**
     * Returns the String the target linked in cell 0 produces from builder. On first use it links
     * the site by running the handle from toTextBootstrap with this class's lookup, a name and
     * toTextType. A LinkageError raised while linking is stored instead and rethrown on every
     * later call.
     */
    private static String toText(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(0);
        // A null cell means nothing is linked yet. Two threads may both link, but keep stores only
        // the first result, so both go on with the same one.
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(0, null, failure);
            }
        }
        try {
            // invokeExact needs the call's static types, StringBuilder in and String out, to match
            // the target type exactly. Linkage.site has already checked that the target type
            // equals toTextType.
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            // Any throwable from the target, checked or not, leaves unchanged through
            // Linkage.pass.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Finds the static bootstrap method of this class with bootstrapType and keeps the handle in
     * cell 1. A reflective failure is mapped to the matching LinkageError by Linkage.failure and
     * stored, so get throws it again on each later call.
     */
    private static MethodHandle toTextBootstrap() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiOxStorageModule.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The shape every bootstrap handle must have: (Object, String, MethodType) returning Object,
     * which matches the private static methods above.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters =  {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Call type for the String-producing helpers such as toText, toTextOxygen and toTextFooter:
     * one StringBuilder in, one String out.
     */
    private static MethodType toTextType() {
        Class<?>[] parameters =  {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same pattern as toText, kept in cell 2 with appendTextType. The title line uses it to pass
     * the tile title into the builder.
     */
    private static StringBuilder appendText(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(2, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 3 holds the bootstrap handle shared by every (StringBuilder, String) helper, so it is
     * looked up once even though many cells use it.
     */
    private static MethodHandle appendTextBootstrap() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiOxStorageModule.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(3, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(3, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type shared by appendText and every other helper that takes a builder and a String.
     */
    private static MethodType appendTextType() {
        Class<?>[] parameters =  {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 4. Its Object parameter lets EnumColor values be passed, and each colour prefix in
     * func_146979_b goes through this helper or a sibling of the same type.
     */
    private static StringBuilder appendObject(StringBuilder builder, Object value) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(4, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 5 keeps the bootstrap handle for the (StringBuilder, Object) helpers.
     */
    private static MethodHandle appendObjectBootstrap() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(GuiOxStorageModule.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(5, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(5, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType appendObjectType() {
        Class<?>[] parameters =  {StringBuilder.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 6. Gets a String from the tile through its own linked target; this is the title drawn
     * in func_146979_b.
     */
    private static String tileTitle(TileEntityOxStorageModule tile) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(tileTitleBootstrap(), MethodHandles.lookup(), "", tileTitleType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(6, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(tile);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 7 keeps the bootstrap handle for the helpers that take the tile.
     */
    private static MethodHandle tileTitleBootstrap() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(GuiOxStorageModule.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(7, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(7, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType tileTitleType() {
        Class<?>[] parameters =  {TileEntityOxStorageModule.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Uses tileTitle's bootstrap and type but its own cell 8, so it links and stores a separate
     * call site. Its result is only measured for centring, never drawn.
     */
    private static String tileTitleWidth(TileEntityOxStorageModule tile) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(tileTitleBootstrap(), MethodHandles.lookup(), "", tileTitleType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(8, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(tile);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 9, same pattern as toText; it finishes the stored-oxygen line.
     */
    private static String toTextOxygen(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(9, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 10, same pattern as appendText; it is the outermost step of the stored-oxygen line and
     * receives the translated string.
     */
    private static StringBuilder appendTextA(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(10, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 11; in the stored-oxygen line it adds the plain string right after the number.
     */
    private static StringBuilder appendTextB(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(11, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 12. The parameter is a primitive int because invokeExact needs the exact type in
     * appendIntType; passing an Integer would not match.
     */
    private static StringBuilder appendInt(StringBuilder builder, int value) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(12, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 13 keeps the bootstrap handle for the (StringBuilder, int) helpers.
     */
    private static MethodHandle appendIntBootstrap() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, MethodHandles.lookup().findStatic(GuiOxStorageModule.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(13, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(13, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType appendIntType() {
        Class<?>[] parameters =  {StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 14; finishes the maximum line.
     */
    private static String toTextMax(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(14, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 15; adds the truncated maxOxygen as an int.
     */
    private static StringBuilder appendIntMax(StringBuilder builder, int value) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(15, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 16; the first step of the maximum line.
     */
    private static StringBuilder appendTextMax(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(16, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 17; finishes the line that carries the fixed 20000.
     */
    private static String toTextTotal(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(17, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 18; the last string step of that line, receiving the second translated string.
     */
    private static StringBuilder appendTextTotal2(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(18, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 19; receives the fixed 20000.
     */
    private static StringBuilder appendIntTotal(StringBuilder builder, int value) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(19, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 20; adds the plain string between the first translated string and the number.
     */
    private static StringBuilder appendTextTotal3(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(20, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 21; the first step of that line, receiving a translated string.
     */
    private static StringBuilder appendTextTotal(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(21, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 22; turns the yellow-prefixed stored-oxygen line into the String that is drawn.
     */
    private static String toTextYellow(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(22, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Takes a String and is linked through appendTextBootstrap and appendTextType in cell 23; it
     * passes the finished stored-oxygen line after the colour.
     */
    private static StringBuilder appendObjectYellow(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(23, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 24; receives EnumColor.YELLOW as the first part of the drawn stored-oxygen line.
     */
    private static StringBuilder appendObjectY(StringBuilder builder, Object value) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(24, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 25; turns the white-prefixed maximum line into the String that is drawn.
     */
    private static String toTextMaxOut(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(25, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 26, linked with the String-taking bootstrap and type; it passes out1 after the colour.
     */
    private static StringBuilder appendObjectMax(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(26, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 27; receives EnumColor.WHITE for the maximum line.
     */
    private static StringBuilder appendObjectMaxB(StringBuilder builder, Object value) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(27, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 28; turns the white-prefixed third line into the String that is drawn.
     */
    private static String toTextTotalOut(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(28, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 29, String-typed; it passes out2 after the colour.
     */
    private static StringBuilder appendObjectTotal(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(29, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 30; receives EnumColor.WHITE for the third line.
     */
    private static StringBuilder appendObjectTotalB(StringBuilder builder, Object value) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(30, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 31; produces the footer String drawn at the bottom left.
     */
    private static String toTextFooter(StringBuilder builder) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.site(toTextBootstrap(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(31, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 32, String-typed; it passes the translated footer text.
     */
    private static StringBuilder appendObjectFooter(StringBuilder builder, String value) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32, Linkage.site(appendTextBootstrap(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(32, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 33, the last index of Linkage.cells; it receives EnumColor.WHITE for the footer.
     */
    private static StringBuilder appendObjectFooterB(StringBuilder builder, Object value) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(33, null, failure);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * One per-slot record holding either a linked value or the LinkageError from trying to link
     * it. cells has 34 slots, indices 0 to 33, one for each helper and bootstrap accessor above,
     * so a new helper needs an unused index and a larger array.
     */
    private static final class Linkage {
        /**
         * A slot changes from null to a Linkage once and never changes again, because keep only
         * writes with compareAndSet against null.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Tries to store a new record, then reads the slot back. A thread that lost the race
         * therefore returns the winner's record, and all callers see the same value or error.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored failure is thrown again as the same LinkageError object, so linking is never
         * retried once it has failed.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
         * type equals arguments[2], the requested MethodType. A wrong kind of result or type
         * raises ClassCastException or WrongMethodTypeException, which the Throwable catch wraps
         * in BootstrapMethodError; Errors pass through as they are.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
         * It runs the bootstrap and passes the result through an identity handle for the class in
         * arguments[2], which casts or converts it to that type. Failures that are not Errors
         * become BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a reflective failure to the LinkageError a direct call would raise. A LinkageError
         * cause is returned as it is; otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException NoSuchMethodError, NoSuchFieldException NoSuchFieldError, and
         * anything else, such as ClassNotFoundException, IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError) {
                return (LinkageError) failure.getCause();
            }
            LinkageError mapped = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) {
                mapped = new IllegalAccessError(failure.getMessage());
            }
            if (failure instanceof NoSuchMethodException) {
                mapped = new NoSuchMethodError(failure.getMessage());
            }
            if (failure instanceof NoSuchFieldException) {
                mapped = new NoSuchFieldError(failure.getMessage());
            }
            // The recorded cause is the original cause when there is one, else the exception
            // itself, so the stack trace keeps the root failure.
            mapped.initCause(failure.getCause() == null ? failure : failure.getCause());
            return mapped;
        }

        /**
         * The unchecked cast to T is erased, so the throwable leaves unchanged even when it is
         * checked, and callers need no throws clause. The RuntimeException return type only lets
         * callers write throw Linkage.pass(...); the method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            throw (T) failure;
        }
    }
}
