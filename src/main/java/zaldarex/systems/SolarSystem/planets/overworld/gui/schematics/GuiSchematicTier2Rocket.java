/*
 * Shows a rocket schematic page as a container screen. It draws a 191 by 250 panel from a texture,
 * two page buttons and two lines of text, with a frame behind each slot; slots 0 and 25 get larger
 * frames. Buttons 0 and 1 flip SchematicRegistry pages using pageIndex, and button 1 also walks
 * the registered schematic recipes. The texture path, button labels, class names and method names
 * all come from string decode helpers. Iteration and string building go through small static
 * helpers, each of which links one call site through Linkage; each site's target is found by a
 * static method of this class with the (Object, String, MethodType) shape, the same shape as the
 * five private bootstrap methods that cache ConstantCallSites in callSites.
 */
package zaldarex.systems.SolarSystem.planets.overworld.gui.schematics;

import zaldarex.ZaldaRex;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicTier2Rocket;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;
import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiSchematicTier2Rocket extends GuiContainer implements ISchematicResultPage 
{
	/**
	 * Resolved once when the class loads; the path comes from another class's decode helper.
	 */
	private static final ResourceLocation SchematicTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, GuiSchematicPortNuclearReactor$GuiSchematicOxTank.웜(""));
	/**
	 * Set only through setPageIndex and 0 until then; both page flips pass it to
	 * SchematicRegistry.
	 */
	private int pageIndex;
	
	public GuiSchematicTier2Rocket(InventoryPlayer inventoryPlayer, int page, int x, int y)
	{
		super(new ContainerSchematicTier2Rocket(inventoryPlayer, page, x, y));
		// Panel width and height; the background method centres the panel with them.
		this.field_146999_f = 191;
	    this.field_147000_g = 250;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Clearing first prevents duplicate buttons if this method runs more than once.
		this.field_146292_n.clear();
		// Both buttons are 40 by 20 and sit 140 px left of centre, at y = height/2 - 15 and
		// height/2 + 9, 24 px apart. Their labels are decoded keys passed through
		// GCCoreUtil.translate.
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 140, (this.field_146295_m / 2 - 30) + 27 - 12, 40, 20, GCCoreUtil.translate(GuiSchematicTier2Rocket$GuiSchematicBody.decode(""))));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 140, (this.field_146295_m / 2 - 30) + 27 + 12, 40, 20, GCCoreUtil.translate(GuiSchematicTier2Rocket$GuiSchematicBody.decode(""))));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Clicks on disabled buttons are ignored.
		if (button.field_146124_l)
		{
			switch (button.field_146127_k)
			{
			case 0: // To previous page.
				SchematicRegistry.flipToLastPage(this.pageIndex);
				break;
			case 1: // To next page.
				SchematicRegistry.flipToNextPage(this.pageIndex);
				
				// After the page flip, each recipe in SchematicRegistry.schematicRecipes is
				// visited through the iterator from the slot-0 call site. Its text and a decoded
				// suffix are joined by the call-site string helpers and then handed to
				// consumeText.
				for (Iterator<ISchematicPage> it = schematicIterator(SchematicRegistry.schematicRecipes); it.hasNext();) 
	            {
			          ISchematicPage recipe = it.next();
			          GuiSchematicTier2Rocket.consumeText(toText(appendText(appendValue(new StringBuilder(), recipe), "")));
	            }
				
				break;
			default:
			}
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{	
		// Header at (7, 7): the text of EnumColor.WHITE followed by the display name of a one-item
		// spaceship stack with damage 0.
		this.field_146289_q.func_78276_b(toText2(appendText2(appendValue2(new StringBuilder(), EnumColor.WHITE), MarsItems.spaceship.func_77653_i(new ItemStack(MarsItems.spaceship, 1, 0)))), 7, 7, 4210752);

		// Second line at (25, 158): the WHITE colour text followed by a translated decoded key.
		this.field_146289_q.func_78276_b(toText3(appendText3(appendValue3(new StringBuilder(), EnumColor.WHITE), GCCoreUtil.translate(GuiSchematicEngine$GuiSchematicOxTank.㮗("")))), 25, 158, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// Resets the tint to opaque white before binding, so a colour left by earlier drawing does
		// not tint the panel.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(SchematicTexture);
		// Centres the panel; for example, a screen width of 427 gives left = (427 - 191) / 2 =
		// 118.
		int left = (this.field_146294_l - this.field_146999_f) / 2;
		int top = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);

        for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i)
        {
            int x = this.field_147002_h.func_75139_a(i).field_75223_e;
            int y = this.field_147002_h.func_75139_a(i).field_75221_f;

            if (i == 0)
            {
                // Slot 0 gets a 34 by 34 frame moved 9 px up and left so that it surrounds the
                // slot. Example: a slot at (80, 20) with left 118 and top 0 is drawn at (189, 11).
                this.func_73729_b(left + x - 9, top + y - 9,  192, 21, 34, 34);
            }
            else if (i == 25)
            {
                // Slot 25 gets the same frame plus a 34 by 34 overlay from texture row 56 tinted
                // (0.8, 0, 1). The colour is reset afterwards so later slots draw untinted.
                GL11.glPushMatrix();
                this.func_73729_b(left + x - 9, top + y - 9,  192, 21, 34, 34);
                GL11.glColor4f(0.8F, 0.0F, 1.0F, 1.0F);
                this.func_73729_b(left + x - 9, top + y - 9,  192, 56, 34, 34);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GL11.glPopMatrix();
            }
            else
            {
                // All other slots get a 20 by 21 frame moved 2 px up and left.
                this.func_73729_b(left + x - 2, top + y - 2,  192, 0, 20, 21);
            }
        }
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}
	
	
	// Bootstrap methods for the dynamic call sites below
	
	private static Object 뤨(Object caller, String name, MethodType signature) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
		// Every bootstrap method shares callSites, creates it with five slots if it is still null,
		// and fills its own slot only once. This one fills slot 1. findVirtual takes a type
		// without the receiver, so the first parameter is dropped for the lookup, and asType
		// restores the full receiver-first type the call site needs.
		if (GuiSchematicTier2Rocket.callSites == null) GuiSchematicTier2Rocket.callSites = new Object[5];
		if (GuiSchematicTier2Rocket.callSites[1] == null) {
			GuiSchematicTier2Rocket.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicPortNuclearReactor$GuiSchematicOxTank.웜("")), GuiSchematicPortNuclearReactor$GuiSchematicOxTank.웜(""), signature.dropParameterTypes(0,1)).asType(signature));
		}
		return GuiSchematicTier2Rocket.callSites[1];
	}

	/**
	 * Same pattern for slot 2, with class and method names from the GuiSchematicBooster decode
	 * helper.
	 */
	private static Object 矩(Object caller, String name, MethodType signature) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
		if (GuiSchematicTier2Rocket.callSites == null) GuiSchematicTier2Rocket.callSites = new Object[5];
		if (GuiSchematicTier2Rocket.callSites[2] == null) {
			GuiSchematicTier2Rocket.callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicBooster$GuiSchematicBooster.풋("")), GuiSchematicBooster$GuiSchematicBooster.풋(""), signature.dropParameterTypes(0,1)).asType(signature));
		}
		return GuiSchematicTier2Rocket.callSites[2];
	}

	/**
	 * Same pattern for slot 3, with names from the same decode helper as slot 1.
	 */
	private static Object Ὢ(Object caller, String name, MethodType signature) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
		if (GuiSchematicTier2Rocket.callSites == null) GuiSchematicTier2Rocket.callSites = new Object[5];
		if (GuiSchematicTier2Rocket.callSites[3] == null) {
			GuiSchematicTier2Rocket.callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicPortNuclearReactor$GuiSchematicOxTank.웜("")), GuiSchematicPortNuclearReactor$GuiSchematicOxTank.웜(""), signature.dropParameterTypes(0,1)).asType(signature));
		}
		return GuiSchematicTier2Rocket.callSites[3];
	}

	/**
	 * Same pattern for slot 4, with names from the GuiSchematicBooster decode helper.
	 */
	private static Object 旳(Object caller, String name, MethodType signature) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
		if (GuiSchematicTier2Rocket.callSites == null) GuiSchematicTier2Rocket.callSites = new Object[5];
		if (GuiSchematicTier2Rocket.callSites[4] == null) {
			GuiSchematicTier2Rocket.callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GuiSchematicBooster$GuiSchematicBooster.풋("")), GuiSchematicBooster$GuiSchematicBooster.풋(""), signature.dropParameterTypes(0,1)).asType(signature));
		}
		return GuiSchematicTier2Rocket.callSites[4];
	}

	/**
	 * Slot 0 uses findStatic, so signature is used as given, with no receiver to drop.
	 */
	private static Object 廳(Object caller, String name, MethodType signature) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { 
		if (GuiSchematicTier2Rocket.callSites == null) GuiSchematicTier2Rocket.callSites = new Object[5];
		if (GuiSchematicTier2Rocket.callSites[0] == null) {
			GuiSchematicTier2Rocket.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(GuiSchematicEngine$GuiSchematicOxTank.㮗("")), GuiSchematicEngine$GuiSchematicOxTank.㮗(""), signature).asType(signature));
		}
		return GuiSchematicTier2Rocket.callSites[0];
	}
	/**
	 * The five ConstantCallSites made by the bootstrap methods above, indexed as each method
	 * states.
	 */
	private static transient volatile Object[] callSites;
	/**
	 * Uses Linkage cell 0 for its site and cell 1 for the bootstrap handle. invokeExact requires
	 * the exact static type (ArrayList)Iterator, so the cast and the parameter type are part of
	 * the call shape; changing either throws WrongMethodTypeException.
	 */
	private static Iterator schematicIterator(ArrayList<ISchematicPage> list) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0,
						Linkage.createSite(bootstrapHandle0(), MethodHandles.lookup(), "", iteratorSignature()),
						null);
			} catch (LinkageError x) {
				// Failures are cached as well, so every later call rethrows the same LinkageError
				// and does not retry.
				linked = Linkage.keep(0, null, x);
			}
		}
		cs = linked.get();
		try {
			return (Iterator)cs.getTarget()
				.invokeExact(list);
			} catch (Throwable x) {
				// pass rethrows whatever the target throws unchanged, checked exceptions included.
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Caches in cell 1 a handle to a static method of this class with bootstrapSignature. failure
	 * maps a reflective exception to the matching LinkageError, and that error is cached.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage<MethodHandle> linked = (Linkage<MethodHandle>) Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
					MethodHandles.lookup().findStatic(GuiSchematicTier2Rocket.class, "", bootstrapSignature()),
					null);	
			} catch (ReflectiveOperationException x) {
	        		linked = Linkage.<MethodHandle>keep(1, null, Linkage.failure(x));
	        	} catch (LinkageError x) {
	        		linked = Linkage.<MethodHandle>keep(1, null, x);
	        	}
       		}
       		return linked.get();  	
       	}
       	
	/**
	 * The shape (Object, String, MethodType) returning Object, which matches the five bootstrap
	 * methods; createSite passes the lookup, the name and the type in that order.
	 */
	private static MethodType bootstrapSignature() {
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}
	/**
	 * createSite compares the linked target's type with this exact type.
	 */
	private static MethodType iteratorSignature() {
		Class<?>[] parameters = { ArrayList.class };
		return MethodType.methodType(Iterator.class, parameters);
	}

	/**
	 * Uses cells 2 and 3. The target returns void, so the invokeExact call stands as a statement
	 * with no cast.
	 */
	private static void consumeText(String text) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.createSite(bootstrapHandle1(), MethodHandles.lookup(), "", voidStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(2, null, x);
			}
		}
		cs = linked.get();
		try {
			 cs.getTarget()
				.invokeExact(text);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Handle cached in cell 3.
	 */
	private static MethodHandle bootstrapHandle1() {
		Linkage<MethodHandle> linked = (Linkage<MethodHandle>) Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
					MethodHandles.lookup().findStatic(GuiSchematicTier2Rocket.class, "", bootstrapSignature()),
					null);	
			} catch (ReflectiveOperationException x) {
	        		linked = Linkage.<MethodHandle>keep(3, null, Linkage.failure(x));
	        	} catch (LinkageError x) {
	        		linked = Linkage.<MethodHandle>keep(3, null, x);
	        	}
       		}
       		return linked.get();  	
       	}
       	
	private static MethodType voidStringSignature() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(void.class, parameters);
	}
	/**
	 * Uses cell 4 for its site and bootstrapHandle2, so cell 5, for its bootstrap.
	 */
	private static String toText(StringBuilder builder) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.createSite(bootstrapHandle2(), MethodHandles.lookup(), "", toStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(4, null, x);
			}
		}
		cs = linked.get();
		try {
			return (String)cs.getTarget()
				.invokeExact(builder);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Cached in cell 5 and shared by toText, toText2 and toText3, which still each link their own
	 * site (cells 4, 10 and 13).
	 */
	private static MethodHandle bootstrapHandle2() {
		Linkage<MethodHandle> linked = (Linkage<MethodHandle>) Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
					MethodHandles.lookup().findStatic(GuiSchematicTier2Rocket.class, "", bootstrapSignature()),
					null);	
			} catch (ReflectiveOperationException x) {
	        		linked = Linkage.<MethodHandle>keep(5, null, Linkage.failure(x));
	        	} catch (LinkageError x) {
	        		linked = Linkage.<MethodHandle>keep(5, null, x);
	        	}
       		}
       		return linked.get();  	
       	}
       	
	private static MethodType toStringSignature() {
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}
	/**
	 * Uses cells 6 and 7; appendText2 and appendText3 reuse the cell-7 handle for their own sites.
	 */
	private static StringBuilder appendText(StringBuilder builder, String text) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.createSite(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(6, null, x);
			}
		}
		cs = linked.get();
		try {
			return (StringBuilder)cs.getTarget()
				.invokeExact(builder, text);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	private static MethodHandle bootstrapHandle3() {
		Linkage<MethodHandle> linked = (Linkage<MethodHandle>) Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
					MethodHandles.lookup().findStatic(GuiSchematicTier2Rocket.class, "", bootstrapSignature()),
					null);	
			} catch (ReflectiveOperationException x) {
	        		linked = Linkage.<MethodHandle>keep(7, null, Linkage.failure(x));
	        	} catch (LinkageError x) {
	        		linked = Linkage.<MethodHandle>keep(7, null, x);
	        	}
       		}
       		return linked.get();  	
       	}
       	
	private static MethodType appendStringSignature() {
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}
	/**
	 * Uses cells 8 and 9. value is typed Object, so enum and recipe arguments both match the
	 * (StringBuilder, Object) shape that invokeExact demands.
	 */
	private static StringBuilder appendValue(StringBuilder builder, Object value) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.createSite(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(8, null, x);
			}
		}
		cs = linked.get();
		try {
			return (StringBuilder)cs.getTarget()
				.invokeExact(builder, value);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	private static MethodHandle bootstrapHandle4() {
		Linkage<MethodHandle> linked = (Linkage<MethodHandle>) Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
					MethodHandles.lookup().findStatic(GuiSchematicTier2Rocket.class, "", bootstrapSignature()),
					null);	
			} catch (ReflectiveOperationException x) {
	        		linked = Linkage.<MethodHandle>keep(9, null, Linkage.failure(x));
	        	} catch (LinkageError x) {
	        		linked = Linkage.<MethodHandle>keep(9, null, x);
	        	}
       		}
       		return linked.get();  	
       	}
       	
	private static MethodType appendObjectSignature() {
		Class<?>[] parameters = { StringBuilder.class, Object.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}
	/**
	 * Has its own site in cell 10 but gets its bootstrap from the cell-5 handle.
	 */
	private static String toText2(StringBuilder builder) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.createSite(bootstrapHandle2(), MethodHandles.lookup(), "", toStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(10, null, x);
			}
		}
		cs = linked.get();
		try {
			return (String)cs.getTarget()
				.invokeExact(builder);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	

	/**
	 * Own site in cell 11, bootstrap from cell 7.
	 */
	private static StringBuilder appendText2(StringBuilder builder, String text) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.createSite(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(11, null, x);
			}
		}
		cs = linked.get();
		try {
			return (StringBuilder)cs.getTarget()
				.invokeExact(builder, text);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Own site in cell 12, bootstrap from cell 9.
	 */
	private static StringBuilder appendValue2(StringBuilder builder, Object value) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.createSite(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(12, null, x);
			}
		}
		cs = linked.get();
		try {
			return (StringBuilder)cs.getTarget()
				.invokeExact(builder, value);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Own site in cell 13, bootstrap from cell 5.
	 */
	private static String toText3(StringBuilder builder) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13,
						Linkage.createSite(bootstrapHandle2(), MethodHandles.lookup(), "", toStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(13, null, x);
			}
		}
		cs = linked.get();
		try {
			return (String)cs.getTarget()
				.invokeExact(builder);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Own site in cell 14, bootstrap from cell 7.
	 */
	private static StringBuilder appendText3(StringBuilder builder, String text) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.createSite(bootstrapHandle3(), MethodHandles.lookup(), "", appendStringSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(14, null, x);
			}
		}
		cs = linked.get();
		try {
			return (StringBuilder)cs.getTarget()
				.invokeExact(builder, text);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	/**
	 * Own site in cell 15, bootstrap from cell 9. Cell 15 is the last of the sixteen, so any new
	 * site needs a larger cells array.
	 */
	private static StringBuilder appendValue3(StringBuilder builder, Object value) {
		CallSite cs;
		Linkage<CallSite> linked = (Linkage<CallSite>) Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.createSite(bootstrapHandle4(), MethodHandles.lookup(), "", appendObjectSignature()),
						null);
			} catch (LinkageError x) {
				linked = Linkage.keep(15, null, x);
			}
		}
		cs = linked.get();
		try {
			return (StringBuilder)cs.getTarget()
				.invokeExact(builder, value);
			} catch (Throwable x) {
				throw Linkage.<RuntimeException>pass(x);
			}
		}
	
	
		// Caches linked call sites and handles per slot, remembering a linkage failure
		private static final class Linkage<T> {
			/**
			 * Sixteen cells, 0 to 15, each assigned to one helper above and set at most once.
			 */
			static final AtomicReferenceArray<Linkage<?>> cells =
				new AtomicReferenceArray<>(16);
			final T value;
			final LinkageError error;

			Linkage(T value, LinkageError error) {
				this.value = value;
				this.error = error;
			}

			/**
			 * compareAndSet installs an entry only into an empty cell. If two threads link at
			 * once, the first stored entry wins and both get that same entry back, even when their
			 * own value differed.
			 */
			static <T> Linkage<T> keep(int key, T value, LinkageError error) {
				cells.compareAndSet(key, null, new Linkage<T>(value, error));
				return (Linkage<T>)cells.get(key);
			}

			/**
			 * A cached failure is thrown again on every call in place of a value.
			 */
			T get() {
				if (error != null) throw error;
				return value;
			}

			/**
			 * arguments are (lookup, name, type). A result that is not a CallSite, or whose target
			 * type differs from arguments[2], becomes a BootstrapMethodError, and so does any
			 * other non-Error throwable; Errors pass through unchanged.
			 */
			static CallSite createSite(MethodHandle bootstrap, Object... arguments) {
				try {
					Object site = bootstrap.invokeWithArguments(arguments);
					if (site instanceof CallSite) {
						if (((CallSite)site).getTarget().type().equals(arguments[2])) return (CallSite)site;
						throw new WrongMethodTypeException();
					}
					throw new ClassCastException();
				} catch (Error x) {
					throw x;
				} catch (Throwable x) {
					throw new BootstrapMethodError(x);
				}
			}

			/**
			 * Requires a bootstrap with at least two parameters, the first being a Lookup. The
			 * result is run through the identity handle of the class in arguments[2], which
			 * converts it to that type or fails.
			 */
			static Object createConstant(MethodHandle bootstrap, Object... arguments) {
				try {
					if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
						throw new BootstrapMethodError();
					Object value = bootstrap.invokeWithArguments(arguments);
					return MethodHandles.identity((Class<?>)arguments[2]).invoke(value);
				} catch (Error x) {
					throw x;
				} catch (Throwable x) {
					throw new BootstrapMethodError(x);
				}
			}

			/**
			 * A cause that is already a LinkageError is returned as is. Otherwise the exception
			 * maps to the closest error, defaulting to IncompatibleClassChangeError; for example,
			 * NoSuchMethodException becomes NoSuchMethodError with the same message and x as its
			 * cause.
			 */
			static LinkageError failure(ReflectiveOperationException x) {
				if (x.getCause() instanceof LinkageError) return (LinkageError)x.getCause();
				LinkageError le = new IncompatibleClassChangeError(x.getMessage());
				if (x instanceof IllegalAccessException) le = new IllegalAccessError(x.getMessage());
				if (x instanceof NoSuchMethodException) le = new NoSuchMethodError(x.getMessage());
				if (x instanceof NoSuchFieldException) le = new NoSuchFieldError(x.getMessage());
				le.initCause(null != x.getCause() ? x.getCause() : x);
				return le;
			}

			/**
			 * The unchecked cast to an erased T lets any Throwable, checked ones included, be
			 * thrown without wrapping. It never returns, and the RuntimeException return type only
			 * lets callers write throw pass(x).
			 */
			static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
				throw (T)x;
			}
		}
}
