// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.monster.IMob): marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
