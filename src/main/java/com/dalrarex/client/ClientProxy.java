/*
 * Client-side proxy that runs the common setup first in each stage and then adds client work. In
 * preInit that work is item models, the HUD and entity renderers; in init it is the sound
 * listener, item renderers, key handling, client events and a client tick handler. addSound
 * forwards to SoundManager's static set, which is read when sounds load.
 */
package com.dalrarex.client;

import com.dalrarex.client.event.ClientEventLoader;
import com.dalrarex.client.event.RCsTickHandlerClient;
import com.dalrarex.client.hud.HUDEngine;
import com.dalrarex.client.key.KeyTickHandler;
import com.dalrarex.client.model.ItemModelLoader;
import com.dalrarex.common.CommonProxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy
{
    public static long worldCalendar;

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);

        ItemModelLoader.loadModel();
        HUDEngine.registerHUD();
        RenderLoader.registerEntityRender();
    }

    @Override
    public void init(FMLInitializationEvent event)
    {
        super.init(event);

        // The new instance is kept alive only by the event-bus registration in its constructor; it
        // must exist before sounds load for onLoadSound to run.
        new SoundManager();
        // This walks ItemLoader.item, so items must already be in that list by init.
        RenderLoader.registerItemRender();
        new KeyTickHandler();
        new ClientEventLoader();

        TickRegistry.registerTickHandler(new RCsTickHandlerClient(), Side.CLIENT);
    }

    @Override
    public void postInit(FMLPostInitializationEvent event)
    {
        super.postInit(event);
    }

    @Override
    public void addSound(String soundName)
    {
        // Only sound loads that happen after this call will see the name, because onLoadSound
        // reads the set at that time.
        SoundManager.addSound(soundName);
    }
}
