// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.blocks.BlockMulti): the fake blocks a multi-block machine fills its space with; each remembers the machine's main block.
package micdoodle8.mods.galacticraft.core.blocks;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.tile.TileEntityMulti;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockMulti extends BlockContainer
{
    public BlockMulti()
    {
        super(Material.field_151573_f);
    }

    /** Places a fake block (with the given metadata) at position, pointing at the main block. */
    public void makeFakeBlock(World world, BlockVec3 position, BlockVec3 mainBlock, int meta)
    {
        world.func_147465_d(position.x, position.y, position.z, this, meta, 3);
        TileEntity tile = world.func_147438_o(position.x, position.y, position.z);
        if (tile instanceof TileEntityMulti)
        {
            ((TileEntityMulti) tile).mainBlockPosition = mainBlock;
        }
    }

    /** The fake blocks are no full cubes: light and the sky pass them. */
    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityMulti();
    }

    /** Breaking a fake block breaks the machine: its main block is told. */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityMulti && ((TileEntityMulti) tile).mainBlockPosition != null)
        {
            BlockVec3 main = ((TileEntityMulti) tile).mainBlockPosition;
            TileEntity mainTile = world.func_147438_o(main.x, main.y, main.z);
            if (mainTile instanceof IMultiBlock)
            {
                ((IMultiBlock) mainTile).onDestroy(tile);
            }
        }
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
