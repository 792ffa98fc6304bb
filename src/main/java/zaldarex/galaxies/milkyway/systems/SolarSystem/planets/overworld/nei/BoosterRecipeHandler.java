/*
 * Lists recipes in the recipe viewer, one per page. Every lookup calls getRecipes, which fetches a
 * set of slot-map entries from a static method found at run time. It flattens each slot map into
 * an ingredient list and pairs that list with the result stack. The load methods filter these
 * pairs by recipe id, result or ingredient and add the matching ones to arecipes. drawBackground
 * paints two textures behind each recipe.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.ZaldaRex;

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

public class BoosterRecipeHandler extends TemplateRecipeHandler {
    private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.쾊(""));
    /**
     * The second texture, bound last in drawBackground for the overlay rectangle.
     */
    private static final ResourceLocation BoosterTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.쾊(""));


    public String getRecipeId() {
        return AssemblyMachineRecipeHandler$ConeRecipeHandler.磶("");   }


    /**
     * With one recipe per page, each cached recipe gets the whole background drawn by
     * drawBackground.
     */
    public int recipiesPerPage() {
        return 1;
    }

    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
        // Keyed by ingredient list, so two source entries with equal flattened lists collapse into
        // one, and the later result wins.
        HashMap stackMaps = new HashMap();
        Iterator mapEntry = mapEntries().iterator();

        while(mapEntry.hasNext()) {
            Map.Entry entry = (Map.Entry)mapEntry.next();
            ArrayList ingredients = new ArrayList();

            // Copies the slot map's values in HashMap iteration order, so ingredient order need
            // not follow the slot keys. The key must be a HashMap, or the cast throws.
            for(Iterator slots = ((HashMap)entry.getKey()).entrySet().iterator(); slots.hasNext(); ingredients.add(((Map.Entry)slots.next()).getValue())) {
                ;
            }

            stackMaps.put(ingredients, entry.getValue());
        }

        // The set is rebuilt on every call, so each load method runs the source method again.
        return stackMaps.entrySet();
    }

    // The recipe source is a static method resolved by name at run time.
    private static Set mapEntries() {
        MethodHandle source;
        try {
            source = MethodHandles.lookup().findStatic(
                    Class.forName(RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.쾊("")),
                    RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.쾊(""),
                    MethodType.methodType(Set.class));
        } catch (ReflectiveOperationException error) {
            // A missing class or method, or a wrong signature, surfaces as an Error instead of an
            // empty recipe list.
            throw new BootstrapMethodError(error);
        }
        try {
            // invokeExact needs the call-site type to match ()Set exactly, and the cast to Set
            // supplies that return type.
            return (Set) source.invokeExact();
        } catch (RuntimeException | Error error) {
            throw error;
        } catch (Throwable thrown) {
            // Checked throwables are wrapped so that the method needs no throws clause.
            throw new RuntimeException(thrown);
        }
    }

    public void drawBackground(int recipe) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.renderEngine.func_110577_a(GuiTexture);
        // Copies a 174 by 155 region starting at texture point (10,0) to (-4,-10), then a 34 by 34
        // patch from (192,21).
        GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
        GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34 );
        // This bind must come before the last rectangle, which samples from BoosterTexture rather
        // than GuiTexture.
        GuiDraw.renderEngine.func_110577_a(BoosterTexture);
        GuiDraw.drawTexturedModalRect(110, 30, 151, 0, 48, 68);
    }

    public void drawForeground(int recipe) {
    }

    public void drawExtras(int recipe) {
    }

    public void onUpdate() {
        super.onUpdate();
    }

    public void loadTransferRects() {
    }

    public void loadCraftingRecipes(String outputId, Object... results) {
        // Only this handler's own id lists every recipe. Other ids fall through to the template's
        // default handling.
        if (outputId.equals(this.getRecipeId())) {
            Iterator recipes = this.getRecipes().iterator();

            while(recipes.hasNext()) {
                Map.Entry recipe = (Map.Entry)recipes.next();
                this.arecipes.add(new BoosterRecipeHandler$CachedRocketRecipe(this, recipe));
            }
        } else {
            super.loadCraftingRecipes(outputId, results);
        }

    }

    public void loadCraftingRecipes(ItemStack result) {
        Iterator recipes = this.getRecipes().iterator();

        while(recipes.hasNext()) {
            Map.Entry recipe = (Map.Entry)recipes.next();
            // Matches on the result stack only, and ingredients are ignored.
            if (NEIServerUtils.areStacksSameTypeCrafting(((PositionedStack)recipe.getValue()).item, result)) {
                this.arecipes.add(new BoosterRecipeHandler$CachedRocketRecipe(this, recipe));
            }
        }

    }

    public void loadUsageRecipes(ItemStack ingredient) {
        Iterator recipes = this.getRecipes().iterator();

        while(recipes.hasNext()) {
            Map.Entry recipe = (Map.Entry)recipes.next();
            Iterator stacks = ((ArrayList<PositionedStack>)recipe.getKey()).iterator();

            while(stacks.hasNext()) {
                PositionedStack stack = (PositionedStack)stacks.next();
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item)) {
                    this.arecipes.add(new BoosterRecipeHandler$CachedRocketRecipe(this, recipe));
                    // The break stops at the first matching stack, so a recipe that uses the
                    // ingredient in several slots is added only once.
                    break;
                }
            }
        }

    }

    public String getRecipeName() {

        return RocketAssemblyRecipeHandler$FinsRecipeHandler$CachedRocketRecipe.쾊("");
    }

    public String getGuiTexture() {
        return GuiTexture.toString();
    }

}
