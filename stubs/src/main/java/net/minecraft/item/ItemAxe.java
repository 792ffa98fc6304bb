// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemAxe): the axe tool.
package net.minecraft.item;

public class ItemAxe extends ItemTool {
    protected ItemAxe(Item.ToolMaterial material) {
        super(3.0F, material);
    }
}
