/*
 * Shows a paged trade screen on the client: each frame it asks the recipe source for its trades,
 * takes the one at the current page, and draws that trade's inputs and result with a tooltip for
 * the stack under the mouse. The Next and Previous buttons move the page. Each update enables a
 * button only while a move in that direction stays inside the trade list. Calls into the recipe
 * data and string building go through helpers that link a call site on first use and cache it in a
 * shared slot array. Later calls reuse the cached site or rethrow the cached linking error.
 */
package zaldarex.systems.SolarSystem.moons.moon.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.systems.SolarSystem.moons.moon.inventory.ContainerAlienTrade;
import zaldarex.systems.SolarSystem.moons.moon.recipe.AlienRecipes;
import zaldarex.systems.SolarSystem.moons.moon.recipe.AlienRecipes.TradeRecipe;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiAlienTrade extends GuiContainerGC
{
  /**
   * Background texture, named by a string from GuiAlienTrade$3.齾, bound before the background is
   * drawn.
   */
  private static final ResourceLocation batteryBoxTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAlienTrade$3.齾(""));
  /**
   * Zero-based index into the trade list built in func_73863_a; only the buttons change it.
   */
  int page = 0;
  /**
   * Created in func_73866_w_, so func_73876_c and func_146284_a rely on it having run first.
   */
  private GuiButton next, prev;
  // Lazily created call sites of the bootstrap methods below
  private static transient volatile Object[] callSites;
  
  /**
   * Builds the container for the given player inventory, so slot positions come from
   * ContainerAlienTrade.
   */
  public GuiAlienTrade(InventoryPlayer par1InventoryPlayer)
  {
    super(new ContainerAlienTrade(par1InventoryPlayer));
    // Vertical size of the screen, used below to center it vertically.
    this.field_147000_g = 220;
    
  }

  /**
   * Runs when the screen opens or resizes, so the buttons are rebuilt each time with positions
   * taken from the current centering.
   */
  @Override
  public void func_73866_w_()
  {
    super.func_73866_w_();
    // Left edge of the centered screen; for example, a width of 400 and a size of 176 give (400 -
    // 176) / 2 = 112.
    int j = (this.field_146294_l - this.field_146999_f) / 2;
    int k = (this.field_146295_m - this.field_147000_g) / 2;
    // Both buttons are 10 wide and 20 tall, placed 70 apart horizontally on the same row as the
    // trade stacks.
    next = new GuiButton(1, j + 80, k + 24, 10, 20, GuiAlienTrade$3.齾(""));
    prev = new GuiButton(2, j + 10, k + 24, 10, 20, GuiAlienTrade$3.齾(""));      	
    // Next starts disabled; func_73876_c enables it on the first update when more than one trade
    // exists.
    next.field_146124_l = false;
	
	this.field_146292_n.add(next);
	this.field_146292_n.add(prev);
    
  }

  /**
   * Does no bounds check; the page stays in range only because func_73876_c disables a button at
   * either end.
   */
  @Override
  protected void func_146284_a(GuiButton button) {
	  if(button == next) page += 1;
	  if(button == prev) page -= 1;
  }
  
  
  
  /**
   * Fetches the recipes and trade list again on every update, so the enabled states track any
   * change in the list's size.
   */
  @Override
  public void func_73876_c() {
	super.func_73876_c();
	
	// With 3 trades, page 0 enables only next, page 1 enables both, and page 2 enables only prev.
	next.field_146124_l = page < tradesForUpdate(recipesForUpdate()).size() - 1;
	prev.field_146124_l = page > 0;
		
  }



/**
 * Draws the current trade on top of the container: two input positions, the result position, and
 * one tooltip.
 */
