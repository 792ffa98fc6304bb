// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemHoe): the hoe, which wears with use.
package net.minecraft.item;

public class ItemHoe extends Item {
    public ItemHoe(Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
    }
}
