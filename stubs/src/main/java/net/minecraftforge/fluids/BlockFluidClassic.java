// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.BlockFluidClassic): a fluid block with a source (the mod calls
// nothing of its own on it).
package net.minecraftforge.fluids;

import net.minecraft.block.material.Material;

public class BlockFluidClassic extends BlockFluidBase {
    public BlockFluidClassic(Fluid fluid, Material material) {
        super(fluid, material);
    }
}
