// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.IProjectile): something that can be thrown at a heading.
package net.minecraft.entity;

public interface IProjectile {
}
