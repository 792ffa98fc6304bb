// Stand-in for Minecraft 1.7.10 (net.minecraft.pathfinding.PathEntity): a path (its points are not kept: nothing reads
// them).
package net.minecraft.pathfinding;

public class PathEntity {
}
