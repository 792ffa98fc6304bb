// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagInt): an int tag.
package net.minecraft.nbt;

/**
 * The game's tag also has short and long getters and stream input and output.
 */
public class NBTTagInt extends NBTBase.NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTBase func_74737_b() {
        return new NBTTagInt(this.data);
    }

    public int func_150287_d() {
        return this.data;
    }

    public byte func_150290_f() {
        return (byte) this.data;
    }

    public double func_150286_g() {
        return this.data;
    }

    public float func_150288_h() {
        return this.data;
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagInt && ((NBTTagInt) other).data == this.data;
    }

    public int hashCode() {
        return Integer.valueOf(this.data).hashCode();
    }
}
