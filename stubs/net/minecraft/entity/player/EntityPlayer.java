// Stand-in for Minecraft 1.6.4's EntityPlayer, readable name of the player (uf), with the fields the mod patched in.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

import unnamed.abw;
import unnamed.of;
import unnamed.ud;
import unnamed.ux;
import unnamed.ye;

public abstract class EntityPlayer extends of
{
    public final ud inventory = new ud();
    public int dur_delay;
    public int shoot_delay;
    protected final ux food = new ux();
    protected ye itemInUse;
    protected int itemInUseCount;

    public EntityPlayer(abw world)
    {
        super(world);
    }

    public ItemStack getItemInUse()
    {
        return itemInUse;
    }

    public int getItemInUseDuration()
    {
        return itemInUse == null ? 0 : itemInUse.b().d_(itemInUse) - itemInUseCount;
    }

    public ux getFoodStats()
    {
        return food;
    }
}
