/*
 * Supplies NEI with engine recipes. On every call, getRecipes rebuilds a map from each recipe's
 * ingredient stack list to its output stack. The three load methods filter that map into
 * CachedRocketRecipe pages by recipe id, by output item or by ingredient item. Collection calls
 * such as reading entries or adding to lists go through private static wrappers, each linking a
 * call site once through a bootstrap handle and keeping it, or its linkage error, in one cell of
 * Linkage.cells. The bootstrap methods keep the ConstantCallSite objects they build in the shared
 * cache array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.nei;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EngineRecipeHandler extends TemplateRecipeHandler {

	/**
	 * Both textures are built once at class load from the mod's asset prefix and a path returned
	 * by the string helper, and drawBackground binds them in turn.
	 */
	private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, BodyRecipeHandler$RecyclerRecipeHandler.曞(""));
	private static final ResourceLocation EngineTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, BodyRecipeHandler$RecyclerRecipeHandler.曞(""));

	/**
	 * loadCraftingRecipes compares this id with the outputId it receives and lists every recipe
	 * only when the two match.
	 */
	public String getRecipeId() {
		return BodyRecipeHandler$RecyclerRecipeHandler.曞("");
	}

	/**
	 * Returning 1 gives each recipe its own page, matching drawBackground, which paints one full
	 * panel per recipe.
	 */
	public int recipiesPerPage() {
		return 1;
	}

	/**
	 * Each entry from recipeEntries has a HashMap key whose values are the ingredient stacks, and
	 * a value that is the output. Each key map is flattened into a fresh ArrayList, so slot order
	 * follows that map's iteration order. Nothing is cached: the map is rebuilt on every call, so
	 * each load method makes a full pass over all recipes.
	 */
	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
		HashMap<ArrayList<PositionedStack>, PositionedStack> map = new HashMap<ArrayList<PositionedStack>, PositionedStack>();
		// The raw Map.Entry casts are needed because recipeEntries and ingredientEntries return
		// raw Sets.
		for (Map.Entry entry : (Set<Map.Entry>) recipeEntries()) {
			ArrayList<PositionedStack> positionedStacks = new ArrayList<PositionedStack>();
			Iterator iterator = ingredientEntries((HashMap) entry.getKey()).iterator();
			while (iterator.hasNext()) {
				addIngredient(positionedStacks, ((Map.Entry) iterator.next()).getValue());
			}
			// Each recipe is stored with its flattened ingredient list as key and the entry's own
			// value as output.
			putRecipe(map, positionedStacks, entry.getValue());
		}
		return toRecipeSet(map);
	}

	public void drawBackground(int recipe) {
		// Resets the GL colour to opaque white so colour state left by earlier rendering does not
		// tint the textured rectangles.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.renderEngine.func_110577_a(GuiTexture);
		// Arguments are screen x and y, texture u and v, then width and height: a 174 by 155 panel
		// is taken from u 10, v 0 and drawn at -4, -10, and the next call adds a 34 by 34 piece at
		// 120, 104.
		GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
		GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);
		
		// Rebinding switches later draws to the second texture, and because the engine image is
		// drawn after the panel it appears on top of it.
		GuiDraw.renderEngine.func_110577_a(EngineTexture);
		GuiDraw.drawTexturedModalRect(110, 35, 98, 0, 52, 43); // engine
	}

	/**
	 * Left empty, so nothing is drawn in this pass; the same holds for drawExtras.
	 */
	public void drawForeground(int recipe) {
	}

	public void drawExtras(int recipe) {
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
	}

	/**
	 * No transfer rectangles are registered, so no area of this handler's screen is set up here as
	 * a link to recipe lists.
	 */
	public void loadTransferRects() {
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		
		// Only this handler's own id lists every recipe, and any other id is passed to the
		// superclass unchanged.
		if (matchesRecipeId(outputId, getRecipeId())) {
			for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes()) {
		    	// Each recipe is wrapped in a new CachedRocketRecipe and appended to arecipes, the
		    	// list NEI pages through.
		    	linkAddRecipe(arecipes, new EngineRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		} else
			super.loadCraftingRecipes(outputId, results);
	}
	
	public void loadCraftingRecipes(ItemStack result) {
	    for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes()) {
		    // The recipe's output item is compared with result by NEI's crafting-type stack
		    // comparison, and matching recipes are kept.
		    if(NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
		    	linkAddMatching(arecipes, new EngineRecipeHandler$CachedRocketRecipe(this, recipe));
	    }
	}

	/**
	 * For each recipe, the ingredient list is scanned until one stack matches ingredient. The
	 * break stops that scan, so a recipe that uses the same item in several slots is added only
	 * once.
	 */
	public void loadUsageRecipes(ItemStack ingredient) {
	    for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes()) {
		    Iterator iterator = ingredientIterator(recipe.getKey());
		    while (iterator.hasNext())
		      if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, ((PositionedStack) iterator.next()).item)) {
		    	  linkAddUsage(arecipes, new EngineRecipeHandler$CachedRocketRecipe(this, recipe));
		    		break;
		      } 
	    } 
	}
	
    /**
     * The display name comes from the same string helper as the texture paths and the recipe id.
     */
    public String getRecipeName()
    {
        return BodyRecipeHandler$RecyclerRecipeHandler.曞("");
    }

    public String getGuiTexture()
    {
        // Returns the string form of the same ResourceLocation that drawBackground binds first.
        return GuiTexture.toString();
    }
    
    // Bootstrap methods for the dynamically linked calls; each caches its call site in one slot of the cache array.
    private static Object bootstrapVirtualRecipe(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[6]; if (cache[5] == null) cache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.曞("")), BodyRecipeHandler$RecyclerRecipeHandler.曞(""), type.dropParameterTypes(0, 1)).asType(type)); return cache[5];}
    /**
     * findStatic uses the call site type unchanged because a static target takes no receiver. The
     * site is built once into slot 4 and returned on later calls.
     */
    private static Object bootstrapStatic(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[6]; if (cache[4] == null) cache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.曞("")), BodyRecipeHandler$RecyclerRecipeHandler.曞(""), type).asType(type)); return cache[4];}
    /**
     * For findVirtual, the first parameter of the site type is the receiver, which findVirtual
     * adds itself, so it is dropped before the lookup. asType then adapts the handle back to the
     * exact site type, which createCallSite checks.
     */
    private static Object bootstrapCachedRocketVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[6]; if (cache[1] == null) cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")), BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""), type.dropParameterTypes(0, 1)).asType(type)); return cache[1];}
    /**
     * This method and the next resolve through the same helper but store into separate slots, 2
     * and 0, so each keeps its own call site.
     */
    private static Object bootstrapAssemblyVirtualA(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[6]; if (cache[2] == null) cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("")), FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""), type.dropParameterTypes(0, 1)).asType(type)); return cache[2];}
    private static Object bootstrapAssemblyVirtualB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[6]; if (cache[0] == null) cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("")), FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""), type.dropParameterTypes(0, 1)).asType(type)); return cache[0];}
    private static Object bootstrapRecyclerVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[6]; if (cache[3] == null) cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.曞("")), BodyRecipeHandler$RecyclerRecipeHandler.曞(""), type.dropParameterTypes(0, 1)).asType(type)); return cache[3];}
    /**
     * Created lazily by whichever bootstrap method runs first. Once filled, each slot holds a
     * ConstantCallSite, whose target never changes.
     */
    private static transient volatile Object[] cache;

    /**
     * Pattern shared by the wrappers below. The first call links a call site by running a
     * bootstrap handle with a lookup, a name string and the expected MethodType, then keeps it in
     * its cell. Each call then invokes the target with invokeExact, which needs the static
     * argument and return types to match the site type exactly, hence the casts. A LinkageError
     * raised while linking is stored instead and rethrown on this and every later call, and
     * throwables from the target leave unchanged through pass.
     */
    private static Set recipeEntries() {Linkage linked = Linkage.cells.get(0);if (linked == null) try {linked = Linkage.keep(0, Linkage.createCallSite(recipeEntriesHandle(), MethodHandles.lookup(), "", noArgsSetType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(0, null, thrown);}try {return (Set) ((CallSite) linked.get()).getTarget().invokeExact();} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    /**
     * Looks up a static bootstrap method in this class taking Object, String and MethodType and
     * returning Object, and keeps the handle in cell 1. A reflective failure is turned into a
     * LinkageError by failure and stored, so the lookup is not retried.
     */
    private static MethodHandle recipeEntriesHandle() {Linkage linked = Linkage.cells.get(1);if (linked == null) try {linked = Linkage.keep(1, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);} catch (ReflectiveOperationException thrown) {linked = Linkage.keep(1, null, Linkage.failure(thrown));} catch (LinkageError thrown) {linked = Linkage.keep(1, null, thrown);}return (MethodHandle) linked.get();}
    private static MethodType bootstrapType() {Class<?>[] parameters = {Object.class, String.class, MethodType.class};return MethodType.methodType(Object.class, parameters);}
    private static MethodType noArgsSetType() {Class<?>[] parameters = {};return MethodType.methodType(Set.class, parameters);}
    /**
     * The site lives in cell 2 and its bootstrap handle in cell 3. toRecipeSet reuses the same
     * handle method but keeps its own site in cell 8.
     */
    private static Set ingredientEntries(HashMap map) {Linkage linked = Linkage.cells.get(2);if (linked == null) try {linked = Linkage.keep(2, Linkage.createCallSite(mapEntriesHandle(), MethodHandles.lookup(), "", mapSetType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(2, null, thrown);}try {return (Set) ((CallSite) linked.get()).getTarget().invokeExact(map);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    private static MethodHandle mapEntriesHandle() {Linkage linked = Linkage.cells.get(3);if (linked == null) try {linked = Linkage.keep(3, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);} catch (ReflectiveOperationException thrown) {linked = Linkage.keep(3, null, Linkage.failure(thrown));} catch (LinkageError thrown) {linked = Linkage.keep(3, null, thrown);}return (MethodHandle) linked.get();}
    private static MethodType mapSetType() {Class<?>[] parameters = {HashMap.class};return MethodType.methodType(Set.class, parameters);}
    /**
     * Site type ArrayList, Object returning boolean. The three linkAdd wrappers share this type
     * and the handle in cell 5, yet each links and keeps its own site, in cells 11, 12 and 15.
     */
    private static boolean addIngredient(ArrayList list, Object value) {Linkage linked = Linkage.cells.get(4);if (linked == null) try {linked = Linkage.keep(4, Linkage.createCallSite(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(4, null, thrown);}try {return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    private static MethodHandle listAddHandle() {Linkage linked = Linkage.cells.get(5);if (linked == null) try {linked = Linkage.keep(5, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);} catch (ReflectiveOperationException thrown) {linked = Linkage.keep(5, null, Linkage.failure(thrown));} catch (LinkageError thrown) {linked = Linkage.keep(5, null, thrown);}return (MethodHandle) linked.get();}
    private static MethodType listAddType() {Class<?>[] parameters = {ArrayList.class, Object.class};return MethodType.methodType(boolean.class, parameters);}
    /**
     * Cells 6 and 7: the site takes the map, the key and the value, and returns Object.
     */
    private static Object putRecipe(HashMap map, Object input, Object output) {Linkage linked = Linkage.cells.get(6);if (linked == null) try {linked = Linkage.keep(6, Linkage.createCallSite(putHandle(), MethodHandles.lookup(), "", putType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(6, null, thrown);}try {return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, input, output);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    private static MethodHandle putHandle() {Linkage linked = Linkage.cells.get(7);if (linked == null) try {linked = Linkage.keep(7, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);} catch (ReflectiveOperationException thrown) {linked = Linkage.keep(7, null, Linkage.failure(thrown));} catch (LinkageError thrown) {linked = Linkage.keep(7, null, thrown);}return (MethodHandle) linked.get();}
    private static MethodType putType() {Class<?>[] parameters = {HashMap.class, Object.class, Object.class};return MethodType.methodType(Object.class, parameters);}
    private static Set toRecipeSet(HashMap map) {Linkage linked = Linkage.cells.get(8);if (linked == null) try {linked = Linkage.keep(8, Linkage.createCallSite(mapEntriesHandle(), MethodHandles.lookup(), "", mapSetType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(8, null, thrown);}try {return (Set) ((CallSite) linked.get()).getTarget().invokeExact(map);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    /**
     * Compares outputId with the recipe id through a site in cell 9 that returns boolean.
     */
    private static boolean matchesRecipeId(String outputId, Object id) {Linkage linked = Linkage.cells.get(9);if (linked == null) try {linked = Linkage.keep(9, Linkage.createCallSite(matchHandle(), MethodHandles.lookup(), "", matchType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(9, null, thrown);}try {return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(outputId, id);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    private static MethodHandle matchHandle() {Linkage linked = Linkage.cells.get(10);if (linked == null) try {linked = Linkage.keep(10, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);} catch (ReflectiveOperationException thrown) {linked = Linkage.keep(10, null, Linkage.failure(thrown));} catch (LinkageError thrown) {linked = Linkage.keep(10, null, thrown);}return (MethodHandle) linked.get();}
    private static MethodType matchType() {Class<?>[] parameters = {String.class, Object.class};return MethodType.methodType(boolean.class, parameters);}
    private static boolean linkAddRecipe(ArrayList list, Object recipe) {Linkage linked = Linkage.cells.get(11);if (linked == null) try {linked = Linkage.keep(11, Linkage.createCallSite(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(11, null, thrown);}try {return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, recipe);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    private static boolean linkAddMatching(ArrayList list, Object recipe) {Linkage linked = Linkage.cells.get(12);if (linked == null) try {linked = Linkage.keep(12, Linkage.createCallSite(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(12, null, thrown);}try {return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, recipe);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    /**
     * Cells 13 and 14. loadUsageRecipes uses this to walk one recipe's ingredient list.
     */
    private static Iterator ingredientIterator(ArrayList list) {Linkage linked = Linkage.cells.get(13);if (linked == null) try {linked = Linkage.keep(13, Linkage.createCallSite(iteratorHandle(), MethodHandles.lookup(), "", iteratorType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(13, null, thrown);}try {return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(list);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}
    private static MethodHandle iteratorHandle() {Linkage linked = Linkage.cells.get(14);if (linked == null) try {linked = Linkage.keep(14, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);} catch (ReflectiveOperationException thrown) {linked = Linkage.keep(14, null, Linkage.failure(thrown));} catch (LinkageError thrown) {linked = Linkage.keep(14, null, thrown);}return (MethodHandle) linked.get();}
    private static MethodType iteratorType() {Class<?>[] parameters = {ArrayList.class};return MethodType.methodType(Iterator.class, parameters);}
    private static boolean linkAddUsage(ArrayList list, Object recipe) {Linkage linked = Linkage.cells.get(15);if (linked == null) try {linked = Linkage.keep(15, Linkage.createCallSite(listAddHandle(), MethodHandles.lookup(), "", listAddType()), null);} catch (LinkageError thrown) {linked = Linkage.keep(15, null, thrown);}try {return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, recipe);} catch (Throwable thrown) {throw Linkage.pass(thrown);}}

    
    // Holds a linked call site or handle per cell, or the linkage error to rethrow on each use.
    private static final class Linkage {
    	final Object value;
    	final LinkageError error;
    	/**
    	 * Sixteen cells, indexed 0 to 15 by the wrappers. The atomic array publishes each cell
    	 * without locking.
    	 */
    	static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(16);

    	Linkage(Object value, LinkageError error) {
    		this.value = value;
    		this.error = error;
    	}

    	static Linkage keep(int cell, Object value, LinkageError error) {
    		// compareAndSet stores only into an empty cell. If two threads link the same cell at
    		// once, the first stored Linkage wins and both get it back from the re-read, so each
    		// cell ends with one site.
    		cells.compareAndSet(cell, null, new Linkage(value, error));
    		return cells.get(cell);
    	}

    	Object get() {
    		// A failed link rethrows the same stored error object each time rather than linking
    		// again.
    		if (error != null)
    			throw error;
    		return value;
    	}

    	/**
    	 * args arrive as lookup, name and type, and args[2] is the MethodType the wrapper later
    	 * uses with invokeExact.
    	 */
    	static Object createCallSite(java.lang.invoke.MethodHandle bootstrap, Object... args) {
    		try {
    			Object out = bootstrap.invokeWithArguments(args);
    			// Rejects a bootstrap result that is not a CallSite, or whose target type differs
    			// from the requested one, so no wrapper calls invokeExact on a mismatched handle.
    			if (!(out instanceof java.lang.invoke.CallSite))
    				throw new ClassCastException();
    			if (!((java.lang.invoke.CallSite) out).getTarget().type().equals(args[2]))
    				throw new java.lang.invoke.WrongMethodTypeException();
    			return out;
    		} catch (Error e) {
    			// Errors pass through unwrapped, so a LinkageError from the bootstrap method keeps
    			// its own type.
    			throw e;
    		} catch (Throwable t) {
    			// Everything else, including the ClassCastException and WrongMethodTypeException
    			// thrown above, is wrapped in BootstrapMethodError. That is a LinkageError, so the
    			// wrapper's catch stores it in the cell.
    			throw new BootstrapMethodError(t);
    		}
    	}

    	static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
    		try {
    			if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
    				throw new BootstrapMethodError();
    			return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
    		} catch (Error e) {
    			throw e;
    		} catch (Throwable t) {
    			throw new BootstrapMethodError(t);
    		}
    	}

    	/**
    	 * Maps reflective exceptions to LinkageError types. IllegalAccessException becomes
    	 * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError,
    	 * NoSuchFieldException becomes NoSuchFieldError, and anything else becomes
    	 * IncompatibleClassChangeError. A cause that is already a LinkageError is returned as it
    	 * is.
    	 */
    	static LinkageError failure(ReflectiveOperationException thrown) {
    		if (thrown.getCause() instanceof LinkageError)
    			return (LinkageError) thrown.getCause();
    		LinkageError out = new IncompatibleClassChangeError(thrown.getMessage());
    		if (thrown instanceof IllegalAccessException)
    			out = new IllegalAccessError(thrown.getMessage());
    		if (thrown instanceof NoSuchMethodException)
    			out = new NoSuchMethodError(thrown.getMessage());
    		if (thrown instanceof NoSuchFieldException)
    			out = new NoSuchFieldError(thrown.getMessage());
    		// The new error's cause is the original cause when there is one, otherwise the
    		// exception itself, so the original trace is kept.
    		out.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
    		return out;
    	}

    	/**
    	 * The unchecked cast to T lets a checked Throwable escape without being declared or
    	 * wrapped. Because this always throws, callers write throw Linkage.pass(thrown) only so
    	 * the statement ends the method.
    	 */
    	static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
    		throw (T) thrown;
    	}
    }
}
