/*
 * Gives NEI a one-recipe-per-page view of recipes, each a list of ingredient stacks paired with
 * one output stack. getRecipes rebuilds that list-to-output map on every call, and the three load
 * methods filter it into arecipes as EngineRecipeHandler$CachedRocketRecipe objects: all of them
 * for a matching recipe id, those whose output matches an item, or those with a matching
 * ingredient. Collection work goes through private static helpers. Each helper links a method
 * handle on first use through a bootstrap handle, caches the result or its LinkageError in
 * Linkage.cells, and calls it with invokeExact. drawBackground paints texture regions behind each
 * recipe.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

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

public class EngineRecipeHandler extends TemplateRecipeHandler
{
    /**
     * Built once in the static block from two decoded strings; drawBackground draws from it and
     * getGuiTexture returns its string form.
     */
    private static final ResourceLocation GuiTexture;
    private static final ResourceLocation EngineTexture;
    /**
     * Six lazily created slots, one per bootstrapVirtual or bootstrapStatic method, each holding
     * that method's ConstantCallSite once it is made.
     */
    private static transient volatile Object[] callSites;
    
    public String getRecipeId() {
        // loadCraftingRecipes compares this id with outputId to decide whether to list every
        // recipe.
        return FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("");
    }
    
    public int recipiesPerPage() {
        // One recipe per page, so each recipe gets the whole panel painted by drawBackground.
        return 1;
    }
    
    /**
     * Each source entry's key is read as an Integer-keyed map of stacks. The values of that map go
     * one by one, with a fresh list, to addIngredient, and the list is then paired with the
     * entry's output through mapPut. The map is rebuilt on each call, so every load method pays
     * the full cost again. ArrayList keys hash and compare by their elements, so a list must not
     * change after it is put.
     */
    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
        final HashMap<ArrayList<PositionedStack>, PositionedStack> map = (HashMap<ArrayList<PositionedStack>, PositionedStack>)new HashMap<ArrayList<PositionedStack>, PositionedStack>();
        for (final Map.Entry<HashMap<Integer, PositionedStack>, PositionedStack> recipe : (Set<Map.Entry<HashMap<Integer, PositionedStack>, PositionedStack>>)EngineRecipeHandler.recipeEntries()) {
            final ArrayList<PositionedStack> fixed = new ArrayList<PositionedStack>();
            final HashMap<Integer, PositionedStack> recipeValue = recipe.getKey();
            for (final Map.Entry<Integer, PositionedStack> item : (Set<Map.Entry<Integer, PositionedStack>>)EngineRecipeHandler.ingredientEntries(recipeValue)) {
                addIngredient(fixed, item.getValue());
            }
            mapPut(map, (Object)fixed, (Object)recipe.getValue());
        }
        return mapEntries(map);
    }
    
    public void drawBackground(final int i) {
        // Resets the GL colour to opaque white so the texture is not tinted by a colour left from
        // earlier drawing.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GuiDraw.renderEngine.func_110577_a(EngineRecipeHandler.GuiTexture);
        // Main panel: a 174 by 155 region taken from texture position (10, 0) and drawn at (-4,
        // -10); the next line adds a 34 by 34 region from (192, 21) at (120, 104).
        GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
        GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);
        // The last region, 52 by 43 from (98, 0) drawn at (110, 35), comes from EngineTexture,
        // which is handed to renderEngine first.
        GuiDraw.renderEngine.func_110577_a(EngineRecipeHandler.EngineTexture);
        GuiDraw.drawTexturedModalRect(110, 35, 98, 0, 52, 43);
    }
    
    /**
     * Nothing is drawn over the background for a recipe.
     */
    public void drawForeground(final int i) {
    }
    
    public void drawExtras(final int i) {
    }
    
    public void onUpdate() {
        // Only defers to the base class.
        super.onUpdate();
    }
    
    /**
     * No transfer rectangles are registered here.
     */
    public void loadTransferRects() {
    }
    
    /**
     * When isRecipeId accepts outputId against this handler's id, every recipe from getRecipes is
     * wrapped and passed with arecipes to addRecipe. Any other id is left to the base class.
     */
    public void loadCraftingRecipes(final String outputId, final Object... results) {
        if (isRecipeId(outputId, (Object)this.getRecipeId())) {
            for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {
                addRecipe((ArrayList)this.arecipes, (Object)new EngineRecipeHandler$CachedRocketRecipe((EngineRecipeHandler)this, (Map.Entry)recipe));
            }
        }
        else {
            super.loadCraftingRecipes(outputId, results);
        }
    }
    
    public void loadCraftingRecipes(final ItemStack result) {
        for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {
            // A recipe is kept when its output is the same type as result by
            // NEIServerUtils.areStacksSameTypeCrafting; the ingredients are not checked.
            if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result)) {
                addMatchingRecipe((ArrayList)this.arecipes, (Object)new EngineRecipeHandler$CachedRocketRecipe((EngineRecipeHandler)this, (Map.Entry)recipe));
            }
        }
    }
    
    public void loadUsageRecipes(final ItemStack ingredient) {
        for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> irecipe : this.getRecipes()) {
            // Walks the ingredient list through the iterator returned by ingredientIterator.
            final Iterator iterator = ingredientIterator((ArrayList)irecipe.getKey());
            while (iterator.hasNext()) {
                final PositionedStack stack = (PositionedStack)iterator.next();
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item)) {
                    addUsageRecipe((ArrayList)this.arecipes, (Object)new EngineRecipeHandler$CachedRocketRecipe((EngineRecipeHandler)this, (Map.Entry)irecipe));
                    // The loop stops at the first matching ingredient, so a recipe that uses the
                    // item in several slots is added once, not once per slot.
                    break;
                }
            }
        }
    }
    
    public String getRecipeName() {
        return BodyRecipeHandler$FinsRecipeHandler.decode("");
    }
    
    public String getGuiTexture() {
        // Returns the domain and path of the texture set up in the static block.
        return EngineRecipeHandler.GuiTexture.toString();
    }
    
    static {
        // Each ResourceLocation takes a domain, then a path, both decoded during class
        // initialisation, so an exception thrown here fails initialisation of the class.
        GuiTexture = new ResourceLocation(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""));
        EngineTexture = new ResourceLocation(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""));
    }
    
    // Bootstrap methods: each resolves its call target once and caches it in callSites.
    private static Object bootstrapVirtual0(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The shared array is created on the first call to any bootstrap method. The lookup and
        // name arguments are not used; the target is found from decoded class and method names
        // with this class's own lookup.
        if (EngineRecipeHandler.callSites == null) {
            EngineRecipeHandler.callSites = new Object[6];
        }
        if (EngineRecipeHandler.callSites[0] == null) {
            // The first parameter of the call type is the receiver. It is dropped to get the
            // method's own type for findVirtual, and asType puts it back: (ArrayList,
            // Object)boolean becomes (Object)boolean for the lookup and is then adapted back. The
            // ConstantCallSite keeps that target for every later call.
            EngineRecipeHandler.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return EngineRecipeHandler.callSites[0];
    }
    
    private static Object bootstrapBodyVirtual2(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (EngineRecipeHandler.callSites == null) {
            EngineRecipeHandler.callSites = new Object[6];
        }
        if (EngineRecipeHandler.callSites[2] == null) {
            // Same steps as bootstrapVirtual0, but in slot 2 and with names decoded by
            // BodyRecipeHandler$FinsRecipeHandler.
            EngineRecipeHandler.callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$FinsRecipeHandler.decode("")), BodyRecipeHandler$FinsRecipeHandler.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return EngineRecipeHandler.callSites[2];
    }
    
    private static Object bootstrapVirtual3(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (EngineRecipeHandler.callSites == null) {
            EngineRecipeHandler.callSites = new Object[6];
        }
        if (EngineRecipeHandler.callSites[3] == null) {
            // Same steps in slot 3; each bootstrap method reads and writes only its own fixed
            // slot.
            EngineRecipeHandler.callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return EngineRecipeHandler.callSites[3];
    }
    
    private static Object bootstrapVirtual4(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (EngineRecipeHandler.callSites == null) {
            EngineRecipeHandler.callSites = new Object[6];
        }
        if (EngineRecipeHandler.callSites[4] == null) {
            EngineRecipeHandler.callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return EngineRecipeHandler.callSites[4];
    }
    
    private static Object bootstrapStatic1(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (EngineRecipeHandler.callSites == null) {
            EngineRecipeHandler.callSites = new Object[6];
        }
        if (EngineRecipeHandler.callSites[1] == null) {
            // A static target takes every call argument as its own parameter, so the call type is
            // used unchanged for findStatic.
            EngineRecipeHandler.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), type).asType(type));
        }
        return EngineRecipeHandler.callSites[1];
    }
    
    private static Object bootstrapVirtual5(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (EngineRecipeHandler.callSites == null) {
            EngineRecipeHandler.callSites = new Object[6];
        }
        if (EngineRecipeHandler.callSites[5] == null) {
            EngineRecipeHandler.callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return EngineRecipeHandler.callSites[5];
    }
    
    private static Set recipeEntries() {
        // Cell 0 holds this site's Linkage. On the first call, the bootstrap handle is run with a
        // fresh lookup, an empty name and type ()Set. The resulting CallSite, or the LinkageError
        // it threw, is kept, so later calls reuse it or rethrow the same error.
        Linkage linked = Linkage.cells.get(0);
        try {
            if (linked == null) {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
        }
        try {
            // invokeExact needs the target type to equal the call's static type exactly, so the
            // result is cast to Set to match bootstrapType1; Linkage.site has already checked the
            // target type.
            return (Set)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            // Any throwable from the target, checked or not, is rethrown unchanged through
            // Linkage.pass rather than wrapped.
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapHandle0() {
        // Looks up, once into cell 1, a static method of this class with type (Object, String,
        // MethodType)Object. A reflective failure is turned into the matching LinkageError by
        // Linkage.failure and cached, so every later call rethrows it.
        Linkage linked = Linkage.cells.get(1);
        try {
            try {
                if (linked == null) {
                    linked = Linkage.keep(1, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType0()), null);
                }
            }
            catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType0() {
        // The lookup, name and call type that Linkage.site passes to a bootstrap handle, returning
        // the call site as Object.
        Class<?>[] parameters = new Class[3];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameters);
    }
    
    private static MethodType bootstrapType1() {
        // ()Set, the exact type recipeEntries expects of its target.
        Class<?>[] parameters = new Class[0];
        return MethodType.methodType(Set.class, parameters);
    }
    
    private static Set ingredientEntries(final HashMap map) {
        // Same scheme as recipeEntries, in cell 2, with type (HashMap)Set and the map passed as
        // the only argument.
        Linkage linked = Linkage.cells.get(2);
        try {
            if (linked == null) {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
        }
        try {
            return (Set)((CallSite)linked.get()).getTarget().invokeExact(map);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapHandle1() {
        // Cell 3; ingredientEntries and mapEntries both use this handle, but each keeps its own
        // call-site cell.
        Linkage linked = Linkage.cells.get(3);
        try {
            try {
                if (linked == null) {
                    linked = Linkage.keep(3, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType0()), null);
                }
            }
            catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(3, null, Linkage.failure(ex));
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType2() {
        Class<?>[] parameters = new Class[1];
        parameters[0] = HashMap.class;
        return MethodType.methodType(Set.class, parameters);
    }
    
    private static boolean addIngredient(final ArrayList list, final Object value) {
        // Cell 4, linked with type (ArrayList, Object)boolean.
        Linkage linked = Linkage.cells.get(4);
        try {
            if (linked == null) {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapHandle2() {
        // Cell 5. This handle serves four sites of type (ArrayList, Object)boolean: addIngredient,
        // addRecipe, addMatchingRecipe and addUsageRecipe.
        Linkage linked = Linkage.cells.get(5);
        try {
            try {
                if (linked == null) {
                    linked = Linkage.keep(5, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType0()), null);
                }
            }
            catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(5, null, Linkage.failure(ex));
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType3() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = ArrayList.class;
        parameters[1] = Object.class;
        // Boolean.TYPE is primitive boolean, so the target must return boolean, not Boolean, for
        // invokeExact to accept the boolean cast in the callers.
        return MethodType.methodType(Boolean.TYPE, parameters);
    }
    
    private static Object mapPut(final HashMap map, final Object key, final Object value) {
        // Cell 6, with type (HashMap, Object, Object)Object; the Object result is returned as is.
        Linkage linked = Linkage.cells.get(6);
        try {
            if (linked == null) {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType4()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(map, key, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(7);
        try {
            try {
                if (linked == null) {
                    linked = Linkage.keep(7, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType0()), null);
                }
            }
            catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(7, null, Linkage.failure(ex));
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType4() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = HashMap.class;
        parameters[1] = Object.class;
        parameters[2] = Object.class;
        return MethodType.methodType(Object.class, parameters);
    }
    
    private static Set mapEntries(final HashMap map) {
        Linkage linked = Linkage.cells.get(8);
        try {
            if (linked == null) {
                // Uses the same bootstrap handle and type as ingredientEntries but is linked
                // separately in cell 8.
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", bootstrapType2()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
        }
        try {
            return (Set)((CallSite)linked.get()).getTarget().invokeExact(map);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static boolean isRecipeId(final String id, final Object other) {
        // Cell 9, with type (String, Object)boolean, bootstrapped through the handle kept in cell
        // 10.
        Linkage linked = Linkage.cells.get(9);
        try {
            if (linked == null) {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType5()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(id, other);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(10);
        try {
            try {
                if (linked == null) {
                    linked = Linkage.keep(10, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType0()), null);
                }
            }
            catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(10, null, Linkage.failure(ex));
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType5() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = String.class;
        parameters[1] = Object.class;
        return MethodType.methodType(Boolean.TYPE, parameters);
    }
    
    private static boolean addRecipe(final ArrayList list, final Object recipe) {
        // Cell 11; same handle and type as addIngredient.
        Linkage linked = Linkage.cells.get(11);
        try {
            if (linked == null) {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, recipe);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static boolean addMatchingRecipe(final ArrayList list, final Object recipe) {
        // Cell 12; same handle and type as addIngredient.
        Linkage linked = Linkage.cells.get(12);
        try {
            if (linked == null) {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, recipe);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static Iterator ingredientIterator(final ArrayList list) {
        // Cell 13, with type (ArrayList)Iterator, bootstrapped through the handle kept in cell 14.
        Linkage linked = Linkage.cells.get(13);
        try {
            if (linked == null) {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType6()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
        }
        try {
            return (Iterator)((CallSite)linked.get()).getTarget().invokeExact(list);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(14);
        try {
            try {
                if (linked == null) {
                    linked = Linkage.keep(14, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType0()), null);
                }
            }
            catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(14, null, Linkage.failure(ex));
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType6() {
        Class<?>[] parameters = new Class[1];
        parameters[0] = ArrayList.class;
        return MethodType.methodType(Iterator.class, parameters);
    }
    
    private static boolean addUsageRecipe(final ArrayList list, final Object recipe) {
        // Cell 15, the last of the sixteen cells.
        Linkage linked = Linkage.cells.get(15);
        try {
            if (linked == null) {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
            }
        }
        catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, recipe);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    // Caches each linked call site (or its linkage failure) once per cell index.
    private static final class Linkage
    {
        /**
         * Indexed by the helpers above. Cells 0, 2, 4, 6, 8, 9, 11, 12, 13 and 15 hold call sites;
         * cells 1, 3, 5, 7, 10 and 14 hold bootstrap handles.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        /**
         * get returns value only when error is null.
         */
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            // compareAndSet stores the new Linkage only if the cell is still empty, and the cell
            // is then read back. When threads race, every caller gets the first stored result,
            // whether success or failure.
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return (Linkage)Linkage.cells.get(cell);
        }
        
        Object get() {
            if (this.error != null) {
                // A cached failure is rethrown on every use, so a site that failed to link keeps
                // failing the same way and is not retried.
                throw this.error;
            }
            return this.value;
        }
        
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                // Runs the bootstrap with the lookup, name and expected type given by the caller.
                final Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The result must be a CallSite whose target type equals the requested type in
                // arguments[2]. Otherwise a ClassCastException or WrongMethodTypeException is
                // raised here and wrapped below.
                if (!((CallSite)result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            }
            catch (Error linkageError) {
                // Errors, including LinkageError, pass through unchanged. Any other throwable
                // becomes a BootstrapMethodError, which is itself a LinkageError and so can be
                // cached by keep.
                throw linkageError;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                // Runs only a bootstrap with at least two parameters whose first is
                // MethodHandles.Lookup. Its result goes through an identity handle for the class
                // in arguments[2], which converts the result to that class or throws.
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
                throw new BootstrapMethodError();
            }
            catch (Error linkageError) {
                throw linkageError;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        static LinkageError failure(final ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as is. Otherwise the exception type picks the
            // error: NoSuchMethodException("x") gives NoSuchMethodError("x"),
            // IllegalAccessException gives IllegalAccessError, NoSuchFieldException gives
            // NoSuchFieldError, and any other gives IncompatibleClassChangeError.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is set to the exception's own cause if it has one, otherwise to the
            // exception itself, so the reflective failure stays in the chain.
            error.initCause((thrown.getCause() != null) ? thrown.getCause() : thrown);
            return error;
        }
        
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            // The unchecked cast to T lets a checked throwable be thrown without declaring it. The
            // method never returns, and its RuntimeException return type lets callers write throw
            // Linkage.pass(t) so the branch is known to end.
            throw (T)thrown;
        }
        
        static {
            // Sixteen cells, covering indices 0 through 15 used by the helpers.
            cells = new AtomicReferenceArray<Linkage>(16);
        }
    }
}
