/*
 * Gives NEI a recipe view for one kind of result. getRecipes builds a map from ingredient lists to
 * result stacks, and the three load methods filter its entries into arecipes as
 * BoosterRecipeHandler$CachedRocketRecipe objects. The collection steps in those methods go
 * through private static helpers. On first use each helper links a CallSite, keeps it in a
 * numbered CallSiteLinker cell and then invokes its target. Each helper is paired with a handle
 * method that has its own cell and a type method giving the exact signature that invokeExact
 * requires; the linkSlot methods fill a separate six-slot cache with ConstantCallSites.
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

public class BoosterRecipeHandler extends TemplateRecipeHandler
{
    /**
     * Bound first in drawBackground and returned as a string by getGuiTexture; the domain and path
     * are two results of 罌.
     */
    private static final ResourceLocation GuiTexture =
            new ResourceLocation(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""));
    /**
     * Bound after GuiTexture in drawBackground, so only the last rectangle drawn there is taken
     * from this texture.
     */
    private static final ResourceLocation BoosterTexture =
            new ResourceLocation(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""));
    // Call sites created by the bootstrap methods, indexed by slot
    private static transient volatile Object[] cache;

    /**
     * loadCraftingRecipes compares outputId against this value to decide whether to list every
     * recipe.
     */
    public String getRecipeId() {
        return BodyRecipeHandler$FinsRecipeHandler.랸("");
    }

    /**
     * Each page holds one recipe, so the 174 by 155 panel from drawBackground frames exactly one.
     */
    @Override
    public int recipiesPerPage() { return 1; }

    /**
     * Rebuilds the whole map on every call and keeps nothing between calls. Each element from
     * recipeEntries is read as an entry with a HashMap key and a result value. The values of that
     * inner map become one ingredient list, in the order ingredientEntries yields them. putRecipe
     * then receives the list and the result together with the map, and resultEntries turns the map
     * into the returned set. The load methods later cast keys to ArrayList and values to
     * PositionedStack, so the map must hold that shape.
     */
    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
    {
        final HashMap<ArrayList<PositionedStack>, PositionedStack> recipes = new HashMap();

        for (final Object recipe : recipeEntries())
        {
            // An element that is not a Map.Entry throws ClassCastException here.
            final Map.Entry entry = (Map.Entry) recipe;
            // Each recipe gets a new list because the list is used as a map key; reusing one list
            // would change the hash of keys that are already stored.
            final ArrayList<PositionedStack> list = new ArrayList<PositionedStack>();

            // Only the value of each inner entry is kept; the inner keys are dropped.
            for (final Object ingredient : ingredientEntries((HashMap) entry.getKey()))
                addIngredient(list, ((Map.Entry) ingredient).getValue());

            putRecipe(recipes, list, entry.getValue());
        }

        return resultEntries(recipes);
    }

    @Override
    public void drawBackground(int recipeIndex) {
        // Resets the colour to opaque white so that a tint left by earlier drawing does not colour
        // the textures.
        GL11.glColor4f(1, 1, 1, 1);
        // Every drawTexturedModalRect call draws from the texture bound last, so the two
        // rectangles that follow use GuiTexture.
        GuiDraw.renderEngine.func_110577_a(GuiTexture);
        // Draws the 174 by 155 panel starting at texture offset (10, 0), shifted 4 left and 10 up
        // from the recipe origin.
        GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
        // Draws a 34 by 34 patch from (192, 21) of the same texture at (120, 104).
        GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);
        // Binding a different texture here means the final 48 by 68 region at (110, 30) comes from
        // BoosterTexture.
        GuiDraw.renderEngine.func_110577_a(BoosterTexture);
        GuiDraw.drawTexturedModalRect(110, 30, 151, 0, 48, 68);
    }

    @Override
    public void drawForeground(int recipeIndex) {}

    @Override
    public void drawExtras(int recipeIndex) {

    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    @Override
    public void loadTransferRects() {}

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // When the id matches, every recipe is added. Any other id goes to TemplateRecipeHandler,
        // which for "item" requests calls the ItemStack overload below.
        if (matchesRecipeId(outputId, getRecipeId())) {
            for (final Object recipe : getRecipes())
                addCraftingRecipe(arecipes, new BoosterRecipeHandler$CachedRocketRecipe(this, (Map.Entry) recipe));
        } else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    @Override
    public void loadCraftingRecipes(ItemStack result) {
        // getRecipes is rebuilt on each lookup. A recipe is added when its result stack has the
        // same crafting type as the requested item, as judged by areStacksSameTypeCrafting.
        for (final Object recipe : getRecipes()) {
            if (NEIServerUtils.areStacksSameTypeCrafting(((PositionedStack) ((Map.Entry) recipe).getValue()).item, result))
                addMatchingRecipe(arecipes, new BoosterRecipeHandler$CachedRocketRecipe(this, (Map.Entry) recipe));
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient) {
        // Checks the ingredient list of each recipe. Because of the break, a recipe is added once
        // even if the ingredient fills several slots: an ingredient in 3 slots still yields one
        // entry.
        for (final Object recipe : getRecipes()) {
            final Iterator iterator = iteratorOf((ArrayList) ((Map.Entry) recipe).getKey());
            while (iterator.hasNext()) {
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, ((PositionedStack) iterator.next()).item)) {
                    addUsageRecipe(arecipes, new BoosterRecipeHandler$CachedRocketRecipe(this, (Map.Entry) recipe));
                    break;
                }
            }
        }
    }

    @Override
    public String getRecipeName() {
        // The tab title is the result of 랸.
        return BodyRecipeHandler$FinsRecipeHandler.랸("");
    }

    @Override
    public String getGuiTexture() {
        // ResourceLocation.toString joins the domain and the path with a colon.
        return GuiTexture.toString();
    }

    /**
     * Creates the shared six-slot cache on first use and fills slot 5 only once; later calls
     * return the same site whatever name or type they pass. The lookup drops the leading receiver
     * from type because findVirtual adds it back. For example, (ArrayList, Object)boolean is
     * looked up as (Object)boolean, found as (owner, Object)boolean and adapted back by asType to
     * the exact call type.
     */
    @SuppressWarnings("all")
    private static Object linkSlot5(final Object caller, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[6];
        }

        if (cache[5] == null) {
            Class owner = Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""));
            String methodName = FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌("");
            MethodHandle handle = MethodHandles.lookup().findVirtual(owner, methodName, type.dropParameterTypes(0, 1));
            cache[5] = new ConstantCallSite(handle.asType(type));
        }

        return cache[5];
    }

    /**
     * Unlike the other slots, uses findStatic with the full type, since a static target takes no
     * receiver.
     */
    private static Object linkSlot0(final Object caller, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[6];
        }

        if (cache[0] == null) {
            Class owner = Class.forName(BodyRecipeHandler$FinsRecipeHandler.랸(""));
            String methodName = BodyRecipeHandler$FinsRecipeHandler.랸("");
            MethodHandle handle = MethodHandles.lookup()
            .findStatic(owner, methodName, type);
            cache[0] = new ConstantCallSite(handle.asType(type));
        }

        return cache[0];
    }

    /**
     * Same scheme as slot 5, with its own class and method from 罌, stored in slot 1.
     */
    private static Object linkSlot1(final Object caller, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[6];
        }

        if (cache[1] == null) {
            Class owner = Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""));
            String methodName = FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌("");
            MethodHandle handle = MethodHandles.lookup().findVirtual(owner, methodName, type.dropParameterTypes(0, 1));
            cache[1] = new ConstantCallSite(handle.asType(type));
        }

        return cache[1];
    }

    /**
     * Virtual lookup as in slot 5, but the owner class and the method name come from 랸; stored in
     * slot 4.
     */
    @SuppressWarnings("all")
    private static Object linkSlot4(final Object caller, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[6];
        }

        if (cache[4] == null) {
            Class owner = Class.forName(BodyRecipeHandler$FinsRecipeHandler.랸(""));
            String methodName = BodyRecipeHandler$FinsRecipeHandler.랸("");
            MethodHandle handle = MethodHandles.lookup()
            .findVirtual(owner, methodName, type.dropParameterTypes(0, 1));
            cache[4] = new ConstantCallSite(handle.asType(type));
        }

        return cache[4];
    }

    /**
     * Virtual lookup with names from 罌, kept in slot 2.
     */
    @SuppressWarnings("all")
    private static Object linkSlot2(final Object caller, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[6];
        }

        if (cache[2] == null) {
            Class owner = Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""));
            String methodName = FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌("");
            MethodHandle handle = MethodHandles.lookup().findVirtual(owner, methodName, type.dropParameterTypes(0, 1));
            cache[2] = new ConstantCallSite(handle.asType(type));
        }

        return cache[2];
    }

    /**
     * Virtual lookup with names from 罌, kept in slot 3.
     */
    @SuppressWarnings("all")
    private static Object linkSlot3(final Object caller, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[6];
        }

        if (cache[3] == null) {
            Class owner = Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌(""));
            String methodName = FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.罌("");
            MethodHandle handle = MethodHandles.lookup().findVirtual(owner, methodName, type.dropParameterTypes(0, 1));
            cache[3] = new ConstantCallSite(handle.asType(type));
        }

        return cache[3];
    }

    // recipeEntries @ 0
    // putRecipe @ 6
    // resultEntries @ 8
    // ingredientEntries @ 2
    // addCraftingRecipe @ 11
    // addMatchingRecipe @ 12
    // addUsageRecipe @ 15

    // Links call sites and bootstrap handles once and keeps them, or the linkage error, per cell
    @SuppressWarnings("all")
    private static final class CallSiteLinker {
        /**
         * Sixteen cells. Cells 0, 2, 4, 6, 8, 9, 11, 12, 13 and 15 hold call sites; cells 1, 3, 5,
         * 7, 10 and 14 hold bootstrap handles that several sites share.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(16);
        final Object value;
        final LinkageError error;
        CallSiteLinker(Object value, LinkageError error) { this.value = value; this.error = error; }

        /**
         * compareAndSet lets the first stored result win. A thread that loses a race drops its own
         * result and returns the winner's, so every caller sees one value per cell. A failure is
         * stored as well, so later calls rethrow it without linking again.
         */
        static CallSiteLinker keep(int n, Object value, LinkageError error) {
            cells.compareAndSet(n, null, new CallSiteLinker(value, error));
            return cells.get(n);
        }
        /**
         * Rethrows the stored linkage error on every access to a cell that failed to link.
         */
        Object get() { if (error != null) throw error; return value; }

        /**
         * args are (lookup, name, type). The site's target type must equal args[2] exactly,
         * because callers use invokeExact with that type. Errors pass through unchanged, and any
         * other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error e) { throw e;
            } catch (Throwable e) { throw new BootstrapMethodError(e); }
        }
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Accepts only a bootstrap with at least two parameters whose first is Lookup. Its
                // result is passed through identity of type args[2], which casts it to that type.
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class)
                    return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
                else throw new BootstrapMethodError();
            } catch (Error e) { throw e;
            } catch (Throwable e) { throw new BootstrapMethodError(e); }
        }

        /**
         * A cause that is already a LinkageError is returned as it is. Otherwise
         * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
         * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else to
         * IncompatibleClassChangeError. The cause chain points at the underlying cause, or at the
         * exception itself when there is none.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError le = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) le = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) le = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) le = new NoSuchFieldError(e.getMessage());
            le.initCause(e.getCause() == null ? e : e.getCause()); return le;
        }
        /**
         * Rethrows any throwable, checked or not, without wrapping. The return type lets callers
         * write throw pass(e), so the compiler sees that the method ends there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T) e; }
    }
    @SuppressWarnings("all")
    private static Set recipeEntries() {
        CallSiteLinker cs = CallSiteLinker.cells.get(0);
        if (cs == null)
            try { cs = CallSiteLinker.keep(0, CallSiteLinker.site(recipeEntriesHandle(), MethodHandles.lookup(), "", recipeEntriesType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(0, null, e); }
        // The Set cast fixes the symbolic return type of invokeExact. It must stay equal to
        // recipeEntriesType(), or the call throws WrongMethodTypeException.
        try { return (Set) ((CallSite) cs.get()).getTarget().invokeExact(); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    private static MethodHandle recipeEntriesHandle() {
        CallSiteLinker cs = CallSiteLinker.cells.get(1);
        if (cs == null)
            try { cs = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException e) { cs = CallSiteLinker.keep(1, null, CallSiteLinker.failure(e)); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(1, null, e); }
        return (MethodHandle) cs.get();
    }
    private static MethodType recipeEntriesType() {
        Class<?>[] args = {};
        return MethodType.methodType(Set.class, args);
    }

    @SuppressWarnings("all")
    private static Set ingredientEntries(final HashMap arg0) {
        CallSiteLinker cs = CallSiteLinker.cells.get(2);
        if (cs == null)
            try { cs = CallSiteLinker.keep(2, CallSiteLinker.site(entrySetHandle(), MethodHandles.lookup(), "", entrySetType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(2, null, e); }
        try { return (Set) ((CallSite) cs.get()).getTarget().invokeExact(arg0); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    private static MethodHandle entrySetHandle() {
        CallSiteLinker cs = CallSiteLinker.cells.get(3);
        if (cs == null)
            try { cs = CallSiteLinker.keep(3, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException e) { cs = CallSiteLinker.keep(3, null, CallSiteLinker.failure(e)); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(3, null, e); }
        return (MethodHandle) cs.get();
    }
    private static MethodType entrySetType() {
        Class<?>[] args = {HashMap.class};
        return MethodType.methodType(Set.class, args);
    }

    @SuppressWarnings("all")
    private static boolean addIngredient(final ArrayList arg0, final Object arg1) {
        CallSiteLinker cs = CallSiteLinker.cells.get(4);
        if (cs == null)
            try { cs = CallSiteLinker.keep(4, CallSiteLinker.site(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(4, null, e); }
        try { return (boolean) ((CallSite) cs.get()).getTarget().invokeExact(arg0, arg1); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    private static MethodHandle listAddHandle() {
        CallSiteLinker cs = CallSiteLinker.cells.get(5);
        if (cs == null)
            try { cs = CallSiteLinker.keep(5, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException e) { cs = CallSiteLinker.keep(5, null, CallSiteLinker.failure(e)); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(5, null, e); }
        return (MethodHandle) cs.get();
    }
    private static MethodType listAddType() {
        Class<?>[] args = {ArrayList.class, Object.class};
        return MethodType.methodType(boolean.class, args);
    }

    @SuppressWarnings("all")
    private static Object putRecipe(final HashMap arg0, final Object arg1, final Object arg2) {
        CallSiteLinker cs = CallSiteLinker.cells.get(6);
        if (cs == null)
            try { cs = CallSiteLinker.keep(6, CallSiteLinker.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(6, null, e); }
        // The Object cast keeps the return type at Object to match mapPutType; removing it would
        // change the signature that invokeExact checks.
        try { return (Object) ((CallSite) cs.get()).getTarget().invokeExact(arg0, arg1, arg2) ; }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    private static MethodHandle mapPutHandle() {
        CallSiteLinker cs = CallSiteLinker.cells.get(7);
        if (cs == null)
            try { cs = CallSiteLinker.keep(7, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException e) { cs = CallSiteLinker.keep(7, null, CallSiteLinker.failure(e)); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(7, null, e); }
        return (MethodHandle) cs.get();
    }
    private static MethodType mapPutType() {
        Class<?>[] args = {HashMap.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, args);
    }

    @SuppressWarnings("all")
    private static Set resultEntries(final HashMap arg0) {
        CallSiteLinker cs = CallSiteLinker.cells.get(8);
        if (cs == null)
            try { cs = CallSiteLinker.keep(8, CallSiteLinker.site(entrySetHandle(), MethodHandles.lookup(), "", entrySetType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(8, null, e); }
        try { return (Set) ((CallSite) cs.get()).getTarget().invokeExact(arg0); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }

    @SuppressWarnings("all")
    private static boolean matchesRecipeId(final String arg0, final Object arg1) {
        CallSiteLinker cs = CallSiteLinker.cells.get(9);
        if (cs == null)
            try { cs = CallSiteLinker.keep(9, CallSiteLinker.site(equalsHandle(), MethodHandles.lookup(), "", equalsType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(9, null, e); }
        try { return (boolean) ((CallSite) cs.get()).getTarget().invokeExact(arg0, arg1); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    private static MethodHandle equalsHandle() {
        CallSiteLinker cs = CallSiteLinker.cells.get(10);
        if (cs == null)
            try { cs = CallSiteLinker.keep(10, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException e) { cs = CallSiteLinker.keep(10, null, CallSiteLinker.failure(e)); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(10, null, e); }
        return (MethodHandle) cs.get();
    }
    private static MethodType equalsType() {
        Class<?>[] args = {String.class, Object.class};
        return MethodType.methodType(boolean.class, args);
    }

    @SuppressWarnings("all")
    private static boolean addCraftingRecipe(final ArrayList arg0, final Object arg1) {
        CallSiteLinker cs = CallSiteLinker.cells.get(11);
        if (cs == null)
            try { cs = CallSiteLinker.keep(11, CallSiteLinker.site(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(11, null, e); }
        try { return (boolean) ((CallSite) cs.get()).getTarget().invokeExact(arg0, arg1); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }

    @SuppressWarnings("all")
    private static boolean addMatchingRecipe(final ArrayList arg0, final Object arg1) {
        CallSiteLinker cs = CallSiteLinker.cells.get(12);
        if (cs == null)
            try { cs = CallSiteLinker.keep(12, CallSiteLinker.site(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(12, null, e); }
        try { return (boolean) ((CallSite) cs.get()).getTarget().invokeExact(arg0, arg1); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }

    @SuppressWarnings("all")
    private static Iterator iteratorOf(final ArrayList arg0) {
        CallSiteLinker cs = CallSiteLinker.cells.get(13);
        if (cs == null)
            try { cs = CallSiteLinker.keep(13, CallSiteLinker.site(listIteratorHandle(), MethodHandles.lookup(), "", iteratorType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(13, null, e); }
        try { return (Iterator) ((CallSite) cs.get()).getTarget().invokeExact(arg0); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    private static MethodHandle listIteratorHandle() {
        CallSiteLinker cs = CallSiteLinker.cells.get(14);
        if (cs == null)
            try { cs = CallSiteLinker.keep(14, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException e) { cs = CallSiteLinker.keep(14, null, CallSiteLinker.failure(e)); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(14, null, e); }
        return (MethodHandle) cs.get();
    }
    private static MethodType iteratorType() {
        Class<?>[] args = {ArrayList.class};
        return MethodType.methodType(Iterator.class, args);
    }

    @SuppressWarnings("all")
    private static boolean addUsageRecipe(final ArrayList arg0, final Object arg1) {
        CallSiteLinker cs = CallSiteLinker.cells.get(15);
        if (cs == null)
            try { cs = CallSiteLinker.keep(15, CallSiteLinker.site(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null); }
            catch (LinkageError e) { cs = CallSiteLinker.keep(15, null, e); }
        try { return (boolean) ((CallSite) cs.get()).getTarget().invokeExact(arg0, arg1); }
        catch (Throwable e) { throw CallSiteLinker.pass(e); }
    }
    /**
     * Matches the (Object, String, MethodType)Object signature of the linkSlot methods. site()
     * passes a Lookup as the first argument, which the Object parameter accepts.
     */
    private static MethodType bootstrapType() {
        Class<?>[] args = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, args);
    }
}
