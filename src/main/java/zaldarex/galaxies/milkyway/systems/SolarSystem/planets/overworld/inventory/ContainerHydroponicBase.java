/*
 * Builds the inventory screen for the hydroponic base tile, and its slot count depends on the
 * tile's moduleLevel when the container is constructed. The tile slots come first: slot 0
 * (electric items), slot 1, one input/output pair per level, then tile slot 8. The 36 player slots
 * follow. func_82846_b finds the player range by counting 36 back from the end, so it stays
 * correct for any level. func_75145_c goes through a call site that is linked lazily and memoised,
 * with its bootstrap handle, in Linkage's two cells; errors are cached and rethrown the same way.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerHydroponicBase extends Container
{
   /**
    * Tile that backs all slots before the player ones and is the receiver for the linked usability
    * check.
    */
   private TileEntityHydroponicBase tileEntity;

   /**
    * Lazily created one-element holder for the ConstantCallSite built by the bootstrap method.
    */
   private static transient volatile Object[] callSites;

   public ContainerHydroponicBase(InventoryPlayer par1InventoryPlayer, TileEntityHydroponicBase tileEntity)
   {
      this.tileEntity = tileEntity;
      
      // Container index 0 maps to tile slot 0 and accepts only ItemElectricBase items.
      this.func_75146_a(new SlotSpecific(tileEntity, 0, 78, 102, ItemElectricBase.class));
      // Container index 1 maps to tile slot 1 and has no item restriction.
      this.func_75146_a(new Slot(tileEntity, 1, 7, 23));
      
      // Read once at construction, so a later change to moduleLevel does not change this
      // container's layout.
      int level = tileEntity.moduleLevel;
      // Each level adds two slots in a row, moving up 22 pixels per level: i=0 at y=57, i=1 at 35,
      // i=2 at 13.
      for (int i = 0; i < level && level > 0; i++)
      {
    	  // The input slot uses tile slot 2+2i and accepts only the three listed item stacks.
    	  this.func_75146_a(new SlotSpecific(tileEntity, 2+i*2, 41, 57-22*i, new ItemStack(Items.field_151014_N), new ItemStack(Items.field_151172_bF), new ItemStack(Items.field_151174_bG)));
    	  // The output slot uses tile slot 3+2i; SlotFurnace takes the inventory's player as well
    	  // as the tile.
    	  this.func_75146_a(new SlotFurnace(par1InventoryPlayer.field_70458_d, tileEntity, 3+i*2, 108, 57-22*i));
      }
      
      // Tile slot 8 becomes container index 2+2*level, not index 8; for example, at level 2 it is
      // index 6.
      this.func_75146_a(new Slot(tileEntity, 8, 7, 1));

      for (int k = 0; k < 3; k++)
      {
         for (int i1 = 0; i1 < 9; i1++)
         {
        	 // Player indices 9..35 form the main grid, with y starting at 127; for example, row
        	 // 1, column 0 is player index 18 at (8,145).
        	 this.func_75146_a(new Slot(par1InventoryPlayer, i1 + k * 9 + 9, 8 + i1 * 18, 127 + k * 18));
         }
      }

      for (int l = 0; l < 9; l++)
      {
         // Player hotbar indices 0..8 at y=185; they are the last nine container slots.
         this.func_75146_a(new Slot(par1InventoryPlayer, l, 8 + l * 18, 185));
      }      
   }

   @Override
   public void func_75134_a(EntityPlayer par1EntityPlayer)
   {
      // Only delegates to the superclass.
      super.func_75134_a(par1EntityPlayer);      
   }

   @Override
   public boolean func_75145_c(EntityPlayer player)
   {
      	// Delegates to the linked call site; a cached linking error is rethrown on each check.
      	return canInteractSite(tileEntity,player);
   }

   /**
    * Called to transfer a stack from one inventory to the other eg. when shift
    * clicking.
    */
   @Override
   public ItemStack func_82846_b(EntityPlayer player, int index)
   {
       // Remains null when the slot is empty, which signals that nothing moved.
       ItemStack stack = null;
       Slot slot = (Slot)this.field_75151_b.get(index);

       if (slot != null && slot.func_75216_d())
       {
           ItemStack slotStack = slot.func_75211_c();
           // Pre-merge copy, used to detect whether anything moved and returned on success.
           stack = slotStack.func_77946_l();

           // size()-36 is the first player slot; for example, at level 2 the size is 3+4+36 = 43,
           // so tile slots are indices 0..6.
           if (index < this.field_75151_b.size() - 36)
           {
               // Machine stacks go to any player slot. The true flag fills from the end of the
               // range, so the hotbar is tried first.
               if (!this.func_75135_a(slotStack, this.field_75151_b.size() - 36, this.field_75151_b.size(), true))
               {
                   return null;
               }

               if (index == 1)
               {
                   // Only for index 1: the slot is handed the moved stack and the pre-move copy
                   // after the merge.
                   slot.func_75220_a(slotStack, stack);
               }
           }
           else
           {
        	   // Player stacks: electric items target slot 0 only.
        	   if (slotStack.func_77973_b() instanceof IItemElectric)
        	   {
        		   if (!this.func_75135_a(slotStack, 0, 1, false)) return null;
        	   }
        	   else if (slotStack.func_77973_b() == Items.field_151131_as)
        	   {   
        		   // This one vanilla item targets slot 1 only. Other items get no merge, so their
        		   // count stays the same and null is returned below.
        		   if (!this.func_75135_a(slotStack, 1, 2, false)) return null;
        	   }
           }

           // merge changes field_77994_a in place; the slot is cleared at zero, otherwise marked
           // changed.
           if (slotStack.field_77994_a == 0)
           {
               slot.func_75215_d((ItemStack)null);
           }
           else
           {
               slot.func_75218_e();
           }

           // An unchanged count means nothing moved, so null is returned.
           if (slotStack.field_77994_a == stack.field_77994_a)
           {
               return null;
           }

            // Reached only after some of the stack moved; it gets the player and the remaining
            // stack.
            slot.func_82870_a(player, slotStack);
       }

       return stack;
   }
   
   /////////////////////////////////////////////////////////////////////////////
   // Bootstrap method for the linked call site.
   /////////////////////////////////////////////////////////////////////////////
   private static Object 䫚(final Object handle, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       // One entry is enough, since only one site is linked here.
       if (callSites == null) {
           callSites = new Object[1];
       }
       if (callSites[0] == null) {
           // Resolves a virtual method whose class and method names come from helper calls. The
           // lookup drops the receiver type, then asType restores the full (tile, player)
           // signature in a fixed ConstantCallSite.
           callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ContainerWindTurbine$ContainerGravitationModule.씷("")), ContainerWindTurbine$ContainerGravitationModule.씷(""), type.dropParameterTypes(0, 1)).asType(type));
       }
       return callSites[0];
   }
   
   // Resolves the usability check through a lazily linked call site.
   static private boolean canInteractSite(TileEntityHydroponicBase tileEntity,EntityPlayer player) {
       // Cell 0 holds the linked site or the error from linking it.
       Linkage finding = Linkage.cells.get(0);
       if (finding == null) {
           try {
               // keep() stores the result only if cell 0 is still empty, so concurrent first calls
               // share one entry.
               finding = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType()), null);
           }
           catch (LinkageError error) {
               // Cached so later calls rethrow the same error instead of relinking.
               finding = Linkage.keep(0, null, error);
           }
       }
       try {
           // The exact signature (TileEntityHydroponicBase, EntityPlayer)boolean was verified by
           // site() against the target.
           return (boolean)((CallSite)finding.get()).getTarget().invokeExact(tileEntity,player);
       }
       catch (Throwable $t) {
           // Rethrows the original Throwable unwrapped; pass never actually returns.
           throw Linkage.pass($t);
       }
   }

   /////////////////////////////////////////////////////////////////////
   // Here below are static util methods for BOOTSTRAP and LINKAGE. ///
   /////////////////////////////////////////////////////////////////////
   private static MethodHandle bootstrapHandle()
   {
	       // Cell 1 memoises the bootstrap handle or its lookup failure.
	       Linkage finding = Linkage.cells.get(1);
	       if (finding == null) {
	           try {
	               // The static lookup must match bootstrapType's (Object, String,
	               // MethodType)Object signature.
	               finding = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerHydroponicBase.class, "", bootstrapType()), null);
	           }
	           catch (java.lang.ReflectiveOperationException error) {
	               // Reflective exceptions become LinkageError subclasses so they fit the cache.
	               finding = Linkage.keep(1, null, Linkage.failure(error));
	           }
	           catch (LinkageError error2) {
	               finding = Linkage.keep(1, null, error2);
	           }

	       }
	       // Throws a cached error or returns the handle.
	       return (MethodHandle)finding.get();
	   }
   
   private static MethodType bootstrapType()
   {		return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
   }

   private static MethodType siteType()
   {		return MethodType.methodType(boolean.class, new Class[] { TileEntityHydroponicBase.class,EntityPlayer.class });
   }

   /////////////////////////////////////////////////////////////////////////////
   // This class performs type-safe memoization and linkage checks.
   /////////////////////////////////////////////////////////////////////////////
   private static final class Linkage {
       // Site linkage cache.
       static final AtomicReferenceArray<ContainerHydroponicBase.Linkage> cells;
       /**
        * Linked object; it is null when error is set.
        */
       final Object value;
       /**
        * When non-null, get() throws it on every call.
        */
       final LinkageError error;
       Linkage(final Object value, final LinkageError error) {
           this.value = value;
           this.error = error;
       }
       
       // Keep the linkage in the cache or throw pending linkage errors.
       static Linkage keep(final int cell, final Object value, final LinkageError error) {
           // Only the first entry stored in a cell survives; later ones are dropped.
           cells.compareAndSet(cell, null, new Linkage(value, error));
           // Returns whatever entry won, which may differ from the one just built.
           return cells.get(cell);
       }
       
       // Throw pending linkage errors or return the linked object.
       Object get() {
           if (this.error != null) {
               throw this.error;
           }
           return this.value;
       }
       
       // Link an invokedynamic site or throw linkage errors.
       static Object site(final MethodHandle bootstrap, final Object... arguments) {
           try {
               // arguments are (lookup, name, type); arguments[2] is the required MethodType.
               final Object site = bootstrap.invokeWithArguments(arguments);
               if (!(site instanceof CallSite)) {
                   throw new ClassCastException();
               }
               // The target type must match exactly.
               if (!((CallSite)site).getTarget().type().equals(arguments[2])) {
                   throw new WrongMethodTypeException();
               }
               return site;
           }
           catch (Error e) {
               // Errors pass through; other throwables are wrapped in BootstrapMethodError.
               throw e;
           }
           catch (Throwable $t) {
               throw new java.lang.BootstrapMethodError($t);
           }
       }
       
       // Resolve a constant through a bootstrap method or throw linkage errors.
       static Object constant(final MethodHandle bootstrap, final Object... arguments) {
           try {
               // Needs a bootstrap whose first parameter is MethodHandles.Lookup; the identity
               // handle casts the result to the Class in arguments[2].
               if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                   throw new java.lang.BootstrapMethodError();
               }
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
           }
           catch (Error e) {
               throw e;
           }
           catch (Throwable $t) {
               throw new java.lang.BootstrapMethodError($t);
           }
       }
       
       // Dissolve link errors into equivalent pending linkage errors.
       static LinkageError failure(final ReflectiveOperationException $x) {
           // An underlying LinkageError is returned directly.
           if ($x.getCause() instanceof LinkageError) {
               return (LinkageError)$x.getCause();
           }
           // IncompatibleClassChangeError is the default, narrowed by type; for example,
           // IllegalAccessException becomes IllegalAccessError.
           LinkageError error = new IncompatibleClassChangeError($x.getMessage());
           if ($x instanceof IllegalAccessException) {
               error = new IllegalAccessError($x.getMessage());
           }
           if ($x instanceof NoSuchMethodException) {
               error = new NoSuchMethodError($x.getMessage());
           }
           if ($x instanceof NoSuchFieldException) {
               error = new NoSuchFieldError($x.getMessage());
           }
           // Keeps the original cause, or the exception itself if there is none.
           error.initCause(($x.getCause() == null) ? $x : $x.getCause());
           return error;
       }
       
       // Promote exceptional completion to typed and unchecked throw.
       @SuppressWarnings("unchecked")
       static <T extends Throwable> RuntimeException pass(final Throwable $x) throws T {
           // The erased cast lets a checked exception escape undeclared.
           throw (T)$x;
       }
       
       static {
           // Cell 0 holds the call site and cell 1 the bootstrap handle.
           cells = new AtomicReferenceArray<ContainerHydroponicBase.Linkage>(2);
       }
   }
}
