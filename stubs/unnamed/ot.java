// Stand-in for Minecraft 1.6.4's attribute modifier (obfuscated name ot).
package unnamed;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class ot extends AttributeModifier
{
    public ot(UUID id, String name, double amount, int operation)
    {
        super(id, name, amount, operation);
    }
}
