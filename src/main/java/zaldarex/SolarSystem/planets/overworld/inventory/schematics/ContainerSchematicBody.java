/*
 * Runs a schematic crafting bench with one result slot, a 6 by 4 grid of part slots and the
 * player's inventory and hotbar. Any change to the grid inventory recomputes the result slot
 * through craftedStack. Shift-clicks move output and grid stacks into the player inventory, and
 * move recognised parts from the player inventory into fixed grid positions one item per click.
 * The static helpers sizeOf, slotStack and craftedStack reach the grid inventory through call
 * sites that are linked on first use and kept in Linkage.cells; a linking failure is kept too and
 * thrown again on every later call.
 */
package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.SlotSchematicBody;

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
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Container slot order is 0 for the result, 1 to 24 for the grid, 25 to 51 for the main player
 * inventory and 52 to 60 for the hotbar; func_82846_b depends on these exact boundaries.
 */
public class ContainerSchematicBody extends Container
{
    /**
     * Grid inventory; it holds this container so that its changes can be reported back to
     * func_75130_a.
     */
    public InventorySchematicBody craftMatrix;
    /**
     * Holds only index 0, which func_75130_a rewrites from the grid's current contents.
     */
    public IInventory craftResult;
    /**
     * Taken from the player's entity at construction; func_75134_a checks its field_72995_K flag
     * before dropping items.
     */
    private final World worldObj;

