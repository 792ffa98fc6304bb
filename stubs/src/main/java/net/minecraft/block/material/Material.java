// Stand-in for Minecraft 1.7.10 (net.minecraft.block.material.Material): the material kinds with their
// solid/liquid/replaceable/opaque/flammable flags.
package net.minecraft.block.material;

/**
 * Keeps just five fixed flags; the game's materials also carry a map colour, a tool need and a
 * push behaviour, which this stub has not.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, false, true, false, false);
    public static final Material field_151577_b = new Material(true, false, false, true, false);
    public static final Material field_151578_c = new Material(true, false, false, true, false);
    public static final Material field_151575_d = new Material(true, false, false, true, true);
    public static final Material field_151576_e = new Material(true, false, false, true, false);
    public static final Material field_151573_f = new Material(true, false, false, true, false);
    public static final Material field_151586_h = new Material(false, true, true, false, false);
    public static final Material field_151587_i = new Material(false, true, true, false, false);
    public static final Material field_151585_k = new Material(false, false, false, false, false);
    public static final Material field_151580_n = new Material(true, false, false, true, true);
    public static final Material field_151595_p = new Material(true, false, false, true, false);
    public static final Material field_151592_s = new Material(true, false, false, false, false);
    public static final Material field_151588_w = new Material(true, false, false, false, false);
    public static final Material field_151598_x = new Material(true, false, false, true, false);
    public static final Material field_151597_y = new Material(false, false, true, false, false);
    public static final Material field_151569_G = new Material(true, false, false, false, false);

    private final boolean solid;
    private final boolean liquid;
    private final boolean replaceable;
    private final boolean opaque;
    private final boolean canBurn;

    protected Material(boolean solid, boolean liquid, boolean replaceable, boolean opaque, boolean canBurn) {
        this.solid = solid;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.opaque = opaque;
        this.canBurn = canBurn;
    }

    /** isLiquid */
    public boolean func_76224_d() {
        return this.liquid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return this.solid;
    }

    /** blocksMovement */
    public boolean func_76230_c() {
        // Tied to solid here; in the game a material can be solid yet not block movement, as
        // cobweb is.
        return this.solid;
    }

    /** getCanBurn */
    public boolean func_76217_h() {
        return this.canBurn;
    }

    /** isReplaceable */
    public boolean func_76222_j() {
        return this.replaceable;
    }

    /** isOpaque */
    public boolean func_76218_k() {
        return this.opaque;
    }
}
