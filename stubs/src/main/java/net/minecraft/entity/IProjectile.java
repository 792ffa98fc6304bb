// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.IProjectile): something that can be thrown at a heading.
package net.minecraft.entity;

public interface IProjectile {
    /** setThrowableHeading */
    void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
