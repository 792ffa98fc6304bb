// Stand-in for Minecraft 1.7.10 (net.minecraft.nbt.NBTTagList): an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = this.tagType;
        for (NBTBase tag : this.tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    /** appendTag: adds a tag of the list's type (the first tag sets the type). */
    public void func_74742_a(NBTBase tag) {
        if (this.tagType == 0) {
            this.tagType = tag.func_74732_a();
        } else if (this.tagType != tag.func_74732_a()) {
            return;
        }
        this.tagList.add(tag);
    }

    /** getCompoundTagAt: the compound at index i, or an empty one. */
    public NBTTagCompound func_150305_b(int i) {
        if (i >= 0 && i < this.tagList.size()) {
            NBTBase tag = this.tagList.get(i);
            if (tag instanceof NBTTagCompound) {
                return (NBTTagCompound) tag;
            }
        }
        return new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c() {
        return this.tagList.size();
    }

    /** getTagType */
    public int func_150303_d() {
        return this.tagType;
    }

    public boolean equals(Object other) {
        return other instanceof NBTTagList && ((NBTTagList) other).tagType == this.tagType && ((NBTTagList) other).tagList.equals(this.tagList);
    }

    public int hashCode() {
        return this.tagList.hashCode();
    }
}
