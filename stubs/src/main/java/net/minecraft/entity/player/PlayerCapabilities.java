// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.player.PlayerCapabilities): what a player may do.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** disableDamage */
    public boolean field_75102_a;
    /** isFlying */
    public boolean field_75100_b;
    /** isCreativeMode */
    public boolean field_75098_d;
}
