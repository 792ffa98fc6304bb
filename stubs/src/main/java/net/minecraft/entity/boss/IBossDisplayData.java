// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.boss.IBossDisplayData): a boss whose health bar is shown.
package net.minecraft.entity.boss;

public interface IBossDisplayData {
}
