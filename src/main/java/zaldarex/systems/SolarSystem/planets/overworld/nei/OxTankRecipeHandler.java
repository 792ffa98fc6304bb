/*
 * Supplies the recipe viewer with one machine's recipes. getRecipes turns each source entry, whose
 * key is a map of inputs, into a list of positioned input stacks paired with a positioned output.
 * The three load methods wrap the matching pairs in cached recipes and add them to arecipes, and
 * drawBackground paints two textures for the single recipe on each page. Most collection calls go
 * through private static helpers that link a call site on first use. Each helper keeps that site,
 * or the linkage error, in a shared cell array at a fixed index, so later calls reuse the same
 * outcome.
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
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class OxTankRecipeHandler extends TemplateRecipeHandler
{

	/**
	 * The id comes from a static helper of another class; the string-id overload of
	 * loadCraftingRecipes compares requests against it.
	 */
	public String getRecipeId() 
	{
		return FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("");
	}
	
	@Override
	public int recipiesPerPage()
	{
		// A single recipe per page matches the one large background panel that drawBackground
		// paints.
		return 1;
	}
	
	public Set<Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() 
	{
	    // Keys are input lists, so two source entries whose lists compare equal share one key, and
	    // the later put replaces the earlier output.
	    HashMap<ArrayList<PositionedStack>, PositionedStack> recipes = new HashMap<ArrayList<PositionedStack>, PositionedStack>();

	    // Each outer key is cast to HashMap, and each value is passed on untyped as the output.
	    for (Entry entryouter : recipeEntries()) {
	        ArrayList<PositionedStack> outIn = new ArrayList<PositionedStack>();

	        // Only the inner map's values become inputs and its keys are dropped; they keep the
	        // HashMap's iteration order, which that class does not fix.
	        for (Entry entryinner : mapEntries((HashMap) entryouter.getKey())) {
	        	addToList(outIn, entryinner.getValue());
	        }

	        putRecipe(recipes, outIn, entryouter.getValue());
	    }

	    // Returns the entry view of a freshly built map, so each call rebuilds every recipe from
	    // the source entries.
	    return (Set) mapEntries(recipes);
	}
	
	/**
	 * Both textures are resolved once, when the class loads, from the mod's asset prefix and a
	 * name supplied by a helper of another class.
	 */
	private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""));
	private static final ResourceLocation OxTankTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""));
    
	@Override
	public void drawBackground(int recipe)
	{
		// Resets the tint to opaque white so the textures draw in their own colours rather than in
		// a colour left by earlier drawing.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.renderEngine.func_110577_a(GuiTexture);
		// Draws the 174 by 155 region at texel (10, 0) at offset (-4, -10); the next line draws a
		// 34 by 34 square from (192, 21) at (124-4, 100+4) = (120, 104).
		GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
		GuiDraw.drawTexturedModalRect(124-4, 100+4, 192, 21, 34, 34);
		
		// The second texture is bound before its 52 by 64 region from (0, 59) is drawn at (113,
		// 30), so it layers over the panel.
		GuiDraw.renderEngine.func_110577_a(OxTankTexture);
		GuiDraw.drawTexturedModalRect(113, 30, 0, 59, 52, 64);
	}
	
	@Override
	public void drawForeground(int recipe) 
	{
		
	}
	
	public OxTankRecipeHandler() 
	{
		
	}
	
	@Override
	public void drawExtras(int recipe) 
	{
		
	}
	
	@Override
	public void onUpdate()
	{
		super.onUpdate();
	}
	
	/**
	 * Registers no transfer rectangles for this handler.
	 */
	@Override
    public void loadTransferRects() 
	{
		
	}
	
	@Override
	public void loadCraftingRecipes(String outputId, Object... results) 
	{
	    // A request with this handler's id lists every recipe; any other id goes to the base
	    // handler, since the else belongs to the if.
	    if (sameRecipeId(outputId, getRecipeId()))
	        for (Entry<ArrayList<PositionedStack>, PositionedStack> entry : getRecipes())
	        {
	        	addToList(arecipes, new OxTankRecipeHandler$CachedRocketRecipe(this, entry));
	        }
	    else
	        super.loadCraftingRecipes(outputId, results);
	}

	public void loadCraftingRecipes(ItemStack result) 
	{
	    // Adds each recipe whose output matches result under the viewer's crafting comparison;
	    // several recipes can match.
	    for (Entry<ArrayList<PositionedStack>, PositionedStack> entry : getRecipes())
	        if (NEIServerUtils.areStacksSameTypeCrafting(entry.getValue().item, result))
	        {
	        	addToList(arecipes, new OxTankRecipeHandler$CachedRocketRecipe(this, entry));
	        }
	}

	public void loadUsageRecipes(ItemStack ingredient) 
	{
	    // The break below adds a recipe at most once, even when the ingredient matches several of
	    // its inputs.
	    for (Entry<ArrayList<PositionedStack>, PositionedStack> entry : getRecipes())
	    {
	        Iterator iterator = iteratorOf(entry.getKey());
	        while (iterator.hasNext())
	        {
	            PositionedStack p = (PositionedStack) iterator.next();
	            if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, p.item)) 
	            {
	            	addToList(arecipes, new OxTankRecipeHandler$CachedRocketRecipe(this, entry));
	                break;
	            }
	        }
	    }
	}
	
	@Override
	public String getRecipeName() 
	{
		return BodyRecipeHandler$RecyclerRecipeHandler.曞("");
	}
	
	@Override
	public String getGuiTexture() 
	{
		return GuiTexture.toString();
	}
	
	// Bootstrap call sites, cached per slot
	private static transient volatile Object[] slots;
	/**
	 * Appends element to list through the call site in cell 4, whose bootstrap handle is cached in
	 * cell 5, and returns the target's boolean.
	 */
	private static boolean addToList(ArrayList list, Object element) {
		CallLinkage linkage = CallLinkage.cells.get(4);
		// On first use the site is built and stored. If linking throws a LinkageError, that error
		// is stored instead, so every later call rethrows it rather than retrying.
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(4,
					CallLinkage.site(addToListHandle(), MethodHandles.lookup(), "", addToListType()), null);
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(4, null, $t);
			}
		}
		try {
			// invokeExact needs the static types to equal addToListType, (ArrayList,
			// Object)boolean, exactly, hence the casts; site has already checked the target type.
			return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(list, element);
		} catch (Throwable $t) {
			// pass rethrows the throwable unwrapped, checked or not; the throw statement only
			// satisfies the compiler.
			throw CallLinkage.pass($t);
		}
	}
	/**
	 * This bootstrap has the (Object, String, MethodType)Object shape and ignores caller and name.
	 * It finds a virtual method on a class whose names come from a helper, dropping the receiver
	 * from type for the lookup because findVirtual adds it back, then adapts the handle to the
	 * full type.
	 */
	private static Object bindSlot1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (slots == null) slots = new Object[6];
		if (slots[1] == null) slots[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.曞("")), BodyRecipeHandler$RecyclerRecipeHandler.曞(""), type.dropParameterTypes(0, 1)).asType(type));
		return slots[1];
	}
	private static Iterator iteratorOf(ArrayList list) {
		CallLinkage linkage = CallLinkage.cells.get(13);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(13,
					CallLinkage.site(iteratorOfHandle(), MethodHandles.lookup(), "", iteratorOfType()), null);
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(13, null, $t);
			}
		}
		try {
			return (Iterator)((CallSite)linkage.get()).getTarget().invokeExact(list);
		} catch (Throwable $t) {
			throw CallLinkage.pass($t);
		}
	}
	/**
	 * Works like bindSlot1 for slot 5, with class and method names from a different helper.
	 */
	private static Object bindSlot5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (slots == null) slots = new Object[6];
		if (slots[5] == null) slots[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("")), FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""), type.dropParameterTypes(0, 1)).asType(type));
		return slots[5];
	}
	/**
	 * Works like bindSlot1 but caches its site in slot 2.
	 */
	private static Object bindSlot2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (slots == null) slots = new Object[6];
		if (slots[2] == null) slots[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.曞("")), BodyRecipeHandler$RecyclerRecipeHandler.曞(""), type.dropParameterTypes(0, 1)).asType(type));
		return slots[2];
	}
	/**
	 * Works like bindSlot1 for slot 4, with names from a third helper.
	 */
	private static Object bindSlot4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (slots == null) slots = new Object[6];
		if (slots[4] == null) slots[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")), BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""), type.dropParameterTypes(0, 1)).asType(type));
		return slots[4];
	}
	/**
	 * Uses findStatic with the full type, because a static target has no receiver to drop.
	 */
	private static Object bindSlot3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (slots == null) slots = new Object[6];
		if (slots[3] == null) slots[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")), BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""), type).asType(type));
		return slots[3];
	}
	/**
	 * Works like bindSlot1 but caches its site in slot 0.
	 */
	private static Object bindSlot0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (slots == null) slots = new Object[6];
		if (slots[0] == null) slots[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.曞("")), BodyRecipeHandler$RecyclerRecipeHandler.曞(""), type.dropParameterTypes(0, 1)).asType(type));
		return slots[0];
	}
	/**
	 * Fetches the source recipe entries through a no-argument call site in cell 0, whose bootstrap
	 * handle is cached in cell 1.
	 */
	private static Set<Entry> recipeEntries() {
		CallLinkage linkage = CallLinkage.cells.get(0);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(0,
					CallLinkage.site(recipeEntriesHandle(), MethodHandles.lookup(), "", recipeEntriesType()), null);
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(0, null, $t);
			}
		}
		try {
			return (Set<Entry>)((CallSite)linkage.get()).getTarget().invokeExact();
		} catch (Throwable $t) {
			throw CallLinkage.pass($t);
		}
	}

	/**
	 * Looks up a static method of this class with bootstrapType and caches it in cell 3. failure
	 * turns a reflective exception into the matching LinkageError, which is cached, so a failed
	 * lookup fails the same way on every call.
	 */
	private static MethodHandle mapEntriesHandle() {
		CallLinkage linkage = CallLinkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(3,
					MethodHandles.lookup().findStatic(OxTankRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $t) {
				linkage = CallLinkage.keep(3, null, CallLinkage.failure($t));
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(3, null, $t);
			}
		}
		// get throws the cached error when the lookup failed.
		return (MethodHandle)linkage.get();
	}

	/**
	 * Same lookup as mapEntriesHandle, cached in cell 5 for addToList.
	 */
	private static MethodHandle addToListHandle() {
		CallLinkage linkage = CallLinkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(5,
					MethodHandles.lookup().findStatic(OxTankRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $t) {
				linkage = CallLinkage.keep(5, null, CallLinkage.failure($t));
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(5, null, $t);
			}
		}
		return (MethodHandle)linkage.get();
	}
	/**
	 * Every bootstrap here takes a caller, a name and the requested type and returns the call site
	 * as Object; the bindSlot methods have this shape.
	 */
	private static MethodType bootstrapType() {
		MethodType type = MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
		return type;
	}

	/**
	 * (HashMap)Set, the exact type mapEntries invokes with.
	 */
	private static MethodType mapEntriesType() {
		MethodType type = MethodType.methodType(Set.class, HashMap.class);
		return type;
	}

	/**
	 * (ArrayList)Iterator, the exact type iteratorOf invokes with.
	 */
	private static MethodType iteratorOfType() {
		MethodType type = MethodType.methodType(Iterator.class, ArrayList.class);
		return type;
	}

	/**
	 * Same lookup as mapEntriesHandle, cached in cell 14 for iteratorOf.
	 */
	private static MethodHandle iteratorOfHandle() {
		CallLinkage linkage = CallLinkage.cells.get(14);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(14,
					MethodHandles.lookup().findStatic(OxTankRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $t) {
				linkage = CallLinkage.keep(14, null, CallLinkage.failure($t));
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(14, null, $t);
			}
		}
		return (MethodHandle)linkage.get();
	}

	/**
	 * (ArrayList, Object)boolean, the exact type addToList invokes with.
	 */
	private static MethodType addToListType() {
		MethodType type = MethodType.methodType(boolean.class, ArrayList.class, Object.class);
		return type;
	}

	/**
	 * Same lookup as mapEntriesHandle, cached in cell 1 for recipeEntries.
	 */
	private static MethodHandle recipeEntriesHandle() {
		CallLinkage linkage = CallLinkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(1,
					MethodHandles.lookup().findStatic(OxTankRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $t) {
				linkage = CallLinkage.keep(1, null, CallLinkage.failure($t));
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(1, null, $t);
			}
		}
		return (MethodHandle)linkage.get();
	}

	/**
	 * A no-argument type returning Set, used by recipeEntries.
	 */
	private static MethodType recipeEntriesType() {
		MethodType type = MethodType.methodType(Set.class);
		return type;
	}
	/**
	 * Returns a map's entries through the cell 2 call site (bootstrap in cell 3); used both on the
	 * inner input maps and on the built recipe map.
	 */
	private static Set<Entry> mapEntries(HashMap map) {
		CallLinkage linkage = CallLinkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(2,
					CallLinkage.site(mapEntriesHandle(), MethodHandles.lookup(), "", mapEntriesType()), null);
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(2, null, $t);
			}
		}
		try {
			return (Set<Entry>)((CallSite)linkage.get()).getTarget().invokeExact(map);
		} catch (Throwable $t) {
			throw CallLinkage.pass($t);
		}
	}
	/**
	 * Stores key and value through the cell 6 call site (bootstrap in cell 7); getRecipes ignores
	 * the returned object.
	 */
	private static Object putRecipe(HashMap map, Object key, Object value) {
		CallLinkage linkage = CallLinkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(6,
					CallLinkage.site(putRecipeHandle(), MethodHandles.lookup(), "", putRecipeType()), null);
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(6, null, $t);
			}
		}
		try {
			return (Object)((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable $t) {
			throw CallLinkage.pass($t);
		}
	}

	/**
	 * Same lookup as mapEntriesHandle, cached in cell 7 for putRecipe.
	 */
	private static MethodHandle putRecipeHandle() {
		CallLinkage linkage = CallLinkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(7,
					MethodHandles.lookup().findStatic(OxTankRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $t) {
				linkage = CallLinkage.keep(7, null, CallLinkage.failure($t));
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(7, null, $t);
			}
		}
		return (MethodHandle)linkage.get();
	}

	/**
	 * (HashMap, Object, Object)Object, the exact type putRecipe invokes with.
	 */
	private static MethodType putRecipeType() {
		MethodType type = MethodType.methodType(Object.class, HashMap.class, Object.class, Object.class);
		return type;
	}

	/**
	 * Same lookup as mapEntriesHandle, cached in cell 10 for sameRecipeId.
	 */
	private static MethodHandle sameRecipeIdHandle() {
		CallLinkage linkage = CallLinkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(10,
					MethodHandles.lookup().findStatic(OxTankRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException $t) {
				linkage = CallLinkage.keep(10, null, CallLinkage.failure($t));
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(10, null, $t);
			}
		}
		return (MethodHandle)linkage.get();
	}
	/**
	 * Compares the requested id with this handler's id through the cell 9 call site.
	 */
	private static boolean sameRecipeId(String outputId, Object recipeId) {
		CallLinkage linkage = CallLinkage.cells.get(9);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(9,
					CallLinkage.site(sameRecipeIdHandle(), MethodHandles.lookup(), "", sameRecipeIdType()), null);
			} catch (LinkageError $t) {
				linkage = CallLinkage.keep(9, null, $t);
			}
		}
		try {
			return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(outputId, recipeId);
		} catch (Throwable $t) {
			throw CallLinkage.pass($t);
		}
	}

	/**
	 * (String, Object)boolean, the exact type sameRecipeId invokes with.
	 */
	private static MethodType sameRecipeIdType() {
		MethodType type = MethodType.methodType(boolean.class, String.class, Object.class);
		return type;
	}

	// Holds a linked value or the linkage error for one call site cell
	private static final class CallLinkage {
		/**
		 * Sixteen slots, each written once. The call-site/bootstrap-handle pairs in use are 0/1,
		 * 2/3, 4/5, 6/7, 9/10 and 13/14.
		 */
		static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<CallLinkage>(16);

		/**
		 * When error is set, the value stored with it is null and get never returns it.
		 */
		final Object value;
		final LinkageError error;

		CallLinkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Only the first writer for index i succeeds; a thread that loses the race gets the stored
		 * linkage, so every thread sees the same site or error.
		 */
		static CallLinkage keep(int i, Object value, LinkageError error) {
			cells.compareAndSet(i, null, new CallLinkage(value, error));
			return cells.get(i);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		/**
		 * Runs the bootstrap with (lookup, name, type) and accepts the result only if it is a
		 * CallSite whose target has exactly the type in arguments[2]. Errors pass through and
		 * other throwables become BootstrapMethodError, a LinkageError the callers cache.
		 */
		static Object site(MethodHandle bootstrap, Object...arguments) {
			try {
				Object site = bootstrap.invokeWithArguments(arguments);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite)site).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return site;
			} catch (Error $t) {
				throw $t;
			} catch (Throwable $t) {
				throw new BootstrapMethodError($t);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters, the first a Lookup, then feeds its
		 * result through an identity handle for the class in arguments[2], which converts it to
		 * that type.
		 */
		static Object constant(MethodHandle bootstrap, Object...arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error $t) {
				throw $t;
			} catch (Throwable $t) {
				throw new BootstrapMethodError($t);
			}
		}

		/**
		 * Maps a reflective exception to a LinkageError. A LinkageError cause is returned as it
		 * is. IllegalAccess, NoSuchMethod and NoSuchField become their Error counterparts,
		 * anything else becomes IncompatibleClassChangeError, and the cause, or the exception
		 * itself, is attached.
		 */
		static LinkageError failure(ReflectiveOperationException $t) {
			if ($t.getCause() instanceof LinkageError) return (LinkageError)$t.getCause();
			LinkageError error = new IncompatibleClassChangeError($t.getMessage());
			if ($t instanceof IllegalAccessException) error = new IllegalAccessError($t.getMessage());
			if ($t instanceof NoSuchMethodException) error = new NoSuchMethodError($t.getMessage());
			if ($t instanceof NoSuchFieldException) error = new NoSuchFieldError($t.getMessage());
			error.initCause($t.getCause() == null ? $t : $t.getCause());
			return error;
		}

		/**
		 * The unchecked cast to T lets any Throwable escape callers that declare none; this method
		 * never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable $t) throws T {
			throw (T)$t;
		}
	}
}
