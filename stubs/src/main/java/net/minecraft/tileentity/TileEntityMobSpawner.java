// Stand-in for Minecraft 1.7.10 (net.minecraft.tileentity.TileEntityMobSpawner): a monster spawner with its logic.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityMobSpawner extends TileEntity {
    private final MobSpawnerBaseLogic field_145882_a = new MobSpawnerBaseLogic() {
    };

    /** func_145881_a: the spawner logic. */
    public MobSpawnerBaseLogic func_145881_a() {
        return this.field_145882_a;
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        this.field_145882_a.func_98270_a(tag);
    }

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        this.field_145882_a.func_98280_b(tag);
    }
}
