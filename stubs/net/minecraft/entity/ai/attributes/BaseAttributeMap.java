// Stand-in for Minecraft 1.6.4's BaseAttributeMap: an entity's attribute instances by name.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class BaseAttributeMap
{
    private final Map<String, AttributeInstance> instances = new HashMap<String, AttributeInstance>();

    public AttributeInstance getAttributeInstance(IAttribute attribute)
    {
        return instances.get(attribute.a());
    }

    public AttributeInstance registerAttribute(IAttribute attribute)
    {
        if (instances.containsKey(attribute.a())) throw new IllegalArgumentException("Attribute is already registered!");
        AttributeInstance instance = new AttributeInstance(attribute);
        instances.put(attribute.a(), instance);
        return instance;
    }
}
