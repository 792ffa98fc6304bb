// Stand-in for Minecraft 1.7.10 (net.minecraft.util.EntityDamageSourceIndirect): damage dealt through something (an
// arrow, a fireball) on behalf of an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private Entity field_76387_p;

    public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect) {
        super(type, direct);
        this.field_76387_p = indirect;
    }


    /** getEntity */
    public Entity func_76346_g() {
        return this.field_76387_p;
    }
}
