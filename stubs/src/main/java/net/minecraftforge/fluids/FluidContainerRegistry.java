// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.FluidContainerRegistry): the registered fluid containers (a
// filled item, its empty item and the fluid in it); water and lava buckets are registered from the start.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Registered containers sit in one list searched in registration order and matched by item and
 * damage only; the filled item is the unique key, so one empty item may serve several fluids, and
 * fillFluidContainer takes the first entry whose fluid matches and whose amount fits.
 */
public abstract class FluidContainerRegistry {
    public static final int BUCKET_VOLUME = 1000;
    public static final ItemStack EMPTY_BUCKET = new ItemStack(Items.field_151133_ar);
    /** The registered containers. */
    public static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

    static {
        registerFluidContainer(FluidRegistry.WATER, new ItemStack(Items.field_151131_as), EMPTY_BUCKET);
        registerFluidContainer(FluidRegistry.LAVA, new ItemStack(Items.field_151129_at), EMPTY_BUCKET);
    }

    public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
        return registerFluidContainer(new FluidContainerData(stack, filledContainer, emptyContainer));
    }

    public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer) {
        return registerFluidContainer(new FluidStack(fluid, BUCKET_VOLUME), filledContainer, emptyContainer);
    }

    /**
     * When Forge accepts an entry it posts a container registration event on its event bus; this
     * stub posts none, so no listener hears of a registration.
     */
    public static boolean registerFluidContainer(FluidContainerData data) {
        if (findFilled(data.filledContainer) != null) {
            return false;
        }
        containers.add(data);
        return true;
    }

    private static boolean sameItem(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
    }

    private static FluidContainerData findFilled(ItemStack filled) {
        for (FluidContainerData data : containers) {
            if (sameItem(data.filledContainer, filled)) {
                return data;
            }
        }
        return null;
    }

    /** The fluid in a filled container, or null. */
    public static FluidStack getFluidForFilledItem(ItemStack container) {
        FluidContainerData data = findFilled(container);
        return data == null ? null : data.fluid.copy();
    }

    /** The container filled with the fluid, or null when the fluid does not fill it (the amount must be enough). */
    public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container) {
        if (container == null || fluid == null) {
            return null;
        }
        for (FluidContainerData data : containers) {
            if (sameItem(data.emptyContainer, container) && data.fluid.isFluidEqual(fluid) && fluid.amount >= data.fluid.amount) {
                return data.filledContainer.func_77946_l();
            }
        }
        return null;
    }

    /** The empty container left when the filled one is emptied, or null. */
    public static ItemStack drainFluidContainer(ItemStack container) {
        FluidContainerData data = findFilled(container);
        return data == null ? null : data.emptyContainer.func_77946_l();
    }

    public static boolean isBucket(ItemStack container) {
        if (container == null) {
            return false;
        }
        if (sameItem(container, EMPTY_BUCKET)) {
            return true;
        }
        FluidContainerData data = findFilled(container);
        return data != null && sameItem(data.emptyContainer, EMPTY_BUCKET);
    }

    public static boolean isContainer(ItemStack container) {
        return isEmptyContainer(container) || isFilledContainer(container);
    }

    public static boolean isEmptyContainer(ItemStack container) {
        for (FluidContainerData data : containers) {
            if (sameItem(data.emptyContainer, container)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFilledContainer(ItemStack container) {
        return container != null && getFluidForFilledItem(container) != null;
    }

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer;
        public final ItemStack emptyContainer;

        public FluidContainerData(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer) {
            this.fluid = stack;
            this.filledContainer = filledContainer;
            this.emptyContainer = emptyContainer;
            if (stack == null || filledContainer == null || emptyContainer == null) {
                throw new RuntimeException("Invalid FluidContainerData - a parameter was null.");
            }
        }
    }
}
