// Stand-in for Minecraft 1.7.10 (net.minecraft.pathfinding.PathNavigate): a mob's navigator; the stand-in finds no
// routes around blocks: a path runs straight to its target.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class PathNavigate {
    private final EntityLiving field_75515_a;
    private final World field_75513_b;

    public PathNavigate(EntityLiving entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    /** getPathToEntityLiving: a straight path from the mob to the entity. */
    public PathEntity func_75494_a(Entity target) {
        return new PathEntity(new PathPoint[] {
            new PathPoint(MathHelper.func_76128_c(this.field_75515_a.field_70165_t), MathHelper.func_76128_c(this.field_75515_a.field_70163_u), MathHelper.func_76128_c(this.field_75515_a.field_70161_v)),
            new PathPoint(MathHelper.func_76128_c(target.field_70165_t), MathHelper.func_76128_c(target.field_70163_u), MathHelper.func_76128_c(target.field_70161_v))
        });
    }
}
