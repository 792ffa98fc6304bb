/*
 * Supplies the recipe viewer with booster recipes. getRecipes turns each recipe entry, a HashMap
 * of ingredients plus a result, into an ingredient list mapped to that result. The load methods
 * then wrap the matching entries in BoosterRecipeHandler$CachedRocketRecipe and add them to
 * arecipes. Each collection call those methods make goes through a small static helper. The helper
 * links a call site once, through a bootstrap handle found in this class, and caches the site, or
 * the linkage error, in a shared cell of Linkage.cells. drawBackground paints a single recipe per
 * page from two textures.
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

public class BoosterRecipeHandler extends TemplateRecipeHandler
{
  /**
   * Both locations use the mod's asset prefix; getGuiTexture returns the first one as a string.
   */
  private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆(""));
  private static final ResourceLocation BoosterTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆(""));

  /**
   * loadCraftingRecipes(String, Object...) compares the requested id against this one to decide
   * whether to list every recipe.
   */
  public String getRecipeId()
  {
    return BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("");
  }

  public int recipiesPerPage()
  {
    // One recipe per page, because drawBackground fills almost the whole panel for a single
    // recipe.
    return 1;
  }

  public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
  {
    // The map is rebuilt on every call, so each lookup reflects the current recipe entries; each
    // ingredient list becomes a key that maps to its result stack.
    HashMap recipes = new HashMap();
    for (Map.Entry recipe : recipeEntries())
    {
      ArrayList input = new ArrayList();
      // The recipe key is cast to HashMap and only its values are kept, in the map's iteration
      // order.
      for (Map.Entry hashMap : ingredientEntries((HashMap)recipe.getKey()))
        addIngredient(input, hashMap.getValue());
      putRecipe(recipes, input, recipe.getValue());
    }
    // CachedRocketRecipe's Map.Entry constructor consumes the entries of the returned set.
    return entrySetOf(recipes);
  }

  public void drawBackground(int recipe)
  {
    // Resets the colour to opaque white so that colour state left from earlier drawing does not
    // tint the textures.
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GuiDraw.renderEngine.func_110577_a(GuiTexture);

    // Copies a 174x155 region from texture position (10,0) to (-4,-10), then a 34x34 region from
    // (192,21) to (120,104).
    GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
    GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);

    // The second texture applies only to the draw after it: a 48x68 region from (151,0) placed at
    // (110,30).
    GuiDraw.renderEngine.func_110577_a(BoosterTexture);
    GuiDraw.drawTexturedModalRect(110, 30, 151, 0, 48, 68);
  }

  public void drawForeground(int recipe)
  {
  }

  public void drawExtras(int recipe)
  {
  }

  @Override
  public void onUpdate()
  {
    super.onUpdate();
  }

  /**
   * Left empty, so this handler registers no transfer rectangles.
   */
  public void loadTransferRects()
  {
  }

  @Override
  public void loadCraftingRecipes(String outputId, Object... results)
  {
    // When the requested id equals this handler's id, every recipe is listed; any other id goes to
    // the template's default handling.
    if (matchesRecipeId(outputId, getRecipeId()))
    {
      for (Map.Entry recipe : getRecipes())
        addCraftingRecipe(this.arecipes, new BoosterRecipeHandler$CachedRocketRecipe(this, recipe));
    }
    else
      super.loadCraftingRecipes(outputId, results);
  }

  public void loadCraftingRecipes(ItemStack result)
  {
    for (Map.Entry recipe : getRecipes())
    {
      // Only the result stack is compared, using the recipe viewer's crafting comparison of stack
      // types.
      if (NEIServerUtils.areStacksSameTypeCrafting(((PositionedStack)recipe.getValue()).item, result))
        addCraftingRecipeForStack(this.arecipes, new BoosterRecipeHandler$CachedRocketRecipe(this, recipe));
    }
  }

  public void loadUsageRecipes(ItemStack result)
  {
    Iterator iterator;
    for (Map.Entry recipe : getRecipes()) {
      // Walks each recipe's ingredient list; the break after the first match stops a recipe being
      // added once per matching ingredient.
      for (iterator = iteratorOf((ArrayList<PositionedStack>)recipe.getKey()); iterator.hasNext(); ) { PositionedStack ingredient = (PositionedStack)iterator.next();

        if (NEIServerUtils.areStacksSameTypeCrafting(result, ingredient.item))
        {
          addUsageRecipe(this.arecipes, new BoosterRecipeHandler$CachedRocketRecipe(this, recipe));
          break;
        }
      }
    }
  }

  public String getRecipeName()
  {
    return BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("");
  }

  public String getGuiTexture() {
    return GuiTexture.toString();
  }

  /**
   * Six slots, one for each find*Site method; whichever of those methods runs first creates the
   * array.
   */
  private static transient volatile Object[] cachedCallSites;

  /**
   * Builds and caches in slot 5 a constant call site for a virtual method, whose class and method
   * names both come from ConeRecipeHandler$RecyclerRecipeHandler. The receiver parameter is
   * dropped from methodType before the lookup because findVirtual adds it back, and asType
   * restores the caller's exact type.
   */
  private static Object findVirtualSiteA(Object caller, String name, MethodType methodType)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cachedCallSites == null)
      cachedCallSites = new Object[6];
    Object site;
    if (cachedCallSites[5] == null)
      cachedCallSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    site = cachedCallSites[5];
    return site;
  }

  /**
   * Same scheme as findVirtualSiteA, cached in slot 3.
   */
  private static Object findVirtualSiteB(Object caller, String name, MethodType methodType)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cachedCallSites == null)
      cachedCallSites = new Object[6];
    Object site;
    if (cachedCallSites[3] == null)
      cachedCallSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    site = cachedCallSites[3];
    return site;
  }

  /**
   * Same scheme as findVirtualSiteA, cached in slot 0.
   */
  private static Object findVirtualSiteC(Object caller, String name, MethodType methodType)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cachedCallSites == null)
      cachedCallSites = new Object[6];
    Object site;
    if (cachedCallSites[0] == null)
      cachedCallSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    site = cachedCallSites[0];
    return site;
  }

  /**
   * A static lookup has no receiver, so methodType is used unchanged; the site is cached in slot
   * 2.
   */
  private static Object findStaticSite(Object caller, String name, MethodType methodType)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cachedCallSites == null)
      cachedCallSites = new Object[6];
    Object site;
    if (cachedCallSites[2] == null)
      cachedCallSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")), ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), methodType).asType(methodType));
    site = cachedCallSites[2];
    return site;
  }

  /**
   * Same scheme as findVirtualSiteA, but the class and method names come from
   * OxTankRecipeHandler$BoosterRecipeHandler; the site is cached in slot 1.
   */
  private static Object findVirtualSiteD(Object caller, String name, MethodType methodType)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cachedCallSites == null)
      cachedCallSites = new Object[6];
    Object site;
    if (cachedCallSites[1] == null)
      cachedCallSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    site = cachedCallSites[1];
    return site;
  }

  private static Object findVirtualSiteE(Object caller, String name, MethodType methodType)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cachedCallSites == null)
      cachedCallSites = new Object[6];
    Object site;
    if (cachedCallSites[4] == null)
      cachedCallSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(OxTankRecipeHandler$BoosterRecipeHandler.嬔("")), OxTankRecipeHandler$BoosterRecipeHandler.嬔(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    site = cachedCallSites[4];
    return site;
  }

  // Each call below is linked lazily through a bootstrap handle and cached in its own Linkage cell.
  private static Set<Map.Entry> recipeEntries()
  {
    Linkage linkage;
    // Cell 0 holds the linked site. If the cell is empty, the bootstrap from cell 1 runs with a
    // lookup, a name and the no-argument Set type. A LinkageError is stored as well, so later
    // calls rethrow it instead of linking again.
    if ((linkage = Linkage.cells.get(0)) == null)
      try {
        linkage = Linkage.keep(0, Linkage.site(recipeEntriesHandle(), MethodHandles.lookup(), "", noArgSetType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(0, null, error);
      }
    try {
      // invokeExact needs the target's type to match exactly; Linkage.site has already checked
      // that it equals noArgSetType().
      return (Set)((CallSite)linkage.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      // Any failure, checked or not, is rethrown unchanged through Linkage.pass.
      throw Linkage.pass(thrown); }
  }

  /**
   * Looks up the static bootstrap method in this class by bootstrapType() and caches it in cell 1;
   * Linkage.failure turns reflective failures into the matching LinkageError.
   */
  private static MethodHandle recipeEntriesHandle()
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(1)) == null)
      try {
        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linkage = Linkage.keep(1, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(1, null, error);
      }
    return (MethodHandle)linkage.get();
  }

  /**
   * The bootstrap takes (Object, String, MethodType) and returns Object, matching the three
   * arguments that Linkage.site passes after the handle.
   */
  private static MethodType bootstrapType()
  {
    Class[] parameters;
    parameters = new Class[] { Object.class, String.class, MethodType.class }; return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType noArgSetType()
  {
    Class[] parameters;
    parameters = new Class[0]; return MethodType.methodType(Set.class, parameters);
  }

  /**
   * Uses cells 2 and 3; the linked target must take a HashMap and return a Set.
   */
  private static Set<Map.Entry> ingredientEntries(HashMap hashMap)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(2)) == null)
      try {
        linkage = Linkage.keep(2, Linkage.site(entrySetHandle(), MethodHandles.lookup(), "", hashMapSetType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(2, null, error);
      }
    try {
      return (Set)((CallSite)linkage.get()).getTarget().invokeExact(hashMap);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  /**
   * The bootstrap handle in cell 3 is shared by ingredientEntries and entrySetOf.
   */
  private static MethodHandle entrySetHandle()
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(3)) == null)
      try {
        linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linkage = Linkage.keep(3, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(3, null, error);
      }
    return (MethodHandle)linkage.get();
  }

  private static MethodType hashMapSetType()
  {
    Class[] parameters;
    parameters = new Class[] { HashMap.class }; return MethodType.methodType(Set.class, parameters);
  }

  /**
   * Uses cells 4 and 5; it returns the linked call's boolean, which getRecipes ignores.
   */
  private static boolean addIngredient(ArrayList arrayList, Object o)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(4)) == null)
      try {
        linkage = Linkage.keep(4, Linkage.site(addHandle(), MethodHandles.lookup(), "", listAddType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(4, null, error);
      }
    try {
      return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(arrayList, o);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  /**
   * The bootstrap handle in cell 5 is shared by addIngredient, addCraftingRecipe,
   * addCraftingRecipeForStack and addUsageRecipe; each of them still links its own site in a
   * separate cell.
   */
  private static MethodHandle addHandle()
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(5)) == null)
      try {
        linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linkage = Linkage.keep(5, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(5, null, error);
      }
    return (MethodHandle)linkage.get();
  }

  private static MethodType listAddType()
  {
    Class[] parameters;
    parameters = new Class[] { ArrayList.class, Object.class }; return MethodType.methodType(Boolean.TYPE, parameters);
  }

  /**
   * Uses cells 6 and 7; the linked target takes the map, a key and a value, and returns an Object.
   */
  private static Object putRecipe(HashMap hashMap, Object o, Object o2)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(6)) == null)
      try {
        linkage = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "", mapPutType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(6, null, error);
      }
    try {
      return (Object)((CallSite)linkage.get()).getTarget().invokeExact(hashMap, o, o2);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  private static MethodHandle putHandle()
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(7)) == null)
      try {
        linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linkage = Linkage.keep(7, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(7, null, error);
      }
    return (MethodHandle)linkage.get();
  }

  private static MethodType mapPutType()
  {
    Class[] parameters;
    parameters = new Class[] { HashMap.class, Object.class, Object.class }; return MethodType.methodType(Object.class, parameters);
  }

  /**
   * Keeps its own site in cell 8 but links it with the cell 3 bootstrap, so this site and the one
   * in ingredientEntries are linked separately.
   */
  private static Set entrySetOf(HashMap hashMap)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(8)) == null)
      try {
        linkage = Linkage.keep(8, Linkage.site(entrySetHandle(), MethodHandles.lookup(), "", hashMapSetType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(8, null, error);
      }
    try {
      return (Set)((CallSite)linkage.get()).getTarget().invokeExact(hashMap);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  /**
   * Uses cells 9 and 10. Here the cell lookup sits inside the try, which catches the same
   * LinkageError as its sibling methods.
   */
  private static boolean matchesRecipeId(String outputId, Object recipeId) {
    Linkage linkage;
    try {
      if ((linkage = Linkage.cells.get(9)) == null)
        linkage = Linkage.keep(9, Linkage.site(matchHandle(), MethodHandles.lookup(), "", stringMatchType()), null);
    }
    catch (LinkageError error)
    {
      linkage = Linkage.keep(9, null, error);
    }
    try {
      return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(outputId, recipeId);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  private static MethodHandle matchHandle()
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(10)) == null)
      try {
        linkage = Linkage.keep(10, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linkage = Linkage.keep(10, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(10, null, error);
      }
    return (MethodHandle)linkage.get();
  }

  private static MethodType stringMatchType()
  {
    Class[] parameters;
    parameters = new Class[] { String.class, Object.class }; return MethodType.methodType(Boolean.TYPE, parameters);
  }

  /**
   * Uses its own site in cell 11, linked with the shared list-append bootstrap.
   */
  private static boolean addCraftingRecipe(ArrayList arrayList, Object o)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(11)) == null)
      try {
        linkage = Linkage.keep(11, Linkage.site(addHandle(), MethodHandles.lookup(), "", listAddType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(11, null, error);
      }
    try {
      return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(arrayList, o);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  /**
   * Uses its own site in cell 12, linked with the shared list-append bootstrap.
   */
  private static boolean addCraftingRecipeForStack(ArrayList arrayList, Object o)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(12)) == null)
      try {
        linkage = Linkage.keep(12, Linkage.site(addHandle(), MethodHandles.lookup(), "", listAddType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(12, null, error);
      }
    try {
      return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(arrayList, o);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  /**
   * Uses cells 13 and 14; the linked target takes an ArrayList and returns an Iterator.
   */
  private static Iterator iteratorOf(ArrayList<PositionedStack> arrayList)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(13)) == null)
      try
      {
        linkage = Linkage.keep(13, Linkage.site(iteratorHandle(), MethodHandles.lookup(), "", listIteratorType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(13, null, error);
      }
    try {
      return (Iterator)((CallSite)linkage.get()).getTarget().invokeExact(arrayList);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  private static MethodHandle iteratorHandle()
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(14)) == null)
      try {
        linkage = Linkage.keep(14, MethodHandles.lookup().findStatic(BoosterRecipeHandler.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linkage = Linkage.keep(14, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(14, null, error);
      }
    return (MethodHandle)linkage.get();
  }

  private static MethodType listIteratorType()
  {
    Class[] parameters;
    parameters = new Class[] { ArrayList.class }; return MethodType.methodType(Iterator.class, parameters);
  }

  /**
   * Uses cell 15, the last of the sixteen cells, and the shared list-append bootstrap.
   */
  private static boolean addUsageRecipe(ArrayList arrayList, Object o)
  {
    Linkage linkage;
    if ((linkage = Linkage.cells.get(15)) == null)
      try {
        linkage = Linkage.keep(15, Linkage.site(addHandle(), MethodHandles.lookup(), "", listAddType()), null);
      }
      catch (LinkageError error)
      {
        linkage = Linkage.keep(15, null, error);
      }
    try {
      return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(arrayList, o);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  // Holds either a linked value or the error raised while linking it, one per call site cell.
  private static final class Linkage
  {
    /**
     * Holds sixteen cells, indices 0 to 15; keep writes each cell at most once.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(16);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error)
    {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int cell, Object value, LinkageError error) {
      // Only the first writer for a cell wins; a thread that loses the race gets back the stored
      // Linkage, so all callers see the same site or the same error.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return (Linkage)cells.get(cell);
    }

    /**
     * Rethrows the stored error on every call, so a failed link fails each use in the same way.
     */
    Object get() {
      if (this.error != null)
        throw this.error;
      return this.value;
    }

    static Object site(MethodHandle bootstrap, Object... arguments)
    {
      try
      {
        Object made;
        // The bootstrap result must be a CallSite whose target type equals the requested type in
        // arguments[2]; otherwise a ClassCastException or WrongMethodTypeException is raised.
        if (!((made = bootstrap.invokeWithArguments(arguments)) instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite)made).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException();
        return made;
      }
      catch (Error error) {
        // Errors pass through as they are; any other throwable, including the two checks above, is
        // wrapped in a BootstrapMethodError.
        throw error; } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * Needs a bootstrap with at least two parameters whose first one is a Lookup. Its result is
     * passed through the identity of the class in arguments[2], which casts it to that type.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments)
    {
      try {
        if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
          throw new BootstrapMethodError();
        return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      }
      catch (Error error) {
        throw error; } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * A LinkageError cause is returned as it is. Otherwise the error type follows the exception
     * type, with IncompatibleClassChangeError as the fallback. For example, a
     * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message,
     * caused by that exception.
     */
    static LinkageError failure(ReflectiveOperationException thrown)
    {
      LinkageError error;
      if ((thrown.getCause() instanceof LinkageError))
        return (LinkageError)thrown.getCause();
      error = new IncompatibleClassChangeError(thrown.getMessage());
      if ((thrown instanceof IllegalAccessException))
        error = new IllegalAccessError(thrown.getMessage());
      if ((thrown instanceof NoSuchMethodException))
        error = new NoSuchMethodError(thrown.getMessage());
      if ((thrown instanceof NoSuchFieldException))
        error = new NoSuchFieldError(thrown.getMessage());
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    /**
     * The cast to T is erased, so checked exceptions escape without being declared. The method
     * never returns, and its RuntimeException return type lets callers write throw pass(thrown) so
     * the compiler sees the method end there.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
