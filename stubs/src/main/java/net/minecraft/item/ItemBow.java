// Stand-in for Minecraft 1.7.10 (net.minecraft.item.ItemBow): the bow.
package net.minecraft.item;

/**
 * Unlike the game's bow, this stub never draws or fires arrows.
 */
public class ItemBow extends Item {
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }
}
