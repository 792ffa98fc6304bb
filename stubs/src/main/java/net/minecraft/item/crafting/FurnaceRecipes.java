// Stand-in for Minecraft 1.7.10 (net.minecraft.item.crafting.FurnaceRecipes): the experience of the smelting results
// (a key of damage 32767 matches any damage); nothing on the stand-in host adds a smelting recipe.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    /** experienceList */
    private final Map field_77605_c = new HashMap();

    /** smelting: the instance */
    public static FurnaceRecipes func_77602_a() {
        return field_77606_a;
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
