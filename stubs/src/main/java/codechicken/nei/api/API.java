// Stand-in for NotEnoughItems (codechicken.nei.api.API): keeps the recipe pages registered for crafting and for usage lookups.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.recipe.TemplateRecipeHandler;

public class API
{
    public static final List<TemplateRecipeHandler> craftingHandlers = new ArrayList<TemplateRecipeHandler>();
    public static final List<TemplateRecipeHandler> usageHandlers = new ArrayList<TemplateRecipeHandler>();

    public static void registerRecipeHandler(TemplateRecipeHandler handler)
    {
        craftingHandlers.add(handler);
    }

    public static void registerUsageHandler(TemplateRecipeHandler handler)
    {
        usageHandlers.add(handler);
    }
}
