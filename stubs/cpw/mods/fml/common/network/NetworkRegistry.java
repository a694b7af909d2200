// Stand-in for FML's NetworkRegistry: GUI handlers per mod and packet handlers per channel.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
    private final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        guiHandlers.put(mod, handler);
    }

    /** The GUI handler the mod registered, or null. */
    public IGuiHandler getGuiHandler(Object mod)
    {
        return guiHandlers.get(mod);
    }

    public void registerChannel(IPacketHandler handler, String channel)
    {
        channels.put(channel, handler);
    }

    /** The packet handler of the channel, or null. */
    public IPacketHandler getPacketHandler(String channel)
    {
        return channels.get(channel);
    }
}
