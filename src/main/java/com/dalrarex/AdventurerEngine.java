/*
 * Acts as the mod's entry point: the loader calls preInit, init, postInit and serverStart, and
 * each forwards its event to the side-specific proxy held in the static proxy field. Before
 * forwarding, preInit looks up a fixed jar file in the mods folder beside the configuration
 * directory. It ends the whole process with status -1 if that file is missing, is a directory, or
 * has a SHA-256 digest different from the stored value. Only after that check passes does it set
 * up the debug file and run the proxy's preInit.
 */
package com.dalrarex;

import com.dalrarex.common.CommonProxy;
import com.dalrarex.network.ADEPacketHandler;
import com.dalrarex.util.DebugGadgets;
import com.dalrarex.util.Tools;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;

import java.io.File;

@Mod(modid = AdventurerEngine.MODID, name = AdventurerEngine.NAME, version = AdventurerEngine.VERSION)
@NetworkMod(clientSideRequired = true, serverSideRequired = true,
channels = AdventurerEngine.CHANNEL, packetHandler = ADEPacketHandler.class)
public class AdventurerEngine
{
    /**
     * Also used as the prefix of every sound name built in SoundManager, so changing it changes
     * the resource names registered there.
     */
    public static final String MODID = "dalrarex";
    public static final String NAME = "Adventurer Engine";
    public static final String VERSION = "1.0";
    public static final String CHANNEL = "adv_channel";

    /**
     * The loader fills this with a ClientProxy on the client or a CommonProxy on the server before
     * the lifecycle handlers run; every handler below dereferences it.
     */
    @SidedProxy(clientSide = "com.dalrarex.client.ClientProxy",
    serverSide = "com.dalrarex.common.CommonProxy")
    public static CommonProxy proxy;

    @Mod.Instance(value = MODID)
    public static AdventurerEngine instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // A compile-time switch; setting it to false skips the whole jar check.
        final boolean lockNPC = true;
        final String sha256 = "a96b0ec6eba8ad715b832381086f6523f6d00ac68e948376003800e2998737cd";
        // Exit unless the expected CustomNPCs jar is present and matches the known hash
        if (lockNPC)
        {
            // The jar is found by its exact file name, with the path joined using backslash
            // separators.
            final String npcFilePath = event.getModConfigurationDirectory().getParent()
                    + "\\mods\\customnpcs_1.6.4.jar";
            File npc = new File(npcFilePath);
            if (!npc.exists() || npc.isDirectory())
                System.exit(-1);
            // equals is called on the stored constant, so a null digest also leads to exit instead
            // of throwing.
            String trueSha256 = Tools.calculateSHA256(npc);
            if (!sha256.equals(trueSha256))
                System.exit(-1);
        }

        DebugGadgets.initDebugFile(event);

        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event)
    {
        proxy.serverStart(event);
    }
}
