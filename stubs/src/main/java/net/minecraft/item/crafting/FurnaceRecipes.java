// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.FurnaceRecipes): the smelting results and their
// experience; an input of damage 32767 matches any damage.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    /** smeltingList */
    public final Map field_77604_b = new HashMap();
    /** experienceList */
    private final Map field_77605_c = new HashMap();

    /** smelting: the instance */
    public static FurnaceRecipes func_77602_a() {
        return field_77606_a;
    }

    /** func_151394_a: adds a smelting recipe. */
    public void func_151394_a(ItemStack input, ItemStack output, float experience) {
        this.field_77604_b.put(input, output);
        this.field_77605_c.put(output, Float.valueOf(experience));
    }

    private boolean func_151397_a(ItemStack stack, ItemStack key) {
        return key.func_77973_b() == stack.func_77973_b() && (key.func_77960_j() == 32767 || key.func_77960_j() == stack.func_77960_j());
    }

    /** func_151398_b: the experience of taking the smelted stack. */
    public float func_151398_b(ItemStack output) {
        for (Object o : this.field_77605_c.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (this.func_151397_a(output, (ItemStack) entry.getKey())) {
                return ((Float) entry.getValue()).floatValue();
            }
        }
        return 0.0F;
    }
}
