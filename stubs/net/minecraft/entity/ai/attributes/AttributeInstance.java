// Stand-in for Minecraft 1.6.4's AttributeInstance: a base value and its modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance
{
    private final IAttribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

    public AttributeInstance(IAttribute attribute)
    {
        this.attribute = attribute;
        this.base = attribute.getDefaultValue();
    }

    public void setBaseValue(double value)
    {
        base = value;
    }

    public AttributeModifier getModifier(UUID id)
    {
        return modifiers.get(id);
    }

    public void applyModifier(AttributeModifier modifier)
    {
        if (modifiers.containsKey(modifier.getID())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.getID(), modifier);
    }

    public void removeModifier(AttributeModifier modifier)
    {
        modifiers.remove(modifier.getID());
    }

    public double getAttributeValue()
    {
        // The value is recomputed on every call, where Minecraft caches it until the base or a
        // modifier changes; the result is the same.
        double value = base;
        for (AttributeModifier m : modifiers.values())
            if (m.getOperation() == 0) value += m.getAmount();
        double result = value;
        for (AttributeModifier m : modifiers.values())
            if (m.getOperation() == 1) result += value * m.getAmount();
        for (AttributeModifier m : modifiers.values())
            if (m.getOperation() == 2) result *= 1.0D + m.getAmount();
        return attribute.clampValue(result);
    }

    /** Obfuscated name of getAttributeValue. */
    public double e()
    {
        return getAttributeValue();
    }
}
