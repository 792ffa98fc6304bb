/*
 * Supplies NEI with a one-recipe-per-page view of recipes that it rebuilds on each load call. The
 * source is a set fetched through a static method found by reflection. Each source entry has a map
 * whose values become the input list, and the entry's value becomes the output. The three load
 * methods wrap matching entries in OxTankRecipeHandler$CachedRocketRecipe and add them to
 * arecipes. The id overload adds all entries, the item overload matches on output, and the usage
 * overload matches on any input. drawBackground layers two textures under the slots.
 */
package zaldarex.SolarSystem.planets.overworld.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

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

public class OxTankRecipeHandler extends TemplateRecipeHandler
{
    /**
     * Both texture locations are built once, when the class loads, and are reused on every draw.
     */
    private static final ResourceLocation GuiTexture = new ResourceLocation(BodyRecipeHandler$FinsRecipeHandler.랸(""), BodyRecipeHandler$FinsRecipeHandler.랸(""));
    private static final ResourceLocation OxTankTexture = new ResourceLocation(BodyRecipeHandler$FinsRecipeHandler.랸(""), BodyRecipeHandler$FinsRecipeHandler.랸(""));

    public String getRecipeId()
    {
        return BodyRecipeHandler$FinsRecipeHandler.랸("");
    }

    public int recipiesPerPage()
    {
        return 1;
    }

    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes()
    {
        // Keys compare as lists. If two source entries have equal input lists, only the output put
        // last is kept.
        HashMap<ArrayList<PositionedStack>, PositionedStack> recipes = new HashMap();
        Iterator iterator = linkEntries().iterator();

        while (iterator.hasNext())
        {
            Map.Entry<HashMap<?, PositionedStack>, PositionedStack> entry = (Map.Entry)iterator.next();
            ArrayList<PositionedStack> in = new ArrayList();
            // Input order follows the inner map's iteration order, and that map's keys are
            // discarded.
            Iterator iterator1 = entry.getKey().entrySet().iterator();

            while (iterator1.hasNext())
            {
                Map.Entry<?, PositionedStack> stack = (Map.Entry)iterator1.next();
                in.add(stack.getValue());
            }

            recipes.put(in, entry.getValue());
        }

        return recipes.entrySet();
    }

    // The source table of the recipes is looked up by name on every call.
    private static Set linkEntries()
    {
        MethodHandle target;

        try
        {
            // The target must be a static method with no parameters that returns Set. If lookup
            // fails, the error is wrapped in BootstrapMethodError.
            target = MethodHandles.lookup().findStatic(Class.forName(BodyRecipeHandler$FinsRecipeHandler.랸("")), BodyRecipeHandler$FinsRecipeHandler.랸(""), MethodType.methodType(Set.class));
        }
        catch (ReflectiveOperationException e)
        {
            throw new BootstrapMethodError(e);
        }

        try
        {
            // The cast to Set is needed because invokeExact requires the call site type to match
            // the handle type exactly.
            return (Set)target.invokeExact();
        }
        catch (RuntimeException | Error e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            throw new RuntimeException(t);
        }
    }

    public void drawBackground(int gui)
    {
        // Resets the tint to opaque white so the textures draw with their own colours.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.renderEngine.func_110577_a(GuiTexture);
        // Draws the 174x155 panel taken from (10,0) of the GUI texture at (-4,-10), then a 34x34
        // patch from (192,21) at (120,104).
        GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
        GuiDraw.drawTexturedModalRect(120, 104, 192, 21, 34, 34);
        GuiDraw.renderEngine.func_110577_a(OxTankTexture);
        // Switching the bound texture first means this 52x64 region comes from the second texture.
        GuiDraw.drawTexturedModalRect(113, 30, 0, 59, 52, 64);
    }

    public void drawExtras(int recipe)
    {
    }

    public void drawForeground(int id)
    {
    }

    public void onUpdate()
    {
        super.onUpdate();
    }

    public void loadTransferRects()
    {
        
    }

    public void loadCraftingRecipes(String outputID, Object... results)
    {
        // The handler's own id lists every recipe. Any other id is left to the base class.
        if (outputID.equals(getRecipeId()))
        {
            Iterator iterator = getRecipes().iterator();

            while (iterator.hasNext())
            {
                Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe = (Map.Entry)iterator.next();
                arecipes.add(new OxTankRecipeHandler$CachedRocketRecipe(this, recipe));
            }
        }
        else
        {
            super.loadCraftingRecipes(outputID, results);
        }
    }

    public void loadCraftingRecipes(ItemStack result)
    {
        Iterator iterator = getRecipes().iterator();

        while (iterator.hasNext())
        {
            Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe = (Map.Entry)iterator.next();

            // A recipe is added when its output is the same crafting type as the requested item.
            if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
            {
                arecipes.add(new OxTankRecipeHandler$CachedRocketRecipe(this, recipe));
            }
        }
    }

    public void loadUsageRecipes(ItemStack ingred)
    {
        Iterator iterator = getRecipes().iterator();

        while (iterator.hasNext())
        {
            Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe = (Map.Entry)iterator.next();
            Iterator iterator1 = recipe.getKey().iterator();

            while (iterator1.hasNext())
            {
                PositionedStack stack = (PositionedStack)iterator1.next();

                if (NEIServerUtils.areStacksSameTypeCrafting(ingred, stack.item))
                {
                    arecipes.add(new OxTankRecipeHandler$CachedRocketRecipe(this, recipe));
                    // Stops after the first matching input, so each recipe is added at most once
                    // per lookup.
                    break;
                }
            }
        }
    }

    public String getRecipeName()
    {
        return BodyRecipeHandler$FinsRecipeHandler.랸("");
    }

    public String getGuiTexture()
    {
        return GuiTexture.toString();
    }
}
