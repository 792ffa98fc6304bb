// Stand-in for Forge 1.7.10 (net.minecraftforge.common.ChestGenHooks): chest loot by category: the weighted contents
// and how many picks a chest gets. Nothing on the stand-in host adds loot: a category is empty (no picks).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {
    /** The categories by name. */
    public static final HashMap<String, ChestGenHooks> chestInfo = new HashMap<String, ChestGenHooks>();
    private int countMin = 0;
    private int countMax = 0;
    private final List<WeightedRandomChestContent> contents = new ArrayList<WeightedRandomChestContent>();

    /** The category (made empty when new). */
    public static ChestGenHooks getInfo(String category) {
        ChestGenHooks info = chestInfo.get(category);
        if (info == null) {
            info = new ChestGenHooks();
            chestInfo.put(category, info);
        }
        return info;
    }

    /** The contents to pick from. */
    public WeightedRandomChestContent[] getItems(Random rnd) {
        return this.contents.toArray(new WeightedRandomChestContent[this.contents.size()]);
    }

    /** How many picks a chest gets: min up to (not including) max. */
    public int getCount(Random rand) {
        return this.countMin < this.countMax ? this.countMin + rand.nextInt(this.countMax - this.countMin) : this.countMin;
    }
}
