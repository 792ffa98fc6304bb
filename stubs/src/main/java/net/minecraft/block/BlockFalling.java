// Stand-in for Minecraft 1.7.10 (net.minecraft.block.BlockFalling): a block that falls; fallInstantly is set by
// world generation so that it drops straight down instead of spawning a falling entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFalling extends Block {
    /** fallInstantly */
    public static boolean field_149832_M;

    public BlockFalling(Material material) {
        super(material);
    }
}