    public ContainerSchematicBody(InventoryPlayer playerInventory, int x, int y, int z)
    {
        craftMatrix = new InventorySchematicBody(this);
        craftResult = new InventoryCraftResult();
        worldObj = playerInventory.field_70458_d.field_70170_p;
        // Vertical shift for the grid and the three main inventory rows; the hotbar uses an
        // absolute y of 229 instead.
        byte offsetY = 27;
        // Added first so that it becomes container slot 0; it reads from craftMatrix and writes
        // into craftResult.
        func_75146_a(new SlotRocketBenchResult(playerInventory.field_70458_d, craftMatrix, craftResult, 0, 140, 122));
        for (int row = 0; row < 6; row++)
        {
            for (int col = 0; col < 4; col++)
            {
                // Container slots are filled row by row, but grid indices run down columns: row 1,
                // col 2 becomes container slot 7, grid index 1 + 1 + 2 * 6 = 14, drawn at x 54, y
                // 56.
                func_75146_a(new SlotSchematicBody(craftMatrix, row + col * 6 + 1, 16 + col * 19, 10 + row * 19 + offsetY, x, y, z, playerInventory.field_70458_d));
            }
        }
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                // Player indices 9 to 35 become container slots 25 to 51; for example row 2, col 0
                // is player index 27.
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 17 + col * 18, 144 + row * 18 + offsetY));
            }

        }
        for (int col = 0; col < 9; col++)
        {
            // Player indices 0 to 8 become container slots 52 to 60.
            func_75146_a(new Slot(playerInventory, col, 17 + col * 18, 229));
        }
        // Fills the result slot once, so whatever the grid already holds shows up as soon as the
        // bench opens.
        func_75130_a(craftMatrix);
    }

    /**
     * After the base close handling, drops every non-null grid stack from index 1 upward at the
     * player, but only when field_72995_K is false; grid index 0 is skipped.
     */
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        if (!worldObj.field_72995_K)
        {
            // The upper bound comes from sizeOf, so it follows the grid inventory's own size
            // rather than the 24 slots laid out above.
            for (int slotIndex = 1; slotIndex < sizeOf(craftMatrix); slotIndex++)
            {
                ItemStack stack = slotStack(craftMatrix, slotIndex);
                if (stack != null)
                    player.func_70099_a(stack, 0.0F);
            }

        }
    }

    /**
     * Ignores its argument and always rebuilds from craftMatrix; craftedStack may return null,
     * which leaves the result slot empty.
     */
    public void func_75130_a(IInventory inventory)
    {
        craftResult.func_70299_a(0, craftedStack(craftMatrix));
    }

    /**
     * Returns true for every player, so the bench stays usable at any distance.
     */
    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }

    /**
     * Returns a copy of the clicked stack as it was before the move, or null when nothing could be
     * moved.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotNumber)
    {
        ItemStack original = null;
        Slot slot = (Slot) field_75151_b.get(slotNumber);
        int slotCount = field_75151_b.size();
        if (slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            // The copy keeps the pre-move count, which the end of the method compares against to
            // see if anything moved.
            original = stackInSlot.func_77946_l();
            // Result and grid slots (0 to 24) send their stack to container slots 25 up to the end
            // of the list, which covers the player inventory and hotbar.
            if (slotNumber <= 24)
            {
                if (!func_75135_a(stackInSlot, 25, slotCount, false))
                {
                    return null;
                }
                // A taken result passes both the moved stack and its pre-move copy to func_75220_a
                // before the general bookkeeping below.
                if (slotNumber == 0)
                {
                    slot.func_75220_a(stackInSlot, original);
                }
            }
            else if (original.func_77973_b() == GSItems.HeavyDutyPlates)
            {
                // Each pair of arguments names a single grid slot, and && stops at the first empty
                // one, so one plate moves per click; slot 21 is tried before slot 20.
                if ((!mergeOneItem(stackInSlot, 1, 2, false)) && (!mergeOneItem(stackInSlot, 4, 5, false)) && (!mergeOneItem(stackInSlot, 5, 6,  false)) && (!mergeOneItem(stackInSlot, 8, 9, false)) && (!mergeOneItem(stackInSlot, 10, 11, false)) && (!mergeOneItem(stackInSlot, 11, 12, false)) && (!mergeOneItem(stackInSlot, 13, 14, false)) && (!mergeOneItem(stackInSlot, 16, 17, false)) && (!mergeOneItem(stackInSlot, 17, 18, false)) && (!mergeOneItem(stackInSlot, 21, 22, false)) && (!mergeOneItem(stackInSlot, 20, 21, false)) && (!mergeOneItem(stackInSlot, 24, 25, false)))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == GSItems.RocketModules && original.func_77960_j() == 3)
            {
                // Only RocketModules with damage 3 qualify; other damage values match no branch
                // and stay in the player inventory.
                if ((!mergeOneItem(stackInSlot, 14, 15, false)) && (!mergeOneItem(stackInSlot, 15, 16, false)) && (!mergeOneItem(stackInSlot, 18, 19, false)) && (!mergeOneItem(stackInSlot, 19, 20, false)))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == AsteroidsItems.basicItem && original.func_77960_j() == 1)
            {
                // Tries grid slots 22 then 23 for this asteroid item variant.
                if ((!mergeOneItem(stackInSlot, 22, 23, false)) && (!mergeOneItem(stackInSlot, 23, 24, false)))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == GCItems.basicItem && original.func_77960_j() == 14)
            {
                // The three GCItems.basicItem variants each map to one grid slot: damage 14 to
                // slot 3, 19 to slot 6, 20 to slot 2.
                if (!mergeOneItem(stackInSlot, 3, 4, false))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == GCItems.basicItem && original.func_77960_j() == 19)
            {
                if (!mergeOneItem(stackInSlot, 6, 7, false))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == GCItems.basicItem && original.func_77960_j() == 20)
            {
                if (!mergeOneItem(stackInSlot, 2, 3, false))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == GCItems.oxygenConcentrator)
            {
                if (!mergeOneItem(stackInSlot, 7, 8, false))
                {
                    return null;
                }
            }
            else if (original.func_77973_b() == Item.func_150898_a(GCBlocks.spinThruster))
            {
                // The spin thruster is matched by its block's item form and may go to grid slot 9
                // or 12.
                if ((!mergeOneItem(stackInSlot, 9, 10, false)) && (!mergeOneItem(stackInSlot, 12, 13, false)))
                {
                    return null;
                }
            }
            // Reaches zero when the last item was moved, for example a one-item stack placed by
            // mergeOneItem; the source slot is then emptied.
            if (stackInSlot.field_77994_a == 0)
            {
                if (slotNumber == 0)
                {
                    slot.func_82870_a(player, stackInSlot);
                }
                slot.func_75215_d((ItemStack) null);
            }
            else
            {
                // If no branch matched, the count is still the same, so the method returns null
                // here and the source slot is left alone.
                slot.func_75220_a(stackInSlot, original);
                // An unchanged count means no target slot had room; returning null stops the move.
                if (stackInSlot.field_77994_a == original.field_77994_a)
                {
                    return null;
                }
                slot.func_82870_a(player, stackInSlot);
                if (slotNumber == 0)
                {
                    slot.func_75218_e();
                }
            }
        }
        return original;
    }

    /**
     * Places exactly one item from stack into the first empty container slot in the range start
     * inclusive to end exclusive, lowering stack's count by one. It returns false when stack is
     * empty or when every slot in the range already holds something.
     */
    protected boolean mergeOneItem(ItemStack stack, int start, int end, boolean par4)
    {
        boolean merged = false;
        if (stack.field_77994_a > 0)
        {
            for (int index = start; index < end; index++)
            {
                Slot slot = (Slot) field_75151_b.get(index);
                ItemStack inSlot = slot.func_75211_c();
                // Only empty slots are used, so an occupied grid position never receives a second
                // item.
                if (inSlot == null)
                {
                    ItemStack copy = stack.func_77946_l();
                    // The copy keeps item, damage and tag but carries a count of one; the source
                    // loses exactly that one.
                    copy.field_77994_a = 1;
                    stack.field_77994_a--;
                    slot.func_75215_d(copy);
                    slot.func_75218_e();
                    return true;
                }
            }
        }
        return merged;
    }


    /**
     * Lazily created three-entry cache; each link method fills its own index on first call and
     * returns the same entry afterwards.
     */
    private static transient volatile Object[] callSites;

    /**
     * Builds a constant call site for a virtual method whose class and method names come from
     * SlotSchematicBooster$ContainerSchematicBooster.আ, and caches it at index 2.
     */
    private static Object linkVirtual2(Object lookup, final String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }

        if (callSites[2] == null)
        {
            // findVirtual expects the type without its receiver, so the first parameter is
            // dropped; the resulting handle takes the receiver first again, and asType changes it
            // to match the requested type exactly.
            final ConstantCallSite x = new ConstantCallSite
                    (
                            MethodHandles.lookup()
                                    .findVirtual(Class.forName(SlotSchematicBooster$ContainerSchematicBooster.আ("")), SlotSchematicBooster$ContainerSchematicBooster.আ(""), type.dropParameterTypes(0, 1))
                                    .asType(type)
                    );

            callSites[2] = x;
        }

        return callSites[2];
    }

    /**
     * Same pattern as linkVirtual2, with names from SlotSchematicOxTank$SlotSchematicBooster.䀾 and
     * the cache at index 0.
     */
    private static Object linkVirtual0(Object lookup, final String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }

        if (callSites[0] == null)
        {
            final ConstantCallSite x = new ConstantCallSite
                    (
                            MethodHandles.lookup()
                                    .findVirtual(Class.forName(SlotSchematicOxTank$SlotSchematicBooster.䀾("")), SlotSchematicOxTank$SlotSchematicBooster.䀾(""), type.dropParameterTypes(0, 1))
                                    .asType(type)
                    );

            callSites[0] = x;
        }

        return callSites[0];
    }

    /**
     * Static form of the same lookup; the type is used unchanged because a static method has no
     * receiver to drop. Cached at index 1.
     */
    private static Object linkStatic1(Object lookup, final String name, MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }

        if (callSites[1] == null)
        {
            final ConstantCallSite x = new ConstantCallSite
                    (
                            MethodHandles.lookup()
                                    .findStatic(Class.forName(SlotSchematicOxTank$SlotSchematicBooster.䀾("")), SlotSchematicOxTank$SlotSchematicBooster.䀾(""), type)
                                    .asType(type)
                    );

            callSites[1] = x;
        }

        return callSites[1];
    }
    /**
     * Returns the grid inventory's size through a call site built once and kept in
     * Linkage.cells[0].
     */
    private static int sizeOf(InventorySchematicBody inventory)
    {
        // Any thread that finds the cell empty may link; Linkage.keep makes sure only the first
        // stored result is ever used.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null)
        {
            try
            {
                linkage = Linkage.keep
                        (
                                0,
                                Linkage.site
                                        (
                                                sizeBootstrap()
                                                , MethodHandles.lookup(), "", sizeType()
                                        ),
                                null
                        );
            }
            catch (LinkageError e)
            {
                // A linking failure is stored instead of a site, so every later call throws the
                // same error without trying to link again.
                linkage = Linkage.keep(0, null, e);
            }
        }

        try
        {
            // invokeExact requires the static argument and return types to match sizeType exactly;
            // dropping the int cast or widening the argument type would fail with
            // WrongMethodTypeException.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(inventory);
        }
        catch (Throwable e)
        {
            // pass rethrows the original throwable unchanged, including checked ones, and the
            // throw here tells the compiler the method ends.
            throw Linkage.pass(e);
        }
    }

    /**
     * Finds the bootstrap handle as a static method of this class with the bootstrapType
     * signature, caching it or its failure in cell 1.
     */
    private static MethodHandle sizeBootstrap()
    {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null)
        {
            try
            {
                linkage = Linkage.keep
                        (
                                1,
                                MethodHandles.lookup().findStatic(ContainerSchematicBody.class, "", bootstrapType()),
                                null
                        );
            }
            catch (ReflectiveOperationException e)
            {
                // Reflective lookup exceptions are turned into the matching LinkageError so that
                // the cell only ever stores errors of that type.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            }
            catch (LinkageError e)
            {
                linkage = Linkage.keep(1, null, e);
            }
        }

        return (MethodHandle) linkage.get();
    }

    /**
     * The first parameter is Object rather than Lookup, so Linkage.site can pass a Lookup through
     * invokeWithArguments without a cast.
     */
    private static MethodType bootstrapType()
    {
        return MethodType.methodType(
                Object.class,
                new Class<?>[]
                        {
                                Object.class,
                                String.class,
                                MethodType.class
                        }
        );
    }

    /**
     * Must match the target type the bootstrap returns, since Linkage.site compares the two
     * exactly.
     */
    private static MethodType sizeType()
    {
        return MethodType.methodType(
                int.class,
                new Class<?>[]{InventorySchematicBody.class}
        );
    }

    /**
     * Reads one stack from the grid inventory by index; it uses cells 2 and 3 in the same way
     * sizeOf uses 0 and 1.
     */
    private static ItemStack slotStack(InventorySchematicBody inventory, int slot)
    {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null)
        {
            try
            {
                linkage = Linkage.keep
                        (
                                2,
                                Linkage.site
                                        (
                                                slotBootstrap()
                                                , MethodHandles.lookup(), "", slotType()
                                        ),
                                null
                        );
            }
            catch (LinkageError e)
            {
                linkage = Linkage.keep(2, null, e);
            }
        }

        try
        {
            // The argument order (inventory, slot) must match slotType exactly.
            return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(inventory, slot);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same lookup as sizeBootstrap, kept separately in cell 3.
     */
    private static MethodHandle slotBootstrap()
    {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null)
        {
            try
            {
                linkage = Linkage.keep
                        (
                                3,
                                MethodHandles.lookup().findStatic(ContainerSchematicBody.class, "", bootstrapType()),
                                null
                        );
            }
            catch (ReflectiveOperationException e)
            {
                linkage = Linkage.keep(3, null, Linkage.failure(e));
            }
            catch (LinkageError e)
            {
                linkage = Linkage.keep(3, null, e);
            }
        }

        return (MethodHandle) linkage.get();
    }

    /**
     * Describes (InventorySchematicBody, int) returning ItemStack.
     */
    private static MethodType slotType()
    {
        return MethodType.methodType(
                ItemStack.class,
                new Class<?>[]{InventorySchematicBody.class, int.class}
        );
    }

    /**
     * Computes the crafted output for the grid using cells 4 and 5; func_75130_a writes its result
     * straight into the result slot.
     */
    private static ItemStack craftedStack(InventorySchematicBody inventory)
    {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null)
        {
            try
            {
                linkage = Linkage.keep
                        (
                                4,
                                Linkage.site
                                        (
                                                craftedBootstrap()
                                                , MethodHandles.lookup(), "", craftedType()
                                        ),
                                null
                        );
            }
            catch (LinkageError e)
            {
                linkage = Linkage.keep(4, null, e);
            }
        }

        try
        {
            return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(inventory);
        }
        catch (Throwable e)
        {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same lookup as sizeBootstrap, kept separately in cell 5.
     */
    private static MethodHandle craftedBootstrap()
    {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null)
        {
            try
            {
                linkage = Linkage.keep
                        (
                                5,
                                MethodHandles.lookup().findStatic(ContainerSchematicBody.class, "", bootstrapType()),
                                null
                        );
            }
            catch (ReflectiveOperationException e)
            {
                linkage = Linkage.keep(5, null, Linkage.failure(e));
            }
            catch (LinkageError e)
            {
                linkage = Linkage.keep(5, null, e);
            }
        }

        return (MethodHandle) linkage.get();
    }

    /**
     * Describes InventorySchematicBody returning ItemStack.
     */
    private static MethodType craftedType()
    {
        return MethodType.methodType(
                ItemStack.class,
                new Class<?>[]{InventorySchematicBody.class}
        );
    }

    /**
     * One linking result per cell: either the linked value or the error that linking raised, never
     * replaced once stored.
     */
    private static final class Linkage
    {
        /**
         * Cells 0, 2 and 4 hold call sites for sizeOf, slotStack and craftedStack; cells 1, 3 and
         * 5 hold their bootstrap handles.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Returns whatever ends up stored in the cell, which may be another thread's result rather
         * than the one passed in.
         */
        static Linkage keep(int index, Object value, LinkageError error)
        {
            // compareAndSet from null means the first writer wins and later writers are ignored,
            // so every caller sees one consistent result.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * Throws the stored error on every call, so a failed link keeps failing the same way.
         */
        Object get()
        {
            if (error != null)
            {
                throw error;
            }

            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
         * type equals args[2].
         */
        static Object site(MethodHandle bootstrap, Object... args)
        {
            try
            {
                Object callSite = bootstrap.invokeWithArguments(args);
                if (callSite instanceof CallSite)
                {
                    // args[2] is the MethodType passed by the caller, which the later invokeExact
                    // relies on.
                    if (!((CallSite) callSite).getTarget().type().equals(args[2]))
                    {
                        throw new WrongMethodTypeException();
                    }
                }
                else
                {
                    throw new ClassCastException();
                }
                return callSite;
            }
            catch (Error e)
            {
                throw e;
            }
            catch (Throwable e)
            {
                // Non-Error throwables, including the ClassCastException above, are wrapped in
                // BootstrapMethodError; Errors are rethrown as they are.
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters whose first parameter type is exactly
         * Lookup, then invokes it with args.
         */
        static Object constant(MethodHandle bootstrap, Object... args)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                // The identity handle for the class in args[2] converts the bootstrap result to
                // that type, so a result of the wrong type fails and ends up wrapped in
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error e)
            {
                throw e;
            }
            catch (Throwable e)
            {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Maps a reflective failure to the nearest LinkageError. A cause that is already a
         * LinkageError is returned as it is; otherwise a NoSuchMethodException becomes a
         * NoSuchMethodError, and so on, falling back to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e)
        {
            if (e.getCause() instanceof LinkageError)
            {
                return (LinkageError) e.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(e.getMessage());

            if (e instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(e.getMessage());
            }

            // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so any throwable, checked or not, leaves without being
         * declared. The RuntimeException return type is never produced; it only lets callers write
         * throw pass(e).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T
        {
            //noinspection unchecked
            throw (T) t;
        }
    }
}
