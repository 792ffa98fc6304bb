/*
 * Lays out a liquid separator screen: a battery slot, an input slot and gas and liquid output
 * slots, then 27 main-inventory and 9 hotbar player slots. Shift-clicking moves a stack from a
 * machine slot into the player's inventory. A stack moves the other way only when its item
 * qualifies for exactly one machine slot. Usability is checked by canUse, which links a method
 * handle once, keeps the outcome in Linkage.sites and invokes it with the tile entity and player.
 */
package zaldarex.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.systems.SolarSystem.planets.overworld.items.ItemGSCanisterGeneric;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityLiquidSeparator;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;

public class ContainerLiquidSeparator extends Container
{
    /**
     * Machine inventory behind container slots 0-3 and the first argument of every canUse check.
     */
    private TileEntityLiquidSeparator tileEntity;

    public ContainerLiquidSeparator(InventoryPlayer playerInventory, TileEntityLiquidSeparator tileEntity)
    {
        this.tileEntity = tileEntity;

        //Battery
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 79, 101, new Class[] { ItemElectricBase.class }));

        //Input
        this.func_75146_a(new SlotSpecific(tileEntity, 1, 10, 19, new Class[] { ItemCanisterGeneric.class, ItemBucket.class, ItemGSCanisterGeneric.class }));      
        //Gas output
        this.func_75146_a(new SlotSpecific(tileEntity, 2, 80, 19, new Class[] { ItemCanisterGeneric.class, ItemBucket.class, ItemGSCanisterGeneric.class }));      
        //Liquid Output
        this.func_75146_a(new SlotSpecific(tileEntity, 3, 145, 19, new Class[] { ItemCanisterGeneric.class, ItemBucket.class, ItemGSCanisterGeneric.class }));

        // Player slots start at container index 4: main inventory fills 4-30 and the hotbar 31-39,
        // which is why transfers out of the machine use the range 4 to 40.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Row 2, column 0 gives inventory index 0 + 18 + 9 = 27, drawn at x 8, y 163.
                this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 127 + row * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0-8 sit in one row below the main inventory.
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 185));
        }
    }


    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {     
    	return canUse(tileEntity, playerIn); 	
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        // Stays null when the slot is empty, which the caller reads as nothing moved.
        ItemStack result = null;
        final Slot slot = (Slot) this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            // The copy keeps the starting count so the end can tell whether any items moved.
            result = stack.func_77946_l();

            // Stacks in machine slots 0-3 merge into player slots 4-39, as the end bound 40 is
            // excluded, filling from the end of that range first because of the true flag.
            if (index <= 3) {
                if (!this.func_75135_a(stack, 4, 40, true)) {
                    return null;
                }

                if (index == 1) {
                    // Only the input slot is told about the merge, given the stack after and
                    // before it.
                    slot.func_75220_a(stack, result);
                }

            } else if (stack.func_77973_b() instanceof IItemElectric) {
                // From the player's inventory, an electric item may go only to the battery slot,
                // index 0.
                if (!this.func_75135_a(stack, 0, 1, false)) {
                    return null;
                }

            } else if (stack.func_77973_b() == Item.func_150898_a(GCBlocks.blockMoon) && stack.func_77960_j() == 5) {
                // A moon block with damage 5 may go only to the input slot, index 1.
                if (!this.func_75135_a(stack, 1, 2, false)) {
                    return null;
                }
            } else if (stack.func_77973_b() == GCItems.oilCanister && stack.func_77960_j() == GCItems.oilCanister.func_77612_l()) {
                // An oil canister whose damage equals the value func_77612_l returns may go only
                // to the gas output slot, index 2.
                if (!this.func_75135_a(stack, 2, 3, false)) {
                    return null;
                }
            }

            // Items matching no branch are not merged, so their count is unchanged and the check
            // below returns null.
            if (stack.field_77994_a == 0) {
                slot.func_75215_d((ItemStack) null);
            }else {
                slot.func_75218_e();
            }
            // Example: a 16-item stack fully merged leaves size 0, the slot is cleared and the
            // 16-item copy is returned; an unchanged count means nothing moved, so null ends the
            // transfer.
            if (stack.field_77994_a == result.field_77994_a) {
                return null;
            }

            // Reached only when at least part of the stack moved.
            slot.func_82870_a(player, stack);
        }

        return result;
    }
    
    /**
     * Serves as the static handle getHandle finds; owner and name are not read. The first call
     * builds a ConstantCallSite in callSites[0] and later calls return it.
     */
    private static Object readCallSite(Object owner, String owning,
            MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Check for cached call site
        if (callSites == null) callSites = new Object[1];
        if (callSites[0] != null)
            // Get the cached call site
            return callSites[0];

        // Get the owning class
        Class<?> clazz = Class.forName(ContainerRadiationStabiliser$ContainerAdvFuelLoader.컇(""));
        // Set up the lookup
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        // Find the method
        MethodHandle mh = lookup.findVirtual(clazz, ContainerRadiationStabiliser$ContainerAdvFuelLoader.컇(""),
                type.dropParameterTypes(0, 1));
        // Cast to the method type
        mh = mh.asType(type);
        // Create the call site
        ConstantCallSite site = new ConstantCallSite(mh);
        // Cache the call site for next time
        callSites[0] = site;
        return site;
    }

    // Use method
    private static boolean canUse(TileEntityLiquidSeparator owner,
            EntityPlayer player) {
        // Index 0 caches the linked site; keep makes concurrent first callers agree on one result.
        Linkage linked = Linkage.sites.get(0);
        if (linked == null) {
            try {
                // The bootstrap handle is called with a lookup, an empty name and useType; site
                // checks that the result is a CallSite of exactly that type.
                linked = Linkage.keep(0, Linkage.site(getHandle(), MethodHandles.lookup(), "", useType()), null);
            } catch (LinkageError failed) {
                // The error is stored, so each later call rethrows it without relinking.
                linked = Linkage.keep(0, null, failed);
            }
        }

        // A cast to boolean and the two typed arguments give invokeExact the shape it needs; pass
        // rethrows target exceptions as they are.
        try {
            // Invoke exact must have the exact method signature used to call it
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, player);
        } catch (Throwable t) {
            // No, we really do want t to be thrown raw
            throw Linkage.pass(t);
        }
    }

    // Handle method
    private static MethodHandle getHandle() {
        // Index 1 caches the static handle whose type handleType describes.
        Linkage linked = Linkage.sites.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(ContainerLiquidSeparator.class, "", handleType()), null);
            } catch (ReflectiveOperationException failed) {
                // Reflective exceptions become the matching LinkageError so get can throw them
                // unchecked.
                linked = Linkage.keep(1, null, Linkage.failure(failed));
            } catch (LinkageError failed) {
                linked = Linkage.keep(1, null, failed);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType handleType() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, String.class, MethodType.class});
    }

    private static MethodType useType() {
        return MethodType.methodType(boolean.class, new Class<?>[] {TileEntityLiquidSeparator.class, EntityPlayer.class});
    }

    /**
     * Single-entry cache filled on the first call to readCallSite.
     */
    private static transient volatile Object[] callSites;

    private static final class Linkage {
        /**
         * Index 0 holds the canUse call site, index 1 the bootstrap handle.
         */
        static final AtomicReferenceArray<Linkage> sites = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object site, LinkageError error) {
            this.value = site;
            this.error = error;
        }

        static Linkage keep(int index, Object site, LinkageError error) {
            // Only an empty index is written, so the first stored outcome wins and stays.
            sites.compareAndSet(index, null, new Linkage(site, error));
            return sites.get(index);
        }

        Object get() {
            // A stored failure is rethrown on every call instead of returning a null value.
            if (null != error) throw error;
            return value;
        }

        static Object site(MethodHandle handle, Object... arguments) {
            try {
                Object site = handle.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                // arguments[2] is the requested MethodType, which the site's target must equal.
                if (!(((CallSite) site).getTarget().type().equals(arguments[2]))) throw new WrongMethodTypeException();
                return site;
            } catch (Error failFallback) {
                throw failFallback;
            } catch (Throwable failed) {
                throw new BootstrapMethodError(failed);
            }
        }

        static Object constant(MethodHandle handle, Object... arguments) {
            try {
                // Requires a Lookup first parameter and at least two parameters, then casts the
                // handle's result to the class in arguments[2] through an identity handle.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(handle.invokeWithArguments(arguments));
            } catch (Error failFallback) {
                throw failFallback;
            } catch (Throwable failed) {
                throw new BootstrapMethodError(failed);
            }
        }

        static LinkageError failure(ReflectiveOperationException failed) {
            // A LinkageError cause is reused; otherwise the exception type selects the error,
            // defaulting to IncompatibleClassChangeError, with the cause attached.
            if (failed.getCause() instanceof LinkageError)
                return (LinkageError) failed.getCause();
            LinkageError error = new IncompatibleClassChangeError(failed.getMessage());
            if (failed instanceof IllegalAccessException) error = new IllegalAccessError(failed.getMessage());
            if (failed instanceof NoSuchMethodException) error = new NoSuchMethodError(failed.getMessage());
            if (failed instanceof NoSuchFieldException) error = new NoSuchFieldError(failed.getMessage());
            error.initCause(null == failed.getCause() ? failed : failed.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable failed) throws T {
            // Casting to the unchecked type T throws any Throwable without wrapping it.
            throw (T) failed;
        }
    }
}
