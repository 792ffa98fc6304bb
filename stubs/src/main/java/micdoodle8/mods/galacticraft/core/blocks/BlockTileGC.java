// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.blocks.BlockTileGC): a machine block; when it is broken, the items of its inventory fall out.
package micdoodle8.mods.galacticraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockTileGC extends BlockAdvancedTile
{
    public BlockTileGC(Material material)
    {
        super(material);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof IInventory && !world.field_72995_K)
        {
            IInventory inventory = (IInventory) tile;
            for (int slot = 0; slot < inventory.func_70302_i_(); slot++)
            {
                ItemStack stack = inventory.func_70301_a(slot);
                if (stack != null)
                {
                    inventory.func_70299_a(slot, null);
                    // Each stack drops whole, at the block's centre and with no motion, unlike
                    // Galacticraft's own block, which scatters its items at random offsets and
                    // speeds.
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
                }
            }
        }
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
