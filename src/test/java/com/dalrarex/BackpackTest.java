/*
 * Tests the backpack on the shared TestHost. A held unnamed backpack gets a name and an owner on
 * its first right click. Shift clicks move stacks between the player and the backpack, and the
 * collate button merges and sorts on the server. The contents survive a save and a reload of the
 * worlds. Ownership checks answer in chat, and collate is also run directly on a
 * BackpackInventory. The host is shared, so the two host tests first clear the inventory and reset
 * any open gui.
 */
package com.dalrarex;

import static com.dalrarex.common.data.globaldata.IGlobalData.BACKPACK_INVENTORY_DATA;
import static org.junit.jupiter.api.Assertions.*;

import com.dalrarex.client.gui.GuiBackpackContainer;
import com.dalrarex.common.data.globaldata.IGlobalData;
import com.dalrarex.common.gui_handler.BackpackContainer;
import com.dalrarex.common.gui_handler.BackpackInventory;
import com.dalrarex.common.items.ItemLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import unnamed.by;
import unnamed.jv;
import unnamed.yc;
import unnamed.ye;

class BackpackTest extends TestHost
{
    /**
     * With a name the stack carries the "backpackName" tag; without one it is the unnamed form
     * that the first right click names.
     */
    private static ye backpack(String name)
    {
        ye stack = new ye(ItemLoader.itemBackpack);
        if (name != null) {
            stack.d(new by());
            stack.q().a("backpackName", name);
        }
        return stack;
    }

    /**
     * Resets the open gui on both sides, so a gui left open by an earlier test does not take this
     * test's clicks.
     */
    private static void closeGui()
    {
        host.player.bp = null;
        host.client.a(null);
    }

    /**
     * Shift is held only for the one click, so the gui treats it as a shift click that moves the
     * stack to the other inventory.
     */
    private static void shiftClick(GuiBackpackContainer gui, int x, int y)
    {
        Keyboard.press(Keyboard.KEY_LSHIFT);
        gui.mouseClicked(gui.guiLeft + x, gui.guiTop + y, 0);
        Keyboard.release(Keyboard.KEY_LSHIFT);
    }

    /** Open, shift-click in, collate, tooltip, save and restart. */
    @Test
    void backpackOpensMovesCollatesAndPersists()
    {
        clearInventory();
        closeGui();
        hold(backpack(null));
        host.player.bn.a[9] = new ye(ItemLoader.itemLifeGem, 10);
        // The client player needs its own copy in the same slot so both sides agree about what the
        // shift click moves.
        host.clientPlayer.bn.a[9] = host.player.bn.a[9].m();
        rightClick();
        ticks(1);
        String name = host.player.aZ().q().i("backpackName");
        assertEquals(10, name.length());
        assertEquals("Player", BACKPACK_INVENTORY_DATA.getBackpackOwnerName(name));
        // The container holds 140 slots in all, backpack and player together.
        assertEquals(140, host.player.bp.c.size());
        GuiBackpackContainer gui = (GuiBackpackContainer) host.client.n;
        assertTrue(recorded(() -> host.client.frame(0)).toString().contains("drawString Collate"));

        shiftClick(gui, 45, 158); // player slot 9 -> backpack slot 0
        shiftClick(gui, 45, 216); // the held backpack stays put
        BackpackInventory inv = BACKPACK_INVENTORY_DATA.getBackpackInventory(name, host.player);
        assertEquals(10, inv.items[0].b);
        assertNull(host.player.bn.a[9]);
        assertEquals(ItemLoader.itemBackpack.cv, host.player.aZ().d);

        // Stacks are put straight into the server's inventory: the 10 gems in slot 0 plus these 54
        // merge into one stack of 64. The During ring (8017) sorts before the gems (8018).
        inv.items[70] = new ye(ItemLoader.itemLifeGem, 54);
        inv.items[40] = new ye(ItemLoader.itemDuring);
        gui.mouseClicked(gui.guiLeft + 251, gui.guiTop + 5, 0); // collate button
        ticks(1);
        String want = "8017x1 8018x64 null null";
        assertEquals(want, show(inv.items));
        ye[] seen = new ye[4];
        // Container slots counted down from 139 must show the same four stacks, which checks that
        // the collate reached the client gui.
        for (int i = 0; i < 4; i++) seen[i] = gui.inventorySlots.c.get(139 - i).d();
        assertEquals(want, show(seen));

        List<String> tip = new ArrayList<String>();
        ItemLoader.itemBackpack.a(host.clientPlayer.aZ(), host.clientPlayer, tip, false);
        assertEquals("[Owner: Player]", tip.toString());

        closeGui();
        host.server.saveWorlds();
        // The reload must replace the data object, so the contents checked next come from the
        // saved world and not from memory.
        IGlobalData before = BACKPACK_INVENTORY_DATA;
        host.server.loadWorlds();
        assertNotSame(before, BACKPACK_INVENTORY_DATA);
        assertEquals(want, show(BACKPACK_INVENTORY_DATA.getBackpackInventory(name, host.player).items));
    }

