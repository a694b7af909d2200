// Stand-in for Minecraft 1.6.4's IAttribute: a named attribute with a default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute
{
    /** The attribute's name. */
    String a();

    double getDefaultValue();

    double clampValue(double value);
}
