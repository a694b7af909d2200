package com.dalrarex;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.client.model.ItemModelBaked;
import com.dalrarex.client.model.rc.RCsAnimationManager;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;
import com.dalrarex.common.event.RCsTickHandler;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.network.server2client.NPCCustomTempDataPacket;
import com.dalrarex.network.server2client.ParticleSummonPacket;

import com.dalrarex.example.Host;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.File;
import java.util.List;

import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

import noppes.common.entity.EntityNPCInterface;

import org.junit.jupiter.api.Test;

import unnamed.abw;
import unnamed.beg;
import unnamed.bjo;
import unnamed.jv;
import unnamed.nn;
import unnamed.ss;
import unnamed.ye;

class NpcTest extends TestHost
{
    static String playing(EntityRCsNPCBase copy)
    {
        RCsAnimationManager m = (RCsAnimationManager) copy.animation;
        return m == null ? null : m.currentAnimation + " " + m.tick;
    }

    /** The RCs NPC's tree plays ride_pig, run x4, sneak x2 on the client copy, which renders its bones animated. */
    @Test
    void rcsNpc()
    {
        abw world = host.server.worldServers[0];
        EntityRCsNPCBase npc = new EntityRCsNPCBase(world);
        npc.b(2, 64, 3);
        world.d(npc);
        try
        {
            EntityRCsNPCBase copy = (EntityRCsNPCBase) host.client.f.a(npc.k);
            assertEquals("fufu", copy.model.name);
            // host tick -> what the client copy plays (name, its loop tick) after it
            // (a restart shows as loop tick 1 where the running loop would be at 2)
            int[] at = {1, 2, 21, 23, 34, 45, 56, 67, 88, 109};
            String[] want = {null, "ride_pig 1", "ride_pig 0", "run 1", "run 1", "run 1", "run 1", "sneak 1", "sneak 1", "ride_pig 1"};
            for (int t = 1, i = 0; i < at.length; t++)
            {
                ticks(1);
                if (t == at[i]) assertEquals(want[i], playing(copy), "tick " + at[i++]);
            }
            ticks(3);
            // ride_pig at 4.5 ticks: body lowered 4/16, head turned 30 * 4.5 / 10 degrees
            List<String> lines = recorded(() -> host.client.frame(0.5F));
            int body = lines.indexOf("glTranslatef 0.0 -0.25 -0.0");
            assertTrue(body > lines.indexOf("bindTexture dalrarex:textures/entity/fufu.png"));
            assertTrue(lines.indexOf("glRotatef -13.5 0.0 1.0 0.0") > body);

            PacketDispatcher.sendPacketToAllPlayers(new NPCCustomTempDataPacket("mood", 7, npc.k).makePacket());
            ticks(1);
            assertEquals(7, copy.tempData.getCustomVar("mood"));
            assertEquals(0, npc.tempData.getCustomVar("mood"));
        }
        finally
        {
            npc.x();
            ticks(1);
        }
    }

    /** On a dedicated server: the RCs NPC has its model there too and runs its tree. */
    @Test
    void rcsNpcOnDedicatedServer() throws Exception
    {
        assertEquals(0, exitStatus(DedicatedServer.class));
    }

    /** Spawns an RCs NPC on a dedicated server and runs 40 ticks, in a JVM of its own (the tests' host has a client). */
    static class DedicatedServer
    {
        public static void main(String[] args) throws Exception
        {
            Host host = new Host(new File("target/test-run/server").getAbsoluteFile(), false);
            EntityRCsNPCBase npc = new EntityRCsNPCBase(host.server.worldServers[0]);
            host.server.worldServers[0].d(npc);
            for (int i = 0; i < 40; i++) host.tick();
            System.exit("fufu".equals(npc.model.name) ? 0 : 1);
        }
    }

    /** CustomNPCs NPC max health follows the online players every 61 ticks; hitbox on join; client chunk re-add. */
    @Test
    void customNpcs()
    {
        abw world = host.server.worldServers[0];
        while (RCsTickHandler.healNPCbuf != 1) ticks(1);
        EntityNPCInterface npc = new EntityNPCInterface(world);
        npc.hitboxWidth = 2;
        npc.b(10, 64, 10);
        world.d(npc);
        assertEquals(2, npc.E.d - npc.E.a, 1e-9);
        npc.setHealth(10);
        jv p2 = host.server.addPlayer("P2"), p3 = host.server.addPlayer("P3");
        EntityNPCInterface onClient = new EntityNPCInterface(host.client.f);
        try
        {
            ticks(1);
            // 3 players: +(3 - 1) * 0.5 of the base, health ratio kept
            assertEquals(40, npc.getMaxHealth(), 1e-4);
            assertEquals(20, npc.getHealth(), 1e-4);
            host.server.players.remove(p3);
            ticks(60);
            assertEquals(40, npc.getMaxHealth(), 1e-4);
            ticks(1);
            assertEquals(30, npc.getMaxHealth(), 1e-4);
            assertEquals(15, npc.getHealth(), 1e-4);

            onClient.b(5, 70, 5);
            host.client.f.d(onClient);
            List<nn>[] lists = host.client.f.e(onClient.aj, onClient.al).j;
            for (List<nn> l : lists) l.remove(onClient);
            ticks(2);
            int found = 0;
            for (List<nn> l : lists) for (nn e : l) if (e == onClient) found++;
            assertEquals(1, found);
        }
        finally
        {
            host.server.players.remove(p2);
            host.server.players.remove(p3);
            p2.x();
            p3.x();
            npc.x();
            onClient.x();
            ticks(1);
        }
    }

