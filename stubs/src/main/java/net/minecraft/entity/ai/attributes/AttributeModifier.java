// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.AttributeModifier): a named change to an attribute
// (operation 0 adds, 1 adds a multiple of the base, 2 multiplies).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double field_111174_a;
    private final int field_111172_b;
    private final String field_111173_c;
    private final UUID field_111170_d;

    public AttributeModifier(String name, double amount, int operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.field_111170_d = id;
        this.field_111173_c = name;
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

    public boolean equals(Object other) {
        return other instanceof AttributeModifier && this.field_111170_d.equals(((AttributeModifier) other).field_111170_d);
    }

    public int hashCode() {
        return this.field_111170_d.hashCode();
    }
}
