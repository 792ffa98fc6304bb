// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.EntityCreature): a creature that picks something to attack and
// goes for it (the old AI).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    /** entityToAttack */
    protected Entity field_70789_a;
    /** hasAttacked */
    protected boolean field_70787_b;

    public EntityCreature(World world) {
        super(world);
    }

    /** updateEntityActionState: finds a target, attacks it when near and faces it. */
    protected void func_70626_be() {
        this.field_70787_b = false;
        if (this.field_70789_a == null) {
            this.field_70789_a = this.func_70782_k();
        } else if (this.field_70789_a.func_70089_S()) {
            float distance = (float) Math.sqrt(this.func_70068_e(this.field_70789_a));
            if (this.func_70685_l(this.field_70789_a)) {
                this.func_70785_a(this.field_70789_a, distance);
            }
        } else {
            this.field_70789_a = null;
        }
    }

    /** findPlayerToAttack */
    protected Entity func_70782_k() {
        return null;
    }

    /** attackEntity */
    protected void func_70785_a(Entity target, float distance) {
    }

    /** getEntityToAttack */
    public Entity func_70777_m() {
        return this.field_70789_a;
    }
}
