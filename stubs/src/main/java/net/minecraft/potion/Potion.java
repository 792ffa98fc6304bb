// Stand-in for Minecraft 1.7.10 (net.minecraft.potion.Potion): a potion effect type; each is kept in the potion list
// under its id.
package net.minecraft.potion;

public class Potion {
    /** potionTypes: the potion list by id. */
    public static final Potion[] field_76425_a = new Potion[32];
    /** nightVision */
    public static final Potion field_76439_r = new Potion(16, false, 2039713).func_76390_b("potion.nightVision");
    /** wither */
    public static final Potion field_82731_v = new Potion(20, true, 3484199).func_76390_b("potion.wither");
    /** id */
    public final int field_76415_H;

    protected Potion(int id, boolean isBadEffect, int liquidColor) {
        this.field_76415_H = id;
        field_76425_a[id] = this;
    }

    /** setPotionName: nothing on the stand-in host shows the name, so it is not kept. */
    public Potion func_76390_b(String name) {
        return this;
    }
}
