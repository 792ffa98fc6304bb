// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagCompound): a map of named, typed tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the game's compound, this stub has no hasKey with a type, no removeTag, no long,
 * byte-array or int-array getters and setters, and no stream reading or writing.
 */
public class NBTTagCompound extends NBTBase {
    private Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

    public byte func_74732_a() {
        return 10;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> entry : this.tagMap.entrySet()) {
            copy.tagMap.put(entry.getKey(), entry.getValue().func_74737_b());
        }
        return copy;
    }

    /** func_150296_c: the key set. */
    public Set<String> func_150296_c() {
        return this.tagMap.keySet();
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase value) {
        this.tagMap.put(key, value);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        this.tagMap.put(key, new NBTTagByte(value));
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        this.tagMap.put(key, new NBTTagShort(value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        this.tagMap.put(key, new NBTTagInt(value));
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        this.tagMap.put(key, new NBTTagFloat(value));
    }

    /** setDouble */
    public void func_74780_a(String key, double value) {
        this.tagMap.put(key, new NBTTagDouble(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        this.tagMap.put(key, new NBTTagString(value));
    }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) {
        this.func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getTag */
    public NBTBase func_74781_a(String key) {
        return this.tagMap.get(key);
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return this.tagMap.containsKey(key);
    }

    /** getByte */
    public byte func_74771_c(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150290_f() : 0;
    }

    /** getShort */
    public short func_74765_d(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTPrimitive ? (short) ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    /** getInteger */
    public int func_74762_e(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150287_d() : 0;
    }

    /** getFloat */
    public float func_74760_g(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150288_h() : 0.0F;
    }

    /** getDouble */
    public double func_74769_h(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).func_150286_g() : 0.0D;
    }

    /** getString */
    public String func_74779_i(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = this.tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList: the list under key when its elements have the given type, else an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = this.tagMap.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return this.func_74771_c(key) != 0;
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && this.tagMap.equals(((NBTTagCompound) other).tagMap);
    }

    public int hashCode() {
        return this.tagMap.hashCode();
    }
}
