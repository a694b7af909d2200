// Stand-in for Minecraft 1.6.4's ItemStack, readable name of the stack (ye), with the use_duration field the mod patched in.
package net.minecraft.item;

import unnamed.by;

public abstract class ItemStack
{
    public int itemID;
    public int use_duration;

    public abstract boolean hasTagCompound();

    public abstract by getTagCompound();
}
