// Stand-in for Minecraft 1.7.10 (net.minecraft.creativetab.CreativeTabs): a creative inventory tab and the item its
// icon shows (the label is not kept: nothing on the stand-in host shows it).
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public CreativeTabs(String label) {
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();
}
