// Stand-in for Minecraft 1.7.10 (net.minecraft.block.BlockBreakable): a see-through block (glass, ice) that hides the
// sides it shares with its own kind unless told otherwise.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public class BlockBreakable extends Block {
    private boolean field_149996_a;

    protected BlockBreakable(String texture, Material material, boolean renderSameSides) {
        super(material);
        this.field_149996_a = renderSameSides;
        this.func_149658_d(texture);
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return false;
    }

    /** shouldSideBeRendered */
    public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) {
        Block block = world.func_147439_a(x, y, z);
        return !this.field_149996_a && block == this ? false : super.func_149646_a(world, x, y, z, side);
    }
}
