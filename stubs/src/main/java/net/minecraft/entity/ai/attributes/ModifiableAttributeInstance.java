// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.ModifiableAttributeInstance): keeps the base value
// and modifiers of one attribute and works out its value.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute field_111136_b;
    private final Map<UUID, AttributeModifier> field_111137_e = new LinkedHashMap<UUID, AttributeModifier>();
    private double field_111132_f;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.field_111136_b = attribute;
        this.field_111132_f = attribute.func_111110_b();
    }

    /** getBaseValue */
    public double func_111125_b() {
        return this.field_111132_f;
    }

    /** setBaseValue */
    public void func_111128_a(double value) {
        this.field_111132_f = value;
    }

    /** applyModifier */
    public void func_111121_a(AttributeModifier modifier) {
        if (this.field_111137_e.containsKey(modifier.func_111167_a())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.field_111137_e.put(modifier.func_111167_a(), modifier);
    }

    /** removeModifier */
    public void func_111124_b(AttributeModifier modifier) {
        this.field_111137_e.remove(modifier.func_111167_a());
    }

    /** getAttributeValue */
    public double func_111126_e() {
        // Worked out again on every call, whereas the 1.7.10 class caches the value and flags its
        // attribute map whenever the base or a modifier changes.
        double value = this.field_111132_f;
        for (AttributeModifier modifier : this.field_111137_e.values()) {
            if (modifier.func_111169_c() == 0) {
                value += modifier.func_111164_d();
            }
        }
        double result = value;
        for (AttributeModifier modifier : this.field_111137_e.values()) {
            if (modifier.func_111169_c() == 1) {
                result += value * modifier.func_111164_d();
            }
        }
        for (AttributeModifier modifier : this.field_111137_e.values()) {
            if (modifier.func_111169_c() == 2) {
                result *= 1.0D + modifier.func_111164_d();
            }
        }
        return this.field_111136_b.func_111109_a(result);
    }
}
