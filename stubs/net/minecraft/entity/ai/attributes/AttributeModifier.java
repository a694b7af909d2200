// Stand-in for Minecraft 1.6.4's AttributeModifier: operation 0 adds, 1 adds base * amount, 2 multiplies by 1 + amount.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Nothing is checked here, whereas Minecraft rejects an empty name or an operation outside 0
     * to 2.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation)
    {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getID()
    {
        return id;
    }

    public double getAmount()
    {
        return amount;
    }

    public int getOperation()
    {
        return operation;
    }

    public String toString()
    {
        return name + " " + operation + " " + amount;
    }
}
