/*
 * An NEI recipe handler that lists its recipes one per page over a two-texture background, finding
 * them by output stack, by ingredient stack or by its own recipe id. getRecipes gathers recipe
 * data through private wrappers whose targets are linked at run time. Each wrapper caches a
 * CallSite in Linkage$.cells, built by one of the static bootstrap methods, which in turn resolve
 * class and method names through the decoder classes and keep their handles in callSites. The
 * three load methods wrap each recipe entry in BodyRecipeHandler$CachedRocketRecipe.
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class BodyRecipeHandler extends TemplateRecipeHandler
{
	/**
	 * Both textures pair the asset prefix with strings from
	 * FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺 and are created once,
	 * at class initialization.
	 */
	private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""));
	private static final ResourceLocation BodyTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""));
	// Call sites created by the bootstrap methods below, one slot per bootstrap method.
	private static transient volatile Object[] callSites;

	/**
	 * loadCraftingRecipes compares the incoming output id against this value.
	 */
	public String getRecipeId()
	{
		return FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("");
	}

	@Override
	public int recipiesPerPage()
	{
		// One recipe per page, matching the single full panel that drawBackground draws.
		return 1;
	}

	/**
	 * Builds a new map on every call. For each recipe entry, the values of its ingredient map are
	 * collected into a list that becomes the key, with the entry's value as the output. All four
	 * calls go through the linked call sites below, so the first call also links them.
	 */
	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
	{
		final HashMap<ArrayList<PositionedStack>, PositionedStack> allRecipes = new HashMap<ArrayList<PositionedStack>, PositionedStack>();

		for (final Map.Entry<HashMap, Object> recipe : recipeEntries())
		{
			final ArrayList<PositionedStack> key = new ArrayList<PositionedStack>();
			for (final Map.Entry<HashMap, Object> ingredient : ingredientEntries(recipe.getKey()))
			{
				addIngredient(key, ingredient.getValue());
			}
			putRecipe(allRecipes, key, recipe.getValue());
		}
		
		return recipeSet(allRecipes);
	}

	@Override
	public void drawBackground(final int recipe)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.renderEngine.func_110577_a(BodyRecipeHandler.GuiTexture);
		// Draws a 174x155 panel from source (10, 0) at (-4, -10), then a 34x34 piece from (192,
		// 21) at (120, 104).
		GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
		GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);

		GuiDraw.renderEngine.func_110577_a(BodyRecipeHandler.BodyTexture);
		// Drawn after the panel, so this 48x57 image at (110, 30) lies on top of it.
		GuiDraw.drawTexturedModalRect(110, 30, 49, 0, 48, 57);
	}

	@Override
	public void drawForeground(final int recipe)
	{

	}

	@Override
	public void drawExtras(final int recipe)
	{

	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
	}

	@Override
	public void loadTransferRects()
	{
		
	}

	@Override
	public void loadCraftingRecipes(final String outputId, final Object... results)
	{
		// Only this handler's own id lists every recipe; any other id goes to the
		// TemplateRecipeHandler default.
		if (isRecipeId(outputId, getRecipeId()))
		{
			for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes())
			{
				addRecipe(this.arecipes, new BodyRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		}
		else
		{
			super.loadCraftingRecipes(outputId, results);
		}
	}

	@Override
	public void loadCraftingRecipes(final ItemStack result)
	{
		for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes())
		{
			// Matches on the output stack only.
			if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
			{
				addResultRecipe(this.arecipes, new BodyRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		}
	}

	@Override
	public void loadUsageRecipes(final ItemStack ingredient)
	{

		for (final Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : getRecipes())
		{
			// Scans the ingredient stacks in list order; the break adds each recipe at most once
			// even when several of its ingredients match.
			final Iterator<PositionedStack> iter = ingredientIterator(recipe.getKey());
			while (iter.hasNext())
			{
				final PositionedStack stack = iter.next();
				if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item))
				{
					addUsageRecipe(this.arecipes, new BodyRecipeHandler$CachedRocketRecipe(this, recipe));
					break;
				}
			}
		}
	}

	@Override
	public String getRecipeName()
	{
		// The title comes from the decoder in the other file, whose fixed tables make it return
		// the same text every call.
		return BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.decrypt("");
	}

	@Override 
	public String getGuiTexture() 
	{
		return BodyRecipeHandler.GuiTexture.toString();
	}

	// Bootstrap methods for the indirect call sites; each links one library method once and caches it.
	private static Object 砆(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// callSites has six slots, one per bootstrap method; each method fills its own slot on
		// first use and returns it afterwards, so its target is looked up once. This one resolves
		// a static method whose type is exactly the site type.
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.decrypt("")), BodyRecipeHandler$RecyclerRecipeHandler.decrypt(""), type).asType(type));
		}
		return callSites[1];
	}

	private static Object 撚(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[2] == null) {
			// findVirtual takes the type without the receiver: a site of type (ArrayList,
			// Object)boolean looks up an instance method (Object)boolean, and asType then restores
			// the full site type.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.decrypt("")), BodyRecipeHandler$RecyclerRecipeHandler.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static Object 㾌(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.decrypt("")), BodyRecipeHandler$RecyclerRecipeHandler.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	private static Object ǡ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[5] == null) {
			// Unlike slots 1 to 4, slots 5 and 0 take their class and method names from 嶺 of the
			// assembly-machine class.
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("")), FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	private static Object ኔ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BodyRecipeHandler$RecyclerRecipeHandler.decrypt("")), BodyRecipeHandler$RecyclerRecipeHandler.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object 螄(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[6];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺("")), FinsRecipeHandler$AssemblyMachineRecipeHandler$AssemblyMachineRecipe.嶺(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * Each wrapper has the same shape: it reads its cell, links on first use through Linkage$.site
	 * with a bootstrap handle and the site type, then calls the target with invokeExact.
	 * invokeExact needs the exact static type, so the result cast and the parameter types must
	 * match recipeEntriesType; any change makes the call throw WrongMethodTypeException.
	 */
	private static Set<Map.Entry<HashMap, Object>> recipeEntries() {
		Linkage$ linked = Linkage$.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0, Linkage$.site(BodyRecipeHandler.recipeEntriesBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.recipeEntriesType()), null);
			} catch (LinkageError ex) {
				// A link failure is stored as well, so every later call rethrows the same error
				// instead of retrying.
				linked = Linkage$.keep(0, null, (LinkageError)ex);
			}
		}
		try {
			return (Set)((CallSite)linked.get()).getTarget().invokeExact();
		} catch (Throwable t) {
			// pass rethrows the target's own exception unchecked, so checked exceptions leave
			// without being wrapped.
			throw Linkage$.pass(t);
		}
	}

	/**
	 * Cells 1, 3, 5, 7, 10 and 14 hold bootstrap handles. Each is looked up once and shared;
	 * addBootstrap serves four call sites.
	 */
	private static MethodHandle recipeEntriesBootstrap() {
		Linkage$ linked = Linkage$.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", BodyRecipeHandler.bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				// Reflective failures become LinkageErrors so they fit the cache, whose error
				// field holds only that type.
				linked = Linkage$.keep(1, null, Linkage$.failure(ex));
			} catch (LinkageError ex) {
				linked = Linkage$.keep(1, null, ex);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * (Object, String, MethodType)Object, the signature of the six bootstrap methods above.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] arrclass = new Class[3];
		arrclass[0] = Object.class;
		arrclass[1] = String.class;
		arrclass[2] = MethodType.class;
		return MethodType.methodType(Object.class, arrclass);
	}
	
	private static MethodType recipeEntriesType() {
		Class<?>[] arrclass = new Class[0];
		return MethodType.methodType(java.util.Set.class, arrclass);
	}

	private static Set<Map.Entry<HashMap, Object>> ingredientEntries(final HashMap param_0) {
		Linkage$ linked = Linkage$.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage$.keep(2, Linkage$.site(BodyRecipeHandler.ingredientEntriesBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.ingredientEntriesType()), null);
			} catch (LinkageError ex) {
				linked = Linkage$.keep(2, null, (LinkageError)ex);
			}
		}
		try {
			return (Set)((CallSite)linked.get()).getTarget().invokeExact(param_0);
		} catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}
	
	private static MethodHandle ingredientEntriesBootstrap() {
		Linkage$ linked = Linkage$.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage$.keep(3, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", BodyRecipeHandler.bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				linked = Linkage$.keep(3, null, Linkage$.failure(ex));
			} catch (LinkageError ex) {
				linked = Linkage$.keep(3, null, ex);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType ingredientEntriesType() {
		Class<?>[] arrclass = new Class[1];
		arrclass[0] = HashMap.class;
		return MethodType.methodType(java.util.Set.class, arrclass);
	}

	/**
	 * Site type (ArrayList, Object)boolean, shared with addRecipe, addResultRecipe and
	 * addUsageRecipe. These reuse addBootstrap but each link their own cell: 4, 11, 12 and 15.
	 */
	private static boolean addIngredient(final ArrayList param_0, final Object param_1) {	
		Linkage$ linked = Linkage$.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage$.keep(4, Linkage$.site(BodyRecipeHandler.addBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.addType()), null);
			} catch (LinkageError ex) {
				linked = Linkage$.keep(4, null, (LinkageError)ex);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(param_0, param_1);
		} catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}
	
	private static MethodHandle addBootstrap() {
		Linkage$ linked = Linkage$.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage$.keep(5, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", BodyRecipeHandler.bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				linked = Linkage$.keep(5, null, Linkage$.failure(ex));
			} catch (LinkageError ex) {
				linked = Linkage$.keep(5, null, ex);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType addType() {
		Class<?>[] arrclass = new Class[2];
		arrclass[0] = ArrayList.class;
		arrclass[1] = Object.class;
		return MethodType.methodType(Boolean.TYPE, arrclass);
	}

	/**
	 * Returns Object because putType declares it; getRecipes ignores the result.
	 */
	private static Object putRecipe(final HashMap param_0, final Object param_1, final Object param_2) {
		Linkage$ linked = Linkage$.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage$.keep(6, Linkage$.site(BodyRecipeHandler.putBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.putType()), null);
			} catch (LinkageError ex) {
				linked = Linkage$.keep(6, null, (LinkageError)ex);
			}
		}
		try {
			return (Object)((CallSite)linked.get()).getTarget().invokeExact(param_0, param_1, param_2);
		} catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}
	
	private static MethodHandle putBootstrap() {
		Linkage$ linked = Linkage$.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage$.keep(7, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", BodyRecipeHandler.bootstrapType()), null);
			} catch (ReflectiveOperationException ex) {
				linked = Linkage$.keep(7, null, Linkage$.failure(ex));
			} catch (LinkageError ex) {
				linked = Linkage$.keep(7, null, ex);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType putType() {
		Class<?>[] arrclass = new Class[3];
		arrclass[0] = HashMap.class;
		arrclass[1] = Object.class;
		arrclass[2] = Object.class;
		return MethodType.methodType(Object.class, arrclass);
	}

	/**
	 * Reuses the ingredientEntries bootstrap and the (HashMap)Set type but keeps its own cell 8,
	 * so the two sites are linked separately.
	 */
	private static Set recipeSet(final HashMap param_0) {
		Linkage$ linked = Linkage$.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage$.keep(8, Linkage$.site(BodyRecipeHandler.ingredientEntriesBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.ingredientEntriesType()), null);
			} catch (LinkageError ex) {
				linked = Linkage$.keep(8, null, (LinkageError)ex);
			}
		}
		try {
			return (Set)((CallSite)linked.get()).getTarget().invokeExact(param_0);
		} catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}

	/**
	 * The site type is (String, Object)boolean, so getRecipeId's String is passed as param_1 typed
	 * Object to keep invokeExact's type exact.
	 */
	private static boolean isRecipeId(final String param_0, final Object param_1) {
		Linkage$ linked = Linkage$.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage$.keep(9, Linkage$.site(BodyRecipeHandler.recipeIdBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.recipeIdType()), null);
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(9, null, (LinkageError)ex);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(param_0, param_1);
		}
		catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}
	
	private static MethodHandle recipeIdBootstrap() {
		Linkage$ linked = Linkage$.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage$.keep(10, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", BodyRecipeHandler.bootstrapType()), null);
			}
			catch (ReflectiveOperationException ex) {
				linked = Linkage$.keep(10, null, Linkage$.failure(ex));
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(10, null, ex);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType recipeIdType() {
		Class<?>[] arrclass = new Class[2];
		arrclass[0] = String.class;
		arrclass[1] = Object.class;
		return MethodType.methodType(Boolean.TYPE, arrclass);
	}

	private static boolean addRecipe(final ArrayList param_0, final Object param_1) {
		Linkage$ linked = Linkage$.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage$.keep(11, Linkage$.site(BodyRecipeHandler.addBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.addType()), null);
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(11, null, (LinkageError)ex);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(param_0, param_1);
		}
		catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}

	private static boolean addResultRecipe(final ArrayList param_0, final Object param_1) {
		Linkage$ linked = Linkage$.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage$.keep(12, Linkage$.site(BodyRecipeHandler.addBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.addType()), null);
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(12, null, (LinkageError)ex);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(param_0, param_1);
		}
		catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}

	/**
	 * (ArrayList)Iterator, with its own bootstrap handle in cell 14.
	 */
	private static Iterator ingredientIterator(final ArrayList param_0) {
		Linkage$ linked = Linkage$.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage$.keep(13, Linkage$.site(BodyRecipeHandler.iteratorBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.iteratorType()), null);
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(13, null, (LinkageError)ex);
			}
		}
		try {
			return (Iterator)((CallSite)linked.get()).getTarget().invokeExact(param_0);
		}
		catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}
	
	private static MethodHandle iteratorBootstrap() {
		Linkage$ linked = Linkage$.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage$.keep(14, MethodHandles.lookup().findStatic(BodyRecipeHandler.class, "", BodyRecipeHandler.bootstrapType()), null);
			}
			catch (ReflectiveOperationException ex) {
				linked = Linkage$.keep(14, null, Linkage$.failure(ex));
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(14, null, ex);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType iteratorType() {
		Class<?>[] arrclass = new Class[1];
		arrclass[0] = ArrayList.class;
		return MethodType.methodType(Iterator.class, arrclass);
	}

	private static boolean addUsageRecipe(final ArrayList param_0, final Object param_1) {
		Linkage$ linked = Linkage$.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage$.keep(15, Linkage$.site(BodyRecipeHandler.addBootstrap(), MethodHandles.lookup(), "", BodyRecipeHandler.addType()), null);
			}
			catch (LinkageError ex) {
				linked = Linkage$.keep(15, null, (LinkageError)ex);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(param_0, param_1);
		}
		catch (Throwable t) {
			throw Linkage$.pass(t);
		}
	}
	
	// Per-call-site cache of the linked call site or the linkage error.
	private static final class Linkage$ {
		/**
		 * Sixteen cells, indices 0 to 15, each used by exactly one wrapper or bootstrap getter
		 * above; once set, a cell is never replaced.
		 */
		static final AtomicReferenceArray<Linkage$> cells;
		final Object value;
		final LinkageError error;
		
		/**
		 * Returns the linked object, or throws the stored error when linking failed.
		 */
		Object get() {
			if (this.error != null)
				throw this.error; 
			return this.value;
		}
		
		Linkage$(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}
		
		/**
		 * compareAndSet fills only an empty cell, and the cell is read back afterwards. When
		 * threads race, the first stored result wins and every caller uses it, even one whose own
		 * attempt failed.
		 */
		static Linkage$ keep(final int idx, final Object value, final LinkageError error) {
			Linkage$.cells.compareAndSet(idx, null, new Linkage$(value, error));
			return Linkage$.cells.get(idx);
		}
		
		/**
		 * Requires a bootstrap with at least two parameters whose first is a Lookup. The result
		 * passes through an identity handle of the class in args[2], which casts it to that type.
		 * Anything thrown that is not an Error becomes a BootstrapMethodError.
		 */
		static Object constant(final MethodHandle bootstrap, final Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			}
			catch (Error e) {
				throw e;
			}
			catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		
		static Object site(final MethodHandle bootstrap, final Object... args) {
			try {
				// Accepts only a CallSite whose target type equals args[2]. A non-CallSite raises
				// ClassCastException and a mismatched type raises WrongMethodTypeException; the
				// catch below wraps both into BootstrapMethodError, while Errors pass through
				// unchanged.
				final Object result = bootstrap.invokeWithArguments(args);
				if (result instanceof CallSite && ((CallSite)result).getTarget().type().equals(args[2]))
					return result;
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				throw new WrongMethodTypeException();
			}
			catch (Error e) {
				throw e;
			}
			catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static LinkageError failure(final ReflectiveOperationException ex) {
			// A LinkageError cause is returned as it is. Otherwise the exception kind picks the
			// error: NoSuchMethodException becomes NoSuchMethodError with the same message, and
			// ClassNotFoundException falls to IncompatibleClassChangeError.
			if (ex.getCause() instanceof LinkageError) {
				return (LinkageError)ex.getCause();
			}
			LinkageError err;
			if (ex instanceof IllegalAccessException) {
				err = new IllegalAccessError(ex.getMessage());
			}
			else if (ex instanceof NoSuchMethodException) {
				err = new NoSuchMethodError(ex.getMessage());
			}
			else if (ex instanceof NoSuchFieldException) {
				err = new NoSuchFieldError(ex.getMessage());
			}
			else {
				err = new IncompatibleClassChangeError(ex.getMessage());
			}
			// The cause is the wrapped exception's own cause when it has one, else the exception
			// itself.
			err.initCause((ex.getCause() != null) ? ex.getCause() : ex);
			return err;
		}
		
		static {
			cells = new AtomicReferenceArray<Linkage$>(16);
		}
		/**
		 * Erasure makes the cast to T unchecked, so any Throwable is thrown without being
		 * declared. The RuntimeException return type lets callers write throw pass(t), so the
		 * compiler sees the path end there.
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable ex) throws T {
			throw (T) ex;
		}
	}
}
