// Stand-in for Minecraft 1.7.10 (net.minecraft.util.MathHelper): table sine/cosine, floors, roots and random ranges.
package net.minecraft.util;

import java.util.Random;

public class MathHelper {
    private static final float[] SIN_TABLE = new float[65536];

    static {
        for (int i = 0; i < 65536; ++i) {
            SIN_TABLE[i] = (float) Math.sin((double) i * Math.PI * 2.0D / 65536.0D);
        }
    }

    /** sin */
    public static final float func_76126_a(float value) {
        return SIN_TABLE[(int) (value * 10430.378F) & 65535];
    }

    /** cos */
    public static final float func_76134_b(float value) {
        return SIN_TABLE[(int) (value * 10430.378F + 16384.0F) & 65535];
    }

    /** sqrt_float */
    public static float func_76129_c(float value) {
        return (float) Math.sqrt((double) value);
    }

    /** sqrt_double */
    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    /** floor_float */
    public static int func_76141_d(float value) {
        int i = (int) value;
        return value < (float) i ? i - 1 : i;
    }

    /** floor_double */
    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < (double) i ? i - 1 : i;
    }

    /** ceiling_float_int */
    public static int func_76123_f(float value) {
        int i = (int) value;
        return value > (float) i ? i + 1 : i;
    }

    /** ceiling_double_int */
    public static int func_76143_f(double value) {
        int i = (int) value;
        return value > (double) i ? i + 1 : i;
    }

    /** getRandomIntegerInRange: min..max inclusive. */
    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
