// Stand-in for Minecraft 1.7.10 (net.minecraft.potion.PotionEffect): a potion id with its duration and amplifier.
package net.minecraft.potion;

public class PotionEffect {
    private int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;

    public PotionEffect(int id, int duration) {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier) {
        this.field_76462_a = id;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
    }

    /** getPotionID */
    public int func_76456_a() {
        return this.field_76462_a;
    }

    /** getDuration */
    public int func_76459_b() {
        return this.field_76460_b;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return this.field_76461_c;
    }
}
