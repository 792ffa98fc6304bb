// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.monster.EntityCreeper): the creeper; watched value 16 is its
// state (-1 idle, 1 swelling), 17 whether it is powered.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends EntityMob {
    public EntityCreeper(World world) {
        super(world);
    }

    /** entityInit */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) -1));
        this.field_70180_af.func_75682_a(17, Byte.valueOf((byte) 0));
    }

    /** getCreeperState */
    public int func_70832_p() {
        return this.field_70180_af.func_75683_a(16);
    }

    /** setCreeperState */
    public void func_70829_a(int state) {
        this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) state));
    }
}
