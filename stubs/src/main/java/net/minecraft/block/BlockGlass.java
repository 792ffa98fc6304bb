// Stand-in for Minecraft 1.7.10 (net.minecraft.block.BlockGlass): glass; drops nothing.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;

public class BlockGlass extends BlockBreakable {
    public BlockGlass(Material material, boolean renderSameSides) {
        super("glass", material, renderSameSides);
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 0;
    }

    /** getRenderBlockPass */
    public int func_149701_w() {
        return 0;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return false;
    }

    /** canSilkHarvest */
    protected boolean func_149700_E() {
        return true;
    }
}
