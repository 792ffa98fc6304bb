// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.AttributeModifier): a change to an attribute, by id
// (operation 0 adds, 1 adds a multiple of the base, 2 multiplies).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double field_111174_a;
    private final int field_111172_b;
    private final UUID field_111170_d;

    /** The name is taken and not kept: nothing reads it. */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.field_111170_d = id;
        this.field_111174_a = amount;
        this.field_111172_b = operation;
        if (operation < 0 || operation > 2) {
            throw new IllegalArgumentException("Invalid operation");
        }
    }

    /** getID */
    public UUID func_111167_a() {
        return this.field_111170_d;
    }

    /** getOperation */
    public int func_111169_c() {
        return this.field_111172_b;
    }

    /** getAmount */
    public double func_111164_d() {
        return this.field_111174_a;
    }
}
