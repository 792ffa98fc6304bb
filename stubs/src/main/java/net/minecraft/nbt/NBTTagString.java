// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagString): a string tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    /**
     * Null is kept here; the game's tag throws IllegalArgumentException on it.
     */
    public NBTTagString(String data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 8;
    }

    public NBTBase func_74737_b() {
        return new NBTTagString(this.data);
    }

    /** func_150285_a_: the string. */
    public String func_150285_a_() {
        return this.data;
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagString && ((NBTTagString) other).data.equals(this.data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }
}
