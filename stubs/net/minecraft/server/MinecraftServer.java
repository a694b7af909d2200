// Stand-in for Minecraft 1.6.4's integrated (or dedicated) server: its world, players, commands and ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import unnamed.abw;
import unnamed.ad;
import unnamed.atv;
import unnamed.jv;
import unnamed.ye;
import unnamed.z;

public class MinecraftServer
{
    private static MinecraftServer instance;

    public abw[] worldServers = {new abw(false)};
    public final List<jv> players = new ArrayList<jv>();
    public final Map<String, z> commands = new TreeMap<String, z>();
    private final String folder;
    private final boolean dedicated;
    private int tickCounter;

    /** @param folder the world's folder: under the client's saves, or relative to the working directory when dedicated */
    public MinecraftServer(String folder, boolean dedicated)
    {
        this.folder = folder;
        this.dedicated = dedicated;
        instance = this;
    }

    public static MinecraftServer getServer()
    {
        return instance;
    }

    public static MinecraftServer F()
    {
        return instance;
    }

    public int getCurrentPlayerCount()
    {
        return players.size();
    }

    public boolean V()
    {
        return dedicated;
    }

    public String L()
    {
        return folder;
    }

    public int getTickCounter()
    {
        return tickCounter;
    }

    public jv getPlayer(String name)
    {
        for (jv player : players)
            if (player.bu.equals(name)) return player;
        return null;
    }

    /** A player logs in: the server player joins the world. */
    public jv addPlayer(String name)
    {
        jv player = new jv(worldServers[0], name);
        players.add(player);
        worldServers[0].d(player);
        return player;
    }

    public void loadWorlds()
    {
        for (abw world : worldServers) MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    public void saveWorlds()
    {
        for (abw world : worldServers) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
    }

    /** One server tick: the packets that arrived, the tick handlers, then the worlds; the client's copies and inventory follow. */
    public void tick()
    {
        tickCounter++;
        PacketDispatcher.receive(Side.SERVER);
        TickRegistry.runTicks(Side.SERVER);
        for (abw world : worldServers) world.tick();
        atv mc = atv.w();
        if (mc == null || mc.f == null) return;
        mc.f.syncCopies();
        jv twin = mc.h == null ? null : getPlayer(mc.h.bu);
        if (twin != null)
            for (int i = 0; i < twin.bn.a.length; i++)
                if (!same(twin.bn.a[i], mc.h.bn.a[i])) mc.h.bn.a[i] = twin.bn.a[i] == null ? null : twin.bn.a[i].m();
    }

    /** Equal item, size, damage and tag: nothing to send. */
    private static boolean same(ye a, ye b)
    {
        if (a == null || b == null) return a == b;
        return a.b == b.b && a.sameItem(b);
    }

    /** Runs "name arg ..." for a sender; a failing command tells the sender why. */
    public void runCommand(ad sender, String line)
    {
        String[] words = line.trim().split(" +");
        z command = commands.get(words[0]);
        if (command == null)
        {
            sender.a("Unknown command: " + words[0]);
            return;
        }
        try
        {
            command.b(sender, Arrays.copyOfRange(words, 1, words.length));
        }
        catch (IllegalArgumentException e)
        {
            sender.a(e.getMessage());
        }
    }
}
