// Stand-in for FML's server-starting event: registers commands with the starting server.
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

import unnamed.z;

public class FMLServerStartingEvent
{
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server)
    {
        this.server = server;
    }

    /** The command becomes runnable on the server under its name. */
    public void registerServerCommand(z command)
    {
        server.commands.put(command.c(), command);
    }
}
