/*
 * Checks, on the host that TestHost boots once per JVM, that the four items loaded from test.dat
 * carry the expected ids, tab, names and tooltip lines, and that a stack placed in a slot gains
 * its default NBT on both server and client after one tick. It also checks status data in both
 * directions: client setters update the server's copy, and server-to-client packets update the
 * client's copy. The host is shared by every test class, so tests clear the inventory before
 * placing stacks, and the NBT test puts the altered value back in a finally block.
 */
package com.dalrarex;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.client.PlayerStatusDataClient;
import com.dalrarex.common.PlayerStatusData;
import com.dalrarex.common.items.ItemLoader;
import com.dalrarex.common.items.TabsLoader;
import com.dalrarex.network.RCsPacket;
import com.dalrarex.network.server2client.PlayerDataSynchronousS2C;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.bkb;
import unnamed.by;
import unnamed.ww;
import unnamed.yc;
import unnamed.ye;

class ItemDataStatusTest extends TestHost
{
    /** The items of test.dat with ids, tab, translated names, icons, description and default NBT. */
    @Test
    void dataItemsFromTestDat()
    {
        // Tab 1 must be the mod's item tab, and its d() must be the very object at yc.g[5259], the
        // id the listing below gives test_rifle.
        ww tab = TabsLoader.getTab(1);
        assertEquals("dalrarex_items", tab.label);
        assertSame(yc.g[5259], tab.d());
        StringBuilder s = new StringBuilder();
        // One record per loaded item, in ItemLoader.item order: the id, the translation of its
        // ".name" key, h of a fresh stack, and whether the item both sits in this tab and occupies
        // its own id slot in yc.g.
        for (yc item : ItemLoader.item)
            s.append(item.cv).append(' ').append(bkb.a(item.a() + ".name")).append(' ').append(item.h(new ye(item)))
                    .append(' ').append(item.tab == tab && yc.g[item.cv] == item).append(';');
        // Exactly four records, ids 5256 to 5259 in load order, so any added, missing or reordered
        // item fails here.
        assertEquals("5256 Old Coin dalrarex:old_coin true;5257 Rifle Bullet dalrarex:rifle_bullet true;"
                + "5258 Frost Blade dalrarex:frost_blade true;5259 Test Rifle dalrarex:test_rifle true;", s.toString());

        // Entry 0 is the coin, id 5256 in the listing above.
        yc coin = ItemLoader.item.get(0);
        List<String> tip = new ArrayList<String>();
        coin.a(new ye(coin), host.clientPlayer, tip, false);
        assertEquals("[A worn coin from the ruins., It still shines.]", tip.toString());

        // Slot 2 starts empty, and the stack is placed without a tag; the default tag appears only
        // once a tick has run.
        clearInventory();
        host.player.bn.a[2] = new ye(coin);
        ticks(1);
        // One tick is enough for the client copy too, because host.tick runs the server and then
        // the client.
        assertEquals("{value=5, origin=ruins}", host.player.bn.a[2].q().toString());
        assertEquals("{value=5, origin=ruins}", host.clientPlayer.bn.a[2].q().toString());
    }

    /** Default NBT: each stack gets the default, not one shared tag that a change to one stack alters for all. */
    @Test
    void defaultNbtBelongsToEachStack()
    {
        clearInventory();
        yc coin = ItemLoader.item.get(0);
        // The chained assignment makes first the same object as the stack in slot 2, so writes
        // through first.q() change the slot's tag.
        ye first = host.player.bn.a[2] = new ye(coin);
        ticks(1);
        // If both stacks shared one default tag, second would read 1 here instead of 5.
        first.q().a("value", 1);
        try {
            ye second = host.player.bn.a[3] = new ye(coin);
            ticks(1);
            assertEquals(5, second.q().e("value"));
        } finally {
            first.q().a("value", 5); // a shared default must not stay altered for other tests
        }
    }

    /**
     * Reads each key with its own getter and joins the values with spaces in a fixed order, b s i
     * l f d t z ba ia, then "k" of the nested compound, so "1 2 3 4 5.5 6.5 x true [1, 2] [3, 4]
     * 7" lists the values set below in order.
     */
    private static String show(by d)
    {
        return d.c("b") + " " + d.d("s") + " " + d.e("i") + " " + d.f("l") + " " + d.g("f") + " " + d.h("d") + " " + d.i("t")
                + " " + d.n("z") + " " + Arrays.toString(d.j("ba")) + " " + Arrays.toString(d.k("ia")) + " " + d.l("c").e("k");
    }

    /** Every setter of PlayerStatusDataClient reaches the server's data; every S2C packet reaches the client's. */
    @Test
    void playerStatusDataBothWays()
    {
        PlayerStatusDataClient c = PlayerStatusDataClient.getInstance();
        by sub = new by();
        // Its "k" of 7 is the last field of the expected string.
        sub.a("k", 7);
        c.setByte("b", (byte) 1);
        c.setShort("s", (short) 2);
        c.setInt("i", 3);
        c.setLong("l", 4L);
        c.setFloat("f", 5.5F);
        c.setDouble("d", 6.5D);
        c.setString("t", "x");
        c.setBoolean("z", true);
        c.setByteArray("ba", new byte[] { 1, 2 });
        c.setIntArray("ia", new int[] { 3, 4 });
        c.setCompound("c", sub);
        // The setters send packets to the server, which handles them within this tick.
        ticks(1);
        String sent = "1 2 3 4 5.5 6.5 x true [1, 2] [3, 4] 7";
        assertEquals(sent, show(PlayerStatusData.getPlayerData(host.player).getData()));

        by sub2 = new by();
        sub2.a("k", 8);
        // The server sends one packet per type, each with a value different from the client-set
        // one, so every field shows whether it arrived.
        for (RCsPacket p : new RCsPacket[] { new PlayerDataSynchronousS2C.SendByte("b", (byte) -1),
                new PlayerDataSynchronousS2C.SendShort("s", (short) -2), new PlayerDataSynchronousS2C.SendInt("i", -3),
                new PlayerDataSynchronousS2C.SendLong("l", -4L), new PlayerDataSynchronousS2C.SendFloat("f", -5.5F),
                new PlayerDataSynchronousS2C.SendDouble("d", -6.5D), new PlayerDataSynchronousS2C.SendString("t", "y"),
                new PlayerDataSynchronousS2C.SendBoolean("z", false),
                new PlayerDataSynchronousS2C.SendByteArray("ba", new byte[] { 9 }),
                new PlayerDataSynchronousS2C.SendIntArray("ia", new int[] { 5, 6, 7 }),
                new PlayerDataSynchronousS2C.SendNBT("c", sub2) })
            PacketDispatcher.sendPacketToPlayer(p.makePacket(), host.player);
        ticks(1);
        assertEquals("-1 -2 -3 -4 -5.5 -6.5 y false [9] [5, 6, 7] 8", show(c.getData()));
        // The server's copy still reads sent, so these packets change only the client's copy.
        assertEquals(sent, show(PlayerStatusData.getPlayerData(host.player).getData()));
    }
}
