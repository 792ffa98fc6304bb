// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.BlockFluidClassic): a fluid block whose metadata 0 is a source
// that can be drained.
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockFluidClassic extends BlockFluidBase {
    public BlockFluidClassic(Fluid fluid, Material material) {
        super(fluid, material);
    }

    public boolean isSourceBlock(World world, int x, int y, int z) {
        return world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 0;
    }

    public FluidStack drain(World world, int x, int y, int z, boolean doDrain) {
        if (!this.isSourceBlock(world, x, y, z)) {
            return null;
        }
        if (doDrain) {
            world.func_147468_f(x, y, z);
        }
        return new FluidStack(this.getFluid(), FluidContainerRegistry.BUCKET_VOLUME);
    }

    public boolean canDrain(World world, int x, int y, int z) {
        return this.isSourceBlock(world, x, y, z);
    }
}
