// Stand-in for Minecraft 1.7.10 (net.minecraft.enchantment.Enchantment): an enchantment with its id, kept in the
// enchantment list by id.
package net.minecraft.enchantment;

public class Enchantment {
    /** enchantmentsList */
    public static final Enchantment[] field_77331_b = new Enchantment[256];
    /** power */
    public static final Enchantment field_77345_t = new Enchantment(48, "arrowDamage");
    /** punch */
    public static final Enchantment field_77344_u = new Enchantment(49, "arrowKnockback");
    /** infinity */
    public static final Enchantment field_77342_w = new Enchantment(51, "arrowInfinite");
    /** effectId */
    public final int field_77352_x;
    protected String field_77350_z;

    protected Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.field_77350_z = name;
        field_77331_b[id] = this;
    }
}
