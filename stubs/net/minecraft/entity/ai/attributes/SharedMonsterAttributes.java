// Stand-in for Minecraft 1.6.4's SharedMonsterAttributes, readable name of tp.
package net.minecraft.entity.ai.attributes;

import unnamed.tp;

public class SharedMonsterAttributes
{
    public static final IAttribute maxHealth = tp.a;
}
