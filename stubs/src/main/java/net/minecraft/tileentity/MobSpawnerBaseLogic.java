// Stand-in for Minecraft 1.7.10 (net.minecraft.tileentity.MobSpawnerBaseLogic): what a spawner spawns (saved in NBT).
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public abstract class MobSpawnerBaseLogic {
    private String field_98288_a = "Pig";

    /** getEntityNameToSpawn */
    public String func_98276_e() {
        return this.field_98288_a;
    }

    /** setEntityName */
    public void func_98272_a(String name) {
        this.field_98288_a = name;
    }

    /** readFromNBT */
    public void func_98270_a(NBTTagCompound tag) {
        this.field_98288_a = tag.func_74779_i("EntityId");
    }

    /** writeToNBT */
    public void func_98280_b(NBTTagCompound tag) {
        tag.func_74778_a("EntityId", this.func_98276_e());
    }
}
