// Stand-in for Minecraft 1.6.4's RangedAttribute: an attribute clamped to [min, max].
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute
{
    private final String name;
    private final double defaultValue, min, max;

    /**
     * Checks no bounds here; Minecraft throws when min exceeds max.
     */
    public RangedAttribute(String name, double defaultValue, double min, double max)
    {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public String a()
    {
        return name;
    }

    public double getDefaultValue()
    {
        return defaultValue;
    }

    public double clampValue(double value)
    {
        return Math.max(min, Math.min(max, value));
    }
}
