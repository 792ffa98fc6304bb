// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.DataWatcher): an entity's watched values, kept by id.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> field_75695_b = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
    }

    /** addObject: adds a watched value under an id not yet taken (0..31). */
    public void func_75682_a(int id, Object value) {
        if (id > 31) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        }
        if (this.field_75695_b.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.field_75695_b.put(id, value);
    }

    /** getWatchableObjectByte */
    public byte func_75683_a(int id) {
        return (Byte) this.field_75695_b.get(id);
    }

    /** getWatchableObjectInt */
    public int func_75679_c(int id) {
        return (Integer) this.field_75695_b.get(id);
    }

    /** getWatchableObjectFloat */
    public float func_111145_d(int id) {
        return (Float) this.field_75695_b.get(id);
    }

    /** getWatchableObjectItemStack */
    public net.minecraft.item.ItemStack func_75684_d(int id) {
        return (net.minecraft.item.ItemStack) this.field_75695_b.get(id);
    }

    /** updateObject: sets the value under the id when it differs. */
    public void func_75692_b(int id, Object value) {
        Object old = this.field_75695_b.get(id);
        if (old == null && !this.field_75695_b.containsKey(id)) {
            throw new IllegalArgumentException("No data value for id " + id);
        }
        if (value == null ? old != null : !value.equals(old)) {
            this.field_75695_b.put(id, value);
        }
    }
}
