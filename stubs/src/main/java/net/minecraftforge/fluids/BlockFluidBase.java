// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.BlockFluidBase): the block of a fluid, with the fluid's density
// and what it may wash away.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockFluidBase extends Block implements IFluidBlock {
    protected int density = 1;
    protected final Fluid definedFluid;

    public BlockFluidBase(Fluid fluid, Material material) {
        super(material);
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.func_149675_a(true);
        this.density = fluid.density;
        fluid.setBlock(this);
        this.definedFluid = fluid;
    }

    /** The density of the fluid block at the position; MAX_VALUE when no fluid is there. */
    public static int getDensity(IBlockAccess world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (!(block instanceof BlockFluidBase)) {
            return Integer.MAX_VALUE;
        }
        return ((BlockFluidBase) block).density;
    }

    /** Whether the fluid may flow into the position: air, or a non-solid block of a lesser fluid or none. */
    public boolean canDisplace(IBlockAccess world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (block.isAir(world, x, y, z)) {
            return true;
        }
        if (block == this) {
            return false;
        }
        if (block.func_149688_o().func_76230_c()) {
            return false;
        }
        int density = getDensity(world, x, y, z);
        return density == Integer.MAX_VALUE || this.density > density;
    }

    /** Like canDisplace; a non-fluid block washed away drops its items. */
    public boolean displaceIfPossible(World world, int x, int y, int z) {
        boolean displace = this.canDisplace(world, x, y, z);
        Block block = world.func_147439_a(x, y, z);
        if (displace && !block.isAir(world, x, y, z) && getDensity(world, x, y, z) == Integer.MAX_VALUE) {
            block.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
        }
        return displace;
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return false;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return false;
    }

    public Fluid getFluid() {
        return this.definedFluid;
    }
}
