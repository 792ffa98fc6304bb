/*
 * Supplies NEI with a recipe page, one recipe per page, for an id lookup, an output search and an
 * ingredient search. getRecipes turns each outer entry from entrySet into an ingredient list plus
 * a result, and the three load methods wrap the entries they select in
 * EngineRecipeHandler$CachedRocketRecipe. The collection steps go through private static helpers,
 * each owning one cell of Linkage.cells: on first use a helper links a call site through a handle
 * to a bootstrap-shaped static method, and later calls reuse it. The six bootstrap-shaped methods
 * at the end share the callSites array, and a linking failure stays in its cell and is rethrown on
 * every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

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

public class EngineRecipeHandler extends TemplateRecipeHandler
{
	
	/**
	 * drawBackground binds this texture first, and getGuiTexture returns its string form.
	 */
	private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, OxTankRecipeHandler$BoosterRecipeHandler.嬔(""));
	private static final ResourceLocation EngineTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, OxTankRecipeHandler$BoosterRecipeHandler.嬔(""));
	/**
	 * Created on first use with six slots; each of the six bootstrap-shaped methods owns one fixed
	 * slot, so each ConstantCallSite is built once and then returned again.
	 */
	private static transient volatile Object[] callSites;
	
	/**
	 * loadCraftingRecipes(String, Object...) compares the requested output id with this id to
	 * decide whether to list every recipe.
	 */
	public String getRecipeId()
	{

		return ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("");
	}

	@Override
	public int recipiesPerPage()
	{
		// Only one recipe per page, which suits the single full-size background that
		// drawBackground draws.
		return 1;
	}
	
	/**
	 * Rebuilds the set on every call, so each search repeats the work. For each outer entry from
	 * entrySet, the values of the entries in its key map are collected in order through
	 * addIngredient into a fresh list, and that list and the outer entry's value are passed to
	 * putRecipe along with recipeMap. The result is whatever set resultSet returns for recipeMap.
	 */
	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
	{
		HashMap recipeMap = new HashMap();
		for (Map.Entry wrapper : (Set<Map.Entry>) entrySet())
		{
			// A new list per outer entry, so no two recipes share one ingredient list.
			ArrayList input = new ArrayList();
			// The outer key must be a HashMap, or this cast throws ClassCastException.
			for (Map.Entry entry : (Set<Map.Entry>) keyEntries((HashMap) wrapper.getKey()))
			{
				addIngredient(input, entry.getValue());
			}
			putRecipe(recipeMap, input, wrapper.getValue());
		}
		return resultSet(recipeMap);
	}

	@Override
	public void drawBackground(int recipe)
	{
		// Resets the GL colour to opaque white so a tint left by earlier drawing does not colour
		// the textures.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.renderEngine.func_110577_a(GuiTexture);
		// Main panel: a 174 by 155 region from texture offset (10, 0), drawn at (-4, -10), so it
		// begins 4 pixels left of and 10 above the recipe origin.
		GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
		// A 34 by 34 region from offset (192, 21), drawn at (120, 104) on top of the panel.
		GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);

		// Engine logo
		GuiDraw.renderEngine.func_110577_a(EngineTexture);
		// After the second texture is bound, this 52 by 43 region from (98, 0) is drawn last, so
		// it lies over the panel at (110, 35).
		GuiDraw.drawTexturedModalRect(110, 35, 98, 0, 52, 43);
	}

	@Override
	public void drawForeground(int recipe)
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
	 * Registers no transfer rectangles, so this page adds no clickable areas.
	 */
	@Override
	public void loadTransferRects()
	{		
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results)
	{

		// A matching id lists every recipe; any other id goes to the TemplateRecipeHandler
		// default.
		if (isRecipeId(outputId, getRecipeId()))
		{
			for (Map.Entry recipe : getRecipes())
			{
				// Each entry is wrapped with this handler as its outer instance, which the
				// CachedRecipe constructor requires.
				addRecipe(this.arecipes, new EngineRecipeHandler$CachedRocketRecipe(this, recipe));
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

		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes())
		{
			// Compares only the item type of each recipe's output with the searched stack, using
			// NEI's crafting comparison.
			if (NEIServerUtils.areStacksSameTypeCrafting( recipe.getValue().item, result))
			{
				addOutputRecipe(this.arecipes, new EngineRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		}
	}

	@Override
	public void loadUsageRecipes(ItemStack ingredient)
	{

		for (Map.Entry recipe : getRecipes())
		{
			// Walks the recipe's ingredient list through the iterator from ingredientIterator.
			for (Iterator iterator = ingredientIterator((ArrayList) recipe.getKey()); iterator.hasNext();)
			{
				PositionedStack stack = (PositionedStack) iterator.next();
				if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item))
				{
					addUsageRecipe(this.arecipes, new EngineRecipeHandler$CachedRocketRecipe(this, recipe));
					// Stops at the first matching slot, so a recipe that uses the ingredient in
					// several slots is added only once.
					break;
				}
			}
		}
	}

	/**
	 * Cell 0 holds this call site. On first use it is linked by Linkage.site from the handle
	 * entrySetHandle returns and the call type ()Set. keep stores either the site or the
	 * LinkageError, and if another thread stored first, that value is used. get() then rethrows a
	 * stored error or yields the site.
	 */
	private static Set entrySet()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(0);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(0, Linkage.site(entrySetHandle(), MethodHandles.lookup(), "", entrySetType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(0, null, linkageBootstrap1);
			}
		}
		try
		{
			// invokeExact needs the call's static type to be exactly ()Set, which the cast to Set
			// supplies; changing the cast or entrySetType makes the call throw
			// WrongMethodTypeException.
			return (Set) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact();
		}
		catch (Throwable throwable)
		{
			// pass rethrows the Throwable unchanged, checked or not; the throw keyword only tells
			// the compiler the method ends here.
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 1 caches a static method handle from this class with the bootstrapType signature. A
	 * reflective lookup failure is turned into a matching LinkageError by Linkage.failure and
	 * cached, so every later call throws it again.
	 */
	private static MethodHandle entrySetHandle()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(1);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(1, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException reflectiveOperationException)
			{
				linkageBootstrap0 = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(1, null, linkageBootstrap1);
			}
		}
		return (MethodHandle) linkageBootstrap0.get();
	}

	/**
	 * The shape each bootstrap-shaped method here has: lookup object, name and requested call
	 * type, with the call site returned as Object.
	 */
	private static MethodType bootstrapType()
	{
		Class[] clsArray = new Class[]
		{ Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, clsArray);
	}

	private static MethodType entrySetType()
	{
		Class[] clsArray = new Class[]
		{};
		return MethodType.methodType(Set.class, clsArray);
	}

	/**
	 * Same linking pattern as entrySet, in cell 2, for the exact call type (HashMap)Set.
	 */
	private static Set keyEntries(HashMap hashMap)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(2);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(2, Linkage.site(keyEntriesHandle(), MethodHandles.lookup(), "", keyEntriesType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(2, null, linkageBootstrap1);
			}
		}
		try
		{
			return (Set) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(hashMap);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 3; keyEntries and resultSet both link their own call sites from this one handle.
	 */
	private static MethodHandle keyEntriesHandle()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(3);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(3, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException reflectiveOperationException)
			{
				linkageBootstrap0 = Linkage.keep(3, null, Linkage.failure(reflectiveOperationException));
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(3, null, linkageBootstrap1);
			}
		}
		return (MethodHandle) linkageBootstrap0.get();
	}

	private static MethodType keyEntriesType()
	{
		Class[] clsArray = new Class[]
		{ HashMap.class };
		return MethodType.methodType(Set.class, clsArray);
	}

	/**
	 * Cell 4, exact call type (ArrayList, Object)boolean. The handle from addHandle also serves
	 * addRecipe, addOutputRecipe and addUsageRecipe, and each of them links a separate site in its
	 * own cell.
	 */
	private static boolean addIngredient(ArrayList arrayList, Object object)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(4);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(4, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(4, null, linkageBootstrap1);
			}
		}
		try
		{
			// The boolean cast and the declared parameter types ArrayList and Object together form
			// the exact type, which must equal addType.
			return (boolean) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(arrayList, object);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle addHandle()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(5);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(5, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException reflectiveOperationException)
			{
				linkageBootstrap0 = Linkage.keep(5, null, Linkage.failure(reflectiveOperationException));
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(5, null, linkageBootstrap1);
			}
		}
		return (MethodHandle) linkageBootstrap0.get();
	}

	private static MethodType addType()
	{
		Class[] clsArray = new Class[]
		{ ArrayList.class, Object.class };
		return MethodType.methodType(Boolean.TYPE, clsArray);
	}

	/**
	 * Cell 6, exact call type (HashMap, Object, Object)Object; the result is returned without a
	 * cast so that the exact return type stays Object.
	 */
	private static Object putRecipe(HashMap hashMap, Object object, Object object2)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(6);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(6, null, linkageBootstrap1);
			}
		}
		try
		{
			return ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(hashMap, object, object2);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle putHandle()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(7);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(7, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException reflectiveOperationException)
			{
				linkageBootstrap0 = Linkage.keep(7, null, Linkage.failure(reflectiveOperationException));
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(7, null, linkageBootstrap1);
			}
		}
		return (MethodHandle) linkageBootstrap0.get();
	}

	private static MethodType putType()
	{
		Class[] clsArray = new Class[]
		{ HashMap.class, Object.class, Object.class };
		return MethodType.methodType(Object.class, clsArray);
	}

	/**
	 * Cell 8 links a separate site from keyEntriesHandle and keyEntriesType, so it has the same
	 * (HashMap)Set call type as keyEntries but a call site of its own.
	 */
	private static Set resultSet(HashMap hashMap)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(8);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(8, Linkage.site(keyEntriesHandle(), MethodHandles.lookup(), "", keyEntriesType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(8, null, linkageBootstrap1);
			}
		}
		try
		{
			return (Set) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(hashMap);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 9, linked from the handle in cell 10 with the exact call type (String, Object)boolean.
	 */
	private static boolean isRecipeId(String string, Object object)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(9);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(9, Linkage.site(idHandle(), MethodHandles.lookup(), "", idType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(9, null, linkageBootstrap1);
			}
		}
		try
		{
			return (boolean) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(string, object);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle idHandle()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(10);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(10, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException reflectiveOperationException)
			{
				linkageBootstrap0 = Linkage.keep(10, null, Linkage.failure(reflectiveOperationException));
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(10, null, linkageBootstrap1);
			}
		}
		return (MethodHandle) linkageBootstrap0.get();
	}

	private static MethodType idType()
	{
		Class[] clsArray = new Class[]
		{ String.class, Object.class };
		return MethodType.methodType(Boolean.TYPE, clsArray);
	}

	/**
	 * Cell 11, same handle and call type as addIngredient.
	 */
	private static boolean addRecipe(ArrayList arrayList, Object object)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(11);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(11, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(11, null, linkageBootstrap1);
			}
		}
		try
		{
			return (boolean) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(arrayList, object);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 12, same handle and call type as addIngredient.
	 */
	private static boolean addOutputRecipe(ArrayList arrayList, Object object)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(12);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(12, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(12, null, linkageBootstrap1);
			}
		}
		try
		{
			return (boolean) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(arrayList, object);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 13, linked from the handle in cell 14 with the exact call type (ArrayList)Iterator.
	 */
	private static Iterator ingredientIterator(ArrayList arrayList)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(13);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(13, Linkage.site(iteratorHandle(), MethodHandles.lookup(), "", iteratorType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(13, null, linkageBootstrap1);
			}
		}
		try
		{
			return (Iterator) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(arrayList);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle iteratorHandle()
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(14);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(14, MethodHandles.lookup().findStatic(EngineRecipeHandler.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException reflectiveOperationException)
			{
				linkageBootstrap0 = Linkage.keep(14, null, Linkage.failure(reflectiveOperationException));
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(14, null, linkageBootstrap1);
			}
		}
		return (MethodHandle) linkageBootstrap0.get();
	}

	private static MethodType iteratorType()
	{
		Class[] clsArray = new Class[]
		{ ArrayList.class };
		return MethodType.methodType(Iterator.class, clsArray);
	}

	/**
	 * Cell 15, same handle and call type as addIngredient.
	 */
	private static boolean addUsageRecipe(ArrayList arrayList, Object object)
	{
		Linkage linkageBootstrap0 = (Linkage) Linkage.cells.get(15);
		if (linkageBootstrap0 == null)
		{
			try
			{
				linkageBootstrap0 = Linkage.keep(15, Linkage.site(addHandle(), MethodHandles.lookup(), "", addType()), null);
			}
			catch (LinkageError linkageBootstrap1)
			{
				linkageBootstrap0 = Linkage.keep(15, null, linkageBootstrap1);
			}
		}
		try
		{
			return (boolean) ((CallSite) linkageBootstrap0.get()).getTarget().invokeExact(arrayList, object);
		}
		catch (Throwable throwable)
		{
			throw Linkage.pass(throwable);
		}
	}

	@Override
	public String getRecipeName()
	{
		return BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("");
	}

	@Override
	public String getGuiTexture()
	{
		// NEI receives the same texture that drawBackground binds first, as a string.
		return GuiTexture.toString();
	}

	// Bootstrap methods: each lazily creates and caches a constant call site for one target method.
	private static Object 䓡(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Whichever of the six methods runs first creates the array, and later calls reuse it.
		if (callSites == null)
		{
			callSites = new Object[6];
		}
		if (callSites[2] == null)
		{
			// findVirtual expects the method type without its receiver, so the first parameter is
			// dropped from the requested type, and asType adapts the handle back to the full type
			// so that the target-type check in Linkage.site passes. For example, a requested
			// (ArrayList, Object)boolean is looked up as (Object)boolean on the named class.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static Object 㝛(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[6];
		}
		if (callSites[0] == null)
		{
			// A static target has no receiver, so it is looked up with the full requested type.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("")), BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆(""), type).asType(type));
		}
		return callSites[0];
	}

	private static Object 욭(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[6];
		}
		if (callSites[3] == null)
		{
			// Same receiver-dropping lookup as slot 2, cached in slot 3.
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object 崁(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[6];
		}
		if (callSites[5] == null)
		{
			// Same receiver-dropping lookup, cached in slot 5.
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("")), BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	private static Object 鲑(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[6];
		}
		if (callSites[1] == null)
		{
			// Same receiver-dropping lookup, cached in slot 1.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object Ƕ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null)
		{
			callSites = new Object[6];
		}
		if (callSites[4] == null)
		{
			// Same receiver-dropping lookup, cached in slot 4.
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	/**
	 * Holds the outcome of linking one cell: the value, or the LinkageError raised while producing
	 * it.
	 */
	private static final class Linkage
	{

		/**
		 * Sixteen cells, indices 0 to 15, each owned by one helper above; reusing an index would
		 * hand one helper another helper's cached object.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// compareAndSet only fills an empty cell, so when two threads link at once the first
			// stored result wins, both callers return it, and the other result is dropped.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			// A failed link is never retried; each call rethrows the same stored error.
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle method, Object... args)
		{
			try
			{
				// Calls the handle with (lookup, name, type), so args[2] is the requested call
				// type.
				Object site = method.invokeWithArguments(args);

				if (!(site instanceof CallSite))
					throw new ClassCastException();

				// The call site's target must have exactly the requested type, or the later
				// invokeExact would fail.
				if (!(((CallSite) site).getTarget().type().equals(args[2])))
					throw new WrongMethodTypeException();

				return site;
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable e)
			{
				throw new BootstrapMethodError(e);
			}
		}

		static Object constant(MethodHandle method, Object... args)
		{
			try
			{

				// Requires at least two parameters with MethodHandles.Lookup first, otherwise
				// BootstrapMethodError.
				if (method.type().parameterCount() < 2 || method.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();

				Object constant = method.invokeWithArguments(args);

				// Passes the result through an identity handle for the class in args[2], which
				// converts it to that class.
				return MethodHandles.identity((Class<?>) args[2]).invoke(constant);
			}
			catch (Error e)
			{
				throw e;
			}
			catch (Throwable e)
			{
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Maps a reflective exception to a LinkageError: a LinkageError cause is returned as it
		 * is, otherwise IncompatibleClassChangeError by default, replaced by IllegalAccessError,
		 * NoSuchMethodError or NoSuchFieldError according to the exception's type.
		 */
		static LinkageError failure(ReflectiveOperationException e)
		{
			if (e.getCause() instanceof LinkageError)
				return (LinkageError) e.getCause();

			LinkageError cause = new IncompatibleClassChangeError(e.getMessage());

			if (e instanceof IllegalAccessException)
				cause = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				cause = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				cause = new NoSuchFieldError(e.getMessage());

			// The new error's cause is the exception's own cause when there is one, or else the
			// exception itself.
			cause.initCause(e.getCause() == null ? e : e.getCause());
			return cause;
		}

		/**
		 * The unchecked cast to T lets a checked Throwable leave methods that do not declare it.
		 * The RuntimeException return type is never produced and only lets callers write throw
		 * Linkage.pass(x).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable x) throws T
		{
			throw (T) x;
		}
	}
}
