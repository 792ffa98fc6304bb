// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.passive.EntityOcelot): the ocelot (creepers flee it).
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityOcelot extends EntityTameable {
    public EntityOcelot(World world) {
        super(world);
        this.func_70105_a(0.6F, 0.8F);
    }
}
