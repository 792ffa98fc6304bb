/*
 * Shows one page of a schematic screen and links its own string-building calls at run time. The
 * constructor builds a ContainerSchematicEngine and sets the panel size. The background method
 * centres on that size, draws the panel and a frame under each container slot, then overlays a
 * second texture. Two buttons flip pages through SchematicRegistry using the index stored by
 * setPageIndex. The two labels are built by helper methods, each of which links a call site once
 * and caches it, or the error from linking it, in a shared cell of Linkage.cells before invoking
 * it.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicEngine;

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
     * Bound first in func_146976_a; it supplies the panel background and both kinds of slot frame.
     */
    private static final ResourceLocation SchematicTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicPortNuclearReactor$GuiSchematicBooster.decode(""));
    /**
     * Bound after the slot frames, so its 52x42 region is drawn over anything already at that
     * spot.
     */
    private static final ResourceLocation BodyTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicPortNuclearReactor$GuiSchematicBooster.decode(""));
    /**
     * Passed to SchematicRegistry on every page flip; it stays 0 until setPageIndex is called.
     */
    private int pageIndex;
 
    public GuiSchematicEngine(InventoryPlayer par1InventoryPlayer, int x, int y, int z)
    {
        // field_146999_f and field_147000_g, set to 191 and 250 here, are the panel width and
        // height that func_146976_a centres and draws.
        super(new ContainerSchematicEngine(par1InventoryPlayer, x, y, z));
        this.field_146999_f = 191;
        this.field_147000_g = 250;
    }
    
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Clearing first means that each run of this method leaves exactly these two buttons in
        // the list, never duplicates.
        this.field_146292_n.clear();
        GuiButton button1;
        // Both buttons sit 140 pixels left of centre; -30+27-12 gives y = height/2 - 15 and
        // -30+27+12 gives y = height/2 + 9. On a 480x270 screen that is x 100, y 120 and 144, so
        // the 20-pixel-tall buttons leave a 4-pixel gap.
        this.field_146292_n.add(button1 = new GuiButton(0, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicBooster$GuiSchematicCone.decode("")))); 
        this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, this.field_146295_m / 2 - 30 + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicBooster$GuiSchematicCone.decode("")))); 
    }
 
    @Override
    protected void func_146284_a(GuiButton par1GuiButton)
    {
        // Nothing happens unless the button's field_146124_l flag is set.
        if (par1GuiButton.field_146124_l)
        {
            // Id 0 flips back a page and id 1 flips forward; any other id is ignored.
            switch (par1GuiButton.field_146127_k)
            {
            case 0:
                SchematicRegistry.flipToLastPage(this.pageIndex);
                break;
            case 1:
                SchematicRegistry.flipToNextPage(this.pageIndex);
                break;
            default:
                break;
            }
        }
    }
 
    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // The label is built by appending EnumColor.WHITE and then the translated text to a new
        // StringBuilder, then converting it, each step through a linked call site; it is drawn at
        // panel offset (7,7).
        this.field_146289_q.func_78276_b(toStringSite(appendStringSite(appendObjectSite(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiSchematicBooster$GuiSchematicCone.decode("")))), 7, 7, 4210752); 
        // Uses the "2" helpers, which own cells 6 to 8, so this label links its three steps apart
        // from the first label; it is drawn at (25,158).
        this.field_146289_q.func_78276_b(toStringSite2(appendStringSite2(appendObjectSite2(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiSchematicBooster$GuiSchematicCone.decode("")))), 25, 158, 4210752); 
    }
 
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Centres the panel: on a 480x270 screen, left = (480-191)/2 = 144 and top = (270-250)/2 =
        // 10.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        
        // Resetting the colour to opaque white keeps the textures from being tinted by an earlier
        // GL colour.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.field_71446_o.func_110577_a(SchematicTexture);
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
        // Slot 0 gets a 34x34 frame from texture (192,21), shifted 9 pixels up and left; every
        // other slot gets a 20x21 frame from (192,0), shifted 2. With left 144, top 10 and a slot
        // at (10,20), the small frame lands at (152,28).
        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); i++)
        {
            int x = this.field_147002_h.func_75139_a(i).field_75223_e;
            int y = this.field_147002_h.func_75139_a(i).field_75221_f;
            if (i > 0)
            {
                this.func_73729_b(left + x - 2, top + y - 2, 192, 0, 20, 21);
            }
            else
            {
                this.func_73729_b(left + x - 9, top + y - 9, 192, 21, 34, 34);
            }
        }
        this.field_146297_k.field_71446_o.func_110577_a(BodyTexture);
        this.func_73729_b(left + 123, top + 50, 98, 0, 52, 42);
    }

    /**
     * Stores the value as given, with no range check.
     */
    @Override
    public void setPageIndex(int pages)
    {
        this.pageIndex = pages;
    }
    // Lazily created call sites, one slot per bootstrap method.
    private static transient volatile Object[] cachedSites;
    /**
     * Ignores its lookup and name arguments and resolves a virtual method by decoded class and
     * method names. Dropping the first parameter of type gives the signature without the receiver,
     * and asType then adapts the handle back to the full type. The result is cached in slot 0, and
     * the array is created by whichever of the three bootstrap methods runs first.
     */
    private static Object bootstrapSite0(  Object  lookup,   String  name,   MethodType  type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
          if (cachedSites == null) {
            cachedSites = new Object[3];
          }
          if (cachedSites[0] == null) {
            cachedSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicBooster$GuiSchematicCone.decode("")),GuiSchematicBooster$GuiSchematicCone.decode(""),type.dropParameterTypes(0, 1)).asType(type));
          }
          return cachedSites[0];
      }
      /**
       * Same as bootstrapSite0, but it caches in slot 1 and takes its names from the other
       * decoder.
       */
      private static Object bootstrapSite1(  Object  lookup,   String  name,   MethodType  type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
          if (cachedSites == null) {
            cachedSites = new Object[3];
          }
          if (cachedSites[1] == null) {
            cachedSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicPortNuclearReactor$GuiSchematicBooster.decode("")),GuiSchematicPortNuclearReactor$GuiSchematicBooster.decode(""),type.dropParameterTypes(0, 1)).asType(type));
          }
          return cachedSites[1];
      }
      /**
       * Same pattern, cached in slot 2.
       */
      private static Object bootstrapSite2(  Object  lookup,   String  name,   MethodType  type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
          if (cachedSites == null) {
            cachedSites = new Object[3];
          }
          if (cachedSites[2] == null) {
            cachedSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicPortNuclearReactor$GuiSchematicBooster.decode("")),GuiSchematicPortNuclearReactor$GuiSchematicBooster.decode(""),type.dropParameterTypes(0, 1)).asType(type));
          }
          return cachedSites[2];
      }
      /**
       * Cell 0 holds this call site. The first call links it through the bootstrap handle from
       * handleToString with the (StringBuilder)String type. A LinkageError is stored in the cell,
       * so every later call rethrows that same error instead of trying again.
       */
      private static String toStringSite(  StringBuilder  value) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(0, Linkage.site(handleToString(),MethodHandles.lookup(),"",toStringType()),null);
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(0, null, linkageError);
          }
        }
        try {
          // invokeExact needs the target's exact type, and Linkage.site has already checked that
          // it equals toStringType.
          return (String) ((CallSite) linkage.get())
              .getTarget().invokeExact(value);
        }
        catch (Throwable throwable) {
          // Rethrows whatever the target threw, checked or not, without wrapping it.
          throw Linkage.pass(throwable);
        }
      }
      /**
       * Cell 1 caches the static bootstrap handle found in this class. Reflective failures are
       * turned into LinkageErrors by failure, so they are cached and rethrown like any other
       * linking error.
       */
      private static MethodHandle handleToString() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiSchematicEngine.class,"",bootstrapType()),null);
          }
          catch (ReflectiveOperationException reflectiveOperationException) {
            linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(1, null, linkageError);
          }
        }
        return (MethodHandle) linkage.get();
      }
      /**
       * Matches the (Object, String, MethodType) -> Object signature of the bootstrapSite methods.
       */
      private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class,new Class[] {Object.class,String.class,MethodType.class});
      }
      private static MethodType toStringType() {
        return MethodType.methodType(String.class,new Class[] {StringBuilder.class});
      }
      /**
       * Same pattern as toStringSite, using cell 2 and the (StringBuilder, String)StringBuilder
       * type.
       */
      private static StringBuilder appendStringSite(  StringBuilder  builder,   String  value) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(2, Linkage.site(handleAppendString(),MethodHandles.lookup(),"",appendStringType()),null);
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(2, null, linkageError);
          }
        }
        try {
          return (StringBuilder) ((CallSite) linkage.get())
              .getTarget().invokeExact(builder,value);
        }
        catch (Throwable throwable) {
          throw Linkage.pass(throwable);
        }
      }
      /**
       * Caches its bootstrap handle in cell 3; otherwise it works like handleToString.
       */
      private static MethodHandle handleAppendString() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiSchematicEngine.class,"",bootstrapType()),null);
          }
          catch (ReflectiveOperationException reflectiveOperationException) {
            linkage = Linkage.keep(3, null, Linkage.failure(reflectiveOperationException));
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(3, null, linkageError);
          }
        }
        return (MethodHandle) linkage.get();
      }
      private static MethodType appendStringType() {
        return MethodType.methodType(StringBuilder.class,new Class[] {StringBuilder.class,String.class});
      }
      /**
       * Same pattern, using cell 4 and the (StringBuilder, Object)StringBuilder type; the first
       * label uses it to append the colour value.
       */
      private static StringBuilder appendObjectSite(  StringBuilder  builder,   Object  value) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(4, Linkage.site(handleAppendObject(),MethodHandles.lookup(),"",appendObjectType()),null);
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(4, null, linkageError);
          }
        }
        try {
          return (StringBuilder) ((CallSite) linkage.get())
              .getTarget().invokeExact(builder,value);
        }
        catch (Throwable throwable) {
          throw Linkage.pass(throwable);
        }
      }
      /**
       * Caches its bootstrap handle in cell 5.
       */
      private static MethodHandle handleAppendObject() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(GuiSchematicEngine.class,"",bootstrapType()),null);
          }
          catch (ReflectiveOperationException reflectiveOperationException) {
            linkage = Linkage.keep(5, null, Linkage.failure(reflectiveOperationException));
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(5, null, linkageError);
          }
        }
        return (MethodHandle) linkage.get();
      }
      private static MethodType appendObjectType() {
        return MethodType.methodType(StringBuilder.class,new Class[] {StringBuilder.class,Object.class});
      }
      /**
       * Has its own site in cell 6 but reuses the bootstrap handle cached in cell 1.
       */
      private static String toStringSite2(  StringBuilder  value) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(6, Linkage.site(handleToString(),MethodHandles.lookup(),"",toStringType()),null);
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(6, null, linkageError);
          }
        }
        try {
          return (String) ((CallSite) linkage.get())
              .getTarget().invokeExact(value);
        }
        catch (Throwable throwable) {
          throw Linkage.pass(throwable);
        }
      }
      /**
       * Has its own site in cell 7 and reuses the handle in cell 3.
       */
      private static StringBuilder appendStringSite2(  StringBuilder  builder,   String  value) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(7, Linkage.site(handleAppendString(),MethodHandles.lookup(),"",appendStringType()),null);
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(7, null, linkageError);
          }
        }
        try {
          return (StringBuilder) ((CallSite) linkage.get())
              .getTarget().invokeExact(builder,value);
        }
        catch (Throwable throwable) {
          throw Linkage.pass(throwable);
        }
      }
      /**
       * Has its own site in cell 8 and reuses the handle in cell 5.
       */
      private static StringBuilder appendObjectSite2(  StringBuilder  builder,   Object  value) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
          try {
            linkage = Linkage.keep(8, Linkage.site(handleAppendObject(),MethodHandles.lookup(),"",appendObjectType()),null);
          }
          catch (LinkageError linkageError) {
            linkage = Linkage.keep(8, null, linkageError);
          }
        }
        try {
          return (StringBuilder) ((CallSite) linkage.get())
              .getTarget().invokeExact(builder,value);
        }
        catch (Throwable throwable) {
          throw Linkage.pass(throwable);
        }
      }
      // Holds either a linked value or the error raised while linking it.
      private static final class Linkage {
        /**
         * Nine cells, indexes 0 to 8, one for each helper; null means that cell is not linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
          this.value = value;
          this.error = error;
        }
        /**
         * compareAndSet installs a result only while the cell is still null, and the method
         * returns whatever the cell then holds. If two threads race, both use the first stored
         * result and the other one is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
          cells.compareAndSet(cell,null,new Linkage(value,error));
          return cells.get(cell);
        }
        /**
         * Throws the stored error on every call, so a cell that failed to link keeps failing the
         * same way.
         */
        Object get() {
          if (error != null) {
            throw error;
          }
          return value;
        }
        /**
         * Calls the bootstrap with (lookup, name, type). It requires the result to be a CallSite
         * whose target type equals args[2] exactly. Errors pass through unchanged, and any other
         * throwable is wrapped in a BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
          try {
            Object caller = bootstrap.invokeWithArguments(args);
            if (! (caller instanceof CallSite)) {
              throw new ClassCastException();
            }
            if (!((CallSite) caller).getTarget().type().equals(args[2])) {
              throw new WrongMethodTypeException();
            }
            return caller;
          }
          catch (Error error) {
            throw error;
          }
          catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
          }
        }
        static Object constant(MethodHandle bootstrap, Object... args) {
          try {
            if (bootstrap.type().parameterCount() < 2 ||
                bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
              throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class< ? >) args[2])
                .invoke(bootstrap.invokeWithArguments(args));
          }
          catch (Error error) {
            throw error;
          }
          catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
          }
        }
        /**
         * A cause that is already a LinkageError is returned as is. Otherwise
         * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
         * NoSuchMethodError and NoSuchFieldException to NoSuchFieldError, and anything else
         * becomes IncompatibleClassChangeError. For example, a NoSuchMethodException with no cause
         * becomes a NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOp) {
          if (reflectiveOp.getCause() instanceof LinkageError) {
            return (LinkageError) (reflectiveOp.getCause());
          }
          LinkageError error = new IncompatibleClassChangeError(reflectiveOp.getMessage());
          if (reflectiveOp instanceof IllegalAccessException) {
            error = new IllegalAccessError(reflectiveOp.getMessage());
          }
          if (reflectiveOp instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(reflectiveOp.getMessage());
          }
          if (reflectiveOp instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(reflectiveOp.getMessage());
          }
          error.initCause(reflectiveOp.getCause() == null ? reflectiveOp : reflectiveOp.getCause());
          return error;
        }
        /**
         * The cast to T is erased, so the throw rethrows e itself, unwrapped. The RuntimeException
         * return type lets callers write "throw pass(...)" so the compiler treats the method as
         * ending there.
         */
        static <T extends Throwable > RuntimeException pass(Throwable e) throws T {
          throw (T) e;
        }
      }
}
