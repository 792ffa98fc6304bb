// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemBucket): a bucket that holds one block of fluid.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBucket extends Item {
    private Block field_77876_a;

    public ItemBucket(Block contents) {
        this.field_77777_bU = 1;
        this.field_77876_a = contents;
    }
}
