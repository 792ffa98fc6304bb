// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.layer.IntCache): hands out int arrays for the biome layers
// and takes them all back on reset, so that they are used again.
package net.minecraft.world.gen.layer;

import java.util.ArrayList;
import java.util.List;

public class IntCache {
    private static int field_76451_a = 256;
    private static List<int[]> field_76449_b = new ArrayList<int[]>();
    private static List<int[]> field_76450_c = new ArrayList<int[]>();
    private static List<int[]> field_76447_d = new ArrayList<int[]>();
    private static List<int[]> field_76448_e = new ArrayList<int[]>();

    /** getIntCache: an array of at least the size (exactly 256 for small ones). */
    public static synchronized int[] func_76445_a(int size) {
        int[] array;
        if (size <= 256) {
            if (field_76449_b.isEmpty()) {
                array = new int[256];
            } else {
                array = field_76449_b.remove(field_76449_b.size() - 1);
            }
            field_76450_c.add(array);
            return array;
        }
        if (size > field_76451_a) {
            field_76451_a = size;
            field_76447_d.clear();
            field_76448_e.clear();
            array = new int[field_76451_a];
            field_76448_e.add(array);
            return array;
        }
        if (field_76447_d.isEmpty()) {
            array = new int[field_76451_a];
        } else {
            array = field_76447_d.remove(field_76447_d.size() - 1);
        }
        field_76448_e.add(array);
        return array;
    }

    /** resetIntCache: every array handed out is free again. */
    public static synchronized void func_76446_a() {
        if (!field_76447_d.isEmpty()) {
            field_76447_d.remove(field_76447_d.size() - 1);
        }
        if (!field_76449_b.isEmpty()) {
            field_76449_b.remove(field_76449_b.size() - 1);
        }
        field_76447_d.addAll(field_76448_e);
        field_76449_b.addAll(field_76450_c);
        field_76448_e.clear();
        field_76450_c.clear();
    }
}
