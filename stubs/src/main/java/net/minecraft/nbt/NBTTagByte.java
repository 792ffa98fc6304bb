// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagByte): a byte tag (also holds booleans).
package net.minecraft.nbt;

/**
 * The game's tag also has short and long getters and stream input and output.
 */
public class NBTTagByte extends NBTBase.NBTPrimitive {
    private final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByte(this.data);
    }

    public int func_150287_d() {
        return this.data;
    }

    public byte func_150290_f() {
        return this.data;
    }

    public double func_150286_g() {
        return this.data;
    }

    public float func_150288_h() {
        return this.data;
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagByte && ((NBTTagByte) other).data == this.data;
    }

    public int hashCode() {
        return Byte.valueOf(this.data).hashCode();
    }
}
