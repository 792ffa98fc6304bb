// Stand-in for Minecraft 1.7.10 (net.minecraft.block.BlockMobSpawner): the monster spawner, which holds a
// TileEntityMobSpawner; it drops nothing.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

/**
 * In the game, breaking a spawner drops experience though no item; this stub drops neither.
 */
public class BlockMobSpawner extends BlockContainer {
    public BlockMobSpawner() {
        super(Material.field_151576_e);
    }

    /** createNewTileEntity */
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityMobSpawner();
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 0;
    }

    /** getItemDropped */
    public Item func_149650_a(int meta, Random random, int fortune) {
        return null;
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return false;
    }
}
