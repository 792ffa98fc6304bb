// Stand-in for Minecraft 1.7.10 (net.minecraft.enchantment.Enchantment): an enchantment with its id.
package net.minecraft.enchantment;

public class Enchantment {
    /** power */
    public static final Enchantment field_77345_t = new Enchantment(48, "arrowDamage");
    /** punch */
    public static final Enchantment field_77344_u = new Enchantment(49, "arrowKnockback");
    /** infinity */
    public static final Enchantment field_77342_w = new Enchantment(51, "arrowInfinite");
    /** effectId */
    public final int field_77352_x;

    /** The name is taken and not kept: nothing reads it. */
    protected Enchantment(int id, String name) {
        this.field_77352_x = id;
    }
}
