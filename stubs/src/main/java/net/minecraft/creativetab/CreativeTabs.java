// Stand-in for Minecraft 1.7.10 (net.minecraft.creativetab.CreativeTabs): a creative inventory tab with its label and
// the item its icon shows.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    private final String field_78034_o;

    public CreativeTabs(String label) {
        this.field_78034_o = label;
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();

    public String toString() {
        return "CreativeTabs[" + this.field_78034_o + "]";
    }
}
