/*
 * Provides a NEI recipe handler that shows one recipe per page over a background drawn from two
 * textures. Each lookup (by handler id, by result stack, by ingredient stack) rebuilds the recipe
 * map through getRecipes, wraps the matching entries in CachedRocketRecipe and adds them to the
 * template's arecipes list. Reading recipe entries, adding to lists, putting into the map,
 * matching the id and iterating ingredients each go through a private static helper that owns one
 * slot of Linkage.cells. On first use a helper gets a bootstrap handle, obtains a CallSite of a
 * fixed MethodType from it, and caches either that site or the LinkageError. Later calls reuse the
 * cached slot and invoke the site's target with invokeExact, rethrowing any failure unchanged.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.ZaldaRex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class BodyRecipeHandler extends TemplateRecipeHandler
{
    /**
     * Resource location in the ZaldaRex.ASSET_PREFIX domain, built once when the class
     * initialises; drawBackground binds it for the frame and slot regions, and getGuiTexture
     * exposes it as a string.
     */
    private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, AssemblyMachineRecipeHandler$ConeRecipeHandler.decode(""));
    /**
     * Second texture in the same domain, bound after GuiTexture so the last draw in drawBackground
     * samples from it instead.
     */
    private static final ResourceLocation BodyTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, AssemblyMachineRecipeHandler$ConeRecipeHandler.decode(""));

    /**
     * @return the identifier matched against the output id in loadCraftingRecipes
     */
    public String getRecipeId() {
        return AssemblyMachineRecipeHandler$ConeRecipeHandler.decode("");
    }

    /**
     * Pairs an ingredient list with one result; the constructors keep the references they are
     * given, so the lists built in getRecipes are shared rather than copied.
     */
    public class CachedRocketRecipe extends CachedRecipe
    {
        public ArrayList<PositionedStack> input;

        public ArrayList<PositionedStack> getIngredients() {
            return this.input;
        }
        public PositionedStack output;
        public PositionedStack getResult() {
            return this.output;
        }
        public CachedRocketRecipe(ArrayList<PositionedStack> ingredient, PositionedStack result) {
            this.input = ingredient;
            this.output = result;
        }
        /**
         * Unpacks a map entry from getRecipes: the key becomes the ingredients and the value
         * becomes the result.
         */
        public CachedRocketRecipe(Map.Entry<ArrayList<PositionedStack>, PositionedStack> entry) { this(entry.getKey(), entry.getValue()); }
    }

    public int recipiesPerPage()
    {
        // Returning 1 makes NEI give every cached recipe its own page.
        return 1;
    }

    /**
     * Label for this handler's tab in NEI; its value is resolved at runtime by decode.
     */
    public String getRecipeName() {
        return AssemblyMachineRecipeHandler$ConeRecipeHandler.decode("");
    }

    /**
     * Builds a fresh map on every call, so each load method sees the current recipe source rather
     * than a stored copy. For each source entry, every ingredient value is handed to addIngredient
     * along with a new list, and putRecipe then stores that list as the key with the source's
     * result as the value. The returned set comes from resultEntries, so its iteration order
     * follows whatever that call site's target yields.
     */
    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
        HashMap<ArrayList<PositionedStack>, PositionedStack> ret = new HashMap<>();
        for(Map.Entry<HashMap<Integer, ItemStack>, ItemStack> recipe : (Set<Map.Entry<HashMap<Integer, ItemStack>, ItemStack>>) this.recipeEntries()) {
            ArrayList<PositionedStack> ingredients = new ArrayList<>();
            for (Map.Entry<Integer, ItemStack> item : (Set<Map.Entry<Integer, ItemStack>>) this.ingredientEntries(recipe.getKey())) {
                this.addIngredient(ingredients, item.getValue());
            }
            this.putRecipe(ret, ingredients, recipe.getValue());
        }
        return this.resultEntries(ret);
    }

    public void drawBackground(int recipe) {
        // Resets the GL colour to opaque white so an earlier tint set elsewhere cannot colour the
        // textures drawn next.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.renderEngine.func_110577_a(GuiTexture);
        // Copies a 174 by 155 region from texel (10, 0) to (-4, -10), which makes the frame extend
        // slightly above and left of the recipe origin.
        GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
        // Overlays a 34 by 34 region taken from texel (192, 21) at (120, 104), still sampling
        // GuiTexture because no other texture has been bound yet.
        GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);
        GuiDraw.renderEngine.func_110577_a(BodyTexture);
        // Draws a 48 by 57 region from BodyTexture at (110, 30); this must stay after the bind on
        // the line above, or it would sample GuiTexture.
        GuiDraw.drawTexturedModalRect(110, 30, 49, 0, 48, 57);
    }

    /**
     * Draws nothing over the background.
     */
    public void drawForeground(int recipe) {

    }

    /**
     * Adds no extra overlays, such as progress bars or text.
     */
    public void drawExtras(int recipe)
    {
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();
    }

    @Override
    public void loadTransferRects() {

    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Only the handler's own id lists every recipe. For example, an outputId that matches
        // getRecipeId adds one CachedRocketRecipe per map entry, while any other id falls through
        // to the template's default handling.
        if (matchesRecipeId(outputId, this.getRecipeId())) {
            for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
            {
                final CachedRocketRecipe crecipe = new CachedRocketRecipe(recipe);
                addCraftingRecipe(arecipes, crecipe);
            }
        } else { super.loadCraftingRecipes(outputId, results); }
    }

    @Override
    public void loadCraftingRecipes(ItemStack result)
    {
        // Compares each recipe's result with the requested stack using NEI's crafting comparison
        // and adds only the matches, so an unrelated stack yields an empty list.
        for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {
            if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result)) {
                final CachedRocketRecipe crecipe = new CachedRocketRecipe(recipe);
                addResultRecipe(arecipes, crecipe);
            }
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient)
    {
        for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {
            // Stops scanning a recipe at its first matching ingredient; without the break, a
            // recipe that uses the same stack in two slots would be listed twice.
            for (Iterator iterator = ingredientIterator(recipe.getKey()); iterator.hasNext();) {
                PositionedStack ingred = (PositionedStack) iterator.next();
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, ingred.item)) {
                    final CachedRocketRecipe crecipe = new CachedRocketRecipe(recipe);
                    addUsageRecipe(arecipes, crecipe);
                    break;
                }
            }
        }
    }

    /**
     * Six slots indexed 0 to 5, one for each cellBootstrap method; whichever of those methods runs
     * first allocates the array.
     */
    private static transient volatile Object[] bootstrapCache;

    /**
     * Resolves a virtual method and caches it in slot 2. The receiver type is dropped before
     * findVirtual because findVirtual adds the receiver itself, and asType then adapts the handle
     * back to the full requested type. For example, a type (Foo, Object)boolean is looked up as
     * (Object)boolean.
     */
    private static Object cellBootstrap2(Object ignored, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[2] == null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.decode("")), RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[2];
    }

    /**
     * Same resolve-once pattern as cellBootstrap2 but for slot 1, wrapping the virtual handle in a
     * ConstantCallSite so its target never changes.
     */
    private static Object cellBootstrap1(Object ignored, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[1] == null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AssemblyMachineRecipeHandler$ConeRecipeHandler.decode("")), AssemblyMachineRecipeHandler$ConeRecipeHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[1];
    }

    /**
     * Resolve-once virtual lookup for slot 3; after the first successful call, later calls return
     * the stored ConstantCallSite without another lookup.
     */
    private static Object cellBootstrap3(Object ignored, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[3] == null) {
            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AssemblyMachineRecipeHandler$ConeRecipeHandler.decode("")), AssemblyMachineRecipeHandler$ConeRecipeHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[3];
    }

    /**
     * Unlike the other cellBootstrap methods, this one uses findStatic with the requested type as
     * given, because a static method has no receiver to drop.
     */
    private static Object cellBootstrap4(Object ignored, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[4] == null) {
            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.decode("")), RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.decode(""), type).asType(type));
        }
        return bootstrapCache[4];
    }

    /**
     * Resolve-once virtual lookup for slot 5, following the same drop-then-asType steps as
     * cellBootstrap2.
     */
    private static Object cellBootstrap5(Object ignored, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[5] == null) {
            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AssemblyMachineRecipeHandler$ConeRecipeHandler.decode("")), AssemblyMachineRecipeHandler$ConeRecipeHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[5];
    }

    /**
     * Resolve-once virtual lookup for slot 0, following the same drop-then-asType steps as
     * cellBootstrap2.
     */
    private static Object cellBootstrap0(Object ignored, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[6];
        }
        if (bootstrapCache[0] == null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AssemblyMachineRecipeHandler$ConeRecipeHandler.decode("")), AssemblyMachineRecipeHandler$ConeRecipeHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[0];
    }

    // Holds a resolved value or linkage error per call-site slot; the first stored result wins.
    private static final class Linkage {

        /**
         * Sixteen slots, indexed 0 to 15, each used by exactly one helper method below; a slot
         * moves from null to a Linkage once and is not replaced afterwards.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(16);

        /**
         * The resolved object (a CallSite or a MethodHandle) when linking succeeded; it is null
         * when error is set.
         */
        final Object value;

        /**
         * The cached failure; get checks it first, so a slot that failed once throws this same
         * error on every later use.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty slot, and the method then reads the slot back.
         * If two threads race on slot 4, both return whichever Linkage landed first and the
         * loser's object is discarded.
         */
        static Linkage keep(int site, Object value, LinkageError error) {
            cells.compareAndSet(site, null, new Linkage(value, error));
            return cells.get(site);
        }

        static Object constant(MethodHandle mh, Object... args) {
            try {
                // A bootstrap of this kind must take a Lookup as its first of at least two
                // parameters; anything else is rejected before it is invoked.
                if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                // The identity handle over the class in args[2] casts the bootstrap's result to
                // that type, so a result of the wrong type fails with ClassCastException, which
                // the handler below wraps.
                return MethodHandles.identity((Class<?>) args[2]).invoke(mh.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }

        static Object site(MethodHandle mh, Object... args) {
            try {
                Object $cs = mh.invokeWithArguments(args);
                if (!(CallSite.class.isInstance($cs))) throw new ClassCastException();
                // The site's target must match the expected MethodType in args[2] exactly, because
                // callers use invokeExact. For example, recipeEntries expects ()Set, so a site
                // whose target is (HashMap)Set fails here.
                if (!((CallSite) $cs).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return $cs;
            } catch (Error e) {
                throw e;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError. A
         * NoSuchMethodException without a cause becomes a NoSuchMethodError caused by that
         * exception, while a LinkageError cause is returned as it is. Any other exception type
         * becomes an IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError f = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) f = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) f = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) f = new NoSuchFieldError(e.getMessage());
            f.initCause((e.getCause() == null) ? e : e.getCause());
            return f;
        }

        /**
         * Rethrows any throwable without wrapping it or declaring it. The RuntimeException return
         * type only lets callers write throw pass(x); the method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable $ex) throws T {
            throw (T) $ex;
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
    }

    /**
     * Uses call site 0 with the bootstrap handle from slot 1. On the first call it links and
     * caches either the site or the error; every later call skips straight to invokeExact with no
     * arguments. The return cast to Set is needed so the call's symbolic type is ()Set, matching
     * recipeEntriesType.
     */
    private static java.util.Set recipeEntries() {
        Linkage $linkage = Linkage.cells.get(0);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(0, Linkage.site(recipeEntriesHandle(), MethodHandles.lookup(), "", recipeEntriesType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            return (java.util.Set) ((CallSite) $linkage.get()).getTarget().invokeExact();
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Looks up a static method on this class whose shape is bootstrapType, the same shape the
     * cellBootstrap methods have. Reflective failures are converted by failure() and cached, so a
     * missing method fails the same way on every call.
     */
    private static MethodHandle recipeEntriesHandle() {
        Linkage $linkage = Linkage.cells.get(1);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep( 1, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                $linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                $linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) $linkage.get();
    }

    /**
     * (Object, String, MethodType) returning Object, the parameter and return shape that every
     * handle lookup in this class requests.
     */
    private static MethodType bootstrapType() {
        Class<?>[] types = new Class[] { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, types);
    }

    /**
     * No parameters returning Set; recipeEntries is invoked with exactly this type.
     */
    private static MethodType recipeEntriesType() {
        Class<?>[] types = new Class[] {  };
        return MethodType.methodType(java.util.Set.class, types);
    }

    /**
     * Call site 2, whose bootstrap comes from slot 3. The map's generic type erases to HashMap, so
     * the argument matches entrySetType exactly as invokeExact requires.
     */
    private static java.util.Set ingredientEntries(HashMap<Integer, ItemStack> map) {
        Linkage $linkage = Linkage.cells.get(2);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(2, Linkage.site(entrySetHandle(), MethodHandles.lookup(), "", entrySetType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (java.util.Set) ((CallSite) $linkage.get()).getTarget().invokeExact(map);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Slot 3 is shared by ingredientEntries and resultEntries; both get the same bootstrap handle
     * but link their own call sites.
     */
    private static MethodHandle entrySetHandle() {
        Linkage $linkage = Linkage.cells.get(3);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep( 3, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                $linkage = Linkage.keep(3, null, Linkage.failure(e));
            } catch (LinkageError e) {
                $linkage = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle) $linkage.get();
    }

    private static MethodType entrySetType() {
        Class<?>[] types = new Class[] { HashMap.class };
        return MethodType.methodType(java.util.Set.class, types);
    }

    /**
     * Call site 4, typed (ArrayList, Object)boolean. Its bootstrap comes from slot 5, which
     * addCraftingRecipe, addResultRecipe and addUsageRecipe also use.
     */
    private static boolean addIngredient(java.util.ArrayList arraylist, Object object) {
        Linkage $linkage = Linkage.cells.get(4);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(4, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) $linkage.get()).getTarget().invokeExact(arraylist, object);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Caches the bootstrap handle shared by the four add helpers, so that handle is looked up only
     * once even though four call sites link through it.
     */
    private static MethodHandle addHandle() {
        Linkage $linkage = Linkage.cells.get(5);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep( 5, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                $linkage = Linkage.keep(5, null, Linkage.failure(e));
            } catch (LinkageError e) {
                $linkage = Linkage.keep(5, null, e);
            }
        }
        return (MethodHandle) $linkage.get();
    }

    private static MethodType addType() {
        Class<?>[] types = new Class[] { java.util.ArrayList.class, Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    /**
     * Call site 6, with its bootstrap from slot 7. The (Object) cast on the result keeps the
     * invokeExact return type at Object to match putType; getRecipes ignores the returned value.
     */
    private static Object putRecipe(HashMap<?, ?> map, Object object, Object object2) {
        Linkage $linkage = Linkage.cells.get(6);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (Object) ((CallSite) $linkage.get()).getTarget().invokeExact(map, object, object2);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Resolves and caches in slot 7 the bootstrap handle used only by putRecipe.
     */
    private static MethodHandle putHandle() {
        Linkage $linkage = Linkage.cells.get(7);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep( 7, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                $linkage = Linkage.keep(7, null, Linkage.failure(e));
            } catch (LinkageError e) {
                $linkage = Linkage.keep(7, null, e);
            }
        }
        return (MethodHandle) $linkage.get();
    }

    /**
     * (HashMap, Object, Object) returning Object; the map parameter's wildcard type erases to
     * HashMap, which keeps it exact.
     */
    private static MethodType putType() {
        Class<?>[] types = new Class[] { HashMap.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, types);
    }

    /**
     * Call site 8 reuses entrySetHandle and entrySetType, so it has the same bootstrap and shape
     * as ingredientEntries but keeps a separate cached site.
     */
    private static java.util.Set resultEntries(HashMap<?, ?> map) {
        Linkage $linkage = Linkage.cells.get(8);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(8, Linkage.site(entrySetHandle(), MethodHandles.lookup(), "", entrySetType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (java.util.Set) ((CallSite) $linkage.get()).getTarget().invokeExact(map);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Call site 9, with its bootstrap from slot 10. Any value can be passed as the second argument
     * because the site's type declares it as Object.
     */
    private static boolean matchesRecipeId(String string, Object object) {
        Linkage $linkage = Linkage.cells.get(9);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(9, Linkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) $linkage.get()).getTarget().invokeExact(string, object);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Resolves and caches in slot 10 the bootstrap handle used only by matchesRecipeId.
     */
    private static MethodHandle matchHandle() {
        Linkage $linkage = Linkage.cells.get(10);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep( 10, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                $linkage = Linkage.keep(10, null, Linkage.failure(e));
            } catch (LinkageError e) {
                $linkage = Linkage.keep(10, null, e);
            }
        }
        return (MethodHandle) $linkage.get();
    }

    private static MethodType matchType() {
        Class<?>[] types = new Class[] { String.class, Object.class };
        return MethodType.methodType(boolean.class, types);
    }

    /**
     * Call site 11, used by the id-based load to add each recipe to arecipes through the shared
     * add bootstrap.
     */
    private static boolean addCraftingRecipe(ArrayList<?> arraylist, Object object) {
        Linkage $linkage = Linkage.cells.get(11);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(11, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(11, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) $linkage.get()).getTarget().invokeExact(arraylist, object);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Call site 12 is separate from 11 and 15 even though all three share one bootstrap and type,
     * so each caller has its own cached linkage or error.
     */
    private static boolean addResultRecipe(ArrayList<?> arraylist, Object object) {
        Linkage $linkage = Linkage.cells.get(12);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(12, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(12, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) $linkage.get()).getTarget().invokeExact(arraylist, object);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Call site 13, with its bootstrap from slot 14. loadUsageRecipes uses the returned iterator
     * to walk a recipe's ingredient list.
     */
    private static Iterator ingredientIterator(ArrayList<?> arraylist) {
        Linkage $linkage = Linkage.cells.get(13);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(13, Linkage.site(iteratorHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(13, null, e);
            }
        }
        try {
            return (Iterator) ((CallSite) $linkage.get()).getTarget().invokeExact(arraylist);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Resolves and caches in slot 14 the bootstrap handle used only by ingredientIterator.
     */
    private static MethodHandle iteratorHandle() {
        Linkage $linkage = Linkage.cells.get(14);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep( 14, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                $linkage = Linkage.keep(14, null, Linkage.failure(e));
            } catch (LinkageError e) {
                $linkage = Linkage.keep(14, null, e);
            }
        }
        return (MethodHandle) $linkage.get();
    }

    private static MethodType iteratorType() {
        Class<?>[] types = new Class[] { java.util.ArrayList.class };
        return MethodType.methodType(Iterator.class, types);
    }

    /**
     * Call site 15, the last of the sixteen slots, used when a recipe is listed because one of its
     * ingredients matches.
     */
    private static boolean addUsageRecipe(ArrayList<?> arraylist, Object object) {
        Linkage $linkage = Linkage.cells.get(15);
        if ($linkage == null) {
            try {
                $linkage = Linkage.keep(15, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError e) {
                $linkage = Linkage.keep(15, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) $linkage.get()).getTarget().invokeExact(arraylist, object);
        } catch (Throwable $x) {
            throw Linkage.pass($x);
        }
    }

    /**
     * Returns GuiTexture's string form, the same location drawBackground binds first.
     */
    public String getGuiTexture() {
        return this.GuiTexture.toString();
    }
}
