// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.IAttribute): an attribute's name, default value
// and range.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** getAttributeUnlocalizedName */
    String func_111108_a();

    /** clampValue */
    double func_111109_a(double value);

    /** getDefaultValue */
    double func_111110_b();
}
