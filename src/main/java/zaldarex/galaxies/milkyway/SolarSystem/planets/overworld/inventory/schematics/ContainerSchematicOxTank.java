/*
 * Backs a crafting screen with one result slot, a twelve-slot crafting grid held in an
 * InventorySchematicOxTank, and the player's 36 inventory slots. Whenever a change is reported,
 * the result slot is refilled from a value computed on the whole grid. Shift-clicks move whole
 * stacks out to the player, or single items into the grid. Grid size, grid stacks and the result
 * are read through lazily linked call sites: each helper builds its call site once and stores it,
 * or its linkage failure, in the shared Linkage cells, and later calls reuse that entry. On close,
 * grid stacks are passed to the player.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerSchematicOxTank extends Container {
   public InventorySchematicOxTank craftMatrix;
   public IInventory craftResult;
   private final World worldObj;
   /**
    * Three entries filled lazily by the bootstrap methods below: index 0 by ﻏ, 1 by 㵺 and 2 by 稼;
    * each keeps the first call site it makes.
    */
   private static transient volatile Object[] callSites;

   /**
    * The x, y and z arguments are only passed on to each grid slot. Slots get container indices in
    * creation order: the result is 0, the grid 1 to 12, the main inventory 13 to 39 and the hotbar
    * 40 to 48. func_82846_b depends on these bounds.
    */
   public ContainerSchematicOxTank(InventoryPlayer playerInventory, int x, int y, int z) {
      this.craftMatrix = new InventorySchematicOxTank(this);
      this.craftResult = new InventoryCraftResult();
      this.worldObj = playerInventory.field_70458_d.field_70170_p;
      // Result slot, container index 0, at screen position 140,122.
      this.func_75146_a(new SlotRocketBenchResult(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 140, 122));
      int offsetY = 27;

      int j;
      int k;
      // Four rows of three grid slots using grid indices 1 to 12; at j=3, k=2 the slot is index 12
      // at 64,102.
      for(j = 0; j < 4; ++j) {
         for(k = 0; k < 3; ++k) {
            this.func_75146_a(new SlotSchematicOxTank(this.craftMatrix, k + j * 3 + 1, 26 + k * 19, 18 + j * 19 + offsetY, x, y, z, playerInventory.field_70458_d));
         }
      }

      // Player inventory indices 9 to 35, three rows of nine, shifted down by the same 27 pixels
      // as the grid.
      for(j = 0; j < 3; ++j) {
         for(k = 0; k < 9; ++k) {
            this.func_75146_a(new Slot(playerInventory, k + j * 9 + 9, 17 + k * 18, 144 + j * 18 + offsetY));
         }
      }

      // Hotbar indices 0 to 8 in one row at a fixed y of 229.
      for(j = 0; j < 9; ++j) {
         this.func_75146_a(new Slot(playerInventory, j, 17 + j * 18, 229));
      }

      // Computes the initial result, so a grid that already holds items shows its output at once.
      this.func_75130_a(this.craftMatrix);
   }

   /**
    * Calls the superclass first, then passes each grid stack to player.func_70099_a.
    */
   public void func_75134_a(EntityPlayer player) {
      super.func_75134_a(player);
      // Only when worldObj's field_72995_K is false; otherwise nothing is passed on.
      if (!this.worldObj.field_72995_K) {
         // Starts at 1, so grid index 0 is skipped; with a size of 13 this visits indices 1 to 12,
         // and null entries are passed over.
         for(int i = 1; i < sizeSite(this.craftMatrix); ++i) {
            ItemStack itemstack = stackSite(this.craftMatrix, i);
            if (itemstack != null) {
               player.func_70099_a(itemstack, 0.0F);
            }
         }
      }

   }

   /**
    * Ignores which inventory changed and rewrites result slot 0 from the whole grid.
    */
   public void func_75130_a(IInventory inventory) {
      this.craftResult.func_70299_a(0, resultSite(this.craftMatrix));
   }

   /**
    * Any player may keep using the container, with no distance or state check.
    */
   public boolean func_75145_c(EntityPlayer player) {
      return true;
   }

   /**
    * Returns a copy of the slot's stack as it was before the move, or null when the slot is empty
    * or nothing moved.
    */
   public ItemStack func_82846_b(EntityPlayer player, int slotID) {
      ItemStack stack = null;
      Slot slot = (Slot)this.field_75151_b.get(slotID);
      int playerInvEnd = this.field_75151_b.size();
      if (slot != null && slot.func_75216_d()) {
         ItemStack slotStack = slot.func_75211_c();
         stack = slotStack.func_77946_l();
         // Slots 0 to 12 (result and grid) send their stack into the player inventory, from index
         // 13 up to the slot count.
         if (slotID <= 12) {
            if (!this.func_75135_a(slotStack, 13, playerInvEnd, false)) {
               return null;
            }

            // Only the result slot gets this call right after the merge.
            if (slotID == 0) {
               slot.func_75220_a(slotStack, stack);
            }
         } else if (!this.mergeOneItem(slotStack, 1, 13, false)) {
            return null;
         }

         // Once the source stack is used up the slot is cleared; for the result slot, func_82870_a
         // runs first with the emptied stack.
         if (slotStack.field_77994_a == 0) {
            if (slotID == 0) {
               slot.func_82870_a(player, slotStack);
            }

            slot.func_75215_d((ItemStack)null);
         } else {
            slot.func_75220_a(slotStack, stack);
            // An unchanged count means nothing moved. Example: clicking a stack of 5 in slot 20
            // with an empty grid slot moves one item and leaves 4; since 4 differs from 5,
            // processing goes on and the copy of 5 is returned.
            if (slotStack.field_77994_a == stack.field_77994_a) {
               return null;
            }

            slot.func_82870_a(player, slotStack);
            if (slotID == 0) {
               slot.func_75218_e();
            }
         }
      }

      return stack;
   }

   /**
    * Puts exactly one item into the first slot from start to end-1 that is empty and accepts the
    * stack, taking one from the source. It returns false if the stack is empty or no such slot
    * exists. Example: a stack of 3, with slot 1 filled and slot 2 empty and accepting, ends as 2,
    * with a one-item copy in slot 2.
    */
   protected boolean mergeOneItem(ItemStack stack, int start, int end, boolean reverseDirection) {
      boolean flag1 = false;
      if (stack.field_77994_a > 0) {
         for(int k = start; k < end; ++k) {
            Slot slot = (Slot)this.field_75151_b.get(k);
            // Occupied slots are skipped even if they hold the same item, so each click fills a
            // new grid slot.
            if (slot.func_75211_c() == null && slot.func_75214_a(stack)) {
               ItemStack newStack = stack.func_77946_l();
               newStack.field_77994_a = 1;
               --stack.field_77994_a;
               slot.func_75215_d(newStack);
               slot.func_75218_e();
               return true;
            }
         }
      }

      return flag1;
   }

   // Bootstrap methods: bind a call site to the target named by the encoded strings.
   private static Object 㵺(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // Creates the shared array on first use of any of the three bootstraps.
      if (callSites == null) {
         callSites = new Object[3];
      }

      // Binds a virtual method whose receiver is the call's first argument. That parameter is
      // dropped for the lookup, and the handle is then adapted back to the full call type. Class
      // and method names come from SlotSchematicEngine$SlotSchematicBody.쵨.
      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(SlotSchematicEngine$SlotSchematicBody.쵨("")), SlotSchematicEngine$SlotSchematicBody.쵨(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[1];
   }

   private static Object 稼(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[3];
      }

      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(SlotSchematicEngine$SlotSchematicBody.쵨("")), SlotSchematicEngine$SlotSchematicBody.쵨(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[2];
   }

   private static Object ﻏ(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[3];
      }

      // Binds a static method with the call type unchanged; the names come from
      // InventorySchematicFins$ContainerSchematicOxTank.梗.
      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(InventorySchematicFins$ContainerSchematicOxTank.梗("")), InventorySchematicFins$ContainerSchematicOxTank.梗(""), type).asType(type));
      }

      return callSites[0];
   }

   /**
    * Returns the grid size through a call site kept in cell 0, whose bootstrap handle is kept in
    * cell 1. The first call links it. A LinkageError during linking is stored instead, so every
    * later call rethrows that same error without retrying.
    */
   private static int sizeSite(InventorySchematicOxTank craftMatrix) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(sizeHandle(), MethodHandles.lookup(), "", sizeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      // Whatever the target throws is rethrown unchanged through pass, including checked
      // exceptions.
      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(craftMatrix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Looks up a static method of this class with the bootstrap signature. A reflective failure is
    * turned into the matching LinkageError and kept in cell 1 just like a success.
    */
   private static MethodHandle sizeHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerSchematicOxTank.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException exception) {
            linked = Linkage.keep(1, null, Linkage.failure(exception));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Object, String and MethodType to Object, the shape of the three bootstrap methods above.
    */
   private static MethodType bootstrapType() {
      Class[] ptypes = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, ptypes);
   }

   /**
    * int from an InventorySchematicOxTank, matching the invokeExact call in sizeSite; Linkage.site
    * rejects a site whose target type differs.
    */
   private static MethodType sizeType() {
      Class[] ptypes = new Class[]{InventorySchematicOxTank.class};
      return MethodType.methodType(Integer.TYPE, ptypes);
   }

   /**
    * Same scheme as sizeSite with cells 2 and 3, passing the grid and an index.
    */
   private static ItemStack stackSite(InventorySchematicOxTank craftMatrix, int i) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(stackHandle(), MethodHandles.lookup(), "", stackType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(craftMatrix, i);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle stackHandle() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ContainerSchematicOxTank.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException exception) {
            linked = Linkage.keep(3, null, Linkage.failure(exception));
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType stackType() {
      Class[] ptypes = new Class[]{InventorySchematicOxTank.class, Integer.TYPE};
      return MethodType.methodType(ItemStack.class, ptypes);
   }

   /**
    * Same scheme with cells 4 and 5; the returned stack becomes the content of result slot 0.
    */
   private static ItemStack resultSite(InventorySchematicOxTank craftMatrix) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(resultHandle(), MethodHandles.lookup(), "", resultType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(craftMatrix);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same lookup as sizeHandle, cached in cell 5.
    */
   private static MethodHandle resultHandle() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ContainerSchematicOxTank.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException exception) {
            linked = Linkage.keep(5, null, Linkage.failure(exception));
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType resultType() {
      Class[] ptypes = new Class[]{InventorySchematicOxTank.class};
      return MethodType.methodType(ItemStack.class, ptypes);
   }

   /**
    * Holds, per cell index, either one linked value or one linkage failure.
    */
   private static final class Linkage {
      /**
       * Six cells: even indices hold call sites and odd ones hold bootstrap handles.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet keeps the first entry stored for an index. A thread that loses the race gets
       * the winner's entry from the re-read, so all callers see the same site or error.
       */
      static Linkage keep(int index, Object value, LinkageError error) {
         cells.compareAndSet(index, null, new Linkage(value, error));
         return cells.get(index);
      }

      /**
       * A stored failure is thrown again on each access rather than yielding null.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs the bootstrap with the lookup, name and type. It accepts only a CallSite whose target
       * type equals the requested type in arguments[2]. Errors pass through unchanged, and any
       * other throwable is wrapped in BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a reflective exception to the matching LinkageError, reusing its cause when that
       * cause already is one. Checks run in order, so the last matching type wins, and
       * IncompatibleClassChangeError is the default.
       */
      static LinkageError failure(ReflectiveOperationException exception) {
         if (exception.getCause() instanceof LinkageError) {
            return (LinkageError)exception.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
               error = new IllegalAccessError(exception.getMessage());
            }

            if (exception instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(exception.getMessage());
            }

            if (exception instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(exception.getMessage());
            }

            // The new error's cause is the original cause when present, otherwise the exception
            // itself.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
         }
      }

      /**
       * The cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
       * RuntimeException return type only lets callers write throw before the call.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
