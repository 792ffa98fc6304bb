/*
 * Supplies NEI with the rocket-assembly recipes and draws their page. The load methods call
 * getRecipes, which rebuilds the recipe map on each call, and wrap the matching entries in
 * RocketAssemblyRecipeHandler$RocketAssemblyRecipe objects inside arecipes. Drawing and the result
 * slot both read the static ticksPassed counter, which onUpdate advances, so the progress bar and
 * the moment the result appears stay in step. Many helper calls go through private wrappers. Each
 * wrapper links a CallSite once into a Linkage cell and then calls its target with invokeExact,
 * with targets built by the bootstrap methods and cached in the callSites array.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;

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

public class RocketAssemblyRecipeHandler extends TemplateRecipeHandler
{
	/**
	 * Shared by all instances; drawBackground binds it before drawing the frame, the slot overlays
	 * and the bar, and its path string comes from a helper in another handler class.
	 */
	private final static ResourceLocation assemblymachineTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, OxTankRecipeHandler$BoosterRecipeHandler.嬔(""));

	/**
	 * Per-instance toggle between 0 and 1 that makes onUpdate alternate its step between 1 and 2.
	 */
	private int alternate = 0;

	/**
	 * Static, so all handler instances advance and read the same counter; drawBackground and
	 * getResultStack both reduce it modulo 70.
	 */
	public static int ticksPassed = 0;

	/**
	 * The identifier that loadCraftingRecipes(String, Object...) compares against to decide
	 * whether to list every recipe of this handler.
	 */
	public String getRecipeId() {
		return ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("");
	}

	/**
	 * One recipe per page, so the recipe index passed to the draw and stack methods selects a
	 * single page.
	 */
	@Override
	public int recipiesPerPage() {
		return 1;
	}


	/**
	 * For each entry from recipeEntries, collects its ingredient values into a new input list and
	 * hands the map, that list and the entry's value to putRecipe, then returns toEntrySet of the
	 * map; nothing is kept between calls, so each load method rebuilds it again.
	 */
	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() 
	{
		HashMap<ArrayList<PositionedStack>, PositionedStack> recipes = new HashMap();

		// The raw Set is cast to entries keyed by a HashMap of ingredients; the cast is unchecked,
		// so a wrong element type fails only where an element or its key is used.
		for (Map.Entry<HashMap, PositionedStack> recipe : (Set<Map.Entry<HashMap, PositionedStack>>) recipeEntries()) 
		{
			ArrayList<PositionedStack> inputs = new ArrayList();
			// Ingredient entries are keyed by Integer; only the values are kept, in the iteration
			// order of the returned Set.
			for (Map.Entry<Integer, PositionedStack> ingredient : (Set<Map.Entry<Integer, PositionedStack>>) ingredientEntries(recipe.getKey()))
			{ 
				addIngredient(inputs, ingredient.getValue());
			}

			putRecipe(recipes, inputs, recipe.getValue());
		}

		return toEntrySet(recipes);
	}
	@Override
	public void drawBackground(int recipe) 
	{
		// Resets the tint to opaque white so the frame shows its texture colours; the green set
		// further down could otherwise carry over from the previous draw.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.changeTexture(assemblymachineTexture);
		// Copies a 237 by 101 area starting at texture point (0, 32) to (-20, 25), so the frame
		// extends 20 pixels left of the recipe origin.
		GuiDraw.drawTexturedModalRect(-20, 25, 0, 32, 237, 101);

		// slot backgrounds
		drawTex(114,60);

		// With (114, 60) above and (7, 60) below, these make four slots in the y 60 row.
		drawTex(74, 60);
		drawTex(42, 60);	

		// Left column at x 7 covers rows 31, 60 and 89.
		drawTex(7, 60);
		drawTex(7, 31);
		drawTex(7, 89);	

		// x 36 covers rows 89 and 31, while the middle row on this side uses x 42.
		drawTex(36, 89);
		drawTex(36, 31);

		// Green tint for the progress bar; it stays set after this method returns.
		GL11.glColor4f(0.0F, 1.0F, 0.0F, 1.0F);

		// Position in a 70-step cycle, 0 to 69 while ticksPassed is not negative.
		int t =  ticksPassed % 70;

		// Bar drawn from texture point (206, 231), 6 pixels high, its width from progressWidth
		// given the cycle position and 53, the same threshold getResultStack uses to show the
		// result.
		GuiDraw.drawTexturedModalRect(59, 33, 206, 231, progressWidth(t, 53), 6);
	}

	/**
	 * Draws one slot as two 20 by 20 layers taken from texture x 206 and 225 at y 203, the second
	 * drawn over the first.
	 */
	private void drawTex(int x, int y) 
	{
		GuiDraw.drawTexturedModalRect(x, y, 206, 203, 20, 20);
		GuiDraw.drawTexturedModalRect(x, y, 225, 203, 20, 20);	
	}

	@Override
	public void onUpdate() 
	{
		// Adds 1 then 2 on alternate calls, 1.5 per call on average: from 0, two calls give 1 then
		// 3, so a full 70-step cycle takes about 47 calls.
		ticksPassed += (1 + alternate);
		alternate = 1 - alternate;

		// The base update still runs, so the counting done there, including the cycleticks read by
		// the recipe objects, continues.
		super.onUpdate();
	}


	/**
	 * No text or tooltips are drawn over the page.
	 */
	@Override
	public void drawForeground(int recipe) {}

	/**
	 * Registers no transfer rectangles.
	 */
	@Override
	public void loadTransferRects() {}

	@Override
	public void loadCraftingRecipes(String outputIdentifier, Object... ingredients) 
	{
		// Only this handler's own identifier lists every recipe; any other identifier goes to the
		// base implementation.
		if (matchesRecipeId(outputIdentifier, getRecipeId())) 
		{
			for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes()) 
			{
				// Each entry is wrapped in a new recipe object that gets its own input list and
				// output copy.
				addRecipe(arecipes, new RocketAssemblyRecipeHandler$RocketAssemblyRecipe(this, recipe));
			}
		} 
		else 
		{	
			super.loadCraftingRecipes(outputIdentifier, ingredients);
		}
	}

	@Override
	public void loadCraftingRecipes(ItemStack result) 
	{
		// Tests only the output stack; inputs play no part here.
		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes()) 
		{
			PositionedStack positioned = recipe.getValue();
			// NEIServerUtils compares the output's item with the requested stack by type rather
			// than by identity.
			if (NEIServerUtils.areStacksSameTypeCrafting(positioned.item, result)) 
			{
				addRecipeAgain(arecipes, new RocketAssemblyRecipeHandler$RocketAssemblyRecipe(this, recipe));
			}
		}
	}

	@Override
	public void loadUsageRecipes(ItemStack ingredient) 
	{
		// Lists the recipes in which the given stack appears in any input position.
		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes())
		{
			Iterator iterator = ingredientIterator(recipe.getKey());
			while (iterator.hasNext()) 
			{
				// PositionedStack.contains checks the stack against the position's alternatives,
				// so a slot with several options matches any one of them.
				if(((PositionedStack) iterator.next()).contains(ingredient)) 
				{
					addRecipeOnce(arecipes, new RocketAssemblyRecipeHandler$RocketAssemblyRecipe(this, recipe));
					// Stops at the first match, so a recipe using the ingredient in several slots
					// is offered once per call.
					break;
				}
			}
		}
	}


	@Override
	public ArrayList<PositionedStack> getIngredientStacks(int recipe) 
	{
		// Looks up the recipe at this index in arecipes through cachedRecipe and returns its
		// current, cycled ingredients.
		return (ArrayList<PositionedStack>) ((TemplateRecipeHandler.CachedRecipe) cachedRecipe(arecipes, recipe)).getIngredients();
	}

	@Override
	public PositionedStack getResultStack(int recipe) 
	{
		int t =  ticksPassed % 70;

		// The result shows only for cycle positions 53 to 69, 17 of the 70: ticksPassed 123 gives
		// t 53 and shows the output, while 122 gives 52 and returns null.
		if (t >= 53)
			return ((TemplateRecipeHandler.CachedRecipe) cachedRecipeAt(arecipes, recipe)).getResult();
		else
			return null;
	}

	@Override
	public String getRecipeName() {
		// Page title taken from the RocketAssembly block through its own method.
		return GSBlocks.RocketAssembly.func_149732_F();
	}

	@Override
	public String getGuiTexture() {
		// Passes a new StringBuilder and ZaldaRex.ASSET_PREFIX to appendStringAgain, the returned
		// builder and a second string to appendString, and that result to finishString, each a
		// linked call.
		return finishString(appendString(appendStringAgain(new StringBuilder(), ZaldaRex.ASSET_PREFIX), OxTankRecipeHandler$BoosterRecipeHandler.嬔("")));
	}

	/**
	 * Ten slots, one per bootstrap method below, each holding the ConstantCallSite that method
	 * built on its first call; the array is created by whichever bootstrap runs first.
	 */
	private static transient volatile Object[] callSites;

	// Call site bootstraps; the bootstrapHandle methods look these up by name
	private static Object 䩅(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Allocated here because any of the ten bootstraps may be the first to run.
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[2] == null) {
			// findVirtual is given the call-site type minus its first parameter, since that
			// parameter is the receiver; asType then restores the full type so the equality check
			// in site passes.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		// Later calls return the same site, so the lookup runs once per slot.
		return callSites[2];
	}

	/**
	 * Static-target bootstrap for slot 9; like the others, it ignores its lookup and name
	 * arguments and resolves through its own lookup.
	 */
	private static Object 춟(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[9] == null) {
			// A static target takes the call-site type unchanged, as there is no receiver to drop.
			callSites[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("")), BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆(""), type).asType(type));
		}
		return callSites[9];
	}

	/**
	 * Static-target bootstrap for slot 3.
	 */
	private static Object 袵(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), type).asType(type));
		}
		return callSites[3];
	}

	/**
	 * Virtual-target bootstrap for slot 8, built the same way as slot 2.
	 */
	private static Object 篷(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[8];
	}

	private static Object ڟ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[6];
	}

	private static Object 穫(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object 헝(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("")), BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	private static Object Ƴ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	private static Object 鞦(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[7];
	}

	private static Object 擹(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * Wrapper for a call of type ()Set: it links cell 0 on first use through the bootstrap from
	 * bootstrapHandle0, then invokes the site's target.
	 */
	private static Set recipeEntries() {
		// A cell already filled, by this thread or another, is reused without relinking.
		Linkage holder0 = Linkage.cells.get(0);
		if (holder0 == null) {
			try {
				// site receives the lookup, the name and bootstrapType1 as the three bootstrap
				// arguments, matching the (Object, String, MethodType) shape of bootstrapType0.
				holder0 = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", bootstrapType1()), null);
			} catch (LinkageError holder0ex) {
				// A linkage failure is stored in the cell, so later calls rethrow the same error
				// instead of retrying.
				holder0 = Linkage.keep(0, null, holder0ex);
			}
		}
		try {
			// invokeExact needs the call's static type, here no arguments and a Set result from
			// the cast, to equal the target type exactly; changing the cast or an argument type
			// makes the call throw WrongMethodTypeException.
			return (Set) ((CallSite) holder0.get()).getTarget().invokeExact();
		} catch (Throwable holder0ex) {
			// Rethrows any Throwable from the target unchanged, checked ones included, through
			// pass.
			throw Linkage.pass(holder0ex);
		}
	}

	/**
	 * Resolves and caches in cell 1 the static bootstrap method of this class with
	 * bootstrapType0's shape.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage holder0 = Linkage.cells.get(1);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(1, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				// A reflective lookup failure becomes the matching LinkageError through failure
				// before being stored.
				holder0 = Linkage.keep(1, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(1, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	/**
	 * (Object, String, MethodType) returning Object, the shape of each bootstrap method above.
	 */
	private static MethodType bootstrapType0() {
		Class bogus[] = new Class[]{Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, bogus);
	}

	private static MethodType bootstrapType1() {
		Class bogus[] = new Class[]{};
		return MethodType.methodType(Set.class, bogus);
	}
	/**
	 * (HashMap)Set call linked in cell 2; toEntrySet links the same bootstrap and type separately
	 * in cell 8.
	 */
	private static Set ingredientEntries(HashMap receiver0) {
		Linkage holder0 = Linkage.cells.get(2);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(2, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType2()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(2, null, holder0ex);
			}
		}
		try {
			return (Set) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	/**
	 * Cell 3; this handle serves both ingredientEntries and toEntrySet.
	 */
	private static MethodHandle bootstrapHandle3() {
		Linkage holder0 = Linkage.cells.get(3);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(3, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(3, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(3, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType2() {
		Class bogus[] = new Class[]{HashMap.class};
		return MethodType.methodType(Set.class, bogus);
	}
	/**
	 * (ArrayList, Object)boolean call in cell 4; addRecipe, addRecipeAgain and addRecipeOnce use
	 * the same bootstrap and type but keep their own cells, 13, 14 and 17.
	 */
	private static boolean addIngredient(ArrayList receiver0, Object receiver2) {
		Linkage holder0 = Linkage.cells.get(4);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(4, null, holder0ex);
			}
		}
		try {
			return (boolean) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	/**
	 * Cell 5, shared by the four (ArrayList, Object)boolean wrappers.
	 */
	private static MethodHandle bootstrapHandle2() {
		Linkage holder0 = Linkage.cells.get(5);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(5, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(5, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(5, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType3() {
		Class bogus[] = new Class[]{ArrayList.class, Object.class};
		return MethodType.methodType(boolean.class, bogus);
	}
	/**
	 * (HashMap, Object, Object)Object call in cell 6; getRecipes ignores its result.
	 */
	private static Object putRecipe(HashMap receiver0, Object receiver2, Object supplies) {
		Linkage holder0 = Linkage.cells.get(6);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(6, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", bootstrapType4()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(6, null, holder0ex);
			}
		}
		try {
			return (Object) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2, supplies);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle4() {
		Linkage holder0 = Linkage.cells.get(7);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(7, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(7, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(7, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType4() {
		Class bogus[] = new Class[]{HashMap.class, Object.class, Object.class};
		return MethodType.methodType(Object.class, bogus);
	}
	private static Set toEntrySet(HashMap receiver0) {
		Linkage holder0 = Linkage.cells.get(8);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(8, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", bootstrapType2()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(8, null, holder0ex);
			}
		}
		try {
			return (Set) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	/**
	 * (int, int)int call in cell 9; drawBackground passes the 0 to 69 cycle position and 53, and
	 * uses the result as the bar width in pixels.
	 */
	private static int progressWidth(int receiver0, int receiver2) {
		Linkage holder0 = Linkage.cells.get(9);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(9, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", bootstrapType5()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(9, null, holder0ex);
			}
		}
		try {
			return (int) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle5() {
		Linkage holder0 = Linkage.cells.get(10);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(10, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(10, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(10, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType5() {
		Class bogus[] = new Class[]{Integer.TYPE, Integer.TYPE};
		return MethodType.methodType(Integer.TYPE, bogus);
	}

	/**
	 * (String, Object)boolean call in cell 11; loadCraftingRecipes passes the requested identifier
	 * and getRecipeId.
	 */
	private static boolean matchesRecipeId(String receiver0, Object receiver2) {
		Linkage holder0 = Linkage.cells.get(11);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(11, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", bootstrapType6()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(11, null, holder0ex);
			}
		}
		try {
			return (boolean) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle6() {
		Linkage holder0 = Linkage.cells.get(12);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(12, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(12, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(12, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType6() {
		Class bogus[] = new Class[]{String.class, Object.class};
		return MethodType.methodType(boolean.class, bogus);
	}
	private static boolean addRecipe(ArrayList receiver0, Object receiver2) {
		Linkage holder0 = Linkage.cells.get(13);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(13, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(13, null, holder0ex);
			}
		}
		try {
			return (boolean) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static boolean addRecipeAgain(ArrayList receiver0, Object receiver2) {
		Linkage holder0 = Linkage.cells.get(14);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(14, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(14, null, holder0ex);
			}
		}
		try {
			return (boolean) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	/**
	 * (ArrayList)Iterator call in cell 15; loadUsageRecipes casts each element it yields to
	 * PositionedStack.
	 */
	private static Iterator ingredientIterator(ArrayList receiver0) {
		Linkage holder0 = Linkage.cells.get(15);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(15, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", bootstrapType7()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(15, null, holder0ex);
			}
		}
		try {
			return (Iterator) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle8() {
		Linkage holder0 = Linkage.cells.get(16);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(16, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(16, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(16, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType7() {
		Class bogus[] = new Class[]{ArrayList.class};
		return MethodType.methodType(Iterator.class, bogus);
	}

	private static boolean addRecipeOnce(ArrayList receiver0, Object receiver2) {
		Linkage holder0 = Linkage.cells.get(17);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(17, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", bootstrapType3()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(17, null, holder0ex);
			}
		}
		try {
			return (boolean) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}
	/**
	 * (ArrayList, int)Object call in cell 18, with cachedRecipeAt sharing its bootstrap and type
	 * in cell 20; callers cast the result to CachedRecipe.
	 */
	private static Object cachedRecipe(ArrayList receiver0, int receiver2) {
		Linkage holder0 = Linkage.cells.get(18);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(18, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType8()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(18, null, holder0ex);
			}
		}
		try {
			return (Object) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle7() {
		Linkage holder0 = Linkage.cells.get(19);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(19, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(19, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(19, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType8() {
		Class bogus[] = new Class[]{ArrayList.class, Integer.TYPE};
		return MethodType.methodType(Object.class, bogus);
	}

	private static Object cachedRecipeAt(ArrayList receiver0, int receiver2) {
		Linkage holder0 = Linkage.cells.get(20);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(20, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", bootstrapType8()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(20, null, holder0ex);
			}
		}
		try {
			return (Object) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	/**
	 * (StringBuilder)String call in cell 21, the last step of getGuiTexture.
	 */
	private static String finishString(StringBuilder receiver0) {
		Linkage holder0 = Linkage.cells.get(21);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(21, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", bootstrapType9()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(21, null, holder0ex);
			}
		}
		try {
			return (String) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle9() {
		Linkage holder0 = Linkage.cells.get(22);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(22, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(22, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(22, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType9() {
		Class bogus[] = new Class[]{StringBuilder.class};
		return MethodType.methodType(String.class, bogus);
	}
	/**
	 * (StringBuilder, String)StringBuilder call in cell 23; appendStringAgain uses the same
	 * bootstrap in cell 25.
	 */
	private static StringBuilder appendString(StringBuilder receiver0, String receiver2) {
		Linkage holder0 = Linkage.cells.get(23);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(23, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", bootstrapType10()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(23, null, holder0ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	private static MethodHandle bootstrapHandle10() {
		Linkage holder0 = Linkage.cells.get(24);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(24, MethodHandles.lookup().findStatic(RocketAssemblyRecipeHandler.class, "", bootstrapType0()), null);
			} catch (ReflectiveOperationException holder0ex) {
				holder0 = Linkage.keep(24, null, Linkage.failure(holder0ex));
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(24, null, holder0ex);
			}
		}
		return (MethodHandle) holder0.get();
	}

	private static MethodType bootstrapType10() {
		Class bogus[] = new Class[]{StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, bogus);
	}
	private static StringBuilder appendStringAgain(StringBuilder receiver0, String receiver2) {
		Linkage holder0 = Linkage.cells.get(25);
		if (holder0 == null) {
			try {
				holder0 = Linkage.keep(25, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", bootstrapType10()), null);
			} catch (LinkageError holder0ex) {
				holder0 = Linkage.keep(25, null, holder0ex);
			}
		}
		try {
			return (StringBuilder) ((CallSite) holder0.get()).getTarget().invokeExact(receiver0, receiver2);
		} catch (Throwable holder0ex) {
			throw Linkage.pass(holder0ex);
		}
	}

	// Lazily linked call sites and bootstrap handles, cached per cell index
	private static final class Linkage
	{
		/**
		 * The linked object for a cell, or null when linking failed.
		 */
		final Object value;
		/**
		 * Non-null when linking failed; get rethrows it on each call.
		 */
		final LinkageError error;
		/**
		 * 26 cells, indices 0 to 25, each used once, shared by the wrappers and the
		 * bootstrap-handle lookups.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(26);
	
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
	
		/**
		 * compareAndSet stores the new result only if the cell is still empty, and the value read
		 * back is whichever stored first, so two threads linking the same cell both end up with
		 * one result, success or failure.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			Linkage cur = new Linkage(value, error);
			cells.compareAndSet(cell, null, cur);
			return cells.get(cell);
		}
	
		/**
		 * Returns the stored value or throws the stored error, so a failed cell keeps failing.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
	
		/**
		 * Runs a bootstrap with (lookup, name, type) and checks that it produced a CallSite whose
		 * target type equals the requested type at index 2.
		 */
		static Object site(MethodHandle bootstrap, Object... static_args) {
			try {
				Object result = bootstrap.invokeWithArguments(static_args);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				// Without this check, a site of another type would be stored and would fail only
				// later, at invokeExact.
				if (!((CallSite) result).getTarget().type().equals(static_args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error ex) {
				// Errors, LinkageErrors included, pass through unchanged.
				throw ex;
			} catch (Throwable ex) {
				// Anything else, such as the ClassCastException or WrongMethodTypeException above,
				// is wrapped in BootstrapMethodError, a LinkageError, so the wrappers catch and
				// cache it.
				throw new BootstrapMethodError(ex);
			}
		}
	
		static Object constant(MethodHandle bootstrap, Object... static_args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				Class type = (Class) static_args[2];
				Object result = bootstrap.invokeWithArguments(static_args);
				return MethodHandles.identity(type).invoke(result);
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
	
		/**
		 * Turns a reflective lookup failure into the LinkageError a normal link would throw: a
		 * LinkageError cause is returned as is; otherwise NoSuchMethodException with message m
		 * becomes NoSuchMethodError(m), and an unlisted kind becomes IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException ex) {
			LinkageError mole;
			if (ex.getCause() instanceof LinkageError) {
				return (LinkageError) ex.getCause();
			} else if (ex instanceof IllegalAccessException) {
				mole = new IllegalAccessError(ex.getMessage());
			} else if (ex instanceof NoSuchMethodException) {
				mole = new NoSuchMethodError(ex.getMessage());
			} else if (ex instanceof NoSuchFieldException) {
				mole = new NoSuchFieldError(ex.getMessage());
			} else {
				mole = new IncompatibleClassChangeError(ex.getMessage());
			}
			// Keeps the original cause if there is one, else the exception itself.
			mole.initCause(ex.getCause() == null ? ex : ex.getCause());
			return mole;
		}
	
		/**
		 * Throws any Throwable without a throws clause: T is inferred as RuntimeException at the
		 * call and the cast to T is not checked at run time. The declared return type lets callers
		 * write throw pass(e), though it never returns.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
			throw (T) exception;
		}
	}
}
