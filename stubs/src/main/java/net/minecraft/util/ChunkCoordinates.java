// Stand-in for Minecraft 1.7.10 (net.minecraft.util.ChunkCoordinates): an x, y, z block position.
package net.minecraft.util;

public class ChunkCoordinates {
    public int field_71574_a;
    public int field_71572_b;
    public int field_71573_c;

    public ChunkCoordinates(int x, int y, int z) {
        this.field_71574_a = x;
        this.field_71572_b = y;
        this.field_71573_c = z;
    }

    public boolean equals(Object other) {
        if (!(other instanceof ChunkCoordinates)) {
            return false;
        }
        ChunkCoordinates c = (ChunkCoordinates) other;
        return this.field_71574_a == c.field_71574_a && this.field_71572_b == c.field_71572_b && this.field_71573_c == c.field_71573_c;
    }

    public int hashCode() {
        return this.field_71574_a + this.field_71573_c << 8 + this.field_71572_b << 16;
    }
}
