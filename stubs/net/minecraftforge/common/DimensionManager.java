// Stand-in for Forge's DimensionManager: the server's world of a dimension.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;

import unnamed.abw;

public class DimensionManager
{
    /** The server's world at that index, or null when there is none. */
    public static abw getWorld(int dimension)
    {
        MinecraftServer server = MinecraftServer.getServer();
        if (server == null || dimension < 0 || dimension >= server.worldServers.length) return null;
        return server.worldServers[dimension];
    }
}
