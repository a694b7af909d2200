// Stand-in for Minecraft 1.6.4's World, readable name of the world (abw).
package net.minecraft.world;

public abstract class World
{
    public final boolean isRemote;
    protected long worldTime;

    protected World(boolean remote)
    {
        isRemote = remote;
    }

    public long getWorldTime()
    {
        return worldTime;
    }

    public void setWorldTime(long time)
    {
        worldTime = time;
    }
}
