// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemBucket): a bucket, which stacks to one.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBucket extends Item {
    /** The contents are not kept: nothing on the stand-in host empties a bucket. */
    public ItemBucket(Block contents) {
        this.field_77777_bU = 1;
    }
}
