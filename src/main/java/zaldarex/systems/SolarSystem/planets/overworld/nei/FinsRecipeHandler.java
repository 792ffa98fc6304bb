/*
 * Acts as an NEI recipe handler that shows one recipe per page on a drawn texture background.
 * getRecipes rebuilds the recipe pairs on every call from the entries returned by siteEntries,
 * turning each entry key's map values into an ingredient list. The three loading methods wrap
 * pairs in FinsRecipeHandler$CachedRocketRecipe and add them to arecipes: every recipe when the id
 * matches, those whose output matches a stack, or those using a given ingredient. Each site helper
 * links a call site on first use through a Linkage cell, caches the site or its LinkageError, then
 * invokes the site's target. Texture paths, ids and linked class and method names come from calls
 * to 훖 or 曞 of other classes.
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

public class FinsRecipeHandler extends TemplateRecipeHandler {

	private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
			BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""));
	private static final ResourceLocation FinsTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX,
			BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""));

	public String getRecipeId() {
		return BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("");
	}

	public int recipiesPerPage() {
		return 1;
	}

	public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
		// Keys are ingredient lists, so the map compares recipes by list contents.
		HashMap<ArrayList<PositionedStack>, PositionedStack> tmpSet = new HashMap();

		// Each entry's key is cast to HashMap and its values become the ingredients; a key of
		// another type throws ClassCastException.
		for (Object item : this.siteEntries()) {
			Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) item;

			ArrayList<PositionedStack> rec = new ArrayList();

			// Walks the key map's entries and adds each entry value to rec in iteration order.
			Iterator ingredients = this.siteIngredientEntries((HashMap) entry.getKey()).iterator();
			while (ingredients.hasNext()) {
				this.siteAddIngredient(rec, ((Map.Entry) ingredients.next()).getValue());
			}

			// The entry value is passed as the output paired with rec.
			this.sitePutRecipe(tmpSet, rec, entry.getValue());
		}

		return this.siteRecipeSet(tmpSet);
	}

	/**
	 * Resets the GL colour to opaque white so the textures are not tinted, then draws the handler
	 * background, a 34 by 34 region, and the fins image.
	 */
	@Override
	public void drawBackground(int recipe) {

		// Draw Background
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GuiDraw.renderEngine.func_110577_a(GuiTexture);
		// Copies the 174 by 155 region at texture offset (10, 0) to position (-4, -10).
		GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);

		// Draws the 34 by 34 region at texture offset (192, 21) at position (120, 104).
		GuiDraw.drawTexturedModalRect(122 - 2, 104, 192, 21, 34, 34);

		// Draw Fins Texture
		GuiDraw.renderEngine.func_110577_a(FinsTexture);
		// Draws the 52 by 64 region at offset (199, 0) of FinsTexture at position (110, 30).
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

	/**
	 * Registers no transfer rectangles.
	 */
	@Override
	public void loadTransferRects() {

	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		// On a matching id every recipe is listed; otherwise the superclass handles the request.
		if (this.siteMatchesRecipeId(outputId, this.getRecipeId())) {
			for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {
				this.siteAddRecipe(this.arecipes, new FinsRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		} else {
			super.loadCraftingRecipes(outputId, results);
		}

	}

	@Override
	public void loadCraftingRecipes(ItemStack result) {
		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {
			// Matches on the output item only, using NEI's crafting comparison.
			if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result)) {
				this.siteAddMatchingRecipe(this.arecipes, new FinsRecipeHandler$CachedRocketRecipe(this, recipe));
			}
		}

	}

	@Override
	public void loadUsageRecipes(ItemStack ingredient) {
		for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes()) {

			Iterator stacks = this.siteIngredientIterator(recipe.getKey());
			while (stacks.hasNext()) {
				// The break stops after the first matching ingredient, so a recipe is added at
				// most once even if the ingredient appears in it several times.
				if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, ((PositionedStack) stacks.next()).item)) {
					this.siteAddUsageRecipe(this.arecipes, new FinsRecipeHandler$CachedRocketRecipe(this, recipe));
					break;
				}
			}

		}
	}

	@Override
	public String getRecipeName() {
		return BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("");
	}

	@Override
	public String getGuiTexture() {
		// Hands NEI the string form of the same resource location drawn in drawBackground.
		return GuiTexture.toString();
	}

	/**
	 * Six slots, one per bootstrap method below, each filled on that method's first call and
	 * returned unchanged afterwards.
	 */
	private static transient volatile Object[] callSites;

	// Bootstrap methods that bind the dynamic call sites below to their targets
	private static Object bootstrapVirtual4(Object s, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Allocates the slot array on first use.
		if (callSites == null)
			callSites = new Object[6];
		// For a virtual target, the receiver is dropped from type before findVirtual. asType then
		// restores the exact caller type, so the ConstantCallSite's target matches what
		// Linkage.site checks.
		if (callSites[4] == null)
			callSites[4] = new ConstantCallSite(
					MethodHandles
							.lookup().findVirtual(
									Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")),
									BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""),
									type.dropParameterTypes(0, 1))
							.asType(type));
		return callSites[4];
	}

	private static Object bootstrapVirtual3(Object s, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[3] == null)
			callSites[3] = new ConstantCallSite(
					MethodHandles
							.lookup().findVirtual(
									Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")),
									BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""),
									type.dropParameterTypes(0, 1))
							.asType(type));
		return callSites[3];
	}

	private static Object bootstrapVirtual0(Object s, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(
					MethodHandles
							.lookup().findVirtual(
									Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")),
									BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""),
									type.dropParameterTypes(0, 1))
							.asType(type));
		return callSites[0];
	}

	private static Object bootstrapStatic2(Object s, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		// A static target has no receiver, so the full type is used for the lookup.
		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles
					.lookup()
					.findStatic(Class.forName(BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖("")),
							BodyRecipeHandler$BodyRecipeHandler$CachedRocketRecipe.훖(""), type)
					.asType(type));
		return callSites[2];
	}

	/**
	 * Same pattern as the other virtual bootstraps, but the class and method names come from 曞 of
	 * BodyRecipeHandler$RecyclerRecipeHandler.
	 */
	private static Object bootstrapRecycler5(Object s, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[5] == null)
			callSites[5] = new ConstantCallSite(
					MethodHandles
							.lookup().findVirtual(
									Class.forName(
											BodyRecipeHandler$RecyclerRecipeHandler.曞("")),
									BodyRecipeHandler$RecyclerRecipeHandler.曞(""),
									type.dropParameterTypes(0, 1))
							.asType(type));
		return callSites[5];
	}

	private static Object bootstrapRecycler1(Object s, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(
					MethodHandles
							.lookup().findVirtual(
									Class.forName(
											BodyRecipeHandler$RecyclerRecipeHandler.曞("")),
									BodyRecipeHandler$RecyclerRecipeHandler.曞(""),
									type.dropParameterTypes(0, 1))
							.asType(type));
		return callSites[1];
	}

	private static final class Linkage {
		/**
		 * Sixteen cell indices, 0 to 15, each distinct. Call-site cells and bootstrap-handle cells
		 * are interleaved, so several call sites can share one handle cell but keep their own site
		 * cell.
		 */
		static final int entries = 0, handleEntries = 1, ingredientEntries = 2, handleIngredientEntries = 3,
				addIngredient = 4, handleAddIngredient = 5, putRecipe = 6, handlePutRecipe = 7, recipeSet = 8,
				matchesRecipeId = 9, handleMatchesRecipeId = 10, addRecipe = 11, addMatchingRecipe = 12,
				ingredientIterator = 13, handleIngredientIterator = 14, addUsageRecipe = 15;

		/**
		 * One cell per index above; a cell stays null until its first link attempt.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(16);

		static Linkage keep(int i, Object value, LinkageError failure) {
			// compareAndSet stores only into an empty cell, and the cell is then re-read. Racing
			// threads all end up with whichever result was stored first, success or failure.
			cells.compareAndSet(i, null, new Linkage(value, failure));
			return cells.get(i);
		}

		Linkage(Object value, LinkageError failure) {
			this.value = value;
			this.failure = failure;
		}

		Object get() {
			// A stored failure is rethrown on every call, so a failed link is never retried.
			if (failure != null)
				throw failure;
			return value;
		}

		final Object value;
		final LinkageError failure;

		/**
		 * Builds call site after type check
		 *
		 * @throws BootstrapMethodError
		 *             if wrong type
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				// Arguments are lookup, name and type in that order. The type at args[2] is
				// compared with the target's type, so a mismatch fails at link time rather than at
				// invokeExact.
				Object callSite = bootstrap.invokeWithArguments(args);
				if (!(callSite instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return callSite;
			} catch (Error e) {
				throw e;
			} catch (Throwable ex) {
				// Errors pass through unchanged; any other throwable is wrapped as a
				// BootstrapMethodError.
				throw new BootstrapMethodError(ex);
			}
		}

		/**
		 * Invokes a constant bootstrap taking a lookup and returns its result as the
		 * given type
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Converts a ReflectiveOperationException into the matching LinkageError
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			// A LinkageError cause is returned as is; otherwise the exception kind picks the
			// error, with later checks overriding the default IncompatibleClassChangeError.
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError ex = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				ex = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				ex = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				ex = new NoSuchFieldError(e.getMessage());
			}
			// Chains the original cause, or the exception itself when it has none.
			ex.initCause(e.getCause() == null ? e : e.getCause());
			return ex;
		}

		/**
		 * Rethrows any throwable without the need of declarations or handling
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			// Because of erasure the cast is unchecked, so a checked throwable escapes without
			// being declared; callers write throw pass(x) only to satisfy the compiler.
			throw (T) t;
		}
	}

	/**
	 * Looks up a static method of this class with the bootstrap signature and caches the handle or
	 * the converted failure in its cell.
	 */
	private static MethodHandle handleEntries() {
		Linkage linked = Linkage.cells.get(Linkage.handleEntries);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.handleEntries,
						MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException rethrown) {
				linked = Linkage.keep(Linkage.handleEntries, null, Linkage.failure(rethrown));
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.handleEntries, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// Object, String, MethodType returning Object, the shape of every bootstrap method above.
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType entriesType() {
		return MethodType.methodType(Set.class, new Class<?>[] {});
	}

	/**
	 * Links once through the handle from handleEntries; a LinkageError is cached so later calls
	 * rethrow it.
	 */
	private static Set siteEntries() {
		Linkage linked = Linkage.cells.get(Linkage.entries);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.entries, Linkage.site(FinsRecipeHandler.handleEntries(),
						MethodHandles.lookup(), "", entriesType()), null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.entries, null, failure);
			}
		}
		try {
			// invokeExact needs the cast to Set and no arguments to match entriesType exactly;
			// changing either gives WrongMethodTypeException.
			return (Set) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable x) {
			// Any throwable from the target is rethrown as is, without wrapping.
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static MethodHandle handleIngredientEntries() {
		Linkage linked = Linkage.cells.get(Linkage.handleIngredientEntries);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.handleIngredientEntries,
						MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException rethrown) {
				linked = Linkage.keep(Linkage.handleIngredientEntries, null, Linkage.failure(rethrown));
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.handleIngredientEntries, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType ingredientEntriesType() {
		return MethodType.methodType(Set.class, new Class<?>[] { HashMap.class });
	}

	/**
	 * The declared HashMap parameter must stay in line with ingredientEntriesType, since
	 * invokeExact matches static types exactly.
	 */
	private static Set siteIngredientEntries(HashMap p0) {
		Linkage linked = Linkage.cells.get(Linkage.ingredientEntries);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.ingredientEntries,
						Linkage.site(FinsRecipeHandler.handleIngredientEntries(),
								MethodHandles.lookup(), "", ingredientEntriesType()),
						null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.ingredientEntries, null, failure);
			}
		}
		try {
			return (Set) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static MethodHandle handleAddIngredient() {
		Linkage linked = Linkage.cells.get(Linkage.handleAddIngredient);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.handleAddIngredient,
						MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException rethrown) {
				linked = Linkage.keep(Linkage.handleAddIngredient, null, Linkage.failure(rethrown));
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.handleAddIngredient, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType addType() {
		return MethodType.methodType(Boolean.TYPE, new Class<?>[] { ArrayList.class, Object.class });
	}

	private static boolean siteAddIngredient(ArrayList p0, Object p1) {
		Linkage linked = Linkage.cells.get(Linkage.addIngredient);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.addIngredient, Linkage.site(
						FinsRecipeHandler.handleAddIngredient(), MethodHandles.lookup(),
						"", addType()), null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.addIngredient, null, failure);
			}
		}
		try {
			// The (boolean) cast and the ArrayList, Object argument types match addType exactly.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static MethodHandle handlePutRecipe() {
		Linkage linked = Linkage.cells.get(Linkage.handlePutRecipe);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.handlePutRecipe,
						MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException rethrown) {
				linked = Linkage.keep(Linkage.handlePutRecipe, null, Linkage.failure(rethrown));
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.handlePutRecipe, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType putType() {
		return MethodType.methodType(Object.class, new Class<?>[] { HashMap.class, Object.class, Object.class });
	}

	/**
	 * The three arguments are forwarded in order; the declared types must match putType for
	 * invokeExact.
	 */
	private static Object sitePutRecipe(HashMap p0, Object p1, Object p2) {
		Linkage linked = Linkage.cells.get(Linkage.putRecipe);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.putRecipe, Linkage.site(
						FinsRecipeHandler.handlePutRecipe(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.putRecipe, null, failure);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static Set siteRecipeSet(HashMap p0) {
		Linkage linked = Linkage.cells.get(Linkage.recipeSet);
		if (linked == null) {
			try {
				// Reuses the bootstrap handle and type of siteIngredientEntries but keeps its own
				// cell, so it links a separate call site.
				linked = Linkage.keep(Linkage.recipeSet,
						Linkage.site(FinsRecipeHandler.handleIngredientEntries(),
								MethodHandles.lookup(), "", ingredientEntriesType()),
						null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.recipeSet, null, failure);
			}
		}
		try {
			return (Set) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static MethodHandle handleMatchesRecipeId() {
		Linkage linked = Linkage.cells.get(Linkage.handleMatchesRecipeId);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.handleMatchesRecipeId,
						MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException rethrown) {
				linked = Linkage.keep(Linkage.handleMatchesRecipeId, null, Linkage.failure(rethrown));
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.handleMatchesRecipeId, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType matchesType() {
		return MethodType.methodType(Boolean.TYPE, new Class<?>[] { String.class, Object.class });
	}

	/**
	 * Returns the target's result for the requested id and this handler's id.
	 */
	private static boolean siteMatchesRecipeId(String p0, Object p1) {
		Linkage linked = Linkage.cells.get(Linkage.matchesRecipeId);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.matchesRecipeId,
						Linkage.site(
								FinsRecipeHandler.handleMatchesRecipeId(),
								MethodHandles.lookup(), "", matchesType()),
						null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.matchesRecipeId, null, failure);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static boolean siteAddRecipe(ArrayList p0, Object p1) {
		Linkage linked = Linkage.cells.get(Linkage.addRecipe);
		if (linked == null) {
			try {
				// Shares the bootstrap handle and addType with siteAddIngredient but links its own
				// site in cell addRecipe.
				linked = Linkage.keep(Linkage.addRecipe, Linkage.site(
						FinsRecipeHandler.handleAddIngredient(), MethodHandles.lookup(),
						"", addType()), null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.addRecipe, null, failure);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	/**
	 * Linked like siteAddRecipe but cached in its own cell, addMatchingRecipe.
	 */
	private static boolean siteAddMatchingRecipe(ArrayList p0, Object p1) {
		Linkage linked = Linkage.cells.get(Linkage.addMatchingRecipe);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.addMatchingRecipe,
						Linkage.site(
								FinsRecipeHandler.handleAddIngredient(),
								MethodHandles.lookup(), "", addType()),
						null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.addMatchingRecipe, null, failure);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	private static MethodHandle handleIngredientIterator() {
		Linkage linked = Linkage.cells.get(Linkage.handleIngredientIterator);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.handleIngredientIterator,
						MethodHandles.lookup().findStatic(FinsRecipeHandler.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException rethrown) {
				linked = Linkage.keep(Linkage.handleIngredientIterator, null, Linkage.failure(rethrown));
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.handleIngredientIterator, null, failure);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType iteratorType() {
		return MethodType.methodType(Iterator.class, new Class<?>[] { ArrayList.class });
	}

	/**
	 * The returned iterator is consumed in loadUsageRecipes, which stops at the first matching
	 * stack.
	 */
	private static Iterator siteIngredientIterator(ArrayList p0) {
		Linkage linked = Linkage.cells.get(Linkage.ingredientIterator);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.ingredientIterator,
						Linkage.site(FinsRecipeHandler
								.handleIngredientIterator(),
								MethodHandles.lookup(), "", iteratorType()),
						null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.ingredientIterator, null, failure);
			}
		}
		try {
			return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(p0);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

	/**
	 * Linked like siteAddRecipe but cached in cell addUsageRecipe, the last of the sixteen.
	 */
	private static boolean siteAddUsageRecipe(ArrayList p0, Object p1) {
		Linkage linked = Linkage.cells.get(Linkage.addUsageRecipe);
		if (linked == null) {
			try {
				linked = Linkage.keep(Linkage.addUsageRecipe,
						Linkage.site(
								FinsRecipeHandler.handleAddIngredient(),
								MethodHandles.lookup(), "", addType()),
						null);
			} catch (LinkageError failure) {
				linked = Linkage.keep(Linkage.addUsageRecipe, null, failure);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
		} catch (Throwable x) {
			throw Linkage.<RuntimeException>pass(x);
		}
	}

}
