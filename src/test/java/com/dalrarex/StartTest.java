/*
 * Checks that booting the host through TestHost registered the mod's items, potions, NPC entity
 * and its renderer, packets, item renderer, sounds and commands. In a separate JVM started by
 * exitStatus, it checks that preInit ends the process when the CustomNPCs jar is absent.
 */
package com.dalrarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrarex.client.entity.render.GeneralRender;
import com.dalrarex.client.model.ItemModelLoader;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.potion.PotionLoader;
import com.dalrarex.network.RCsPacket;
import com.dalrarex.network.server2client.PlayTitlePacket;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import java.io.File;

import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.jupiter.api.Test;

import unnamed.ni;

class StartTest extends TestHost
{
    /** Behind the jar check the start registers items, potions, entities, packets, renderers, sounds and commands. */
    @Test
    void startRegistersEverything() throws Exception
    {
        // Exactly four items, with test_rifle last at index 3.
        assertEquals(4, ItemLoader.item.size());
        assertEquals("item.test_rifle", ItemLoader.item.get(3).a());
        assertTrue(ni.a[32] == PotionLoader.easyHurt && ni.a[36] == PotionLoader.resentment);
        assertTrue(EntityRegistry.isRegistered(EntityRCsNPCBase.class));
        assertTrue(RCsPacket.constructPacket(new PlayTitlePacket("x").getPacketId()) instanceof PlayTitlePacket);
        assertTrue(RenderingRegistry.getRender(EntityRCsNPCBase.class) instanceof GeneralRender);
        // 5259 is test_rifle's id, as ItemDataStatusTest's listing shows.
        assertTrue(MinecraftForgeClient.getItemRenderer(5259) instanceof ItemModelLoader);
        assertTrue(host.client.sounds.loaded.contains("dalrarex:defend.ogg"));
        // The whole key set is compared, so an extra or missing command fails.
        assertEquals("[modifydate, title]", host.server.commands.keySet().toString());
    }

    /** Without the exact CustomNPCs jar, preInit ends the process (status -1). */
    @Test
    void preInitEndsWithoutTheJar() throws Exception
    {
        // An exit status of -1 is seen by the parent as 255, since only its low 8 bits reach the
        // parent.
        assertEquals(255, exitStatus(NoJar.class));
    }

    /** Runs preInit with no CustomNPCs jar and no host booted. */
    static class NoJar
    {
        public static void main(String[] args)
        {
            // NoJar does not extend TestHost, so no host boots in this JVM; preInit runs with only
            // a config directory.
            new AdventurerEngine().preInit(new FMLPreInitializationEvent(new File("target/no-jar/config")));
            // Printed only if preInit returns; the test itself looks only at the exit status.
            System.out.println("preInit went on without the jar");
        }
    }
}
