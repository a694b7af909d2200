// Stand-in for Minecraft 1.6.4's Potion, readable name; the potions are ni objects.
package net.minecraft.potion;

import unnamed.ni;

public class Potion
{
    public static final ni hunger = ni.s;
}
