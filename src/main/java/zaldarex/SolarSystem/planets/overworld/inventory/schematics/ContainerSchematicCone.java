/*
 * Backs a crafting screen for one schematic. It has an output slot and 24 recipe slots: a single
 * slot, a row of three and a 4 by 5 grid. These take container indices 0–24, and the player's 27
 * inventory and 9 hotbar slots follow at 25–60. Any change to the craft matrix runs func_75130_a,
 * which asks result(craftMatrix) for the output and stores it in craftResult index 0. Shift-clicks
 * move crafting stacks into the player area, and move recognised items from the player area one at
 * a time into fixed recipe slots. The inventory size, per-slot reads and the recipe result all go
 * through lazily linked call sites, whose handles or link errors are cached in Linkage.KEEP.
 */
package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerSchematicCone extends Container
{
    /**
     * Slots here cover matrix indices 1 to 24. No slot maps to index 0, because container slot 0
     * reads craftResult instead, which is why the close handler starts counting at 1.
     */
    public InventorySchematicCone craftMatrix = new InventorySchematicCone(this);
    /**
     * Single-slot holder for the computed output, overwritten on every func_75130_a.
     */
    public IInventory craftResult = new InventoryCraftResult();
    private final World worldObj;

    public ContainerSchematicCone(InventoryPlayer par1InventoryPlayer, int x, int y, int z)
    {
    	// Kept so the close handler can test the world's field_72995_K flag before passing items
    	// back.
    	worldObj = par1InventoryPlayer.field_70458_d.field_70170_p;
        // Container slot 0 is the output, at (140, 122), reading craftResult index 0; it also
        // receives the craft matrix.
        func_75146_a(new SlotRocketBenchResult(par1InventoryPlayer.field_70458_d, craftMatrix, craftResult, 0, 140, 122));

        this.func_75146_a(new SlotSchematicCone(craftMatrix, 1, 44, 40, x, y, z, par1InventoryPlayer.field_70458_d));
        
        int i;

        for (i = 0; i < 3; i++) {
            // Row at y 59: i = 0..2 gives matrix indices 2–4 at x = 25, 44, 63.
            func_75146_a(new SlotSchematicCone(craftMatrix, i + 2, 22 + i * 19 + 3, 59, x, y, z, par1InventoryPlayer.field_70458_d));
        }

        // The grid is added row by row (i outer), but matrix indices run down the columns:
        // container slot 5 + i*5 + j gets matrix index 5 + i + j*4. For i = 0, j = 1 that is
        // container slot 6, matrix index 9, at x 25, y 78. The shift-click routing below uses
        // container slot numbers, not matrix indices.
        for (i = 0; i < 4; i++) {
            for (int j = 0; j < 5; j++) {
            	func_75146_a(new SlotSchematicCone(craftMatrix, i + (j * 4) + 5, 6 + (j * 19), 51 + (i * 19) + 27, x, y, z, par1InventoryPlayer.field_70458_d));
            }
        }
        
        for (i = 0; i < 3 ; i++) {
            for (int j = 0; j < 9; j++) {
            	// Player inventory indices 9–35, three rows of nine starting at y 171, become
            	// container slots 25–51.
            	func_75146_a(new Slot(par1InventoryPlayer, j + i * 9 + 9, 17 + j * 18, 144 + i * 18 + 27));
            }
        }

        for (i = 0; i < 9; i++) {
        	// Hotbar indices 0–8 become container slots 52–60 along y 229.
        	func_75146_a(new Slot(par1InventoryPlayer, i, 17 + i * 18, 229));
        }

        // Computes the output once, so the result slot matches whatever the matrix already holds
        // when the screen opens.
        func_75130_a(craftMatrix);
    }
    
    /**
     * After the superclass handling, and only when field_72995_K is false, passes each non-null
     * stack from matrix index 1 up to sizeOf - 1 to the player's func_70099_a. The output in
     * craftResult is not part of the matrix, so it is not passed.
     */
    @Override
    public void func_75134_a(EntityPlayer par1EntityPlayer)
    {
        super.func_75134_a(par1EntityPlayer);

        if (!worldObj.field_72995_K)
        {
            for (int i = 1; i < sizeOf(craftMatrix); ++i)
            {
                ItemStack itemstack = stackAt(craftMatrix, i);

                if (itemstack != null)
                {
                    par1EntityPlayer.func_70099_a(itemstack, 0.0F);
                }
            }
        }
    }
    
    /**
     * Recomputes from craftMatrix whatever inventory is passed in, overwriting craftResult index 0
     * with the value of result.
     */
    @Override
    public void func_75130_a(IInventory p_75130_1_)
	{
		craftResult.func_70299_a(0, result(craftMatrix));
	}
    
    /**
     * Always true, whatever the player.
     */
    public boolean func_75145_c(EntityPlayer par1EntityPlayer)
    {
        return true;
    }
    
    /**
     * Slots 0–24 merge into container slots 25 to the end. Slots 25 onward move only recognised
     * items, one at a time, into the first free slot of a fixed list. Returns a copy of the
     * original stack when something moved, and null when nothing could move.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotID)
    {
        ItemStack stack = null;
        Slot slot = (Slot) field_75151_b.get(slotID);
        
        if (slot != null && slot.func_75216_d())
        {
            ItemStack slotStack = slot.func_75211_c();
            // The copy keeps the size from before the move, so the later steps can tell whether
            // anything moved.
            stack = slotStack.func_77946_l();
            
            if(slotID <= 24)
            {
            	if (!this.func_75135_a(slotStack, 25, this.field_75151_b.size(), false))
                {
                    return null;
                }
                
            	if (slotID == 0)
                {
                    // For the output slot, func_75220_a gets the remaining stack and the original
                    // copy, after the merge has changed the count.
                    slot.func_75220_a(slotStack, stack);
                }
            }
            else
            {
            	// Each branch lists the container slots its item may occupy, tried left to right;
            	// the && chain stops at the first call that places an item. For example, plates
            	// with slots 1, 2 and 4 filled go to slot 5. An item matching no branch is left as
            	// it is.
            	if(stack.func_77973_b() == GSItems.HeavyDutyPlates)
                {
                	// Eleven candidate slots, and each mergeOneItem range spans exactly one slot.
                	if (!mergeOneItem(slotStack, 1, 2, false) && !mergeOneItem(slotStack, 2, 3, false) && !mergeOneItem(slotStack, 4, 5, false) && !mergeOneItem(slotStack, 5, 6, false)
                			&& !mergeOneItem(slotStack, 9, 10, false) && !mergeOneItem(slotStack, 10, 11, false) && !mergeOneItem(slotStack, 14, 15, false) && !mergeOneItem(slotStack, 15, 16, false)
                			&& !mergeOneItem(slotStack, 19, 20, false) && !mergeOneItem(slotStack, 20, 21, false)&& !mergeOneItem(slotStack, 24, 25, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == Item.func_150898_a(GSBlocks.FutureGlass))
                {
                	if (!mergeOneItem(slotStack, 3, 4, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == GCItems.oxygenVent)
                {
                	if (!mergeOneItem(slotStack, 6, 7, false) && !mergeOneItem(slotStack, 8, 9, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == Item.func_150898_a(GCBlocks.screen))
                {
                	if (!mergeOneItem(slotStack, 7, 8, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == GCItems.oxygenFan)
                {
                	if (!mergeOneItem(slotStack, 11, 12, false) && !mergeOneItem(slotStack, 13, 14, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == GCItems.partBuggy && stack.func_77960_j() == 1)
                {
                	// Matches func_77960_j as well as the item, so partBuggy with any other value
                	// falls through unrouted.
                	if (!mergeOneItem(slotStack, 12, 13, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == Item.func_150898_a(GCBlocks.sealableBlock) && stack.func_77960_j() == 14)
                {
                	if (!mergeOneItem(slotStack, 16, 17, false) && !mergeOneItem(slotStack, 18, 19, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == GCItems.oxTankHeavy && stack.func_77960_j() == 0)
                {
                	if (!mergeOneItem(slotStack, 17, 18, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == GCItems.rocketEngine)
                {
                	if (!mergeOneItem(slotStack, 21, 22, false) && !mergeOneItem(slotStack, 23, 24, false))
                    {
                        return null;
                    }
                }
                else if(stack.func_77973_b() == GSItems.RocketModules && stack.func_77960_j() == 0)
                {
                	if (!mergeOneItem(slotStack, 22, 23, false))
                    {
                        return null;
                    }
                }
            }
            
            // Source emptied: the output slot also gets func_82870_a, then the slot is cleared and
            // the copy from before the move is returned.
            if (slotStack.field_77994_a == 0)
            {
                if (slotID == 0)
                {
                    slot.func_82870_a(player, slotStack);
                }
                slot.func_75215_d((ItemStack)null);
                return stack;
            }
            else
            {
                // Partial move: func_75220_a receives the remaining stack and the original copy.
                slot.func_75220_a(slotStack, stack);
                
                // Equal sizes mean no item moved, including items that matched no branch, so null
                // is returned.
                if (slotStack.field_77994_a == stack.field_77994_a)
                {
                    return null;
                }

                slot.func_82870_a(player, slotStack);

                if (slotID == 0)
                {
                    // Only the output slot gets func_75218_e here.
                    slot.func_75218_e();
                }
            }
        }
        return stack;
    }
    
    /**
     * Moves exactly one item into the first empty slot among container slots [par2, par3) and
     * returns true. An occupied slot is never topped up, so a slot holding the same item counts as
     * full. A stack of size 0 or less, or a range with no empty slot, returns false with nothing
     * changed.
     */
    protected boolean mergeOneItem(ItemStack par1ItemStack, int par2, int par3, boolean par4)
    {
    	boolean flag1 = false;
    	int k = par2;

    	if (par1ItemStack.field_77994_a > 0)
    	{
    		for (; k < par3; ++k)
    		{
    			Slot slot = (Slot)this.field_75151_b.get(k);
    			ItemStack itemstack1 = slot.func_75211_c();

    			if (itemstack1 == null)
    			{
    				// The copy is cut to size 1 and the source drops by one, so a stack of 5
    				// leaves 4.
    				ItemStack toInsert = par1ItemStack.func_77946_l();
    				toInsert.field_77994_a = 1;
    				par1ItemStack.field_77994_a--;
    				slot.func_75215_d((toInsert));
    				slot.func_75218_e();
    				return true;
    			}
    		}
    	}
    	return flag1;
    }

/**
 * Call sites shared by the bootstrap methods: index 0 for bootstrapVirtualZero, 1 for
 * bootstrapStatic and 2 for bootstrapVirtualTwo. An entry, once set, is returned on every later
 * call.
 */
private static transient volatile Object[] cache0;

/**
 * Resolves a class and a method name through helper calls and finds the virtual method. Its type
 * is invocedType minus the first parameter, the receiver, which findVirtual adds back. The method
 * is wrapped in a ConstantCallSite adapted to invocedType.
 */
private static Object bootstrapVirtualZero(Object lookup, String invocedName, MethodType invocedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
{
  if (ContainerSchematicCone.cache0 == null) ContainerSchematicCone.cache0 = new Object[3];
  if (ContainerSchematicCone.cache0[0] == null)
  {
    Class target = Class.forName(SlotSchematicBooster$ContainerSchematicBooster.আ(""));
    ContainerSchematicCone.cache0[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(target, SlotSchematicBooster$ContainerSchematicBooster.আ(""), invocedType.dropParameterTypes(0, 1)).asType(invocedType));
  }
  return ContainerSchematicCone.cache0[0];
}

/**
 * Same linkage as bootstrapVirtualZero, but kept in cache index 2, so the two call sites stay
 * separate.
 */
private static Object bootstrapVirtualTwo(Object lookup, String invocedName, MethodType invocedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
{
  if (ContainerSchematicCone.cache0 == null) ContainerSchematicCone.cache0 = new Object[3];
  if (ContainerSchematicCone.cache0[2] == null)
  {
    Class target = Class.forName(SlotSchematicBooster$ContainerSchematicBooster.আ(""));
    ContainerSchematicCone.cache0[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(target, SlotSchematicBooster$ContainerSchematicBooster.আ(""), invocedType.dropParameterTypes(0, 1)).asType(invocedType));
  }
  return ContainerSchematicCone.cache0[2];
}

/**
 * findStatic takes the full invocedType because there is no receiver to drop; the result is cached
 * in index 1.
 */
private static Object bootstrapStatic(Object lookup, String invocedName,  MethodType invocedType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
{
  if (ContainerSchematicCone.cache0 == null) ContainerSchematicCone.cache0 = new Object[3];
  if (ContainerSchematicCone.cache0[1] == null)
  {
    Class target = Class.forName(SlotSchematicOxTank$SlotSchematicBooster.䀾(""));
    ContainerSchematicCone.cache0[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(target, SlotSchematicOxTank$SlotSchematicBooster.䀾(""), invocedType).asType(invocedType));
  }
  return ContainerSchematicCone.cache0[1];
}

    // Inventory calls are linked lazily through the bootstrap methods above and cached per call site.
    private static int sizeOf(InventorySchematicCone matrix) {
        // KEEP index 0 holds the linked call site. A failed link is stored too, so later calls
        // rethrow the same error instead of retrying.
        Linkage cacheOp = Linkage.KEEP.get(0);
        if (cacheOp == null) {
            try {
                // The handle is called with a lookup, a name and sizeType(). site() rejects any
                // target whose type differs, which keeps the invokeExact below valid.
                cacheOp = Linkage.keep(0, Linkage.site(sizeHandle(), MethodHandles.lookup(), "", sizeType()), null);
            } catch (LinkageError le) {
                cacheOp = Linkage.keep(0, null, le);
            }
        }
        try {
            // invokeExact needs the exact type (InventorySchematicCone)int, which the argument and
            // the int cast supply.
            return (int) ((CallSite) cacheOp.get()).getTarget().invokeExact(matrix);
        } catch (Throwable e) {
            // Rethrows the target's exception unchanged, checked ones included.
            throw Linkage.pass(e);
        }
    }

    /**
     * KEEP index 1 caches the bootstrap handle used by sizeOf. A reflective failure becomes a
     * matching LinkageError through failure() and is cached like any other error.
     */
    private static MethodHandle sizeHandle() {
        Linkage cacheOp = Linkage.KEEP.get(1);
        if (cacheOp == null) {
            try {
                cacheOp = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerSchematicCone.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException roe) {
                cacheOp = Linkage.keep(1, null, Linkage.failure(roe));
            } catch (LinkageError le) {
                cacheOp = Linkage.keep(1, null, le);
            }
        }
        return (MethodHandle) cacheOp.get();
    }

    /**
     * (Object, String, MethodType)Object, the signature shared by the bootstrap methods of this
     * class.
     */
    private static MethodType bootstrapType() {
        Class<?>[] args;
        args = new Class<?>[3];
        args[0] = Object.class;
        args[1] = String.class;
        args[2] = MethodType.class;
        return MethodType.methodType(Object.class, args);
    }

    private static MethodType sizeType() {
        Class<?>[] args;
        args = new Class<?>[1];
        args[0] = InventorySchematicCone.class;
        return MethodType.methodType(int.class, args);
    }

    private static ItemStack stackAt(InventorySchematicCone matrix, int key) {
        // Same scheme as sizeOf, with KEEP indices 2 and 3 and a target called as
        // (InventorySchematicCone, int)ItemStack.
        Linkage cacheOp = Linkage.KEEP.get(2);
        if (cacheOp == null) {
            try {
                cacheOp = Linkage.keep(2, Linkage.site(stackAtHandle(), MethodHandles.lookup(), "", stackAtType()), null);
            } catch (LinkageError le) {
                cacheOp = Linkage.keep(2, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cacheOp.get()).getTarget().invokeExact(matrix, key);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodHandle stackAtHandle() {
        Linkage cacheOp = Linkage.KEEP.get(3);
        if (cacheOp == null) {
            try {
                cacheOp = Linkage.keep(3, MethodHandles.lookup().findStatic(ContainerSchematicCone.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException roe) {
                cacheOp = Linkage.keep(3, null, Linkage.failure(roe));
            } catch (LinkageError le) {
                cacheOp = Linkage.keep(3, null, le);
            }
        }
        return (MethodHandle) cacheOp.get();
    }

    private static MethodType stackAtType() {
        Class<?>[] args;
        args = new Class<?>[2];
        args[0] = InventorySchematicCone.class;
        args[1] = int.class;
        return MethodType.methodType(ItemStack.class, args);
    }

    private static ItemStack result(InventorySchematicCone matrix) {
        // Same scheme again, with KEEP indices 4 and 5 and target type
        // (InventorySchematicCone)ItemStack.
        Linkage cacheOp = Linkage.KEEP.get(4);
        if (cacheOp == null) {
            try {
                cacheOp = Linkage.keep(4, Linkage.site(resultHandle(), MethodHandles.lookup(), "", resultType()), null);
            } catch (LinkageError le) {
                cacheOp = Linkage.keep(4, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cacheOp.get()).getTarget().invokeExact(matrix);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodHandle resultHandle() {
        Linkage cacheOp = Linkage.KEEP.get(5);
        if (cacheOp == null) {
            try {
                cacheOp = Linkage.keep(5, MethodHandles.lookup().findStatic(ContainerSchematicCone.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException roe) {
                cacheOp = Linkage.keep(5, null, Linkage.failure(roe));
            } catch (LinkageError le) {
                cacheOp = Linkage.keep(5, null, le);
            }
        }
        return (MethodHandle) cacheOp.get();
    }

    private static MethodType resultType() {
        Class<?>[] args;
        args = new Class<?>[1];
        args[0] = InventorySchematicCone.class;
        return MethodType.methodType(ItemStack.class, args);
    }

    /**
     * Holds either a linked value or the LinkageError raised while linking it. KEEP has one cell
     * for each key 0–5, and each cell is written at most once.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> KEEP = new AtomicReferenceArray<>(6);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int key, Object value, LinkageError error) {
            Linkage cacheOp = new Linkage(value, error);
            // First writer wins. A thread that lost the race returns the stored entry, so all
            // callers share one result per key.
            KEEP.compareAndSet(key, null, cacheOp);
            return KEEP.get(key);
        }

        Object get() {
            if (error != null) {
                // A cached failure is rethrown on every access.
                throw error;
            }
            return value;
        }

        /**
         * Requires a handle with at least two parameters, the first a Lookup, and calls it with
         * args. The result passes through an identity handle of the class in args[2], so a result
         * of the wrong type fails there and is wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable thr) {
                throw new BootstrapMethodError(thr);
            }
        }

        /**
         * ClassCastException and WrongMethodTypeException are not Errors, so they reach the
         * Throwable branch and surface as BootstrapMethodError. Errors from the handle pass
         * through unchanged.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object result = handle.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error err) {
                throw err;
            } catch (Throwable thr) {
                throw new BootstrapMethodError(thr);
            }
        }

        /**
         * Returns an existing LinkageError cause when there is one. Otherwise it maps by exception
         * type, for example NoSuchMethodException to NoSuchMethodError, with
         * IncompatibleClassChangeError for any other kind.
         */
        static LinkageError failure(ReflectiveOperationException roe) {
            if (roe.getCause() instanceof LinkageError) {
                return (LinkageError) roe.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(roe.getMessage());
            if (roe instanceof IllegalAccessException) {
                error = new IllegalAccessError(roe.getMessage());
            }

            if (roe instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(roe.getMessage());
            }
            if (roe instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(roe.getMessage());
            }

            // The cause is the original cause when present, otherwise the exception itself.
            error.initCause(roe.getCause() == null ? roe : roe.getCause());
            return error;
        }

        /**
         * Throws any Throwable, checked or not, without declaring it, because the cast to T is
         * erased at run time. The RuntimeException return type lets callers write throw pass(e),
         * so each catch block ends in a throw.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thr) throws T {
            throw (T) thr;
        }
    }
}
