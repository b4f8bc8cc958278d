// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final double base;
    public AttributeInstance(Attribute attribute) { this.base = attribute.m_22082_(); }
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public Set<AttributeModifier> m_22122_() { return new HashSet<>(modifiers.values()); }
    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); }
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    /**
     * The result is not clamped to the attribute's range, unlike Minecraft.
     */
    public double m_22135_() {
        double value = base, multiplied;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        multiplied = value;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) multiplied += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) multiplied *= 1 + m.m_22218_();
        return multiplied;
    }
}
