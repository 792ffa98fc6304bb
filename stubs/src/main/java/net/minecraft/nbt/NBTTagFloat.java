// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagFloat): a float tag.
package net.minecraft.nbt;

/**
 * The game's tag also has short and long getters and stream input and output.
 */
public class NBTTagFloat extends NBTBase.NBTPrimitive {
    private final float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTBase func_74737_b() {
        return new NBTTagFloat(this.data);
    }

    public int func_150287_d() {
        return (int) Math.floor(this.data);
    }

    public byte func_150290_f() {
        return (byte) ((int) Math.floor(this.data) & 255);
    }

    public double func_150286_g() {
        return this.data;
    }

    public float func_150288_h() {
        return this.data;
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagFloat && ((NBTTagFloat) other).data == this.data;
    }

    public int hashCode() {
        return Float.valueOf(this.data).hashCode();
    }
}
