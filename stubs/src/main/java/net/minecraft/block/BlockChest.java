// Stand-in for Minecraft 1.7.10 (net.minecraft.block.BlockChest): the chest, which holds a TileEntityChest.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {
    /** The chest type is taken and not kept: nothing reads it. */
    public BlockChest(int type) {
        super(Material.field_151575_d);
        this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return false;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return false;
    }

    /** createNewTileEntity */
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityChest();
    }
}
