/*
 * Builds the slot layout for a two-slot reactor plus the player's inventory, and moves stacks
 * between those ranges when func_82846_b is called. Slot 0 is a SlotSpecific built with a
 * DetheriumBucket stack and slot 1 is a plain slot; 27 main inventory slots and 9 hotbar slots
 * follow. It records no players, and func_75134_a only defers to the parent. func_75145_c checks
 * access through canUse, whose target is resolved once through a bootstrap method handle and
 * cached in the Linkage cells, together with any resolution error.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityThermodynamicReactor;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerThermodynamicReactor extends Container
{
    private TileEntityThermodynamicReactor tileEntity;
    /**
     * One-element array, created on the first bootstrap call, that holds the single
     * ConstantCallSite returned for every later request.
     */
    private static transient volatile Object[] bootstrapSites;

    public ContainerThermodynamicReactor(InventoryPlayer playerInventory,
            TileEntityThermodynamicReactor tileEntity)
    {
        this.tileEntity = tileEntity;
    	
    	this.func_75146_a(new SlotSpecific(tileEntity, 0, 7, 20, new ItemStack[]{new ItemStack(GSItems.DetheriumBucket)}));
    	this.func_75146_a(new Slot(tileEntity, 1, 147, 20));

        int i;

        // Main inventory rows start at y=127: container slots 2 to 28 hold player indices 9 to 35;
        // for example i=1, j=0 gives index 18 at x=8, y=145.
        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 127 + i * 18));
            }
        }

        // Hotbar at y=185: container slots 29 to 37 hold player indices 0 to 8, for 38 slots in
        // all.
        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 185));
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
    	super.func_75134_a(player);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        // The answer comes from the linked target; if linking failed, the cached error is thrown
        // on each call.
        return canUse(tileEntity, player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
        // The result is a copy of the stack before the move, or null when the move failed or left
        // the count unchanged.
        ItemStack original = null;
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            original = stack.func_77946_l();

            /**
             * If itemstack is in one of the reactor's two slots.
             */
            if (slotIndex <= 1)
            {
                if (!this.func_75135_a(stack, 2, 38, false))
                {
                    return null;
                }
            }
            else if (stack.func_77973_b() == GCItems.bucketFuel && !this.func_75135_a(stack, 1, 2, false))
            {
                return null;
            }
            else if (stack.func_77973_b() == GCItems.fuelCanister && stack.func_77960_j() != ItemCanisterGeneric.EMPTY)
            {
                if (!this.func_75135_a(stack, 1, 2, false))
                {
                    return null;
                }
            }
            // from hotbar to inventory
            else if (slotIndex >= 29)
            {
                if (!this.func_75135_a(stack, 2, 29, false))
                {
                    return null;
                }
            }
            else if (!this.func_75135_a(stack, 29, 38, false))
            {
                return null;
            }

            // A stack whose field_77994_a has reached zero leaves the slot empty; after a partial
            // move, func_75218_e is called on the slot instead.
            if (stack.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack) null);
            }
            else
            {
                slot.func_75218_e();
            }

            // An equal field_77994_a before and after means nothing moved, so null is returned and
            // func_82870_a is not called.
            if (stack.field_77994_a == original.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(player, stack);
        }

        return original;
    }
    
    // Bootstrap for the canUse call site; the target class and method come from encoded names.
    private static Object 䇽(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The passed lookup is not used; the search runs with this class's own lookup.
        if (bootstrapSites == null) {
            bootstrapSites = new Object[1];
        }
        if (bootstrapSites[0] == null) {
            // Dropping the first parameter type makes the reactor argument the receiver of
            // findVirtual; asType then restores the (TileEntityThermodynamicReactor, EntityPlayer)
            // boolean type that canUse invokes exactly.
            bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(ContainerLiquidExtractor$ContainerAssemblyMachine.縓("")),
                    ContainerLiquidExtractor$ContainerAssemblyMachine.縓(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapSites[0];
    }
    
    /**
     * The first call fills cell 0 with the checked call site, or with the LinkageError raised
     * while building it; later calls read the cell and skip linking.
     */
    private static boolean canUse(final TileEntityThermodynamicReactor tileEntity, final EntityPlayer player) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", canUseType()), null);
            }
            catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Throwables from the target, checked or not, are rethrown as they are through pass.
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(tileEntity, player);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    
    /**
     * The bootstrap handle is a static method of this class with signature (Object, String,
     * MethodType) Object; it is cached in cell 1 along with any lookup failure.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerThermodynamicReactor.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError linkError) {
                linked = Linkage.keep(1, null, linkError);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType() {
        final Class<?>[] parameters = new Class<?>[] { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, parameters);
    }
    
    private static MethodType canUseType() {
        final Class<?>[] parameters = new Class<?>[] { TileEntityThermodynamicReactor.class, EntityPlayer.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }
    
    private static final class Linkage
    {
        /**
         * Two cells, each set once: 0 for the call site and 1 for the bootstrap handle.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * When threads race, only the first Linkage is stored, and every caller gets that one
         * back.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }
        
        /**
         * Returns the value, or rethrows the stored error so that a failed link fails the same way
         * each time.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Rejects a result that is not a CallSite with ClassCastException, and a target type
         * different from arguments[2] with WrongMethodTypeException; any throwable that is not an
         * Error becomes BootstrapMethodError.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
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
        
        /**
         * Checks that the bootstrap takes at least two parameters, the first being
         * MethodHandles.Lookup, then converts its result to the class in arguments[2] through an
         * identity handle.
         */
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
         * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything else
         * becomes IncompatibleClassChangeError, each keeping the original message.
         */
        static LinkageError failure(final ReflectiveOperationException thrown) {
            // A LinkageError that is already the cause is reused directly.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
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
            error.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
            return error;
        }
        
        /**
         * Erasure makes the cast to T unchecked, so the throwable escapes without wrapping;
         * callers write throw pass(...) only so the method can end there.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T)thrown;
        }
    }
}