@Override
  public void func_73863_a(int x, int y, float par3) {
	super.func_73863_a(x, y, par3);
		
	
	int j = (this.field_146294_l - this.field_146999_f) / 2;
    int k = (this.field_146295_m - this.field_147000_g) / 2;
    
	GL11.glPushMatrix();		
	
	// Rebuilt every frame by turning each trade into its stack through getTradeStack, so the page
	// indexes the current list.
	List<ItemStack> trades = new ArrayList<ItemStack>();
	
	for (Object trade : tradesForRender(recipesForRender())) trades.add(getTradeStack((TradeRecipe) trade));
	
	// Sets up item lighting for the stacks drawn below; func_74519_b at the end restores the other
	// lighting mode.
	RenderHelper.func_74520_c();
	GL11.glDisable(GL11.GL_LIGHTING);
	GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	GL11.glEnable(GL11.GL_COLOR_MATERIAL);
	GL11.glEnable(GL11.GL_LIGHTING);
	
	// Fails if page is outside the list; func_73876_c keeps it in range through the buttons.
	ItemStack stack = trades.get(page);
	// Looks up the inputs by the result stack, not by trade. The code reads index 0 without a
	// check and treats index 1 as optional.
	ItemStack[] ss = getTradeInputs(recipesForStacks(), stack);
    // Raises the item z-level while the stacks are drawn, and resets it to 0 afterward.
    this.field_146296_j.field_77023_b = 100.0F;   	
    this.field_146296_j.func_77015_a(this.field_146289_q, this.field_146297_k.func_110434_K(), ss[0], j + 30, k + 24);
    this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), ss[0], j + 30, k + 24);
    // A null second input means a one-input trade, so the second position stays empty.
    if (ss[1] != null) {
    	this.field_146296_j.func_77015_a(this.field_146289_q, this.field_146297_k.func_110434_K(), ss[1], j + 52, k + 24);
        this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), ss[1], j + 52, k + 24);
    }
    this.field_146296_j.func_77015_a(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, j + 135, k + 24);
    this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, j + 135, k + 24);
    this.field_146296_j.field_77023_b = 0.0F;
        
    // Position checks are relative to the screen's top-left corner and use the same offsets as the
    // drawing calls. The else-if chain shows at most one tooltip.
    if(func_146978_c(30, 24, 16, 16, x, y))
    {
      func_146285_a(ss[0], x, y);
    }else if(ss[1] != null && func_146978_c(52, 24, 16, 16, x, y))
    {
      func_146285_a(ss[1], x, y);       
    }else if(func_146978_c(135, 24, 16, 16, x, y))
    {
      func_146285_a(stack, x, y);
    }
        
    // Pops the matrix pushed at the start of the method, so the transform does not leak into later
    // drawing.
    GL11.glDisable(GL11.GL_LIGHTING);
	GL11.glPopMatrix();
	RenderHelper.func_74519_b();
  }

  /**
   * Draws the title. Positions here are relative to the screen origin.
   */
  @Override
  protected void func_146979_b(int par1, int par2)
  {        
	
	  
    // The title is white-prefixed translated text built with the StringBuilder helpers. It is
    // centered by subtracting half its rendered width from the screen's half width, so a 176-wide
    // screen and a 60-wide title give x = 88 - 30 = 58.
    this.field_146289_q.func_78276_b(buildString(appendString(appendObject(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiAlienTrade$3.齾("")))), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(GCCoreUtil.translate(GuiAlienTrade$3.齾(""))) / 2, 1, 4210752);
  }

  
  
  /**
   * Draws the texture background, a fixed 36×17 patch, and a frame behind each container slot.
   */
  @Override
  protected void func_146976_a(float f, int par2, int par3)
  {
	// Binds the texture first, because the following blit calls sample whatever texture is bound.
	this.field_146297_k.field_71446_o.func_110577_a(GuiAlienTrade.batteryBoxTexture);
    // Resets the tint to opaque white so the texture draws with its own colors.
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    final int var5 = (this.field_146294_l - this.field_146999_f) / 2;
    final int var6 = (this.field_146295_m - this.field_147000_g) / 2;
    this.func_73729_b(var5, var6, 0, 0, this.field_146999_f, this.field_147000_g);
    
    // Source rectangle in the texture for the patch drawn at offset (88, 44).
    int xx = 192;
    int yy = 108;
    int sx = 36;
    int sy = 17;
    
    func_73729_b(var5+88, var6+44, xx, yy, sx, sy);    
    
            
        // One frame per slot in the container, so the frame count follows the slots that
        // ContainerAlienTrade adds.
        for(int i = 0; i < this.field_147002_h.field_75151_b.size(); i++) 
        {
      	  
      	  int slotX = this.field_147002_h.func_75139_a(i).field_75223_e;
            int slotY = this.field_147002_h.func_75139_a(i).field_75221_f;
           
            GL11.glPushMatrix();
            // With only a default branch, every slot gets the same 20×21 frame, shifted 2 pixels
            // up and left to surround it.
            switch(i)
            {
            default:
                {
                	func_73729_b(var5+slotX-2, var6+slotY-2, 192, 26, 20, 21);
                    break;
                }
            }
        	GL11.glPopMatrix();
  
        }
      
       
  }
  
