// Stand-in for Minecraft 1.7.10 (net.minecraft.block.BlockContainer): a block that holds a tile entity; it removes
// the tile entity when broken and hands block events on to it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) {
        super(material);
        this.field_149758_A = true;
    }

    /** onBlockAdded */
    public void func_149726_b(World world, int x, int y, int z) {
        super.func_149726_b(world, x, y, z);
    }

    /** breakBlock */
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        super.func_149749_a(world, x, y, z, block, meta);
        world.func_147475_p(x, y, z);
    }

    /** onBlockEventReceived */
    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam) {
        super.func_149696_a(world, x, y, z, eventId, eventParam);
        TileEntity tileentity = world.func_147438_o(x, y, z);
        return tileentity != null ? tileentity.func_145842_c(eventId, eventParam) : false;
    }
}
