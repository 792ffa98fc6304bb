/*
 * Supplies an NEI recipe page for one recipe set. The recipes come from a static method found by
 * reflection, are flattened into input-list and output pairs, and are wrapped as cached recipes
 * when NEI asks for crafting or usage lookups. getRecipes rebuilds the whole map on every call, so
 * each lookup invokes the source again. The background is drawn from two textures, bound one after
 * the other, with one recipe per page.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.nei;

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

public class FinsRecipeHandler extends TemplateRecipeHandler
{	

    private static final ResourceLocation GuiTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""));
    private static final ResourceLocation FinsTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""));

    
	/**
	 * Keeps the ingredient list and the result exactly as given, and NEI reads them back through
	 * getIngredients and getResult.
	 */
	public class CachedRocketRecipe extends CachedRecipe
    {
		@Override
        public ArrayList<PositionedStack> getIngredients()
        {
            return this.input;
        }
		
        @Override
        public PositionedStack getResult()
        {
            return this.output;
        }
        
        public ArrayList<PositionedStack> input;
        public PositionedStack output;

        public CachedRocketRecipe(ArrayList<PositionedStack> input, PositionedStack output)
        {
        	this.input = input;
            this.output = output;
        }

        /**
         * The entry's key must be an ArrayList and its value a PositionedStack, or the casts throw
         * ClassCastException here.
         */
        public CachedRocketRecipe(Map.Entry input) 
        {
            this((ArrayList<PositionedStack>) input.getKey(), (PositionedStack)input.getValue());

        }
    }

    /**
     * loadCraftingRecipes compares its outputId with this value to decide whether to list every
     * recipe.
     */
    public String getRecipeId()
    {
        return BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("");
    }

    
    @Override
    public int recipiesPerPage()
    {
        return 1;
    }

    // The recipe source is a static method whose class and name are resolved at runtime
    private static Set<Map.Entry<HashMap, PositionedStack>> getFinsRecipes()
    {
        MethodHandle source;
        try
        {
            // findStatic needs a static method that takes no arguments and returns exactly Set; a
            // missing class or method, or any other signature, throws
            // ReflectiveOperationException.
            source = MethodHandles.lookup().findStatic(Class.forName(ConeRecipeHandler$RecyclerRecipeHandler.ꈒ("")),
                    ConeRecipeHandler$RecyclerRecipeHandler.ꈒ(""), MethodType.methodType(Set.class));
        }
        catch (ReflectiveOperationException e)
        {
            // A failed lookup is rethrown as an Error, so callers never need to catch a checked
            // exception.
            throw new BootstrapMethodError(e);
        }
        try
        {
            // invokeExact needs the call-site type ()Set to match the handle exactly, and the cast
            // to Set supplies that return type.
            Set entries = (Set) source.invokeExact();
            return entries;
        }
        catch (RuntimeException | Error e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new RuntimeException(e);
        }
    }

    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() 
    {
        // Keyed by input list, so source recipes with equal input lists collapse into one entry
        // and the last one put wins.
        HashMap<ArrayList<PositionedStack>, PositionedStack> recipes = new HashMap<ArrayList<PositionedStack>, PositionedStack>();
        Iterator<Map.Entry<HashMap, PositionedStack>> iter = getFinsRecipes().iterator();
        
        while (iter.hasNext())
        {
            Map.Entry<HashMap, PositionedStack> recipe = iter.next();
            ArrayList<PositionedStack> recipeInputs = new ArrayList<PositionedStack>();
            
            // Inputs are added in the HashMap's iteration order, which is not guaranteed to be the
            // numeric order of the Integer keys.
            for (Map.Entry<Integer, PositionedStack> map : ((HashMap<Integer, PositionedStack>) recipe.getKey()).entrySet())
            {
            	recipeInputs.add(map.getValue());
            }
                          

            recipes.put(recipeInputs, recipe.getValue());
        }
        return recipes.entrySet();
    }
    
    @Override
    public void drawBackground(int recipe)
    {
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GuiDraw.renderEngine.func_110577_a(GuiTexture);
        // Copies the 174x155 region at texture (10,0) to (-4,-10), then the 34x34 region at
        // (192,21) to (120,104).
        GuiDraw.drawTexturedModalRect(-4, -10, 10, 0, 174, 155);
        GuiDraw.drawTexturedModalRect(120, 104 , 192, 21, 34, 34);
        // Binding a second texture means the last draw, the 52x64 region at (199,0) placed at
        // (110,30), reads from it rather than from the background.
        GuiDraw.renderEngine.func_110577_a(FinsTexture);
        GuiDraw.drawTexturedModalRect(110, 30, 199, 0, 52, 64);
    }
    
    @Override
    public void drawForeground(int recipeIndex) {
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
    
    @Override
	public void loadTransferRects() {
        
		
		
	}
    

    @Override
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        if (outputId.equals(getRecipeId()))
        {
            for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
            {
            	this.arecipes.add(new CachedRocketRecipe(recipe));
            	
            }
        }
        else	
        {
            // Any other id is handled by the base class.
            super.loadCraftingRecipes(outputId, results);       	
        }
    }
    
    @Override
    public void loadCraftingRecipes(ItemStack result)
    {

        for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
        {
            // Only the output stack is compared, so a recipe matches when its result is the same
            // crafting type as the requested item.
            if (NEIServerUtils.areStacksSameTypeCrafting(recipe.getValue().item, result))
            {
            	this.arecipes.add(new CachedRocketRecipe(recipe));
            }
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient)
    {
        for (Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe : this.getRecipes())
        { 
        	for (PositionedStack stack : recipe.getKey())
        	{      		
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, stack.item))
                {
                	this.arecipes.add(new CachedRocketRecipe(recipe));
                	// Stopping at the first matching input keeps a recipe from being added twice
                	// when several of its inputs match.
                	break;
                }
        	}
        }
    }
    
	@Override
	public String getRecipeName() {
		return BodyRecipeHandler$RecyclerRecipeHandler$RecyclerRecipe.뽆("");
	}
	
	@Override
    public String getGuiTexture()
    {
        // NEI receives the background resource's string form.
        return GuiTexture.toString();
    }

	 
}
