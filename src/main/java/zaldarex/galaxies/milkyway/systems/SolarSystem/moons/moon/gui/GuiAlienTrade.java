/*
 * Shows the recipes from AlienRecipes one page at a time over a ContainerAlienTrade: each page
 * draws an input stack, its output and its second output, and two arrow buttons step through the
 * pages. The shared state is page: the click handler changes it, the update pass sets each arrow's
 * flag from whether a neighbouring page exists, and the draw method uses it to index the keys of
 * the recipe map. Library calls go through static wrappers typed by the MethodType helpers. On
 * first use each wrapper links a CallSite through the private bootstrap methods and caches it, or
 * its LinkageError, in Linkage.cells. Each wrapper owns one cell for its call site and reads a
 * second cell for the bootstrap handle, which several wrappers share.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.moon.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.systems.SolarSystem.moons.moon.inventory.ContainerAlienTrade;
import zaldarex.systems.SolarSystem.moons.moon.recipe.AlienRecipes;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
	 * Texture bound by the background pass; the panel, the extra piece and every slot frame are
	 * all cut from this one image.
	 */
	private static final ResourceLocation batteryBoxTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiAlienTrade$2.鼕(""));

	/**
	 * The click handler compares buttons by reference, so these must be the same instances that
	 * were added to the button list.
	 */
	private GuiButton next, prev;
	
	/**
	 * Index of the page shown. It stays within 0 to size-1 only because the update pass sets the
	 * arrow flags at either end.
	 */
	int page = 0;
	
	// Call sites made by the bootstrap methods below, one slot per bootstrap
	private static transient volatile Object[] callSites;
	
	/**
	 * Setting field_147000_g to 220 here matters because every yPos computation in this class
	 * reads it.
	 */
	public GuiAlienTrade(InventoryPlayer par1InventoryPlayer)
	{
		super(new ContainerAlienTrade(par1InventoryPlayer));
		this.field_147000_g = 220;
	}

	@Override
	public void func_73866_w_() 
	{
		super.func_73866_w_();
		// Top-left corner of the panel is half the leftover space on each axis; for example, a
		// width of 400 and a panel of 176 give (400 - 176) / 2 = 112.
		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;
		
	
		// Both arrows are 10×20 at the same height, next at x+80 and prev at x+10. The click
		// handler never reads ids 1 and 2; it compares references instead.
		field_146292_n.add(next = new GuiButton(1, xPos + 80, yPos + 24, 10, 20, GuiAlienTrade$2.鼕("")));
		field_146292_n.add(prev = new GuiButton(2, xPos + 10, yPos + 24, 10, 20, GuiAlienTrade$2.鼕("")));
		
		// Starts false; func_73876_c recomputes it from the recipe count on every pass.
		next.field_146124_l = false;
		
	}
	
	@Override
	public void func_73876_c() 
	{
		super.func_73876_c();
		
		
		// True while a later page exists. With 3 recipes, pages 0 and 1 give true and page 2 gives
		// false because 2 < 2 fails; prev below is true on pages 1 and 2.
		this.next.field_146124_l = page < recipeMap(recipes()).size()-1;
		
		this.prev.field_146124_l = page > 0;
		
	}
	
	@Override
	protected void func_146284_a(GuiButton button) 
	{
		// Page moves by one with no clamping here. Both ifs are tested, but a button can equal at
		// most one of next and prev.
		if(button == next)
		{
			page++;
		}
		
		if(button == prev)
		{
			page--;
		}
	}
	
	/**
	 * Draws the current page on top of the super-class screen. It picks the page's input stack,
	 * looks up its two outputs, draws each stack, then shows a tooltip for the stack under the
	 * mouse, with the matrix push and pop bracketing all of it.
	 */
	@Override
	public void func_73863_a(int par1, int par2, float par3) 
	{
		super.func_73863_a(par1, par2, par3);
		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;
		
		GL11.glPushMatrix();
		
		// Keys of the listed recipe map in entry-set order. The list is rebuilt every frame, so
		// page indexes into whatever order that set yields at draw time.
		List list = new ArrayList();
		
		for(Map.Entry entry : (Iterable<Map.Entry>)entrySet((HashMap)listedRecipeMap(listedRecipes())))
		{
			list.add((ItemStack)entry.getKey());
		}
		
		RenderHelper.func_74520_c();
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glEnable(GL11.GL_LIGHTING);
	    // page must be below the list size or get throws. With an empty map, list.get(0) throws
	    // IndexOutOfBoundsException.
	    ItemStack stack = (ItemStack)list.get(page);
	    // Each lookup fetches its AlienRecipes through its own wrapper and cell, then passes it
	    // along with the input stack. A null output is neither drawn nor hovered.
	    ItemStack output = outputOf(recipesForOutput(), stack);
	    ItemStack secondOutput = secondOutputOf(recipesForSecondOutput(), stack);
		// Raised to 100 while the three stacks are drawn and reset to 0 once they are done.
		this.field_146296_j.field_77023_b = 100.0F;
	    this.field_146296_j.func_77015_a(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, xPos + 30, yPos + 24);
		this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, xPos + 30, yPos + 24);
		
		if(output != null)
		{
			this.field_146296_j.func_77015_a(this.field_146289_q, this.field_146297_k.func_110434_K(), output, xPos + 52, yPos + 24);
			this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), output, xPos + 52, yPos + 24);
		}
		
		this.field_146296_j.func_77015_a(this.field_146289_q, this.field_146297_k.func_110434_K(), secondOutput, xPos + 135, yPos + 24);
		this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), secondOutput, xPos + 135, yPos + 24);
		this.field_146296_j.field_77023_b = 0.0F;
		
		// Hover boxes use the same relative offsets and 16×16 size as the drawn stacks. They are
		// tested in order, so only the first match gets a tooltip, and the output box is skipped
		// when output is null.
		if (this.func_146978_c(30, 24, 16, 16, par1, par2))
		{
			this.func_146285_a(stack, par1, par2);
		}
		else if (output != null && this.func_146978_c(52, 24, 16, 16, par1, par2))
		{
			this.func_146285_a(output, par1, par2);
		}
		else if (this.func_146978_c(135, 24, 16, 16, par1, par2))
		{
			this.func_146285_a(secondOutput, par1, par2);
		}
		
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
		RenderHelper.func_74519_b();
	}

	/**
	 * Title line: the EnumColor.WHITE value is appended before the translated text, drawn at y 1.
	 * The x is half of field_146999_f minus half the text width, measured on the translated text
	 * alone, so the prefix is not counted; for example, 176/2 - 60/2 = 58.
	 */
	@Override
	protected void func_146979_b(int par1, int par2) 
	{
		this.field_146289_q.func_78276_b(builderToString(appendString(appendObject(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiAlienTrade$2.鼕("")))), (this.field_146999_f / 2) - (this.field_146289_q.func_78256_a(GCCoreUtil.translate(GuiAlienTrade$2.鼕(""))) / 2), 1, 4210752);
	}

	/**
	 * Background pass: binds the texture and resets the colour to opaque white so an earlier tint
	 * does not carry over. It then draws the panel from the texture's origin, a 36×17 piece from
	 * (192,108) at (88,44), and a frame behind each slot.
	 */
	@Override
	protected void func_146976_a(float par1, int par2, int par3) 
	{
		this.field_146297_k.field_71446_o.func_110577_a(batteryBoxTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		int xPos = (this.field_146294_l - this.field_146999_f) / 2;
		int yPos = (this.field_146295_m - this.field_147000_g) / 2;

		this.func_73729_b(xPos, yPos, 0, 0, this.field_146999_f, this.field_147000_g);

		this.func_73729_b(xPos+88, yPos+44, 192, 108, 36, 17);
		
		// Every slot index falls to default, so each slot of field_147002_h gets the same 20×21
		// piece from (192,26), shifted 2 up and 2 left. For example, a slot at (8,100) gets its
		// frame at xPos+6, yPos+98.
		for(int k = 0; k < this.field_147002_h.field_75151_b.size(); ++k)
		{
			final int slotX = this.field_147002_h.func_75139_a(k).field_75223_e;
			final int slotY = this.field_147002_h.func_75139_a(k).field_75221_f;
			
			GL11.glPushMatrix();
			switch(k)
			{
			default:
				this.func_73729_b(xPos + slotX - 2, yPos + slotY - 2, 192, 26, 20, 21);
				break;
			}
			GL11.glPopMatrix();
		}
	}

	// Bootstrap methods; they are looked up by name, so their names stay as they are
	private static Object 悱(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Each bootstrap ignores lookup and name, creates the shared array on first use and fills
		// only its own slot, here 7, with a ConstantCallSite. Dropping the first parameter of type
		// gives the virtual method's own signature, with the receiver passed as the first
		// argument; asType then restores the full type so Linkage.site's type check passes.
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[7] == null)
		{
			callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$0.劊("")), GuiAlienTrade$0.劊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[7];
	}

	private static Object 濜(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[6] == null)
		{
			// Same scheme for slot 6, except the class and method names come from GuiAlienTrade$1
			// rather than GuiAlienTrade$0.
			callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$1.㲊("")), GuiAlienTrade$1.㲊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[6];
	}

	private static Object 숥(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[4] == null)
		{
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$0.劊("")), GuiAlienTrade$0.劊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[4];
	}

	private static Object ᢛ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[0] == null)
		{
			// Slot 0 is the only static lookup, so the full type is used unchanged, with no
			// receiver to drop.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiAlienTrade$1.㲊("")), GuiAlienTrade$1.㲊(""), type).asType(type));
		}
		
		return callSites[0];
	}

	private static Object 뙥(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[3] == null)
		{
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$0.劊("")), GuiAlienTrade$0.劊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[3];
	}

	private static Object 뎸(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[1] == null)
		{
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$0.劊("")), GuiAlienTrade$0.劊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[1];
	}

	private static Object 棤(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[2] == null)
		{
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$0.劊("")), GuiAlienTrade$0.劊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[2];
	}

	private static Object אָ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if(callSites == null)
		{
			callSites = new Object[8];
		}
		
		if(callSites[5] == null)
		{
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiAlienTrade$0.劊("")), GuiAlienTrade$0.劊(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		
		return callSites[5];
	}

	/**
	 * Every wrapper below follows this pattern. It reads its own cell, here 0. On first use it
	 * links a call site by running the bootstrap handle from cell 1 with this class's lookup, the
	 * name and recipeMapType, then stores it. A LinkageError is stored instead and rethrown on
	 * every later call. invokeExact needs the exact (AlienRecipes)Map shape, so the argument's
	 * static type and the Map cast must stay as written.
	 */
	private static Map recipeMap(AlienRecipes recipes)
	{
		Linkage linked = Linkage.cells.get(0);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(0, Linkage.site(recipeMapBootstrap(), MethodHandles.lookup(), "", recipeMapType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(0, null, error);
			}
		}
		
		try
		{
			return (Map) ((CallSite) linked.get()).getTarget().invokeExact(recipes);
		}
		catch(Throwable thrown)
		{
			// Throwables from the target, checked ones included, leave through pass unchanged.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 holds the bootstrap handle, found by name with bootstrapType, and listedRecipeMap
	 * reuses it. A reflective failure is turned into a LinkageError by failure before it is
	 * cached.
	 */
	private static MethodHandle recipeMapBootstrap()
	{
		Linkage linked = Linkage.cells.get(1);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	/**
	 * Shape used to look up every bootstrap handle: (Object, String, MethodType)Object, matching
	 * the private bootstrap methods above.
	 */
	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType recipeMapType()
	{
		Class<?>[] parameters = {AlienRecipes.class};
		return MethodType.methodType(Map.class, parameters);
	}

	/**
	 * No-argument call returning AlienRecipes, linked in cell 2. listedRecipes, recipesForOutput
	 * and recipesForSecondOutput use the same bootstrap handle from cell 3, but each keeps its own
	 * call-site cell.
	 */
	private static AlienRecipes recipes()
	{
		Linkage linked = Linkage.cells.get(2);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		
		try
		{
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle recipesBootstrap()
	{
		Linkage linked = Linkage.cells.get(3);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	private static MethodType recipesType()
	{
		Class<?>[] parameters = {};
		return MethodType.methodType(AlienRecipes.class, parameters);
	}

	/**
	 * Uses cells 4 and 5. HashMap is part of the exact type, which is why drawScreen casts its map
	 * to HashMap before calling.
	 */
	private static Set entrySet(HashMap map)
	{
		Linkage linked = Linkage.cells.get(4);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(4, Linkage.site(entrySetBootstrap(), MethodHandles.lookup(), "", entrySetType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		
		try
		{
			return (Set) ((CallSite) linked.get()).getTarget().invokeExact(map);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle entrySetBootstrap()
	{
		Linkage linked = Linkage.cells.get(5);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(5, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	private static MethodType entrySetType()
	{
		Class<?>[] parameters = {HashMap.class};
		return MethodType.methodType(Set.class, parameters);
	}

	/**
	 * Same handle and type as recipeMap but its own call site in cell 6, so its link result is
	 * cached separately.
	 */
	private static Map listedRecipeMap(AlienRecipes recipes)
	{
		Linkage linked = Linkage.cells.get(6);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(6, Linkage.site(recipeMapBootstrap(), MethodHandles.lookup(), "", recipeMapType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(6, null, error);
			}
		}
		
		try
		{
			return (Map) ((CallSite) linked.get()).getTarget().invokeExact(recipes);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7; same bootstrap handle as recipes.
	 */
	private static AlienRecipes listedRecipes()
	{
		Linkage linked = Linkage.cells.get(7);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(7, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(7, null, error);
			}
		}
		
		try
		{
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cells 8 and 9. outputType, (AlienRecipes, ItemStack)ItemStack, is also used by
	 * secondOutputOf, whose bootstrap handle sits in cell 12.
	 */
	private static ItemStack outputOf(AlienRecipes recipes, ItemStack stack)
	{
		Linkage linked = Linkage.cells.get(8);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(8, Linkage.site(outputBootstrap(), MethodHandles.lookup(), "", outputType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		}
		
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(recipes, stack);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle outputBootstrap()
	{
		Linkage linked = Linkage.cells.get(9);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(9, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(9, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	private static MethodType outputType()
	{
		Class<?>[] parameters = {AlienRecipes.class, ItemStack.class};
		return MethodType.methodType(ItemStack.class, parameters);
	}

	/**
	 * Cell 10; supplies the AlienRecipes passed to outputOf in drawScreen.
	 */
	private static AlienRecipes recipesForOutput()
	{
		Linkage linked = Linkage.cells.get(10);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(10, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(10, null, error);
			}
		}
		
		try
		{
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cells 11 and 12, with its own bootstrap handle but the same type as outputOf.
	 */
	private static ItemStack secondOutputOf(AlienRecipes recipes, ItemStack stack)
	{
		Linkage linked = Linkage.cells.get(11);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(11, Linkage.site(secondOutputBootstrap(), MethodHandles.lookup(), "", outputType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(11, null, error);
			}
		}
		
		try
		{
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(recipes, stack);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle secondOutputBootstrap()
	{
		Linkage linked = Linkage.cells.get(12);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(12, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(12, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	/**
	 * Cell 13; supplies the AlienRecipes passed to secondOutputOf.
	 */
	private static AlienRecipes recipesForSecondOutput()
	{
		Linkage linked = Linkage.cells.get(13);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(13, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(13, null, error);
			}
		}
		
		try
		{
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cells 14 and 15. It ends the title chain that func_146979_b builds with appendObject
	 * and then appendString.
	 */
	private static String builderToString(StringBuilder builder)
	{
		Linkage linked = Linkage.cells.get(14);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(14, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(14, null, error);
			}
		}
		
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle toStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(15);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(15, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(15, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	private static MethodType toStringType()
	{
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Uses cells 16 and 17. It returns the builder so the calls can nest, as in the title line.
	 */
	private static StringBuilder appendString(StringBuilder builder, String text)
	{
		Linkage linked = Linkage.cells.get(16);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(16, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(16, null, error);
			}
		}
		
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(17);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(17, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(17, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	private static MethodType appendStringType()
	{
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Uses cells 18 and 19, the last of the 20 cells. The Object parameter lets EnumColor.WHITE
	 * pass without a cast.
	 */
	private static StringBuilder appendObject(StringBuilder builder, Object value)
	{
		Linkage linked = Linkage.cells.get(18);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(18, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(18, null, error);
			}
		}
		
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch(Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendObjectBootstrap()
	{
		Linkage linked = Linkage.cells.get(19);
		if(linked == null)
		{
			try
			{
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(GuiAlienTrade.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException error)
			{
				linked = Linkage.keep(19, null, Linkage.failure(error));
			}
			catch(LinkageError error)
			{
				linked = Linkage.keep(19, null, error);
			}
		}
		
		return (MethodHandle) linked.get();
	}

	private static MethodType appendObjectType()
	{
		Class<?>[] parameters = {StringBuilder.class, Object.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	// Lazily linked call sites and bootstrap handles; a failed link is kept and rethrown on every use
	private static final class Linkage
	{
		/**
		 * Twenty slots, one per wrapper cell 0 to 19; a null slot means not yet linked.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(20);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores only into an empty cell. If two threads link at once, the first
		 * result wins and both callers get the same stored Linkage from the re-read.
		 */
		static Linkage keep(int cell, Object value, LinkageError error)
		{
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Returns the linked object or throws the stored error. The same error instance is thrown
		 * on each call, with no retry.
		 */
		Object get()
		{
			if(error != null)
			{
				throw error;
			}
			
			return value;
		}

		/**
		 * Runs the bootstrap with (lookup, name, type) and checks that the result is a CallSite
		 * whose target type equals arguments[2]. Errors pass through; any other Throwable, such as
		 * a checked exception from the bootstrap, becomes a BootstrapMethodError, which callers
		 * then cache.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				Object made = bootstrap.invokeWithArguments(arguments);
				if(!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}
				
				if(!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}
				
				return made;
			}
			catch(Error error)
			{
				throw error;
			}
			catch(Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch(Error error)
			{
				throw error;
			}
			catch(Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective failure to a LinkageError. A cause that already is a LinkageError is
		 * returned as is. Otherwise IllegalAccessException gives IllegalAccessError,
		 * NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException gives
		 * NoSuchFieldError, and anything else gives IncompatibleClassChangeError, keeping the
		 * message.
		 */
		static LinkageError failure(ReflectiveOperationException thrown)
		{
			if(thrown.getCause() instanceof LinkageError)
			{
				return (LinkageError) thrown.getCause();
			}
			
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if(thrown instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(thrown.getMessage());
			}
			
			if(thrown instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(thrown.getMessage());
			}
			
			if(thrown instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(thrown.getMessage());
			}
			
			// Cause is the original cause, or the exception itself when it has none.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Rethrows any Throwable without wrapping. The unchecked cast to T lets checked exceptions
		 * escape callers that declare none, and the RuntimeException return type lets callers
		 * write throw pass(...) so the compiler sees the branch end.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}
}
