/*
 * Provides an NEI recipe page that shows one recipe per page over a textured background.
 * getRecipes turns a raw set of entries into a map from lists of input stacks to output stacks.
 * Each lookup method wraps the matching entries in FinsRecipeHandler$CachedRocketRecipe. Every
 * collection operation in that path goes through a private static helper: on first use it links a
 * call site, through a bootstrap handle, in a slot of Linkage.cells, and later calls reuse it. The
 * bootstrap methods at the end build ConstantCallSites from class and method names returned by
 * decode calls.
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

public class FinsRecipeHandler extends TemplateRecipeHandler
{
	@Override
	public String getRecipeName() {
		// Both the display name and the texture names come from decode, so their values depend on
		// the stored tables.
		return FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("");
	}

	private static final ResourceLocation GuiTexture = new ResourceLocation(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""));
	
	@Override
	public String getGuiTexture() {
		return GuiTexture.toString();
	}

	/**
	 * loadCraftingRecipes compares this id with the requested output id before it lists every
	 * recipe.
	 */
	public String getRecipeId() {
		return BodyRecipeHandler$FinsRecipeHandler.decode("");
	}

	@Override
	public int recipiesPerPage() {
		// One recipe per page, because drawBackground fills the whole panel.
		return 1;
	}

	private static final ResourceLocation FinsTexture = new ResourceLocation(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""), FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""));
	
	/**
	 * Rebuilt from the raw set on every call, so each NEI lookup walks all raw entries again. For
	 * each raw entry, the key is a HashMap whose entry values form the input list, and the entry's
	 * value is the output.
	 */
	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() 
	{
	    HashMap<ArrayList<PositionedStack>, PositionedStack> recipes = new HashMap();
	    Iterator it = rawRecipes().iterator();

	    while (it.hasNext()) 
	    {
	        Map.Entry entry = (Map.Entry)it.next();
	        ArrayList<PositionedStack> inputPosStacks = new ArrayList();
	        Iterator it2 = entriesOf((HashMap)entry.getKey()).iterator();

	        while (it2.hasNext()) 
	        {
	            Map.Entry inputEntry = (Map.Entry)it2.next();
	            addIngredient(inputPosStacks, inputEntry.getValue());
	        }
	        
	        putRecipe(recipes, inputPosStacks, entry.getValue());
	    }
	 
	    Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> recipesSet = entriesOfMap(recipes);
	    return recipesSet;
	}
	
	private static Set rawRecipes() {
		// Slot 0 holds the linked call site. Its bootstrap handle sits in slot 1, and the call
		// site type is () -> Set.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// A LinkageError is stored in the slot, so later calls rethrow it without trying
				// to link again.
				linked = Linkage.keep(0, Linkage.site(getRawRecipes(), MethodHandles.lookup(), "", rawRecipesType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the (Set) cast and the argument types to match the call site type
			// exactly; changing either one makes the call fail with WrongMethodTypeException.
			return (Set)((CallSite)linked.get()).getTarget().invokeExact();
		}
		catch (Throwable e) {
			// pass rethrows the original throwable unchanged, including checked ones, and the
			// throw keeps the compiler satisfied.
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle getRawRecipes() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Looks up a static method of this class with bootstrapType; the handle is cached
				// in slot 1.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				// A reflective failure is turned into the matching LinkageError before it is
				// stored, just as JVM linkage would report it.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static Set entriesOf(HashMap map) {
		// Slots 2 and 8 share the bootstrap from slot 3 and the type (HashMap) -> Set, but each
		// links its own call site.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(getSetSite(), MethodHandles.lookup(), "", entrySetType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (Set)((CallSite)linked.get()).getTarget().invokeExact(map);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle getSetSite() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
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
	
	private static boolean addIngredient(ArrayList list, Object arg2) {
		// Slot 4 links through the bootstrap in slot 5, which addRecipe, addMatchingRecipe and
		// addUsageRecipe also use, each with its own slot.
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(getInput(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, arg2);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle getInput() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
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
	
	private static Object putRecipe(HashMap map, Object arg1, Object arg2) {
		// Slot 6 links through the bootstrap in slot 7 with type (HashMap, Object, Object) ->
		// Object.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(getMap(), MethodHandles.lookup(), "", putType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (Object)((CallSite)linked.get()).getTarget().invokeExact(map, arg1, arg2);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle getMap() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static Set entriesOfMap(HashMap map) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(getSetSite(), MethodHandles.lookup(), "", entrySetType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Set)((CallSite)linked.get()).getTarget().invokeExact(map);
		}	
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	public void drawBackground(int recipe) {
		// Resets the GL color to opaque white, so a color set earlier does not tint the textures.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	// Binds GuiTexture for the next two draws. Each draw copies a width by height region from
    	// the texture's (u, v) to the given screen position.
    	GuiDraw.renderEngine.func_110577_a(GuiTexture);
    	
    	// A 174 by 155 panel from texture position (10, 0), drawn at (-4, -10).
    	GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
    	
    	// A 34 by 34 region from (192, 21), drawn at (120, 104).
    	GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);
    	
    	
		GuiDraw.renderEngine.func_110577_a(FinsTexture);
		// Switches to FinsTexture and draws a 52 by 64 region from (199, 0) at (110, 30).
		GuiDraw.drawTexturedModalRect(110, 30, 199, 0, 52, 64);
	}

	@Override
	public void drawForeground(int recipe) {
	
	}

	@Override
	public void drawExtras(int recipe) {
		
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
	}

	@Override
	public void loadTransferRects() {
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		// When the id matches, every recipe is listed; any other id goes to TemplateRecipeHandler.
		if (matchesRecipeId(outputId, getRecipeId())) 
		{
			Iterator it = getRecipes().iterator();
			
			while (it.hasNext()) {
				Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe = (Map.Entry)it.next();
			    addRecipe(arecipes, new FinsRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		} 
		else 
		{
			super.loadCraftingRecipes(outputId, results);
		}
	}

	@Override
	public void loadCraftingRecipes(ItemStack result) 
	{
	    Iterator it = getRecipes().iterator();

	    while (it.hasNext()) 
	    {
	        Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe = (Map.Entry)it.next();
	        PositionedStack recipeResult = (PositionedStack)recipe.getValue();

	        // areStacksSameTypeCrafting is NEI's item comparison for crafting, so stack size does
	        // not affect the match.
	        if (NEIServerUtils.areStacksSameTypeCrafting(recipeResult.item, result)) 
	        {
	            addMatchingRecipe(arecipes, new FinsRecipeHandler$CachedRocketRecipe(this, recipe));
	        }
	    }
	}
	
	@Override
	public void loadUsageRecipes(ItemStack ingredient) 
	{
	    Iterator it = getRecipes().iterator();

	    while (it.hasNext()) 
	    {
	        Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe = (Map.Entry)it.next();
	        Iterator<PositionedStack> it2 = iteratorOf(recipe.getKey());

	        while (it2.hasNext()) 
	        {
	            PositionedStack iStack = (PositionedStack)it2.next();

	            if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, iStack.item)) 
	            {
	                addUsageRecipe(arecipes, new FinsRecipeHandler$CachedRocketRecipe(this, recipe));
	                // The break stops after the first matching input, so a recipe that uses the
	                // ingredient twice is added once.
	                break;
	            }
	        }
	    }
	}
	
	private static Iterator iteratorOf(ArrayList list) {
		// Slot 13 links through the bootstrap in slot 14 with type (ArrayList) -> Iterator.
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(getIterator(), MethodHandles.lookup(), "", iteratorType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (Iterator)((CallSite)linked.get()).getTarget().invokeExact(list);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle getIterator() {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(14, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static boolean matchesRecipeId(String output, Object recipeId) {
		// Slot 9 links through the bootstrap in slot 10 with type (String, Object) -> boolean.
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(getMatchesRecipeID(), MethodHandles.lookup(), "", matchType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(output, recipeId);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle getMatchesRecipeID() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(10, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static boolean addUsageRecipe(ArrayList list, Object arg1) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(getInput(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, arg1);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static boolean addMatchingRecipe(ArrayList list, Object arg1) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(getInput(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, arg1);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static boolean addRecipe(ArrayList list, Object arg1) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(getInput(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(list, arg1);
		}
		catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodType bootstrapType() {
		// The first parameter is Object rather than Lookup, to match the bootstrap methods below;
		// Linkage.site passes (lookup, name, type) to them.
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType rawRecipesType() {
		Class<?>[] parameters = {};
		return MethodType.methodType(Set.class, parameters);
	}

	private static MethodType entrySetType() {
		Class<?>[] parameters = {HashMap.class};
		return MethodType.methodType(Set.class, parameters);
	}

	private static MethodType addType() {
		Class<?>[] parameters = {ArrayList.class, Object.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static MethodType putType() {
		Class<?>[] parameters = {HashMap.class, Object.class, Object.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType matchType() {
		Class<?>[] parameters = {String.class, Object.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static MethodType iteratorType() {
		Class<?>[] parameters = {ArrayList.class};
		return MethodType.methodType(Iterator.class, parameters);
	}

	/**
	 * Six slots, one for each bootstrap method below, filled lazily without locking.
	 */
	private static transient volatile Object[] callSites;

	// Bootstrap methods; they are found by name through the call sites above.
	private static Object 㽈(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The bootstrap builds its ConstantCallSite once and returns the same site after that; the
		// lookup and name arguments are not used.
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[1] == null) {
			// For findVirtual, the receiver is the first parameter of the call site type, so it is
			// dropped for the lookup, and asType restores the exact type that invokeExact needs.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(BodyRecipeHandler$FinsRecipeHandler.decode("")),
					BodyRecipeHandler$FinsRecipeHandler.decode(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[1];
	}

	private static Object 䒇(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[2] == null) {
			// A static target has no receiver, so the full type is used for the lookup.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")),
					FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""),
					type).asType(type));
		}
		return callSites[2];
	}

	private static Object 뚠(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode("")),
					FinsRecipeHandler$EngineRecipeHandler$CachedRocketRecipe.decode(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	private static Object 佚(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(BodyRecipeHandler$FinsRecipeHandler.decode("")),
					BodyRecipeHandler$FinsRecipeHandler.decode(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	private static Object 攚(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(BodyRecipeHandler$FinsRecipeHandler.decode("")),
					BodyRecipeHandler$FinsRecipeHandler.decode(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object 鈛(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(BodyRecipeHandler$FinsRecipeHandler.decode("")),
					BodyRecipeHandler$FinsRecipeHandler.decode(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[3];
	}

	// Lazily linked call sites and bootstrap handles, one cell each; a linkage failure is kept and rethrown.
	private static final class Linkage {
		/**
		 * Sixteen slots, and indices 0 to 15 are all in use; a new helper needs a larger array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet keeps only the first result stored, so concurrent first calls all use
			// the same Linkage, whether it holds a site or an error.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				// A stored failure is thrown again on every use.
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				// arguments are (lookup, name, type). A result that is not a CallSite, or whose
				// target type differs from arguments[2], is rejected. Errors pass through
				// unchanged, and any other throwable is wrapped in BootstrapMethodError.
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// Requires a bootstrap with at least two parameters whose first is Lookup. The
				// bootstrap result is then cast to the class in arguments[2] through an identity
				// handle.
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A cause that is already a LinkageError is returned as is. Otherwise the exception
			// type picks the error: for example, a NoSuchMethodException with no cause becomes a
			// NoSuchMethodError whose cause is that exception, and unlisted types become
			// IncompatibleClassChangeError.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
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
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable unchanged, checked or not.
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased at runtime, so the throwable leaves as it is. The
			// RuntimeException return type lets callers write throw pass(e).
			throw (T) thrown;
		}
	}
}
