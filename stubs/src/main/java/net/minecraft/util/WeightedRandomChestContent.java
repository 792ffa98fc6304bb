// Stand-in for Minecraft 1.7.10 (net.minecraft.util.WeightedRandomChestContent): a weighted chest loot entry (a stack
// and a count range) and the filling of a chest's random slots with picked entries.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent extends WeightedRandom.Item {
    /** theItemId */
    public ItemStack field_76297_b;
    /** theMinimumChanceToGenerateItem */
    public int field_76295_d;
    /** theMaximumChanceToGenerateItem */
    public int field_76296_e;

    public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
        super(weight);
        this.field_76297_b = stack;
        this.field_76295_d = min;
        this.field_76296_e = max;
    }

    /** generateChestContents: count picks, each put in a random slot in stacks of at most the stack limit. */
    public static void func_76293_a(Random random, WeightedRandomChestContent[] contents, IInventory chest, int count) {
        java.util.List<WeightedRandomChestContent> list = java.util.Arrays.asList(contents);
        for (int i = 0; i < count; ++i) {
            WeightedRandomChestContent content = (WeightedRandomChestContent) WeightedRandom.func_76271_a(random, list);
            int amount = content.field_76295_d + random.nextInt(content.field_76296_e - content.field_76295_d + 1);
            ItemStack stack = content.field_76297_b;
            if (stack.func_77976_d() >= amount) {
                ItemStack placed = stack.func_77946_l();
                placed.field_77994_a = amount;
                chest.func_70299_a(random.nextInt(chest.func_70302_i_()), placed);
            } else {
                for (int k = 0; k < amount; ++k) {
                    ItemStack placed = stack.func_77946_l();
                    placed.field_77994_a = 1;
                    chest.func_70299_a(random.nextInt(chest.func_70302_i_()), placed);
                }
            }
        }
    }
}