    /** test_rifle's 3D model renders its two parts with the transforms of each render type. */
    @Test
    void itemModels()
    {
        final ye rifle = new ye(ItemLoader.item.get(3));
        final IItemRenderer r = MinecraftForgeClient.getItemRenderer(rifle.d);
        final ss dropped = new ss(host.client.f, 0, 0, 0, rifle);
        dropped.a = 2;
        ItemRenderType[] types = {ItemRenderType.ENTITY, ItemRenderType.EQUIPPED, ItemRenderType.EQUIPPED_FIRST_PERSON};
        String[] first = {"glRotatef 40.0 0.0 1.0 0.0", "glRotatef -195.5 0.0 -1.0 -0.0", "glRotatef 25.0 1.0 0.0 0.0"};
        for (int i = 0; i < 3; i++)
        {
            final ItemRenderType type = types[i];
            assertTrue(r.handleRenderType(rifle, type));
            List<String> lines = recorded(() -> r.renderItem(type, rifle, null, dropped));
            assertEquals("bindTexture dalrarex:textures/model/test_rifle.png", lines.get(0));
            assertTrue(lines.indexOf(first[i]) > 0, type + " " + lines);
            // barrel about origin (8, 8, 8), stock about (8, 8, 12) turned -22.5 degrees about x
            int stock = lines.indexOf("glTranslatef 0.5 0.5 0.75");
            assertTrue(lines.indexOf("glTranslatef 0.5 0.5 0.5") > lines.indexOf(first[i]) && stock > 0);
            assertEquals("glRotatef -22.5 1.0 0.0 0.0", lines.get(stock + 1));
            int faces = 0;
            for (String l : lines) if (l.equals("tessellator draw 4")) faces++;
            assertEquals(12, faces);
            // each part spans its element's from..to less its origin, in 16ths
            assertEquals("-1 0 -8 1 2 6", bounds(lines, lines.indexOf("glTranslatef 0.5 0.5 0.5")));
            assertEquals("-1 -3 0 1 1 4", bounds(lines, stock));
        }
        // a model that fails to load draws nothing
        ItemModelBaked missing = new ItemModelBaked(new bjo("dalrarex:model/missing.json"), new bjo("dalrarex:textures/model/missing.png"));
        assertEquals(0, recorded(() -> missing.renderItem(0.0625F)).size());
    }

    /** The least then the greatest x, y, z, in 16ths, of the vertices drawn from line i up to its glPopMatrix. */
    static String bounds(List<String> lines, int i)
    {
        float[] b = {1e9f, 1e9f, 1e9f, -1e9f, -1e9f, -1e9f};
        for (; !lines.get(i).equals("glPopMatrix"); i++)
        {
            if (!lines.get(i).startsWith("tessellator vertex ")) continue;
            String[] v = lines.get(i).split(" ");
            for (int a = 0; a < 3; a++)
            {
                b[a] = Math.min(b[a], Float.parseFloat(v[2 + a]) * 16);
                b[3 + a] = Math.max(b[3 + a], Float.parseFloat(v[2 + a]) * 16);
            }
        }
        StringBuilder s = new StringBuilder();
        for (float f : b) s.append(s.length() > 0 ? " " : "").append(Math.round(f));
        return s.toString();
    }

    /** A ParticleSummonPacket adds a particle at the entity to the client's effect renderer. */
    @Test
    void particlePacket()
    {
        ss target = new ss(host.client.f, 3, 65, 7, null);
        host.client.f.d(target);
        try
        {
            PacketDispatcher.sendPacketToAllPlayers(new ParticleSummonPacket(target, (short) 1).makePacket());
            ticks(1);
            List<beg> added = host.client.k.particles;
            beg last = added.get(added.size() - 1);
            assertEquals("3.0 65.0 7.0", last.u + " " + last.v + " " + last.w);
        }
        finally
        {
            target.x();
            ticks(1);
        }
    }
}
