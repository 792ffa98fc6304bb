// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.attributes.BaseAttributeMap): an entity's attributes by name.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAttributeMap {
    protected final Map<String, IAttributeInstance> field_111154_b = new LinkedHashMap<String, IAttributeInstance>();

    /** getAttributeInstance: null when the attribute is not registered. */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return this.field_111154_b.get(attribute.func_111108_a());
    }

    /** registerAttribute */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (this.field_111154_b.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        this.field_111154_b.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