/**
 * Bootstrap with the signature (Object, String, MethodType). It resolves a virtual method once and
 * caches the call site in slot 6 of callSites.
 */
private static Object bootstrap6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			// Creates the shared 7-slot array on first use by any bootstrap method. Every
			// bootstrap method writes a different index.
			if (callSites == null) {
				callSites = new Object[7];
			}
			if (callSites[6] == null) {
				// The call-site type carries the receiver as its first parameter, so it is dropped
				// for findVirtual, and asType restores the full type for the site.
				callSites[6] = new ConstantCallSite(MethodHandles.lookup()
						.findVirtual(Class.forName(GuiAlienTrade$2.詥("")), GuiAlienTrade$2.詥(""), type.dropParameterTypes(0, 1)).asType(type));
			}
			return callSites[6];
		}
  

/**
 * Same scheme as bootstrap6 with slot 0, using names from GuiAlienTrade$3.
 */
private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[7];
    }
    if (callSites[0] == null) {
        callSites[0] = new ConstantCallSite(
        	    MethodHandles.lookup()
        	        .findVirtual(
        	            Class.forName(GuiAlienTrade$3.齾("")),
        	            GuiAlienTrade$3.齾(""),
        	            type.dropParameterTypes(0, 1)
        	        )
        	        .asType(type));
    }
    return callSites[0];
}
  


/**
 * Same scheme using slot 4 and names from GuiAlienTrade$0.
 */
private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[7];
    }
    if (callSites[4] == null) {
        callSites[4] = new ConstantCallSite(
            MethodHandles.lookup()
                .findVirtual(
                    Class.forName(GuiAlienTrade$0.떘("")),
                    GuiAlienTrade$0.떘(""),
                    type.dropParameterTypes(0, 1)
                )
                .asType(type));
    }
    return callSites[4];
}
  

/**
 * Same virtual-method scheme using slot 1.
 */
private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[7];
    }
    if (callSites[1] == null) {
        callSites[1] = new ConstantCallSite(
            MethodHandles.lookup()
                .findVirtual(Class.forName(GuiAlienTrade$3.齾("")), GuiAlienTrade$3.齾(""), type.dropParameterTypes(0, 1))
                .asType(type));
    }
    return callSites[1];
}
  

/**
 * Same virtual-method scheme using slot 3.
 */
private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[7];
    }
    if (callSites[3] == null) {
        callSites[3] = new ConstantCallSite(
            MethodHandles.lookup()
                .findVirtual(
                    Class.forName(GuiAlienTrade$3.齾("")),
                    GuiAlienTrade$3.齾(""),
                    type.dropParameterTypes(0, 1)
                )
                .asType(type));
    }
    return callSites[3];
}
  

/**
 * Unlike the other bootstrap methods, this one resolves a static method, so the full type is used
 * without dropping a receiver.
 */
