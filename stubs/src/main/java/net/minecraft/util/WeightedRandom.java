// Stand-in for Minecraft 1.7.10 (net.minecraft.util.WeightedRandom): picks entries at random by their weights.
package net.minecraft.util;

import java.util.Collection;
import java.util.Random;

public class WeightedRandom {
    /** getTotalWeight */
    public static int func_76272_a(Collection items) {
        int total = 0;
        for (Object o : items) {
            total += ((Item) o).field_76292_a;
        }
        return total;
    }

    /** getRandomItem */
    public static Item func_76271_a(Random random, Collection items) {
        int total = func_76272_a(items);
        if (total <= 0) {
            throw new IllegalArgumentException();
        }
        int pick = random.nextInt(total);
        for (Object o : items) {
            pick -= ((Item) o).field_76292_a;
            if (pick < 0) {
                return (Item) o;
            }
        }
        return null;
    }

    public static class Item {
        /** itemWeight */
        public int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }
}