    private static String show(ye[] items)
    {
        StringBuilder s = new StringBuilder();
        // Only the first four slots are compared, each as "id x count" or "null".
        for (int i = 0; i < 4; i++) s.append(i > 0 ? " " : "").append(items[i] == null ? "null" : items[i].d + "x" + items[i].b);
        return s.toString();
    }

    /** Ownership: allocated once, contents for the owner only, a warning for others and for a stale request. */
    @Test
    void backpackOwnership()
    {
        clearInventory();
        closeGui();
        host.player.chat.clear();
        jv steve = new jv(host.server.worldServers[0], "Steve");
        BACKPACK_INVENTORY_DATA.allocateBackpackInventory("stevesPack", steve);
        // A second allocation under the same name leaves the first owner in place.
        BACKPACK_INVENTORY_DATA.allocateBackpackInventory("stevesPack", host.player);
        assertEquals("Steve", BACKPACK_INVENTORY_DATA.getBackpackOwnerName("stevesPack"));
        assertNotNull(BACKPACK_INVENTORY_DATA.getBackpackInventory("stevesPack", steve));

        hold(backpack("stevesPack"));
        rightClick();
        ticks(1);
        assertNull(host.player.bp);
        assertNull(host.client.n);
        assertEquals("[This backpack belongs to Steve.]", host.player.chat.toString());

        host.player.chat.clear();
        hold(null);
        // The client now holds a backpack the server does not. The server's check finds a
        // different stack and warns instead of opening anything.
        host.clientPlayer.bn.a[0] = backpack(null);
        rightClick();
        assertEquals("[This is not the backpack you opened.]", host.player.chat.toString());
    }

    /** Collate merges equal stacks (50 + 78 = 64 + 64) up to the item's own limit (During rings stay single), sorts by id with empties last, and keeps different stacks apart. */
    @Test
    void collateMergesAndSorts()
    {
        BackpackInventory inv = new BackpackInventory();
        int gem = ItemLoader.itemLifeGem.cv, ring = ItemLoader.itemGreenRing.cv;
        inv.items[90] = new ye(gem, 50, 0);
        inv.items[3] = new ye(ring, 1, 0);
        inv.items[3].d(new by());
        inv.items[3].q().a("amount", 2);
        inv.items[20] = new ye(gem, 78, 0);
        inv.items[7] = new ye(ItemLoader.itemDuring.cv, 1, 0);
        inv.items[8] = new ye(ItemLoader.itemDuring.cv, 1, 0);
        inv.collate();
        // 50 + 78 = 128 gems fill two stacks of 64. The two rings stay single, and the green ring
        // sorts after the gems into slot 4 with its tag kept.
        assertEquals("8017x1 8017x1 8018x64 8018x64", show(inv.items));
        assertEquals(2, inv.items[4].q().e("amount"));
        assertNull(inv.items[5]);

        new yc(35 - 256); // wool's block item, as Minecraft registers it
        new yc(351 - 256); // dye
        BackpackInventory mixed = new BackpackInventory();
        mixed.items[0] = new ye(35, 5, 14); // red wool
        mixed.items[1] = new ye(351, 3, 4); // lapis lazuli
        mixed.collate();
        assertEquals("35x5 351x3", mixed.items[0].d + "x" + mixed.items[0].b + " " + mixed.items[1].d + "x" + mixed.items[1].b,
                "id 35 damage 14 and id 351 damage 4 stay apart");
    }
}