private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[7];
    }
    if (callSites[2] == null) {
        callSites[2] = new ConstantCallSite(
            MethodHandles.lookup()
                .findStatic(Class.forName(GuiAlienTrade$3.齾("")), GuiAlienTrade$3.齾(""), type)
                .asType(type));
    }
    return callSites[2];
}
  



/**
 * Same virtual-method scheme using slot 5, with names from GuiAlienTrade$2.
 */
private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	if (callSites == null) {
		callSites = new Object[7];
	}
	if (callSites[5] == null) {
		callSites[5] = new ConstantCallSite(MethodHandles.lookup()
				.findVirtual(Class.forName(GuiAlienTrade$2.詥("")), GuiAlienTrade$2.詥(""), type.dropParameterTypes(0, 1)).asType(type));
	}
	return callSites[5];
}
  
/**
 * Returns the trade list for the given recipes. The call site in Linkage slot 0 is linked on the
 * first call and reused afterward.
 */
private static List tradesForUpdate(AlienRecipes recipes) {
	Linkage linked = Linkage.cells.get(0);

	// On first use, the handle from tradeListHandle links the site with type (AlienRecipes)List. A
	// linking failure is cached too, so every later call rethrows the same error.
	if (linked == null) {
		try {
			linked = Linkage.keep(0, Linkage.site(tradeListHandle(), MethodHandles.lookup(), "", listType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(0, null, error);
		}
	}

	try {
		// invokeExact needs the cast types to match the site type exactly, and Linkage.site has
		// already checked that target type.
		return (List) ((CallSite) linked.get()).getTarget().invokeExact(recipes);
	} catch (Throwable thrown) {
		// Rethrows whatever the target threw, unwrapped, including checked exceptions.
		throw Linkage.pass(thrown);
	}
}

/**
 * Finds the static bootstrap method that tradesForUpdate and tradesForRender share, and caches it
 * in slot 1. Lookup failures are converted to LinkageError and cached.
 */
private static MethodHandle tradeListHandle() {
	Linkage linked = Linkage.cells.get(1);

	if (linked == null) {
		try {
			linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(1, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(1, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

/**
 * Type that every bootstrap method here declares: (Object, String, MethodType) returning Object.
 */
private static MethodType bootstrapType() {
	Class[] parameters = new Class[] { Object.class, String.class, MethodType.class };
	return MethodType.methodType(Object.class, parameters);
}

private static MethodType listType() {
	Class[] parameters = new Class[] { AlienRecipes.class };
	return MethodType.methodType(List.class, parameters);
}

/**
 * Returns the recipe source through the no-argument site in slot 2. Its bootstrap handle is cached
 * in slot 3.
 */
private static AlienRecipes recipesForUpdate() {
	Linkage linked = Linkage.cells.get(2);

	if (linked == null) {
		try {
			linked = Linkage.keep(2, Linkage.site(recipesHandle(), MethodHandles.lookup(), "", recipesType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(2, null, error);
		}
	}

	try {
		return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

private static MethodHandle recipesHandle() {
	Linkage linked = Linkage.cells.get(3);

	if (linked == null) {
		try {
			linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(3, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(3, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

private static MethodType recipesType() {
	Class[] parameters = new Class[0];
	return MethodType.methodType(AlienRecipes.class, parameters);
}

/**
 * Same as tradesForUpdate, with its own site in slot 4, so drawing and updating each link
 * separately.
 */
private static List tradesForRender(AlienRecipes recipes) {
	Linkage linked = Linkage.cells.get(4);

	if (linked == null) {
		try {
			linked = Linkage.keep(4, Linkage.site(tradeListHandle(), MethodHandles.lookup(), "", listType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(4, null, error);
		}
	}

	try {
		return (List) ((CallSite) linked.get()).getTarget().invokeExact(recipes);
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

/**
 * Same as recipesForUpdate, with its own site in slot 5.
 */
private static AlienRecipes recipesForRender() {
	Linkage linked = Linkage.cells.get(5);

	if (linked == null) {
		try {
			linked = Linkage.keep(5, Linkage.site(recipesHandle(), MethodHandles.lookup(), "", recipesType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(5, null, error);
		}
	}

	try {
		return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

/**
 * Maps one trade to its displayed stack through the site in slot 6. The bootstrap handle sits in
 * slot 7.
 */
private static ItemStack getTradeStack(TradeRecipe trade) {
	Linkage linked = Linkage.cells.get(6);

	if (linked == null) {
		try {
			linked = Linkage.keep(6, Linkage.site(tradeStackHandle(), MethodHandles.lookup(), "", tradeStackType()),
					null);
		} catch (LinkageError error) {
			linked = Linkage.keep(6, null, error);
		}
	}

	try {
		return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(trade);
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

private static MethodHandle tradeStackHandle() {
	Linkage linked = Linkage.cells.get(7);

	if (linked == null) {
		try {
			linked = Linkage.keep(7, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()),
					null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(7, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(7, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

private static MethodType tradeStackType() {
	Class[] parameters = new Class[] { TradeRecipe.class };
	return MethodType.methodType(ItemStack.class, parameters);
}

/**
 * Returns the input stacks for a result stack through the site in slot 8. The bootstrap handle
 * sits in slot 9.
 */
private static ItemStack[] getTradeInputs(AlienRecipes recipes, ItemStack stack) {
	Linkage linked = Linkage.cells.get(8);

	if (linked == null) {
		try {
			linked = Linkage.keep(8, Linkage.site(inputsHandle(), MethodHandles.lookup(), "", inputsType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(8, null, error);
		}
	}

	try {
		return (ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(recipes, stack);
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

private static MethodHandle inputsHandle() {
	Linkage linked = Linkage.cells.get(9);

	if (linked == null) {
		try {
			linked = Linkage.keep(9, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()),
					null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(9, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(9, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

private static MethodType inputsType() {
	Class[] parameters = new Class[] { AlienRecipes.class, ItemStack.class };
	return MethodType.methodType(ItemStack[].class, parameters);
}

/**
 * Third separate recipe-source site, in slot 10, used when looking up inputs.
 */
private static AlienRecipes recipesForStacks() {
	Linkage linked = Linkage.cells.get(10);

	if (linked == null) {
		try {
			linked = Linkage.keep(10, Linkage.site(recipesHandle(), MethodHandles.lookup(), "", recipesType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(10, null, error);
		}
	}

	try {
		return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

/**
 * Turns the builder into text through the site in slot 11. The handle sits in slot 12.
 */
private static String buildString(StringBuilder builder) {
	Linkage linked = Linkage.cells.get(11);

	if (linked == null) {
		try {
			linked = Linkage.keep(11, Linkage.site(stringHandle(), MethodHandles.lookup(), "", stringType()), null);
		} catch (LinkageError error) {
			linked = Linkage.keep(11, null, error);
		}
	}

	try {
		return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

private static MethodHandle stringHandle() {
	Linkage linked = Linkage.cells.get(12);

	if (linked == null) {
		try {
			linked = Linkage.keep(12, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()),
					null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(12, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(12, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

private static MethodType stringType() {
	Class[] parameters = new Class[] { StringBuilder.class };
	return MethodType.methodType(String.class, parameters);
}

/**
 * Appends text and returns the builder for chaining, through the site in slot 13. The handle sits
 * in slot 14.
 */
private static StringBuilder appendString(StringBuilder builder, String text) {
	Linkage linked = Linkage.cells.get(13);

	if (linked == null) {
		try {
			linked = Linkage.keep(13, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()),
					null);
		} catch (LinkageError error) {
			linked = Linkage.keep(13, null, error);
		}
	}

	try {
		return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

private static MethodHandle appendStringHandle() {
	Linkage linked = Linkage.cells.get(14);

	if (linked == null) {
		try {
			linked = Linkage.keep(14, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()),
					null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(14, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(14, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

private static MethodType appendStringType() {
	Class[] parameters = new Class[] { StringBuilder.class, String.class };
	return MethodType.methodType(StringBuilder.class, parameters);
}

/**
 * Appends any object through the site in slot 15. The handle sits in slot 16, the last of the 17
 * slots.
 */
private static StringBuilder appendObject(StringBuilder builder, Object value) {
	Linkage linked = Linkage.cells.get(15);

	if (linked == null) {
		try {
			linked = Linkage.keep(15, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()),
					null);
		} catch (LinkageError error) {
			linked = Linkage.keep(15, null, error);
		}
	}

	try {
		return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	} catch (Throwable thrown) {
		throw Linkage.pass(thrown);
	}
}

private static MethodHandle appendObjectHandle() {
	Linkage linked = Linkage.cells.get(16);

	if (linked == null) {
		try {
			linked = Linkage.keep(16, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()),
					null);
		} catch (ReflectiveOperationException error) {
			linked = Linkage.keep(16, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linked = Linkage.keep(16, null, error);
		}
	}

	return (MethodHandle) linked.get();
}

private static MethodType appendObjectType() {
	Class[] parameters = new Class[] { StringBuilder.class, Object.class };
	return MethodType.methodType(StringBuilder.class, parameters);
}

// Holds the outcome of linking one slot: either the linked value or the error to rethrow
private static final class Linkage {
	/**
	 * One slot per linking step. Indices 0 to 16 are each used by exactly one helper above.
	 */
	static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(17);
	final Object value;
	final LinkageError error;

	Linkage(Object value, LinkageError error) {
		this.value = value;
		this.error = error;
	}

	// The first result stored for a slot wins
	static Linkage keep(int cell, Object value, LinkageError error) {
		// A losing thread's own result is discarded, so every caller ends up using the stored one.
		cells.compareAndSet(cell, null, new Linkage(value, error));
		return cells.get(cell);
	}

	/**
	 * Throws the stored error rather than returning null, so a failed link surfaces as that error
	 * on every call.
	 */
	Object get() {
		if (this.error != null) {
			throw this.error;
		} else {
			return this.value;
		}
	}

	/**
	 * Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose target type
	 * equals the requested type in arguments[2].
	 */
	static Object site(MethodHandle bootstrap, Object... arguments) {
		try {
			Object made = bootstrap.invokeWithArguments(arguments);

			if (made instanceof CallSite) {
				// A mismatch is rejected here because the helpers later call invokeExact with that
				// exact type.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return made;
				}
			} else {
				throw new ClassCastException();
			}
		} catch (Error error) {
			// Errors, including the WrongMethodTypeException and ClassCastException thrown above,
			// pass through unchanged; any other throwable is wrapped.
			throw error;
		} catch (Throwable thrown) {
			throw new BootstrapMethodError(thrown);
		}
	}

	/**
	 * Links a constant instead of a call site. The bootstrap must take at least two parameters,
	 * the first a Lookup.
	 */
	static Object constant(MethodHandle bootstrap, Object... arguments) {
		try {
			if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
				throw new BootstrapMethodError();
			} else {
				// Passes the bootstrap's result through an identity handle of the class in
				// arguments[2], which converts it to that class.
				return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
		} catch (Error error) {
			throw error;
		} catch (Throwable thrown) {
			throw new BootstrapMethodError(thrown);
		}
	}

	/**
	 * Converts a reflective lookup failure into the matching LinkageError, so it can be cached and
	 * rethrown like the other linking errors.
	 */
	static LinkageError failure(ReflectiveOperationException thrown) {
		if (thrown.getCause() instanceof LinkageError) {
			return (LinkageError) thrown.getCause();
		} else {
			// Falls back to IncompatibleClassChangeError when the exception is not one of the
			// three mapped kinds.
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());

			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}

			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}

			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}

			// Keeps the underlying cause when there is one, and the reflective exception itself
			// otherwise.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}
	}

	// Rethrows any throwable without declaring it
	static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
		// The unchecked cast lets checked throwables escape. The RuntimeException return type lets
		// callers write throw, so the compiler sees the path end.
		throw (T) thrown;
	}
}
}
