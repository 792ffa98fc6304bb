// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTBase): the base of every typed tag; NBTPrimitive for numbers.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** The tag type id (1 byte, 2 short, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound). */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public abstract static class NBTPrimitive extends NBTBase {
        public abstract int func_150287_d();

        public abstract byte func_150290_f();

        public abstract double func_150286_g();

        public abstract float func_150288_h();
    }
}
