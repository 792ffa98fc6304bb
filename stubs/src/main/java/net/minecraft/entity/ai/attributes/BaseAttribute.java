// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.BaseAttribute): an attribute's name and default.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
    private final String field_111115_a;
    private final double field_111113_b;

    protected BaseAttribute(String name, double defaultValue) {
        this.field_111115_a = name;
        this.field_111113_b = defaultValue;
    }

    /** getAttributeUnlocalizedName */
    public String func_111108_a() {
        return this.field_111115_a;
    }

    /** getDefaultValue */
    public double func_111110_b() {
        return this.field_111113_b;
    }
}
