// Stand-in for Minecraft 1.7.10 (net.minecraft.pathfinding.PathNavigate): a mob's navigator; the stand-in finds no
// routes around blocks: a path runs straight to its target.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigate {
    public PathNavigate(EntityLiving entity, World world) {
    }

    /** getPathToEntityLiving: the straight path from the mob to the entity. */
    public PathEntity func_75494_a(Entity target) {
        return new PathEntity();
    }
}
