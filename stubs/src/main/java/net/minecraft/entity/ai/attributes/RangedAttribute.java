// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.RangedAttribute): an attribute whose values are
// kept between a minimum and a maximum.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute {
    private final double field_111120_a;
    private final double field_111118_b;

    public RangedAttribute(String name, double defaultValue, double minimum, double maximum) {
        super(name, defaultValue);
        this.field_111120_a = minimum;
        this.field_111118_b = maximum;
        if (minimum > maximum) {
            throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        } else if (defaultValue < minimum) {
            throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        } else if (defaultValue > maximum) {
            throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        }
    }

    /** clampValue */
    public double func_111109_a(double value) {
        return Math.max(this.field_111120_a, Math.min(this.field_111118_b, value));
    }
}
