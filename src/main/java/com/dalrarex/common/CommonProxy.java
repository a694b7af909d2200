package com.dalrarex.common;

import com.dalrarex.AdventurerEngine;
import com.dalrarex.client.entity.model.RCsModelManager;
import com.dalrarex.common.command.CommandLoader;
import com.dalrarex.common.entity.EntityLoader;
import com.dalrarex.common.event.EventLoader;
import com.dalrarex.common.event.RCsTickHandler;
import com.dalrarex.common.gui_handler.GuiHandler;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.potion.PotionLoader;
import com.dalrarex.network.RCsPacket;
import com.dalrarex.util.DataCenter;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

/**
 * Server-side proxy; ClientProxy extends it and calls super first in every phase, so this setup
 * runs on both sides.
 */
public class CommonProxy
{
    public void preInit(FMLPreInitializationEvent event)
    {
        ItemLoader.load(event);
        PotionLoader.load();
        EntityLoader.registerEntity();
        new DataCenter(event);
        // EntityRCsNPCBase takes this model on both sides.
        RCsModelManager.addModel();

        // Packet ids follow the scan order, so both sides add the same paths in this order.
        RCsPacket.addPackagePath("com.dalrarex.network.client2server");
        RCsPacket.addPackagePath("com.dalrarex.network.server2client");
    }

    public void init(FMLInitializationEvent event)
    {
        // EventLoader registers itself on the Forge event bus.
        new EventLoader();
        TickRegistry.registerTickHandler(new RCsTickHandler(), Side.SERVER);
        NetworkRegistry.instance().registerGuiHandler(AdventurerEngine.instance, new GuiHandler());
    }

    public void postInit(FMLPostInitializationEvent event)
    {
    }

    public void serverStart(FMLServerStartingEvent event)
    {
        CommandLoader.load(event);
    }

    /**
     * Sounds belong to the client, so a dedicated server ignores the name. ClientProxy overrides
     * this.
     */
    public void addSound(String soundName)
    {
    }
}
