// Stand-in for Minecraft 1.7.10 (net.minecraft.enchantment.EnchantmentHelper): reads enchantment levels from a stack's
// "ench" tag list.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** getEnchantmentLevel: the level of the enchantment on the stack, 0 when none. */
    public static int func_77506_a(int enchantmentId, ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) {
            return 0;
        }
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound tag = list.func_150305_b(i);
            if (tag.func_74765_d("id") == enchantmentId) {
                return tag.func_74765_d("lvl");
            }
        }
        return 0;
    }
}
