/*
 * Runs a crafting bench screen with one result slot, twelve recipe slots and the 36 player
 * inventory slots, and recomputes the result whenever the recipe grid changes. Shift-clicks move
 * whole stacks from the bench into the player inventory, or single items from the player inventory
 * into the first free recipe slot that accepts them. When the screen closes on the server, the
 * recipe items are dropped at the player. Reading the grid and finding the recipe result go
 * through call sites that are linked on first use and cached, together with any linking error, in
 * the nested Linkage cells.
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

public class ContainerSchematicFins extends Container
{
    /**
     * Recipe grid; the slots below use its indices 1 to 12, and it is built with a reference to
     * this container.
     */
    public InventorySchematicFins craftMatrix = new InventorySchematicFins(this);
    public IInventory craftResult = new InventoryCraftResult();
    private final World worldObj;
    /**
     * Shared by the three bootstrap methods below and filled lazily by whichever runs first; each
     * keeps its call site at a fixed index.
     */
    private static transient volatile Object[] callSites;
    
	/**
	 * Slots are added in a fixed order, which fixes the container indices that the transfer code
	 * relies on: result 0, small block 1 to 4, large block 5 to 12, main inventory 13 to 39,
	 * hotbar 40 to 48.
	 */
	public ContainerSchematicFins(InventoryPlayer playerInventory, int x, int y, int z)
	{
        this.worldObj = playerInventory.field_70458_d.field_70170_p;
        this.func_75146_a(new SlotRocketBenchResult(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 140, 122));
        int offsetY = 27;

        for (int row = 0; row < 2; ++row)
        {
            for (int column = 0; column < 2; ++column)
            {
                // Grid indices go down each column first: row 0, column 1 gives index 1 + 0 + 2 =
                // 3, drawn at x 35 + 19 = 54, y 30 + 27 = 57.
                this.func_75146_a(new SlotSchematicFins(this.craftMatrix, 1 + row + column * 2, 35 + column * 19, 30 + row * 19 + offsetY, x, y, z, playerInventory.field_70458_d));
            }
        }
        
        for (int row = 0; row < 2; ++row)
        {
            for (int column = 0; column < 4; ++column)
            {
                // Same column-first order with four columns: row 1, column 3 gives index 5 + 1 + 6
                // = 12, the last grid index.
                this.func_75146_a(new SlotSchematicFins(this.craftMatrix, 5 + row + column * 2, 16 + column * 19, 68 + row * 19 + offsetY, x, y, z, playerInventory.field_70458_d));
            }
        }
        
        for (int row = 0; row < 3; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                // Player inventory indices 9 to 35 become container indices 13 to 39; row 2,
                // column 8 gives 8 + 18 + 9 = 35.
                this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 17 + column * 18, 144 + row * 18 + offsetY));
            }
        }

        for (int column = 0; column < 9; ++column)
        {
            // Hotbar indices 0 to 8 become container indices 40 to 48, drawn at a fixed y rather
            // than one shifted by offsetY.
            this.func_75146_a(new Slot(playerInventory, column, 17 + column * 18, 229));
        }
		
        // Fills the result slot once so that it matches whatever the grid already holds when the
        // screen opens.
        this.func_75130_a(craftMatrix);
	}
    
    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);

        // Skipped on the client world so that the recipe items are dropped only once.
        if (!this.worldObj.field_72995_K)
        {
            // Starts at 1 to match the grid indices the slots use; grid index 0 is never dropped
            // here.
            for (int i = 1; i < getInventorySize(this.craftMatrix); ++i)
            {
                ItemStack itemstack = getStackInSlot(this.craftMatrix, i);

                if (itemstack != null)
                {
                    player.func_70099_a(itemstack, 0.0F);
                }
            }
        }
    }
    
    @Override
    public void func_75130_a(IInventory inventory)
    {
        // Always rebuilds result slot 0 from the whole grid, whichever inventory reported the
        // change.
        this.craftResult.func_70299_a(0, findRecipeResult(this.craftMatrix));
    }

	@Override
	public boolean func_75145_c(EntityPlayer player) 
	{
		return true;
	}
	
    /**
     * Returns a copy of the stack as it was before the move, or null when nothing could be moved
     * or the amount did not change.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        ItemStack itemstack = null;
        Slot theSlot = (Slot) this.field_75151_b.get(slotIndex);
        final int number = this.field_75151_b.size();

        if (theSlot != null && theSlot.func_75216_d())
        {
            ItemStack itemstack1 = theSlot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            // Indices 0 to 12 are the bench; their stacks go into the player slots from 13 up to
            // the end of the list.
            if (slotIndex <= 12)
            {
                if (!this.func_75135_a(itemstack1, 13, this.field_75151_b.size(), false))
                {
                    return null;
                }
                
                // For the result slot, the slot is told how much left it before the pickup
                // handling below.
                if (slotIndex == 0)
                {
                    theSlot.func_75220_a(itemstack1, itemstack);
                }
            }            
            else if (!this.mergeOneItem(itemstack1, 1, 13, false))
            {
                return null;
            }

            // An emptied slot is cleared and the copy returned at once; the result slot also gets
            // its pickup handling first.
            if (itemstack1.field_77994_a == 0)
            {
                if (slotIndex == 0)
                {
                    theSlot.func_82870_a(player, itemstack1);
                }

                theSlot.func_75215_d((ItemStack)null);
                return itemstack;
            }
            else
            {
                theSlot.func_75220_a(itemstack1, itemstack);
            }

            // Nothing moved, for example when every fitting slot was full, so null is returned.
            if (itemstack1.field_77994_a == itemstack.field_77994_a)
            {
                return null;
            }

            // Partial move: e.g. one of five items went to the grid, leaving 4 against the copy's
            // 5, so pickup handling runs and the copy is returned.
            theSlot.func_82870_a(player, itemstack1);

            if (slotIndex == 0)
            {
                theSlot.func_75218_e();
            }
        }
        
        return itemstack;
    }
    
    /**
     * put a single item from the stack into the first empty slot in the given range
     */
    protected boolean mergeOneItem(ItemStack stack, int start, int end, boolean reverse)
    {
        boolean merged = false;
        int index = start;

        if (stack.field_77994_a > 0)
        {
            // The end index is exclusive; the transfer call passes 1 and 13, which covers grid
            // slots 1 to 12.
            while (index < end)
            {
                Slot slot = (Slot)this.field_75151_b.get(index);

                ItemStack itemstack1 = slot.func_75211_c();

                // Only an empty slot that accepts the stack is used, so single items never pile up
                // on an existing grid stack.
                if (itemstack1 == null && slot.func_75214_a(stack))
                {
                	ItemStack copyOne = stack.func_77946_l();
                    copyOne.field_77994_a = 1;
                    
                    // The caller's stack shrinks by the one item that was placed, which is how the
                    // transfer code sees that something moved.
                    --stack.field_77994_a;

                    slot.func_75215_d(copyOne);
                    slot.func_75218_e();

                    return true;
                }
                index++;
            }            
        }

        return merged;
    }
    
    // Bootstrap methods producing the call sites used by the linked helpers below.
    private static Object linkStatic(Object object, String tag, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The object and tag arguments are ignored; each call returns the same cached constant
        // call site for its index, whatever they hold.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            // Class and method names come from string helper calls on other classes; the static
            // target is adapted to the requested type.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SlotSchematicEngine$SlotSchematicBody.쵨("")), SlotSchematicEngine$SlotSchematicBody.쵨(""), type).asType(type));
        }
        return callSites[1];
    }
    
    private static Object linkVirtualTwo(Object object, String tag, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            // The receiver is taken off the lookup type because a virtual handle adds it back as
            // its first parameter.
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ContainerSchematicEngine$ContainerSchematicBooster.鰮("")), ContainerSchematicEngine$ContainerSchematicBooster.鰮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }
    
    private static Object linkVirtualZero(Object object, String tag, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(InventorySchematicFins$ContainerSchematicOxTank.梗("")), InventorySchematicFins$ContainerSchematicOxTank.梗(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }
    
    /**
     * Cell 0 holds the linked call site and cell 1 its bootstrap handle; a linking failure is
     * cached, so every later call rethrows the same error instead of relinking.
     */
    private static int getInventorySize(InventorySchematicFins inventory) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(getInventorySizeHandle(), MethodHandles.lookup(), "", getInventorySizeType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // The exact invoke needs the target to be exactly (InventorySchematicFins)int, which
            // the type check in Linkage.site ensures at link time.
            return (int)((CallSite)linked.get()).getTarget().invokeExact(inventory);
        }
        catch (Throwable thrown) {
            // Rethrows any failure of the target unchanged, checked exceptions included, without
            // declaring them.
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * A failed lookup becomes a LinkageError and is cached like a success, so the calling helper
     * sees the same error each time.
     */
    private static MethodHandle getInventorySizeHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerSchematicFins.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(1, null, Linkage.failure(exception));
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    /**
     * Matches the bootstrap methods' shape: an Object, a String and a MethodType in, an Object
     * out.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = new Class[3];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameterTypes);
    }
    
    private static MethodType getInventorySizeType() {
        Class<?>[] parameterTypes = new Class[1];
        parameterTypes[0] = InventorySchematicFins.class;
        return MethodType.methodType(Integer.TYPE, parameterTypes);
    }
    
    /**
     * Uses cells 2 and 3 in the same way as the size helper.
     */
    private static ItemStack getStackInSlot(InventorySchematicFins inventory, int slot) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(getStackInSlotHandle(), MethodHandles.lookup(), "", getStackInSlotType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(inventory, slot);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle getStackInSlotHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ContainerSchematicFins.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(3, null, Linkage.failure(exception));
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(3, null, linkageError);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    /**
     * The slot index is a primitive int so that the exact invoke with an int argument matches.
     */
    private static MethodType getStackInSlotType() {
        Class<?>[] parameterTypes = new Class[2];
        parameterTypes[0] = InventorySchematicFins.class;
        parameterTypes[1] = Integer.TYPE;
        return MethodType.methodType(ItemStack.class, parameterTypes);
    }
    
    /**
     * Uses cells 4 and 5; the returned stack becomes the content of the result slot.
     */
    private static ItemStack findRecipeResult(InventorySchematicFins inventory) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(findRecipeResultHandle(), MethodHandles.lookup(), "", findRecipeResultType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(inventory);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle findRecipeResultHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ContainerSchematicFins.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(5, null, Linkage.failure(exception));
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(5, null, linkageError);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType findRecipeResultType() {
        Class<?>[] parameterTypes = new Class[1];
        parameterTypes[0] = InventorySchematicFins.class;
        return MethodType.methodType(ItemStack.class, parameterTypes);
    }
    
    // Caches each linked value, or the error raised while linking it, per cell.
    private static final class Linkage
    {
        /**
         * Six cells, two per helper: even indices hold call sites, odd indices their bootstrap
         * handles.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            // Only the first value stored in a cell is kept; a thread that loses the race gets the
            // winner's entry, so all threads agree on one result or one error.
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }
        
        /**
         * A cached error is thrown again on each read rather than being cleared.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Arguments are passed as lookup, name and expected type, so args[2] is the type the
         * site's target must have.
         */
        static Object site(final MethodHandle bootstrap, final Object... args) {
            try {
                final Object made = bootstrap.invokeWithArguments(args);
                // Both checks throw inside the try, so a wrong result or type reaches the caller
                // wrapped in a BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals((Object)args[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        static Object constant(final MethodHandle bootstrap, final Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * A LinkageError cause is returned as it is; otherwise the exception type picks the error,
         * and later checks override earlier ones.
         */
        static LinkageError failure(final ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError)exception.getCause();
            }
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
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            error.initCause((exception.getCause() == null) ? exception : exception.getCause());
            return error;
        }
        
        /**
         * The cast is unchecked and erased, so any Throwable leaves as if unchecked; pass never
         * returns, and callers write throw before it to satisfy the compiler.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        static {
            cells = new AtomicReferenceArray<>(6);
        }
    }
}
