// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemPickaxe): the pickaxe tool.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(Item.ToolMaterial material) {
        super(2.0F, material);
    }
}
