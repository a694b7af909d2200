package com.dalrarex.example;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.util.DebugGadgets;

import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;

import net.minecraft.server.MinecraftServer;

import org.lwjgl.input.Keyboard;

import unnamed.Recorder;
import unnamed.atv;
import unnamed.bdd;
import unnamed.bex;
import unnamed.jv;
import unnamed.yc;

/**
 * Does the host's part (Minecraft 1.6.4 with Forge, which no registry serves): builds the stand-in
 * server, and the client on a client, loads the mod the way FML does, starts the world, runs some
 * ticks and prints what the host shows. Run with "client" or "server".
 */
public class Host
{
    public static final String PLAYER = "Player";

    public final MinecraftServer server;
    public final atv client;
    public final jv player;
    public final bex clientPlayer;

    /** Boots the mod into a stand-in host over gameDir (with config/ and saves/world/). */
    public Host(File gameDir, boolean withClient) throws Exception
    {
        File config = new File(gameDir, "config");
        config.mkdirs();
        client = withClient ? new atv(gameDir) : null;
        File world = new File(gameDir, "saves/world");
        world.mkdirs();
        // An integrated server keeps its world under the client's saves; a dedicated one relative to
        // the working directory.
        server = new MinecraftServer(withClient ? "world"
                : new File("").getAbsoluteFile().toPath().relativize(world.getAbsoluteFile().toPath()).toString(), !withClient);
        if (client != null) client.f = new bdd();

        // FML: the mod instance, the proxy its @SidedProxy names for this side, the @NetworkMod channel.
        AdventurerEngine mod = new AdventurerEngine();
        AdventurerEngine.instance = mod;
        SidedProxy sided = AdventurerEngine.class.getField("proxy").getAnnotation(SidedProxy.class);
        AdventurerEngine.proxy = (com.dalrarex.common.CommonProxy) Class.forName(withClient ? sided.clientSide() : sided.serverSide()).newInstance();
        NetworkMod network = AdventurerEngine.class.getAnnotation(NetworkMod.class);
        for (String channel : network.channels())
            NetworkRegistry.instance().registerChannel((IPacketHandler) network.packetHandler().newInstance(), channel);

        // preInit ends the process unless the exact CustomNPCs jar is present; that check stays in
        // force, so the host starts behind it with the lines that follow it.
        FMLPreInitializationEvent pre = new FMLPreInitializationEvent(config);
        DebugGadgets.initDebugFile(pre);
        AdventurerEngine.proxy.preInit(pre);
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
        mod.serverStart(new FMLServerStartingEvent(server));

        if (client != null)
        {
            client.startSounds();
            for (yc item : yc.g) if (item != null) item.a(client.icons);
        }
        server.loadWorlds();
        player = server.addPlayer(PLAYER);
        clientPlayer = client == null ? null : new bex(client.f, PLAYER);
        if (client != null)
        {
            clientPlayer.k = player.k;
            client.joinWorld(client.f, clientPlayer);
        }
    }

    /** One game tick: the server's, then the client's. */
    public void tick()
    {
        server.tick();
        if (client != null) client.tick();
    }

    public static void main(String[] args) throws Exception
    {
        boolean withClient = args.length == 0 || !"server".equals(args[0]);
        File dir = new File("target/run/" + (withClient ? "client" : "server")).getAbsoluteFile();
        Host host = new Host(dir, withClient);
        System.out.println("items: " + ItemLoader.item.size() + " from test.dat");
        for (yc item : ItemLoader.item) System.out.println("  " + item.cv + " " + item.a());
        System.out.println("commands: " + host.server.commands.keySet());
        host.server.runCommand(host.player, "modifydate day add 3");
        if (withClient) host.server.runCommand(host.player, "title " + PLAYER + " Welcome");
        for (int i = 0; i < 20; i++) host.tick();
        host.server.saveWorlds();
        System.out.println("chat: " + host.player.chat);
        if (withClient)
        {
            Recorder.log.clear();
            host.client.frame(0);
            System.out.println("HUD frame:");
            for (String line : Recorder.log) if (line.startsWith("drawString")) System.out.println("  " + line);
            System.out.println("sounds loaded: " + host.client.sounds.loaded.size());
        }
    }
}
