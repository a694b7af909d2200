// Stand-in for FML's PacketDispatcher: one JVM holds both sides; a packet waits for the receiving side's next tick,
// then goes to that side's channel handler.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.network.packet.Packet;
import net.minecraft.server.MinecraftServer;

import unnamed.atv;
import unnamed.ea;
import unnamed.jv;
import unnamed.uf;

public class PacketDispatcher
{
    private static final Queue<Runnable> toServer = new ArrayDeque<Runnable>(), toClient = new ArrayDeque<Runnable>();

    public static ea getPacket(String channel, byte[] data)
    {
        return new ea(channel, data);
    }

    /** Client to server: handled with the server player of the client player's name. */
    public static void sendPacketToServer(Packet packet)
    {
        atv mc = atv.w();
        MinecraftServer server = MinecraftServer.getServer();
        if (mc == null || mc.h == null || server == null) return;
        jv player = server.getPlayer(mc.h.bu);
        if (player != null) deliver(toServer, packet, player);
    }

    /** Server to one player: handled with the client player when it is that player. */
    public static void sendPacketToPlayer(Packet packet, Player player)
    {
        atv mc = atv.w();
        if (mc == null || mc.h == null) return;
        if (player instanceof uf && !mc.h.bu.equals(((uf) player).bu)) return;
        deliver(toClient, packet, mc.h);
    }

    /** Server to all players: handled with the client player, if there is a client. */
    public static void sendPacketToAllPlayers(Packet packet)
    {
        atv mc = atv.w();
        if (mc == null || mc.h == null) return;
        deliver(toClient, packet, mc.h);
    }

    private static void deliver(Queue<Runnable> queue, Packet packet, final Player player)
    {
        if (!(packet instanceof ea)) return;
        final ea payload = (ea) packet;
        final IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(payload.a);
        // The receiver gets its own copy of the bytes, as if they had crossed the network.
        final ea copy = new ea(payload.a, payload.c.clone());
        if (handler != null) queue.add(new Runnable()
        {
            public void run()
            {
                handler.onPacketData(null, copy, player);
            }
        });
    }

    /** The host hands each side the packets that reached it, at the start of that side's tick. */
    public static void receive(Side side)
    {
        Queue<Runnable> queue = side == Side.SERVER ? toServer : toClient;
        for (int n = queue.size(); n > 0; n--) queue.poll().run();
    }
}
