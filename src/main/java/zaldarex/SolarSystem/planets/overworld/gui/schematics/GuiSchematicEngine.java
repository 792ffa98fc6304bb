/*
 * Shows a Galacticraft schematic page as a container screen built on ContainerSchematicEngine,
 * with a 191 by 250 panel set in the constructor. On init the button list is replaced by two page
 * buttons, and clicking one asks SchematicRegistry to flip back or forward from the page index
 * that the registry stored through setPageIndex. Foreground drawing builds two white translated
 * labels with helper methods; each helper links a call site once into its own numbered slot of
 * Linkage.cells and then invokes that site's target. Background drawing binds the panel texture,
 * frames every container slot and then overlays a body image. The Linkage slots are shared static
 * state, and compare-and-set fills each of them at most once.
 */
package zaldarex.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicEngine;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicEngine extends GuiContainerGC implements ISchematicResultPage
{
	/**
	 * Bound first in func_146976_a; both the panel and the slot frames are cut from this texture.
	 */
	private static final ResourceLocation SchematicTexture = new ResourceLocation(EngineStrings.decode(""),
            EngineStrings.decode(""));
    /**
     * Bound after the slot frames, so the 52 by 42 region drawn at panel offset (123, 50) comes
     * from this texture and not the panel one.
     */
    private static final ResourceLocation BodyTexture = new ResourceLocation(EngineStrings.decode(""),
            EngineStrings.decode(""));
    
    /**
     * Written only by setPageIndex and passed unchanged to flipToLastPage or flipToNextPage; it
     * stays 0 until the registry sets it.
     */
    private int pageIndex;
    /**
     * Created lazily with three entries, indexed to match the digit in getCallSite0, getCallSite1
     * and getCallSite2.
     */
    private static transient volatile Object[] callSites;

    /**
     * The inventory and the three ints go straight to the container. Width 191 and height 250 are
     * what func_146976_a uses to centre the panel.
     */
    public GuiSchematicEngine(InventoryPlayer par1InventoryPlayer, int par2, int par3, int par4)
    {
        super(new ContainerSchematicEngine(par1InventoryPlayer, par2, par3, par4));

        this.field_146999_f = 191;
        this.field_147000_g = 250;
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // Clearing after the superclass init leaves only the two page buttons below in the list.
        this.field_146292_n.clear();

        GuiButton buttonLeft;
		// Ids 0 and 1 choose the branch in func_146284_a. Both buttons sit 140 left of centre and
		// are 40 wide. Vertically, centre minus 30 plus 27 is centre minus 3, and then 12 up or 12
		// down, so a height of 480 gives y values of 225 and 249.
		this.field_146292_n.add(buttonLeft = new GuiButton(0, this.field_146294_l / 2 - 140, (this.field_146295_m / 2 - 30) + 27 - 12, 40, 20, GCCoreUtil.translate(FinsStrings.decode(""))));
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, (this.field_146295_m / 2 - 30) + 27 + 12, 40, 20, GCCoreUtil.translate(FinsStrings.decode(""))));
    }

    @Override
    protected void func_146284_a(GuiButton par1GuiButton)
    {
        // Clicks act only when the button's field_146124_l flag is set, and ids other than 0 and 1
        // fall through with no effect.
        if (par1GuiButton.field_146124_l)
        {
            switch (par1GuiButton.field_146127_k)
            {
            case 0:
                SchematicRegistry.flipToLastPage(this.pageIndex);
                break;
            case 1:
                SchematicRegistry.flipToNextPage(this.pageIndex);
                break;
            }
        }
    }

    @Override
    protected void func_146979_b(int par1, int par2)
    {
        // The label text is EnumColor.WHITE followed by the translated text, built through
        // appendObject, then appendString, then concatToString. It is drawn at (7, 7) relative to
        // the panel in colour 4210752.
        this.field_146289_q.func_78276_b(concatToString(appendString(appendObject(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(ConeStrings.decode("")))), 7, 7, 4210752);
        // Does the same as the line above at (25, 158), but through the second helper set, which
        // caches its call sites in slots 6 to 8 and not 0, 2 and 4.
        this.field_146289_q.func_78276_b(concatToString2(appendString2(appendObject2(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(ConeStrings.decode("")))), 25, 158, 4210752);
    }

    @Override
    protected void func_146976_a(float var1, int var2, int var3)
    {
        // Integer offsets that centre the panel; a screen width of 480 gives (480 - 191) / 2 =
        // 144.
        final int guiWidth = (this.field_146294_l - this.field_146999_f) / 2;
        final int guiHeight = (this.field_146295_m - this.field_147000_g) / 2;

        // Resets the tint to opaque white so the textures draw with their own colours.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_146297_k.field_71446_o.func_110577_a(SchematicTexture);
        this.func_73729_b(guiWidth, guiHeight, 0, 0, this.field_146999_f, this.field_147000_g);

        int xAxis;
        int yAxis;

        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i)
        {
            xAxis = this.field_147002_h.func_75139_a(i).field_75223_e;
            yAxis = this.field_147002_h.func_75139_a(i).field_75221_f;

            // The first slot gets the larger frame
            if (i > 0)
            {
                // Draws the 20 by 21 frame from texture (192, 0), moved 2 pixels up and left of
                // the slot's position.
                this.func_73729_b(guiWidth + xAxis - 2, guiHeight + yAxis - 2, 192, 0, 20, 21);
            }
            else
            {
                // Draws the 34 by 34 frame from (192, 21), moved 9 pixels; a slot at (80, 40) puts
                // the frame's corner at (guiWidth + 71, guiHeight + 31).
                this.func_73729_b(guiWidth + xAxis - 9, guiHeight + yAxis - 9, 192, 21, 34, 34);
            }
        }

        this.field_146297_k.field_71446_o.func_110577_a(BodyTexture);
        this.func_73729_b(guiWidth + 123, guiHeight + 50, 98, 0, 52, 42);
    }

    @Override
    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    /**
     * On first use, builds a ConstantCallSite around a virtual method found by decoded class and
     * method names. The first parameter is dropped from the lookup type because findVirtual's
     * receiver is implicit, and asType then adapts the handle back to the full requested type.
     */
    private static Object getCallSite1(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiSchematicEngine.callSites == null) {
            GuiSchematicEngine.callSites = new Object[3];
        }
        if (GuiSchematicEngine.callSites[1] == null) {
            GuiSchematicEngine.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeStrings.decode("")), ConeStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return GuiSchematicEngine.callSites[1];
    }

    /**
     * Follows the same pattern as getCallSite1 but caches in entry 2 and reads its names from
     * EngineStrings.
     */
    private static Object getCallSite2(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiSchematicEngine.callSites == null) {
            GuiSchematicEngine.callSites = new Object[3];
        }
        if (GuiSchematicEngine.callSites[2] == null) {
            GuiSchematicEngine.callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EngineStrings.decode("")), EngineStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return GuiSchematicEngine.callSites[2];
    }

    /**
     * Follows the same pattern again, caching in entry 0 with ConeStrings names.
     */
    private static Object getCallSite0(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (GuiSchematicEngine.callSites == null) {
            GuiSchematicEngine.callSites = new Object[3];
        }
        if (GuiSchematicEngine.callSites[0] == null) {
            GuiSchematicEngine.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeStrings.decode("")), ConeStrings.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return GuiSchematicEngine.callSites[0];
    }

    /**
     * Slot 0 holds the linked site. On the first call, the handle from bootstrapToString is
     * invoked with a lookup, a name and the type (StringBuilder)String. A LinkageError from this
     * step is stored, so every later call rethrows it from get and does not retry.
     */
    private static String concatToString(final StringBuilder builder) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapToString(), MethodHandles.lookup(), "", toStringSign()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The (String) cast and the StringBuilder argument give the exact call type
            // (StringBuilder)String, which invokeExact needs and which Linkage.site already
            // checked against the target.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown) {
            // pass rethrows whatever the target threw unchanged, checked exceptions included, so
            // callers see the original throwable.
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Finds a static method on this class with the bootstrap signature and caches the handle in
     * slot 1. Reflective failures are converted to a LinkageError by Linkage.failure before being
     * stored.
     */
    private static MethodHandle bootstrapToString() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiSchematicEngine.class, "", bootstrapSign()), null);
            }
            catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    /**
     * This is the three-argument (Object, String, MethodType) returning Object shape that the
     * getCallSite methods have.
     */
    private static MethodType bootstrapSign() {
        final Class<?>[] args = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, args);
    }
    
    private static MethodType toStringSign() {
        final Class<?>[] args = { StringBuilder.class };
        return MethodType.methodType(String.class, args);
    }
    
    /**
     * Links its site into slot 2 with the type (StringBuilder, String)StringBuilder and returns
     * the builder that the target gives back, so the calls can be chained.
     */
    private static StringBuilder appendString(final StringBuilder builder, final String text) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapAppendString(), MethodHandles.lookup(), "", appendStringSign()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Does the same lookup as bootstrapToString but caches separately in slot 3, so a failure here
     * does not affect slot 1.
     */
    private static MethodHandle bootstrapAppendString() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiSchematicEngine.class, "", bootstrapSign()), null);
            }
            catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType appendStringSign() {
        final Class<?>[] args = { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, args);
    }
    
    /**
     * Uses slot 4 for the site and slot 5 for the bootstrap handle; the Object parameter lets an
     * EnumColor be appended.
     */
    private static StringBuilder appendObject(final StringBuilder builder, final Object value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapAppendObject(), MethodHandles.lookup(), "", appendObjectSign()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapAppendObject() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(GuiSchematicEngine.class, "", bootstrapSign()), null);
            }
            catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType appendObjectSign() {
        final Class<?>[] args = { StringBuilder.class, Object.class };
        return MethodType.methodType(StringBuilder.class, args);
    }
    
    /**
     * Reuses the bootstrap handle cached in slot 1 but keeps its own site in slot 6, independent
     * of concatToString.
     */
    private static String concatToString2(final StringBuilder builder) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapToString(), MethodHandles.lookup(), "", toStringSign()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Shares bootstrapAppendString with appendString and keeps its site in slot 7.
     */
    private static StringBuilder appendString2(final StringBuilder builder, final String text) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapAppendString(), MethodHandles.lookup(), "", appendStringSign()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Shares bootstrapAppendObject and keeps its site in slot 8.
     */
    private static StringBuilder appendObject2(final StringBuilder builder, final Object value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapAppendObject(), MethodHandles.lookup(), "", appendObjectSign()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Each cell holds either a resolved value or the LinkageError raised while resolving it, never
     * replaced once set.
     */
    private static final class Linkage
    {
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        static Linkage keep(final int key, final Object arg, final LinkageError error) {
            // compareAndSet installs only into an empty slot, so threads that race all return the
            // first stored entry, whether it is a success or a failure.
            Linkage.cells.compareAndSet(key, null, new Linkage(arg, error));
            return Linkage.cells.get(key);
        }
        
        /**
         * A stored error is thrown again on every call, so a failed link stays failed for the life
         * of the class.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Invokes the bootstrap with (lookup, name, type) and requires a CallSite whose target
         * type equals args[2]. Errors pass through as they are, and any other throwable is wrapped
         * in BootstrapMethodError.
         */
        static Object site(final MethodHandle handle, final Object... args) {
            try {
                final Object site = handle.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * Requires a handle with at least two parameters and Lookup first. The result goes through
         * identity on the class in args[2], which casts it to that type.
         */
        static Object constant(final MethodHandle handle, final Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(handle.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * Maps IllegalAccessException, NoSuchMethodException and NoSuchFieldException to their
         * matching Error types, and anything else to IncompatibleClassChangeError. For example, a
         * ClassNotFoundException with no cause becomes an IncompatibleClassChangeError whose cause
         * is that exception.
         */
        static LinkageError failure(final ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause((e.getCause() == null) ? e : e.getCause());
            return error;
        }
        
        /**
         * The unchecked cast to T lets a checked throwable escape without being declared. It never
         * returns; the RuntimeException return type only lets callers write throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // The fixed size of 9 covers keys 0 to 8; any larger key throws
            // IndexOutOfBoundsException.
            cells = new AtomicReferenceArray<Linkage>(9);
        }
    }
}
