// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagShort): a short tag.
package net.minecraft.nbt;

/**
 * The game's tag also has a long getter and stream input and output.
 */
public class NBTTagShort extends NBTBase.NBTPrimitive {
    private final short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTBase func_74737_b() {
        return new NBTTagShort(this.data);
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
        return other instanceof NBTTagShort && ((NBTTagShort) other).data == this.data;
    }

    public int hashCode() {
        return Short.valueOf(this.data).hashCode();
    }
}
