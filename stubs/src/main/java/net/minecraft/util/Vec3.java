// Stand-in for Minecraft 1.7.10 (net.minecraft.util.Vec3): a 3D vector.
package net.minecraft.util;

public class Vec3 {
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    protected Vec3(double x, double y, double z) {
        if (x == -0.0D) {
            x = 0.0D;
        }
        if (y == -0.0D) {
            y = 0.0D;
        }
        if (z == -0.0D) {
            z = 0.0D;
        }
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** createVectorHelper */
    public static Vec3 func_72443_a(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    /** distanceTo */
    public double func_72438_d(Vec3 other) {
        double dx = other.field_72450_a - this.field_72450_a;
        double dy = other.field_72448_b - this.field_72448_b;
        double dz = other.field_72449_c - this.field_72449_c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** squareDistanceTo */
    public double func_72436_e(Vec3 other) {
        double dx = other.field_72450_a - this.field_72450_a;
        double dy = other.field_72448_b - this.field_72448_b;
        double dz = other.field_72449_c - this.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getIntermediateWithXValue: the point on the line to other where x is the given value, or null. */
    public Vec3 func_72429_b(Vec3 other, double x) {
        return this.intermediate(other, this.field_72450_a, other.field_72450_a, x);
    }

    /** getIntermediateWithYValue */
    public Vec3 func_72435_c(Vec3 other, double y) {
        return this.intermediate(other, this.field_72448_b, other.field_72448_b, y);
    }

    /** getIntermediateWithZValue */
    public Vec3 func_72434_d(Vec3 other, double z) {
        return this.intermediate(other, this.field_72449_c, other.field_72449_c, z);
    }

    /** The point on the line to other where the coordinate running from..to has the value, or null. */
    private Vec3 intermediate(Vec3 other, double from, double to, double value) {
        double d = to - from;
        if (d * d < 1.0000000116860974E-7D) {
            return null;
        }
        double t = (value - from) / d;
        return t >= 0.0D && t <= 1.0D ? new Vec3(this.field_72450_a + (other.field_72450_a - this.field_72450_a) * t,
                this.field_72448_b + (other.field_72448_b - this.field_72448_b) * t, this.field_72449_c + (other.field_72449_c - this.field_72449_c) * t) : null;
    }
}
