// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.IAttributeInstance): an entity's value of an
// attribute: a base value and the modifiers applied to it.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    /** getBaseValue */
    double func_111125_b();

    /** setBaseValue */
    void func_111128_a(double value);

    /** applyModifier */
    void func_111121_a(AttributeModifier modifier);

    /** removeModifier */
    void func_111124_b(AttributeModifier modifier);

    /** getAttributeValue: the base value with every modifier applied, clamped to the attribute's range. */
    double func_111126_e();
}
