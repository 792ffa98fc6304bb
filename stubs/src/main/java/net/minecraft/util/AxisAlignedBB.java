// Stand-in for Minecraft 1.7.10 (net.minecraft.util.AxisAlignedBB): an axis-aligned box with the usual geometry.
package net.minecraft.util;

public class AxisAlignedBB {
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
    }

    /** getBoundingBox */
    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** addCoord: stretches the box by a motion vector. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        double minX = this.field_72340_a;
        double minY = this.field_72338_b;
        double minZ = this.field_72339_c;
        double maxX = this.field_72336_d;
        double maxY = this.field_72337_e;
        double maxZ = this.field_72334_f;
        if (x < 0.0D) {
            minX += x;
        } else if (x > 0.0D) {
            maxX += x;
        }
        if (y < 0.0D) {
            minY += y;
        } else if (y > 0.0D) {
            maxY += y;
        }
        if (z < 0.0D) {
            minZ += z;
        } else if (z > 0.0D) {
            maxZ += z;
        }
        return func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** expand: grows the box on every side. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return func_72330_a(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    /** offset: moves this box. */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        this.field_72340_a += x;
        this.field_72338_b += y;
        this.field_72339_c += z;
        this.field_72336_d += x;
        this.field_72337_e += y;
        this.field_72334_f += z;
        return this;
    }

    /** intersectsWith */
    public boolean func_72326_a(AxisAlignedBB other) {
        return other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d
                && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e
                && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f;
    }

    /** calculateXOffset: how far along x the other box may move before this one stops it. */
    public double func_72316_a(AxisAlignedBB other, double dx) {
        boolean across = other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f;
        return offset(across, dx, other.field_72340_a, other.field_72336_d, this.field_72340_a, this.field_72336_d);
    }

    /** calculateYOffset */
    public double func_72323_b(AxisAlignedBB other, double dy) {
        boolean across = other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f;
        return offset(across, dy, other.field_72338_b, other.field_72337_e, this.field_72338_b, this.field_72337_e);
    }

    /** calculateZOffset */
    public double func_72322_c(AxisAlignedBB other, double dz) {
        boolean across = other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e;
        return offset(across, dz, other.field_72339_c, other.field_72334_f, this.field_72339_c, this.field_72334_f);
    }

    /** The move d of the other box along one axis (otherMin..otherMax on it, overlapping this one across the two other
     *  axes), cut short where this one (min..max) stands in its way. */
    private static double offset(boolean across, double d, double otherMin, double otherMax, double min, double max) {
        if (across) {
            if (d > 0.0D && otherMax <= min) {
                d = Math.min(d, min - otherMax);
            }
            if (d < 0.0D && otherMin >= max) {
                d = Math.max(d, max - otherMin);
            }
        }
        return d;
    }

    /** copy */
    public AxisAlignedBB func_72329_c() {
        return func_72330_a(this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f);
    }

    /** calculateIntercept: where the segment from start to end first enters this box, or null. */
    public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end) {
        Vec3[] hits = {
            start.func_72429_b(end, this.field_72340_a), start.func_72429_b(end, this.field_72336_d),
            start.func_72435_c(end, this.field_72338_b), start.func_72435_c(end, this.field_72337_e),
            start.func_72434_d(end, this.field_72339_c), start.func_72434_d(end, this.field_72334_f)
        };
        int[] sides = {4, 5, 0, 1, 2, 3};
        Vec3 best = null;
        int side = -1;
        for (int i = 0; i < 6; ++i) {
            Vec3 hit = hits[i];
            if (hit == null) {
                continue;
            }
            boolean inside = i < 2 ? this.inYZ(hit) : i < 4 ? this.inXZ(hit) : this.inXY(hit);
            if (inside && (best == null || start.func_72436_e(hit) < start.func_72436_e(best))) {
                best = hit;
                side = sides[i];
            }
        }
        if (best == null) {
            return null;
        }
        return new MovingObjectPosition(0, 0, 0, side, best);
    }

    private boolean inYZ(Vec3 v) {
        return v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f;
    }

    private boolean inXZ(Vec3 v) {
        return v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72449_c >= this.field_72339_c && v.field_72449_c <= this.field_72334_f;
    }

    private boolean inXY(Vec3 v) {
        return v.field_72450_a >= this.field_72340_a && v.field_72450_a <= this.field_72336_d && v.field_72448_b >= this.field_72338_b && v.field_72448_b <= this.field_72337_e;
    }
}
